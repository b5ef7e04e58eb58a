// Stand-in for NoHttp's RequestMethod (NoHttp is not served by any registry here): the HTTP methods the app uses.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}

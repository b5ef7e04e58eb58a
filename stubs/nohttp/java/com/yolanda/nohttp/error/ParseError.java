// Stand-in for NoHttp's ParseError (NoHttp is not served by any registry here): 服务器的回复无法作为数据读取.
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(String message) {
        super(message);
    }
}

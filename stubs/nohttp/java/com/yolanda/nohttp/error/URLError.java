// Stand-in for NoHttp's URLError (NoHttp is not served by any registry here): 地址格式错误.
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }
}

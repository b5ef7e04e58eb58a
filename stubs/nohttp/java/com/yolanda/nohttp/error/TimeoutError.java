// Stand-in for NoHttp's TimeoutError (NoHttp is not served by any registry here): 连接或读取超时.
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}

// Stand-in for NoHttp's NetworkError (NoHttp is not served by any registry here): 网络连接失败.
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}

// Stand-in for NoHttp's UnKnownHostError (NoHttp is not served by any registry here): 找不到服务器的主机.
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }
}

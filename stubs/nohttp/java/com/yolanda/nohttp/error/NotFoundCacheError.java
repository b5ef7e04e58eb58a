// Stand-in for NoHttp's NotFoundCacheError (NoHttp is not served by any registry here): 网络请求失败且没有缓存.
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }
}

// Stand-in for NoHttp's CacheMode (NoHttp is not served by any registry here): whether replies are kept and read back.
package com.yolanda.nohttp.rest;

public enum CacheMode {
    /** 只请求网络，不用缓存 */
    ONLY_REQUEST_NETWORK,
    /** 请求网络并缓存成功的回复；网络请求失败时读缓存 */
    REQUEST_NETWORK_FAILED_READ_CACHE
}

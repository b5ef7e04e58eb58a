/*
 * Builds the server's API and port base addresses by joining scheme, host and a path suffix,
 * through one lazily created shared instance.
 */
package com.valretec.mohusou.httpRequest;

public class HttpUrl {
    private static HttpUrl httpUrl;
    public static String url = "www.appserver.example";  //接口地址
    public static String BASEURL = "https://";

    private HttpUrl() {

    }

    public static HttpUrl getInstance() {
        if (httpUrl == null) {
            synchronized (HttpUrl.class) {
                if (httpUrl == null) {
                    httpUrl = new HttpUrl();
                }
            }
        }
        return httpUrl;
    }

    public String getUrlApi(){
        return BASEURL + url + "/api/";
    }

    public String getUrlPort(){
        return BASEURL + url + "/port/";
    }
}

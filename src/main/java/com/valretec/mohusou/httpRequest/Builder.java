/*
 * Holds a request URL that is set through the chained setRUrl of the nested Build, and getB copies
 * it into a new Builder. The URL defaults to an empty string.
 */
package com.valretec.mohusou.httpRequest;

public class Builder {
    private String url;

    public Builder(Build build) {
        url = build.mRequestUrl;
    }

    public static class Build{
        private String mRequestUrl = "";//请求地址

        public Build setRUrl(String url){
            this.mRequestUrl = url;
            return this;
        }

        public Builder getB(){
            return new Builder(this);
        }
    }
}

// Stand-in for NoHttp's Request (NoHttp is not served by any registry here): one HTTP request done with HttpURLConnection.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    /**
     * Both timeouts start at 0, which HttpURLConnection takes as waiting without limit; NoHttp
     * itself applies its configured default timeout to a request that sets none.
     */
    private int connectTimeout;
    private int readTimeout;
    /**
     * Requests here default to ONLY_REQUEST_NETWORK, so nothing is cached unless the caller picks
     * REQUEST_NETWORK_FAILED_READ_CACHE; NoHttp's own requests default to CacheMode.DEFAULT, which
     * follows the HTTP cache headers.
     */
    private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /**
     * 把回复的内容转成结果
     */
    protected abstract T parse(byte[] body);

    public void setTag(Object tag) {
        //标记只用来取消请求；这里的队列不取消请求，所以不保存
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, FileBinary binary) {
        files.put(key, binary.getFile());
    }

    /**
     * 执行请求。GET 的参数拼在地址后；POST 发表单，有文件时发 multipart。
     * 网络请求失败时按缓存方式读 cacheDir 里的缓存。
     */
    public Response<T> execute(File cacheDir) {
        String key = method + url + params + files;
        File cache = new File(cacheDir, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
        Exception error;
        try {
            String query = query();
            String target = url;
            if (method == RequestMethod.GET && !query.isEmpty()) {
                target += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(method.name());
            if (method == RequestMethod.POST) {
                connection.setDoOutput(true);
                writeBody(connection, query);
            }
            int code = connection.getResponseCode();
            if (code < 400) {
                byte[] body = read(connection.getInputStream());
                if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                    try (OutputStream out = new FileOutputStream(cache)) {
                        out.write(body);
                    }
                }
                return new Response<>(parse(body), null);
            }
            error = new ParseError("HTTP " + code + ": " + target);
        } catch (UnknownHostException e) {
            error = new UnKnownHostError(e.toString());
        } catch (SocketTimeoutException e) {
            error = new TimeoutError(e.toString());
        } catch (MalformedURLException e) {
            error = new URLError(e.toString());
        } catch (IOException e) {
            error = new NetworkError(e.toString());
        }
        if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            try {
                return new Response<>(parse(read(new FileInputStream(cache))), null);
            } catch (IOException e) {
                error = new NotFoundCacheError("没有缓存，网络错误: " + error.getMessage());
            }
        }
        return new Response<>(null, error);
    }

    private String query() throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    private void writeBody(HttpURLConnection connection, String query) throws IOException {
        if (files.isEmpty()) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String boundary = "NoHttpBoundary" + System.currentTimeMillis();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n");
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                out.write(read(new FileInputStream(file)));
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}

// Stand-in for the app's backend server, which can't be had here: the /api/ and /port/ interfaces the app's models call, answered from seed.json and what the requests change.
package com.valretec.mohusou.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 墨虎后台的替身：JDK HttpServer 跑在 127.0.0.1 的空闲端口上，数据每次从 seed.json 重新读入内存。
 * 每个回复都是 {"error":N,"errortip":"…","result":…}；图片是它自己画的纯色 PNG，上传的文件原样送回。
 */
public class BackendServer implements HttpHandler {

    private static final int PAGE_SIZE = 10;      // 请求没带 nums 时每页的条数
    private static final int SIGN_IN_POINTS = 5;  // 每日签到加的积分
    private static final Pattern PNG_NAME = Pattern.compile("([0-9a-fA-F]{6})\\.png$"); // 文件名末尾是颜色

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String base;
    private final JsonObject data;                                // seed.json 和之后的改动
    private final Map<String, String> codes = new HashMap<>();    // "类型:手机号" -> 最后发的验证码
    private final Map<String, byte[]> uploads = new HashMap<>();  // 上传后的文件名 -> 内容
    private final Random random = new Random();

    private BackendServer() throws IOException {
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        base = "http://127.0.0.1:" + getPort();
    }

    /**
     * 用 seed.json 的数据在 127.0.0.1 的空闲端口上启动
     */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * getAuthcode 给这个手机号和类型（reg、dynamic、resetpswd）发的最后一个验证码，没发过为 null
     */
    public synchronized String getCode(String phone, String type) {
        return codes.get(type + ":" + phone);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type;
            if (path.startsWith("/img/")) {
                body = png(path);
                type = "image/png";
            } else if (path.startsWith("/upload/")) {
                body = uploads.get(path.substring("/upload/".length()));
                type = URLConnection.guessContentTypeFromName(path);
            } else {
                Map<String, String> params = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                readParams(exchange, params, files);
                String json = answer(path, params, files);
                // 种子数据里的图片地址是本服务器上的路径，回复时补成完整地址
                body = json == null ? null : json.replace("\"/img/", "\"" + base + "/img/").getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * 按接口名算出回复；没有这个接口时为 null
     */
    private String answer(String path, Map<String, String> p, Map<String, byte[]> files) {
        JsonObject me = user(p); // uid 和 token 对得上的用户
        switch (path) {
            case "/api/getTopNews":
                return reply(0, "成功", list(page(news(null), p)));
            case "/api/getNewsCats":
                return reply(0, "成功", list(data.get("newsCats")));
            case "/api/getNewsList":
                return reply(0, "成功", list(page(news(p.get("cid")), p)));
            case "/api/weather":
                return weather(Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng")));
            case "/api/getCity": {
                JsonObject city = find("cities", "area", p.get("cityname"));
                if (city == null) {
                    return reply(1, "没有这个城市", "");
                }
                JsonObject id = new JsonObject();
                id.add("city_id", city.get("city_id"));
                return reply(0, "成功", list(id));
            }
            case "/api/getComIndNature":
                return reply(0, "成功", list(data.get("natures")));
            case "/api/getComInd":
                return reply(0, "成功", list(toArray(all("industries", "natureid", p.get("natureid")))));
            case "/api/getComList":
                return reply(0, "成功", list(page(sorted(all("companies", "industry_id", p.get("industryid")), p.get("odby")), p)));
            case "/api/getComProCls":
                return reply(0, "成功", list(data.get("productClasses")));
            case "/api/getProduct":
                return reply(0, "成功", list(page(sorted(products(p.get("classid")), p.get("odby")), p)));
            case "/port/getAuthcode":
                return authcode(p.get("mobile"), p.get("type"));
            case "/port/reg":
                return register(p);
            case "/port/login":
                return login(p.get("L_name"), p.get("L_pswd"));
            case "/port/codelogin": {
                JsonObject user = find("users", "phone", p.get("L_mobile"));
                if (user == null || !codeMatches("dynamic", p.get("L_mobile"), p.get("L_code"))) {
                    return reply(1, "手机号或验证码错误", "");
                }
                return reply(0, "登录成功", profile(user));
            }
            case "/port/forget": {
                JsonObject user = find("users", "phone", p.get("user_mobile"));
                if (user == null || !codeMatches("resetpswd", p.get("user_mobile"), p.get("TxtCaptcha"))) {
                    return reply(1, "手机号或验证码错误", "");
                }
                user.addProperty("password", p.get("user_pswd"));
                return reply(0, "修改成功", "");
            }
            case "/port/getToken": {
                JsonObject user = find("users", "user_id", p.get("uid"));
                if (user == null || !str(user, "password").equals(p.get("userpswd"))) {
                    return reply(1, "密码错误", "");
                }
                JsonObject token = new JsonObject();
                token.add("token", user.get("user_token"));
                return reply(0, "成功", token);
            }
            case "/port/getBackdrop":
                return reply(0, "成功", data.get("backgrounds"));
            case "/port/sosite":
                return search(p, all("sites", null, null), true, "title", "fulltxt");
            case "/port/sonews":
                return search(p, news(null), false, "tb_title", "tb_description");
            case "/port/socom":
                return search(p, all("companies", null, null), false, "tb_companyname", "tb_address");
            case "/port/sopro":
                return search(p, products(null), false, "tb_name", "tb_tags");
            case "/port/UserSignIn":
            case "/port/UserBackdrop":
            case "/port/useredit":
            case "/port/upImg":
            case "/port/Feedback":
            case "/port/getUserIntRecode":
            case "/port/UserSolog":
                return me == null ? reply(1, "身份过期,请重新登录", "") : userAnswer(path, me, p, files);
            default:
                return null;
        }
    }

    /**
     * 要 uid 和 token 的接口，me 是对上的用户
     */
    private String userAnswer(String path, JsonObject me, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            case "/port/UserSignIn":
                return signIn(me);
            case "/port/UserBackdrop":
                return reply(0, "成功", str(me, "picture"));
            case "/port/useredit": {
                // 只改带了值的字段；intheavatar 是头像地址
                String[][] fields = {{"cnname", "cnname"}, {"intheavatar", "user_img"}, {"addresss", "addresss"},
                        {"readme", "readme"}, {"picture", "picture"}};
                for (String[] field : fields) {
                    String value = p.get(field[0]);
                    if (value != null && !value.isEmpty()) {
                        me.addProperty(field[1], value);
                    }
                }
                return reply(0, "修改成功", profile(me));
            }
            case "/port/upImg": {
                if (files.isEmpty()) {
                    return reply(1, "没有收到图片", "");
                }
                Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
                String name = (uploads.size() + 1) + file.getKey().replaceAll("^[^.]*", "");
                uploads.put(name, file.getValue());
                JsonObject result = new JsonObject();
                result.addProperty("imgtmh", base + "/upload/" + name);
                return reply(0, "上传成功", result);
            }
            case "/port/Feedback": {
                JsonObject feedback = new JsonObject();
                feedback.add("member_id", me.get("user_id"));
                feedback.addProperty("title", p.get("title"));
                feedback.addProperty("phone", p.get("phone"));
                feedback.addProperty("intro", p.get("intro"));
                feedback.addProperty("time", now("yyyy-MM-dd HH:mm"));
                data.getAsJsonArray("feedback").add(feedback);
                return reply(0, "感谢您的反馈", "");
            }
            case "/port/getUserIntRecode":
                return reply(0, "成功", page(newestFirst(all("pointRecords", "member_id", str(me, "user_id"))), p));
            default: // UserSolog
                return reply(0, "成功", page(newestFirst(all("searchRecords", "member_id", str(me, "user_id"))), p));
        }
    }

    /**
     * 离 lat、lng 最近的城市的天气，污染区域放在 now.aqiDetail.area
     */
    private String weather(double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : all("cities", null, null)) {
            double dLat = city.get("lat").getAsDouble() - lat;
            double dLng = (city.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = city;
            }
        }
        JsonObject weather = new JsonObject();
        for (String key : new String[]{"cityInfo", "temperature", "pm25", "quality", "weatherpic"}) {
            weather.add(key, nearest.get(key));
        }
        JsonObject aqiDetail = new JsonObject();
        aqiDetail.add("area", nearest.get("area"));
        JsonObject now = new JsonObject();
        now.add("aqiDetail", aqiDetail);
        weather.add("now", now);
        return reply(0, "成功", weather);
    }

    /**
     * 发一个 6 位验证码（短信发不了，打印出来，测试用 getCode 读）
     */
    private String authcode(String phone, String type) {
        if (phone == null || phone.isEmpty()) {
            return reply(1, "手机号不能为空", new JsonArray());
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        System.out.println("stub server: code " + code + " for " + phone + " (" + type + ")");
        return reply(0, "发送成功", new JsonArray());
    }

    private boolean codeMatches(String type, String phone, String code) {
        String issued = codes.get(type + ":" + phone);
        return issued != null && issued.equals(code);
    }

    private String register(Map<String, String> p) {
        String phone = p.get("user_mobile");
        if (!codeMatches("reg", phone, p.get("TxtCaptcha"))) {
            return reply(1, "校验码错误", "");
        }
        if (find("users", "phone", phone) != null) {
            return reply(1, "手机号已存在", "");
        }
        if (find("users", "cnname", p.get("user_name")) != null) {
            return reply(1, "用户名已被注册", "");
        }
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = data.getAsJsonObject("newUser").deepCopy();
        user.addProperty("user_id", String.valueOf(users.size() + 1));
        user.addProperty("cnname", p.get("user_name"));
        user.addProperty("phone", phone);
        user.addProperty("password", p.get("user_pswd"));
        user.addProperty("user_token", UUID.randomUUID().toString().replace("-", ""));
        users.add(user);
        return reply(0, "注册成功", profile(user));
    }

    /**
     * 手机号或用户名登录；账户在而密码错时回一个空列表（app 据此提示密码错误）
     */
    private String login(String name, String password) {
        JsonObject user = find("users", "phone", name);
        if (user == null) {
            user = find("users", "cnname", name);
        }
        if (user == null) {
            return reply(1, "账户不存在", "");
        }
        if (!str(user, "password").equals(password)) {
            return reply(0, "密码错误", new JsonArray());
        }
        return reply(0, "登录成功", profile(user));
    }

    /**
     * 每天一次：加积分并记一条积分记录
     */
    private String signIn(JsonObject me) {
        String today = now("yyyy-MM-dd");
        if (today.equals(str(me, "signdate"))) {
            return reply(1, "今天已经签到过了", "");
        }
        me.addProperty("signdate", today);
        me.addProperty("integral", String.valueOf(Integer.parseInt(str(me, "integral")) + SIGN_IN_POINTS));
        JsonObject record = new JsonObject();
        record.add("member_id", me.get("user_id"));
        record.addProperty("tb_play", "+");
        record.addProperty("tb_integral", String.valueOf(SIGN_IN_POINTS));
        record.addProperty("tb_note", "每日签到");
        record.addProperty("tb_time", now("yyyy-MM-dd HH:mm"));
        data.getAsJsonArray("pointRecords").add(record);
        return reply(0, "签到成功", str(me, "integral"));
    }

    /**
     * 在 keys 字段里找关键词 so，有 city_id 时只要这个城市的；第 1 页时把词记在 uid 名下，
     * 同一次搜索的几个结果页（uid 最新一条记录已是这个词）只记一次
     */
    private String search(Map<String, String> p, List<JsonObject> items, boolean solist, String... keys) {
        String so = p.get("so") == null ? "" : p.get("so");
        List<JsonObject> mine = all("searchRecords", "member_id", p.get("uid"));
        if (number(p.get("p"), 1) == 1 && (mine.isEmpty() || !so.equals(str(mine.get(mine.size() - 1), "word")))) {
            JsonObject record = new JsonObject();
            record.addProperty("member_id", p.get("uid"));
            record.addProperty("word", so);
            record.addProperty("logtime", now("yyyy-MM-dd HH:mm"));
            data.getAsJsonArray("searchRecords").add(record);
        }
        String city = p.get("city_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (city != null && !city.isEmpty() && !city.equals(str(item, "city_id"))) {
                continue;
            }
            for (String key : keys) {
                if (str(item, key).contains(so)) {
                    found.add(item);
                    break;
                }
            }
        }
        if (found.isEmpty()) {
            return reply(1, "没有任何搜索结果", "");
        }
        if (!solist) {
            return reply(0, "成功", page(found, p));
        }
        JsonObject result = new JsonObject();
        result.add("solist", page(found, p));
        return reply(0, "成功", result);
    }

    /**
     * 新闻（cid 为 null 时全部），加上分类名 ctitle
     */
    private List<JsonObject> news(String cid) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : all("news", cid == null ? null : "categorie_id", cid)) {
            JsonObject copy = item.deepCopy();
            copy.add("ctitle", find("newsCats", "categorie_id", str(item, "categorie_id")).get("tb_title"));
            news.add(copy);
        }
        return news;
    }

    /**
     * 产品（classid 为 null 时全部），加上所属企业的名称和城市
     */
    private List<JsonObject> products(String classid) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject item : all("products", classid == null ? null : "classid", classid)) {
            JsonObject company = find("companies", "company_id", str(item, "company_id"));
            JsonObject copy = item.deepCopy();
            copy.add("companyname", company.get("tb_companyname"));
            copy.add("city_id", company.get("city_id"));
            products.add(copy);
        }
        return products;
    }

    /**
     * 登录类接口回的用户信息：不含密码，带密码的 md5
     */
    private JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("picture");
        profile.remove("signdate");
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(str(user, "password").getBytes(StandardCharsets.UTF_8));
            profile.addProperty("user_md5pass", String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return profile;
    }

    /**
     * uid 和 token 都对得上的用户，没有为 null
     */
    private JsonObject user(Map<String, String> p) {
        JsonObject user = find("users", "user_id", p.get("uid"));
        return user != null && str(user, "user_token").equals(p.get("token")) ? user : null;
    }

    private JsonObject find(String array, String key, String value) {
        List<JsonObject> found = all(array, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * 数组 array 里 key 等于 value 的元素；key 为 null 时全部
     */
    private List<JsonObject> all(String array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(array)) {
            if (key == null || str(element.getAsJsonObject(), key).equals(value)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * 按 odby 字段的数值从大到小排；没有 odby 时不变
     */
    private static List<JsonObject> sorted(List<JsonObject> items, final String odby) {
        if (odby != null && !odby.isEmpty()) {
            Collections.sort(items, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(b.get(odby).getAsDouble(), a.get(odby).getAsDouble());
                }
            });
        }
        return items;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }

    /**
     * 第 p 页（从 1 起），每页 nums 条；过了最后一页是空页
     */
    private static JsonArray page(List<JsonObject> items, Map<String, String> p) {
        int nums = number(p.get("nums"), PAGE_SIZE);
        int from = Math.max((number(p.get("p"), 1) - 1) * nums, 0);
        return toArray(items.subList(Math.min(from, items.size()), Math.min(from + nums, items.size())));
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonObject list(JsonElement items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return list;
    }

    private String reply(int error, String errortip, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        reply.addProperty("errortip", errortip);
        reply.add("result", gson.toJsonTree(result));
        return gson.toJson(reply);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String text, int fallback) {
        return text == null || text.isEmpty() ? fallback : Integer.parseInt(text);
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 一张 64x64 的纯色 PNG，颜色是文件名末尾的 6 位十六进制数（如 /img/bg_3a7bd5.png）
     */
    private static byte[] png(String name) throws IOException {
        Matcher matcher = PNG_NAME.matcher(name);
        if (!matcher.find()) {
            return null;
        }
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, Integer.parseInt(matcher.group(1), 16));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * 读查询串和请求体里的参数：表单或 multipart（文件按文件名放进 files）
     */
    private static void readParams(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> files)
            throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            body.write(buffer, 0, count);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body.toByteArray(), type.substring(type.indexOf("boundary=") + "boundary=".length()), params, files);
        } else {
            parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 一个字节对一个字符，文件内容可以原样取回
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int end = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            if (end < 0) {
                break;
            }
            String part = text.substring(start + delimiter.length() + 2, end);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(filename, content);
            } else {
                params.put(attribute(headers, "name"), new String(content, StandardCharsets.UTF_8));
            }
            start = end + 2;
        }
    }

    /**
     * Content-Disposition 里 key="…" 的值，没有为 null
     */
    private static String attribute(String headers, String key) {
        Matcher matcher = Pattern.compile("; " + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }
}

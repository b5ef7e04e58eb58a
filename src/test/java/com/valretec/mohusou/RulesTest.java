/*
 * Pins down shared behaviour the screen tests rely on: how a reply's error code and shape decide
 * whether data reaches the screen, which toast each request error class gives, that a list loaded
 * once still shows after the server stops, and that an expired token is reported. The first test
 * runs its own HttpServer, swaps its reply body through an AtomicReference and counts served
 * replies, so skinCount knows when a request was answered. The skin center is the screen probed in
 * that test and in the last one.
 */
package com.valretec.mohusou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.valretec.mohusou.httpRequest.HttpUrl;
import com.valretec.mohusou.mvp.model.FeedBackModelImpl;
import com.valretec.mohusou.mvp.presenter.FeedbackPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.FeedBackActivity;
import com.valretec.mohusou.mvp.ui.activity.PointRecordActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekRecordsActivity;
import com.valretec.mohusou.mvp.ui.activity.SkinCenterActivity;
import com.valretec.mohusou.utils.SaveUtil;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the jobs rest on: reply handling, error toasts, the reply cache, an expired token. */
public class RulesTest extends AppCase {

    /** HttpSender.success: error 0 hands `result` to doSuccess, other errors never do; no `result` or bad JSON toasts 数据格式错误. */
    @Test
    public void replyHandlingByErrorCodeAndMalformedReplies() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        AtomicInteger served = new AtomicInteger();
        // Port 0 takes a free port, and HttpUrl.url is then pointed at it so the app's requests
        // reach this server.
        HttpServer own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", exchange -> {
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The count rises only after the body is written, so a higher count means the reply
            // went out.
            served.incrementAndGet();
        });
        own.start();
        HttpUrl.url = "127.0.0.1:" + own.getAddress().getPort();
        try {
            String skins = "[{\"picname\":\"星空蓝\",\"thumb\":\"\",\"picture\":\"p1\"}]";
            // error 0 with a result shows the one skin; error 2 with the same result shows none
            // and no toast.
            assertEquals(1, skinCount(reply, served, "{\"error\":0,\"errortip\":\"成功\",\"result\":" + skins + "}"));
            assertEquals(0, skinCount(reply, served, "{\"error\":2,\"errortip\":\"失败\",\"result\":" + skins + "}"));
            assertNull(ShadowToast.getTextOfLatestToast());
            // error 0 with no result, and a body that isn't JSON, both give the format toast; the
            // reset between them makes the second check see a fresh toast.
            assertEquals(0, skinCount(reply, served, "{\"error\":0,\"errortip\":\"成功\"}"));
            assertEquals("数据格式错误", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            assertEquals(0, skinCount(reply, served, "<html>502</html>"));
            assertEquals("数据格式错误", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            own.stop(0);
        }
    }

    /** BasePresenterImpl.otherError: one toast per error class, none for a missing cache. */
    @Test
    public void otherErrorToastPerErrorClass() {
        // The presenter is attached to a real feedback screen before its errors are raised.
        FeedbackPresenterImpl presenter = new FeedbackPresenterImpl(new FeedBackModelImpl());
        presenter.attachView(Robolectric.buildActivity(FeedBackActivity.class).setup().get());
        Object[][] cases = {{new NetworkError(""), "网络状况不佳"}, {new TimeoutError(""), "请求超时"},
                {new UnKnownHostError(""), "找不到服务器了"}, {new URLError(""), "地址错误"},
                {new ParseError(""), "数据格式错误"}, {new JSONException(""), "数据格式错误"},
                {new IllegalStateException(""), "一些不愉快的错误发生啦,请重试"}, {new NotFoundCacheError(""), null}};
        for (Object[] c : cases) {
            // Resetting before each case means a null expectation proves this error showed no
            // toast.
            ShadowToast.reset();
            presenter.otherError(0, (Throwable) c[0]);
            // The error's class name is the assert message, so a failure names the case.
            assertEquals(c[0].getClass().getSimpleName(), c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Reply cache: with the server gone a list loaded before still shows; one never loaded stays empty, without a toast. */
    @Test
    public void loadedListShowsFromCacheWhenServerIsGone() throws Exception {
        signedIn();
        ListView loaded = Robolectric.buildActivity(PointRecordActivity.class).setup().get().findViewById(R.id.pull_listView);
        // Eleven is ten point rows plus the footer, reached with the server still up.
        AppDriver.idleUntil(() -> loaded.getAdapter().getCount() == 11);
        server.stop();
        ListView never = Robolectric.buildActivity(SeekRecordsActivity.class).setup().get().findViewById(R.id.pull_listView);
        ListView again = Robolectric.buildActivity(PointRecordActivity.class).setup().get().findViewById(R.id.pull_listView);
        AppDriver.idleUntil(() -> again.getAdapter().getCount() == 11);
        AppDriver.idleFor(500);
        // The list never loaded holds only its footer, and no toast appears.
        assertEquals(1, never.getAdapter().getCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** An expired token: choosing a skin is refused by the server and the user is told to log in again. */
    @Test
    public void expiredTokenOnSkinChoiceAsksToLogInAgain() throws Exception {
        signedIn();
        // The saved token is overwritten before the skin center opens.
        SaveUtil.getInstance().saveString("token", "expired");
        SkinCenterActivity skins = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        GridView grid = skins.findViewById(R.id.skin_center_gridView);
        AppDriver.idleUntil(() -> grid.getChildCount() == 4);
        grid.getChildAt(0).findViewById(R.id.item_textView_use).performClick();
        AppDriver.idleUntil(() -> "身份过期,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sets the body, notes the served count, opens a new skin center, waits for the count to rise
     * and then pauses 300 ms so the reply is handled before the grid's adapter count is read.
     */
    private static int skinCount(AtomicReference<String> reply, AtomicInteger served, String body) throws Exception {
        reply.set(body);
        int before = served.get();
        GridView grid = Robolectric.buildActivity(SkinCenterActivity.class).setup().get().findViewById(R.id.skin_center_gridView);
        AppDriver.idleUntil(() -> served.get() > before);
        AppDriver.idleFor(300);
        return grid.getAdapter().getCount();
    }
}

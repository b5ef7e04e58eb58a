/*
 * Tests the home screen (MainActivity) against the backend stub: news rows and paging,
 * pull-to-refresh, GPS-driven weather, skins, sign-in, header entries and bottom bars. openHome
 * builds the screen and waits for the first ten news rows. Helpers read that list through its
 * wrapped adapter, inflate rows on demand and pop started intents. Location is fed through
 * ShadowLocationManager, touch through synthesized MotionEvents, and skins are set by posting
 * straight to the stub before the screen reads them. Login state comes from AppCase.signedIn or
 * from writing the uid directly.
 */
package com.valretec.mohusou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.ui.activity.EnterpriseActivity;
import com.valretec.mohusou.mvp.ui.activity.LoginActivity;
import com.valretec.mohusou.mvp.ui.activity.MainActivity;
import com.valretec.mohusou.mvp.ui.activity.MainRootActivity;
import com.valretec.mohusou.mvp.ui.activity.MoWenActivity;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.activity.ProductActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekActivity;
import com.valretec.mohusou.mvp.ui.adapter.NewsBeanAdapter;
import com.valretec.mohusou.utils.SaveUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The home screen's news, weather, skin, sign-in, entries and bottom bars. */
public class HomeJobTest extends AppCase {

    /**
     * Set by openHome or the skin test; helpers read the list from it.
     */
    private MainActivity home;
    /**
     * The news ListView; news(), row() and scrolled() all go through it.
     */
    private ListView list;

    private void openHome() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = home.findViewById(R.id.pull_listView);
        // Ten rows is the first page the stub sends; until then the adapter may still be empty.
        AppDriver.idleUntil(() -> news().getCount() == 10);
    }

    private NewsBeanAdapter news() {
        // The list has header or footer views, so getAdapter returns a HeaderViewListAdapter and
        // the news adapter is the one it wraps.
        return (NewsBeanAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private View row(int position) {
        // Inflates a new row for the position (null convertView) rather than finding the one on
        // screen, so rows off screen can be read too.
        return news().getView(position, null, list);
    }

    private String title(View row) {
        // A row uses one of three layouts by picture count, each with its own title id; the first
        // id present wins, and null means none matched.
        for (int id : new int[]{R.id.item_no_title, R.id.item_one_title, R.id.item_more_title}) {
            if (row.findViewById(id) != null) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private String next(Activity activity) {
        // Consumes the next started intent; null means no screen was opened since the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private boolean scrolled() {
        // Scrolls half the list's height per call.
        list.scrollListBy(list.getHeight() / 2);
        // Always true, so scrolled() && ... inside idleUntil scrolls once on every poll and then
        // tests the real condition.
        return true;
    }

    // Top news rows take the layout of their picture count; a tap opens the article, × removes the row.
    @Test
    public void newsRowsByPictureCountOpenAndClose() throws Exception {
        openHome();
        // Rows 0, 1 and 2 are expected to use the many-picture, one-picture and no-picture layouts
        // in that order.
        View more = row(0);
        View one = row(1);
        View none = row(2);
        assertEquals("国产大模型开源，科技企业加快落地应用", ((TextView) more.findViewById(R.id.item_more_title)).getText().toString());
        assertEquals("城市更新行动推进，老旧小区改造再提速", ((TextView) one.findViewById(R.id.item_one_title)).getText().toString());
        assertEquals("上半年社会消费品零售总额稳步增长", ((TextView) none.findViewById(R.id.item_no_title)).getText().toString());

        one.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://news.mohusou.example/15.html", open.getStringExtra("url"));

        // After the close, the old row 2 moves up to position 1, and the count drops from 10 to 9.
        one.findViewById(R.id.item_close).performClick();
        assertEquals(9, news().getCount());
        assertEquals("上半年社会消费品零售总额稳步增长", title(row(1)));
    }

    // Scrolling down loads the next page until an empty one ends the list; a pull reloads page 1.
    @Test
    public void loadMoreRunsToTheEndAndPullRefreshStartsOver() throws Exception {
        openHome();
        // Scrolls until the second page arrives, 10 + 6 = 16 rows.
        AppDriver.idleUntil(() -> scrolled() && news().getCount() == 16);
        // Keeps scrolling until the footer shows its end text; the count staying at 16 shows the
        // last page was empty.
        AppDriver.idleUntil(() -> scrolled() && AppDriver.texts(list).contains("没有更多了"));
        assertEquals(16, news().getCount());

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        // Back to the top first: the pull only starts a refresh when the list cannot scroll up.
        list.setSelection(0);
        AppDriver.idleFor(300);
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        AppDriver.idleUntil(() -> news().getCount() == 10 && !swipe.isRefreshing());
        assertEquals("国产大模型开源，科技企业加快落地应用", title(row(0)));
    }

    /**
     * Simulates a downward drag and ends the refresh circle's animation by hand.
     */
    private void pull(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        // Ten moves, y = 160, 220, up to 700, from a down at y = 100; event times t + y / 10 (t+16
        // up to t+70) stay below the up at t+80, so times keep increasing.
        for (int y = 160; y <= 700; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, 700, 0));
        // onAnimationEnd is not public, hence the reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The target is whichever child is not the list, that is the refresh circle; ending its
        // animation lets the refresh the drag started go on.
        end.invoke(swipe.getChildAt(swipe.getChildAt(0) == list ? 1 : 0));
    }

    // The GPS fix gives the nearest city's weather and its city id; locating stops after the first fix.
    @Test
    public void weatherFromTheLocationIsShownAndItsCityIdStored() throws Exception {
        // The permission and an enabled GPS provider are both needed before the screen builds, or
        // no fixes would be delivered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager slm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openHome();
        TextView city = home.findViewById(R.id.item_weather_cityInfo);
        // Up to 20 fixes of 500 ms each, about 10 s, stopping as soon as the city text is filled.
        for (int i = 0; i < 20 && city.getText().length() == 0; i++) {
            fix(slm, 30.57, 104.07);
        }
        assertEquals("成都 阴", city.getText().toString());
        assertEquals("24℃", ((TextView) home.findViewById(R.id.item_weather_temperature)).getText().toString());
        assertEquals("78", ((TextView) home.findViewById(R.id.item_weather_pm25)).getText().toString());
        assertEquals("轻度污染", ((TextView) home.findViewById(R.id.item_weather_quality)).getText().toString());
        ImageView icon = home.findViewById(R.id.item_weather_img);
        // The icon loads and the city id is stored after the texts, so they get their own wait.
        AppDriver.idleUntil(() -> icon.getDrawable() != null && "101270101".equals(BaseApp.mInstance.getCityId()));

        // Fixes at another place must leave the first city shown, because locating stops after the
        // first fix.
        for (int i = 0; i < 5; i++) {
            fix(slm, 39.9, 116.4);
        }
        assertEquals("成都 阴", city.getText().toString());
    }

    private void fix(ShadowLocationManager slm, double lat, double lng) throws Exception {
        // Time, elapsed realtime and accuracy are all filled so the simulated Location has the
        // fields a real fix carries.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        slm.simulateLocation(fix);
        // Runs the looper half a second so the listener and any weather request can run.
        AppDriver.idleFor(500);
    }

    // A skin URL paints the header with its picture and white texts; classic ("0") brings the grey back.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void skinUrlPaintsTheHeaderWhiteAndClassicTurnsItGrey() throws Exception {
        // setSkin posts as uid 1 with the seeded token, and the screen reads the skin for the
        // stored user.
        signedIn();
        setSkin("http://127.0.0.1:" + server.getPort() + "/img/skin1_1e3c72.png");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        View header = home.findViewById(R.id.main_linearLayout_bg);
        TextView entry = home.findViewById(R.id.main_tv_news);
        TextView city = home.findViewById(R.id.item_weather_cityInfo);
        AppDriver.idleUntil(() -> header.getBackground() instanceof BitmapDrawable);
        // The colour checked is the one named in the picture's file name; the test expects the
        // picture to be filled with it.
        assertEquals(0xff1e3c72, ((BitmapDrawable) header.getBackground()).getBitmap().getPixel(1, 1));
        assertEquals(Color.WHITE, entry.getCurrentTextColor());
        assertEquals(Color.WHITE, city.getCurrentTextColor());

        setSkin("0");
        // Pause and resume make the screen read the skin again without rebuilding it, so the same
        // views are checked.
        controller.pause().resume();
        AppDriver.idleUntil(() -> entry.getCurrentTextColor() == Color.parseColor("#888888"));
        assertEquals(Color.parseColor("#888888"), city.getCurrentTextColor());
    }

    private void setSkin(String picture) throws Exception {
        // Posts straight to the stub's user-edit endpoint rather than through a screen; the body
        // is form-encoded, with the picture value URL-encoded.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/port/useredit").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("uid=1&token=9f3c2a7e5b1d4c8e&picture=" + URLEncoder.encode(picture, "UTF-8")).getBytes("UTF-8"));
        }
        // A non-200 answer fails the test here, before any screen is built.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    // Sign-in asks for a login without a uid, then succeeds once a day.
    @Test
    public void signInNeedsALoginThenWorksOncePerDay() throws Exception {
        openHome();
        click(home, R.id.main_layout_qiandao);
        // Without a uid the click opens login; next() also consumes that intent, so the assertNull
        // below covers only the signed-in clicks.
        assertEquals(LoginActivity.class.getName(), next(home));

        signedIn();
        click(home, R.id.main_layout_qiandao);
        // The second click must get the stub's already-signed refusal, not a second success.
        AppDriver.idleUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        click(home, R.id.main_layout_qiandao);
        AppDriver.idleUntil(() -> "您已签订成功，无需重复!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(home));
    }

    // The header entries, the title bar's QR icon (shown once the search box scrolls off) and back-to-top.
    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        openHome();
        // Ids and screens line up by index; the search box and the website entry both open
        // SeekActivity.
        int[] ids = {R.id.id_main_editText, R.id.main_layout_website, R.id.main_layout_moWen,
                R.id.main_layout_enterprise, R.id.main_layout_product};
        Class<?>[] screens = {SeekActivity.class, SeekActivity.class, MoWenActivity.class,
                EnterpriseActivity.class, ProductActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertEquals(screens[i].getName(), next(home));
        }
        for (int id : new int[]{R.id.main_layout_speak, R.id.main_layout_more}) {
            // Reset so the latest toast can only come from this click.
            ShadowToast.reset();
            click(home, id);
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
            assertNull(next(home));
        }

        View bar = home.findViewById(R.id.id_toolLayout);
        // The title bar is hidden while the search box is on screen and shown once a 300 px scroll
        // moves it off.
        assertEquals(View.GONE, bar.getVisibility());
        list.scrollListBy(300);
        AppDriver.idleFor(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(home, R.id.title_qrcode);
        assertEquals(CaptureActivity.class.getName(), next(home));
        click(home, R.id.root_back_top);
        AppDriver.idleFor(200);
        // Back-to-top leaves the first row flush with the top, and the title bar hides again.
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(View.GONE, bar.getVisibility());
    }

    // The bottom bar on home (refresh, news, mine with and without a uid) and on another screen via initBottom().
    @Test
    public void bottomBarsOnHomeAndOtherScreens() throws Exception {
        openHome();
        // Closing row 0 first means the refresh must reload the full first page, ten rows with its
        // first title restored.
        row(0).findViewById(R.id.item_close).performClick();
        click(home, R.id.root_flush);
        assertTrue(((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        AppDriver.idleUntil(() -> news().getCount() == 10 && title(row(0)).startsWith("国产大模型"));

        click(home, R.id.root_news);
        assertEquals(MoWenActivity.class.getName(), next(home));
        click(home, R.id.root_mine);
        assertEquals(LoginActivity.class.getName(), next(home));
        signedIn();
        click(home, R.id.root_mine);
        assertEquals(MainRootActivity.class.getName(), next(home));

        // Another screen with the same bottom bar; there its refresh entry opens home instead of
        // reloading.
        MoWenActivity mowen = Robolectric.buildActivity(MoWenActivity.class).setup().get();
        click(mowen, R.id.root_flush);
        assertEquals(MainActivity.class.getName(), next(mowen));
        // Clearing the uid makes the mine entry on this screen open login.
        SaveUtil.getInstance().saveString("uid", "");
        click(mowen, R.id.root_mine);
        assertEquals(LoginActivity.class.getName(), next(mowen));
    }
}

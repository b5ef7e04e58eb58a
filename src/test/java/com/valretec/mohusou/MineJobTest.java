/*
 * Exercises the signed-in user's own screens against the stub server: points paging, search
 * history built from real searches, feedback checks, the business dial intent, choosing and
 * resetting a skin, and the settings pages, cache and logout. Tests that need an account call
 * signedIn first. A screen opened by a click is checked through the intent the activity's shadow
 * recorded, and where that screen matters it is built from the intent. Two helpers read views:
 * text takes one TextView's string from a view, and rows builds every data row through the adapter
 * and collects one field, leaving footers out.
 */
package com.valretec.mohusou;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.ui.activity.AboutMoHuActivity;
import com.valretec.mohusou.mvp.ui.activity.BusinessActivity;
import com.valretec.mohusou.mvp.ui.activity.FeedBackActivity;
import com.valretec.mohusou.mvp.ui.activity.GuideActivity;
import com.valretec.mohusou.mvp.ui.activity.HelpCenterActivity;
import com.valretec.mohusou.mvp.ui.activity.MainActivity;
import com.valretec.mohusou.mvp.ui.activity.PointRecordActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekContentActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekRecordsActivity;
import com.valretec.mohusou.mvp.ui.activity.SettingActivity;
import com.valretec.mohusou.mvp.ui.activity.SkinCenterActivity;
import com.valretec.mohusou.utils.SaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The user's own screens (points, search records, feedback, business, skins, settings). */
public class MineJobTest extends AppCase {

    /** The points list shows page 1 (10, newest first), load more adds the last 2, then ends. */
    @Test
    public void pointRecordsPageToTheEnd() throws Exception {
        signedIn();
        PointRecordActivity a = Robolectric.buildActivity(PointRecordActivity.class).setup().get();
        ListView list = a.findViewById(R.id.pull_listView);
        // The first page of ten point rows must be in before the balance and the newest entry are
        // read.
        AppDriver.idleUntil(() -> rows(list, R.id.item_point_title).size() == 10);
        assertEquals("80", ((TextView) a.findViewById(R.id.point_record_tv)).getText().toString());
        assertEquals("2024-06-03 07:50", rows(list, R.id.item_point_time).get(0));
        // Selecting row 9, the last on page one, loads the next page, which brings the last two
        // rows for twelve in all.
        list.setSelection(9);
        AppDriver.idleUntil(() -> rows(list, R.id.item_point_title).size() == 12);
        assertEquals("注册奖励", rows(list, R.id.item_point_title).get(11));
        // Selecting the new last row must bring nothing more, so after a second the count is still
        // 12.
        list.setSelection(11);
        AppDriver.idleFor(1000);
        assertEquals(12, rows(list, R.id.item_point_title).size());
    }

    /** Two searches (as from the home search box, several result tabs each) head the records once each; the list pages to the end; 清空 empties it. */
    @Test
    public void searchRecordsPageAndClear() throws Exception {
        signedIn();
        // Each keyword goes through the search screen, and SearchJobTest.search returns the intent
        // the results screen is built from.
        for (String keyword : new String[]{"公司", "量子计算"}) {
            SeekActivity seek = Robolectric.buildActivity(SeekActivity.class).setup().get();
            SeekContentActivity results = Robolectric.buildActivity(SeekContentActivity.class,
                    SearchJobTest.search(seek, keyword)).setup().get();
            // Clicking all three result tabs searches the same keyword again, yet the records
            // below must list each keyword once.
            for (int tab : new int[]{R.id.linearLayout_moWen, R.id.linearLayout_enterprise, R.id.linearLayout_product}) {
                results.findViewById(tab).performClick();
            }
            // The wait lets this keyword's requests finish before the next search, so the second
            // keyword becomes the newest record.
            AppDriver.idleFor(1000);
        }
        SeekRecordsActivity a = Robolectric.buildActivity(SeekRecordsActivity.class).setup().get();
        ListView list = a.findViewById(R.id.pull_listView);
        // Fourteen rows: the two new keywords first, newest on top, followed by the account's
        // earlier records, whose last is checked below.
        AppDriver.idleUntil(() -> rows(list, R.id.item_seek_record).size() == 14);
        assertEquals(asList("量子计算", "公司", "高温"), rows(list, R.id.item_seek_record).subList(0, 3));
        assertEquals("科技", rows(list, R.id.item_seek_record).get(13));
        // The clear action must empty the adapter, and the second check reads the list's visible
        // texts through AppDriver.texts, so a row left on screen would fail too.
        a.findViewById(R.id.tv_seekRecord_clear).performClick();
        AppDriver.idleFor(200);
        assertTrue(rows(list, R.id.item_seek_record).isEmpty());
        assertFalse(AppDriver.texts(list).contains("高温"));
    }

    /** Feedback refuses an empty form, then sends, thanks the user and closes. */
    @Test
    public void feedbackChecksSendsAndCloses() throws Exception {
        signedIn();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With both fields empty the click only shows the toast, and the screen stays open.
        a.findViewById(R.id.feed_back_confirm).performClick();
        assertEquals("标题或内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.feed_back_title)).setText("搜索建议");
        ((EditText) a.findViewById(R.id.feed_back_intro)).setText("希望增加语音搜索");
        // With a title and body filled in, the same button sends the feedback, shows the thanks
        // toast and finishes the screen.
        a.findViewById(R.id.feed_back_confirm).performClick();
        assertEquals("感谢您的建议，我们将尽快安排工作人员处理!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** Tapping the business number opens the dialler with it. */
    @Test
    public void businessTapDials() {
        BusinessActivity a = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // The tap starts an ACTION_DIAL intent with a tel: URI rather than placing the call.
        a.findViewById(R.id.id_call_phone).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-12345678", dial.getData().toString());
    }

    /** A chosen skin is stored and shown at home and marked 已使用; 恢复经典 goes back to classic. */
    @Test
    public void skinChosenShownAtHomeThenClassic() throws Exception {
        signedIn();
        SkinCenterActivity skins = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        GridView grid = skins.findViewById(R.id.skin_center_gridView);
        // Four skin cells must be laid out, since cell 1 is tapped below.
        AppDriver.idleUntil(() -> grid.getChildCount() == 4);
        assertEquals("森林绿", text(grid.getChildAt(1), R.id.item_textView_title));
        assertEquals("立即使用", text(grid.getChildAt(1), R.id.item_textView_use));
        // Tapping cell 1's use label stores that skin's picture URL, built on the stub server's
        // port, under "picture" and starts the home screen.
        grid.getChildAt(1).findViewById(R.id.item_textView_use).performClick();
        String url = "http://127.0.0.1:" + server.getPort() + "/img/skin2_1d8348.png";
        assertEquals(url, SaveUtil.getInstance().getString("picture"));
        assertEquals(MainActivity.class.getName(), shadowOf(skins).getNextStartedActivity().getComponent().getClassName());
        AppDriver.idleFor(300);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The new home screen must take the stored URL as the app's image URL, and with a skin set
        // the website text is drawn white.
        AppDriver.idleUntil(() -> url.equals(BaseApp.mInstance.getImgUrl()));
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.main_tv_website)).getCurrentTextColor());

        // A fresh skin center marks cell 1 as in use and leaves the other cells offering use.
        SkinCenterActivity again = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        GridView grid2 = again.findViewById(R.id.skin_center_gridView);
        AppDriver.idleUntil(() -> grid2.getChildCount() == 4);
        assertEquals("已使用", text(grid2.getChildAt(1), R.id.item_textView_use));
        assertEquals("立即使用", text(grid2.getChildAt(0), R.id.item_textView_use));
        // The toolbar subtitle is the restore-classic action, and it also starts home.
        again.findViewById(R.id.toolbar_subtitle).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        AppDriver.idleFor(300);
        Robolectric.buildActivity(MainActivity.class).setup();
        // After the reset a new home screen must see "0" as the image URL.
        AppDriver.idleUntil(() -> "0".equals(BaseApp.mInstance.getImgUrl()));
    }

    /** About/help open their pages, the cache is shown and cleared by the dialog, log out clears the user (not the guide flag) and goes home. */
    @Test
    public void settingsPagesCacheAndLogOut() throws Exception {
        signedIn();
        // A 2048-byte file in the cache dir gives a known size: 2048 / 1024 is shown as 2.0KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.id_about_mohu).performClick();
        assertPageShown(shadowOf(a).getNextStartedActivity(), AboutMoHuActivity.class, "https://m.searchsite.example/user/about");
        a.findViewById(R.id.id_help_center).performClick();
        assertPageShown(shadowOf(a).getNextStartedActivity(), HelpCenterActivity.class, "https://m.searchsite.example/user/help");

        TextView size = a.findViewById(R.id.setting_CleanCache_count);
        assertEquals("2.0KB", size.getText().toString());
        // Clearing asks for confirmation; the positive button clears the cache, shows the toast
        // and sets the label to 0K.
        a.findViewById(R.id.id_clear_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idleFor(100);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", size.getText().toString());
        // A second clear with nothing cached shows the no-cache toast.
        a.findViewById(R.id.id_clear_cache).performClick();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());

        // fatherFinish marks the guide as seen, so the last assert can show that logout keeps that
        // flag: a guide screen built afterwards finishes at once.
        Robolectric.buildActivity(GuideActivity.class).setup().get().fatherFinish();
        // Logout clears the stored uid, starts home and shows the success toast.
        a.findViewById(R.id.id_setting_btn).performClick();
        assertEquals("", SaveUtil.getInstance().getString("uid"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Robolectric.buildActivity(GuideActivity.class).setup().get().isFinishing());
    }

    /**
     * Checks that the started intent targets the screen and carries the url extra, then builds
     * that screen from the intent and checks that its web view loaded the same URL.
     */
    private static void assertPageShown(Intent started, Class<?> screen, String url) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        // asSubclass turns the Class<?> into an Activity class for buildActivity, and a class that
        // is not an activity throws ClassCastException.
        WebView web = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), started).setup().get()
                .findViewById(R.id.news_content_webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The given TextView's text in each data row of the list (header and footer rows left out). */
    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Footers are left out of the count, and each row is built with a null convertView, so
        // rows off screen are read as well.
        for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            out.add(text(adapter.getView(i, null, list), id));
        }
        return out;
    }
}

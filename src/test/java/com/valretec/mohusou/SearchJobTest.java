/*
 * Robolectric tests of the keyword search flow: SeekActivity takes a keyword and starts
 * SeekContentActivity, whose six tab fragments each show results in a pull_listView, and
 * WebsiteActivity shows the website fragment alone. Each test builds its next screen from the
 * intent the previous one started, read with shadowOf(...).getNextStartedActivity(), so one
 * activity's output is the next one's input. The rows helper finds a fragment by class and idles
 * through AppDriver until its list holds the expected rows plus one footer row. texts and visible
 * then read row titles and which fragments are showing. Search history outlives a single
 * SeekActivity, and the city set on BaseApp.mInstance shapes every search made after it.
 */
package com.valretec.mohusou;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.ui.activity.NewsContentActivity;
import com.valretec.mohusou.mvp.ui.activity.ProductActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekActivity;
import com.valretec.mohusou.mvp.ui.activity.SeekContentActivity;
import com.valretec.mohusou.mvp.ui.activity.WebsiteActivity;
import com.valretec.mohusou.mvp.ui.fragment.SeekEnterpriseFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekMoreFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekMowenFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekProductFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekSpeakFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekWebsiteFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The search screen, its history, and the six result tabs. */
public class SearchJobTest extends AppCase {

    /** A blank keyword is refused; a keyword opens the results with the caller's tab; history is kept newest first, re-searched and cleared. */
    @Test
    public void keywordOpensResultsAndHistorySearchesAgainAndClears() throws Exception {
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class).setup().get();
        product.findViewById(R.id.toolbar_img1).performClick();
        // SeekActivity is built from the intent the toolbar click started, so it receives whatever
        // extras ProductActivity passes, and the results intent below can be checked for that
        // caller's tab.
        SeekActivity seek = Robolectric.buildActivity(SeekActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();

        // Three spaces count as blank: no activity is started, so getNextStartedActivity gives
        // null, and only the toast reports the refusal.
        Intent results = search(seek, "   ");
        assertNull(results);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        results = search(seek, "科技");
        assertEquals(SeekContentActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("科技", results.getStringExtra("seekContent"));
        // The tab travels as a String extra; getStringExtra would return null had it been put as
        // an int, so it is compared with "3".
        assertEquals("3", results.getStringExtra("viewPagerTitle"));
        search(seek, "服装");
        ListView history = seek.findViewById(R.id.seek_history_list);
        // History is newest first: 服装 was searched last, so it precedes 科技.
        assertEquals(asList("服装", "科技"), texts(history, R.id.tv_local_history));

        // performItemClick needs a laid-out child view, so the test idles until both history rows
        // exist as children.
        AppDriver.idleUntil(() -> history.getChildCount() == 2);
        // Position 1 is the older entry, 科技; clicking it searches again with that word.
        history.performItemClick(history.getChildAt(1), 1, history.getItemIdAtPosition(1));
        assertEquals("科技", shadowOf(seek).getNextStartedActivity().getStringExtra("seekContent"));
        // The re-search puts 科技 on top and keeps its older copy, so duplicates stay in the history
        // (3 entries from 2 distinct words).
        assertEquals(asList("科技", "服装", "科技"), texts(history, R.id.tv_local_history));

        // A fresh SeekActivity with no intent shows the same three entries, so the history is kept
        // outside the activity instance.
        SeekActivity again = Robolectric.buildActivity(SeekActivity.class).setup().get();
        ListView kept = again.findViewById(R.id.seek_history_list);
        assertEquals(asList("科技", "服装", "科技"), texts(kept, R.id.tv_local_history));
        again.findViewById(R.id.seek_history_clear).performClick();
        // Clearing is checked on the adapter count right after the click, with no idling in
        // between.
        assertEquals(0, kept.getAdapter().getCount());
    }

    /** Website results show the keyword in red and a tap opens the page; each tab shows its own results alone. */
    @Test
    public void resultTabsShowTheirResultsWithTheKeywordInRed() throws Exception {
        SeekContentActivity results = results("科技", null);
        // Two result rows are expected; rows counts the footer separately.
        ListView sites = rows(results, SeekWebsiteFragment.class, 2);
        assertEquals(asList("蓝海科技有限公司官网", "创新科技产业园"), texts(sites, R.id.item_seekC_title));
        // getView with a null convertView inflates a fresh row, so the title can be read before
        // the list has laid out any children.
        Spanned title = (Spanned) ((TextView) sites.getAdapter().getView(0, null, sites)
                .findViewById(R.id.item_seekC_title)).getText();
        ForegroundColorSpan[] red = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        // 0xFFFF0000 is opaque red in ARGB.
        assertEquals(0xFFFF0000, red[0].getForegroundColor());
        // Exactly one span, covering just the keyword inside "蓝海科技有限公司官网".
        assertEquals("科技", title.subSequence(title.getSpanStart(red[0]), title.getSpanEnd(red[0])).toString());

        AppDriver.idleUntil(() -> sites.getChildCount() >= 2);
        // performClick goes to the row view's own click listener rather than through the list's
        // item click, and must start NewsContentActivity with the site's url.
        sites.getChildAt(0).performClick();
        Intent page = shadowOf(results).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.lanhai.example", page.getStringExtra("url"));

        int[] tabs = {R.id.linearLayout_moWen, R.id.linearLayout_enterprise, R.id.linearLayout_product,
                R.id.linearLayout_speak, R.id.linearLayout_more, R.id.linearLayout_website};
        List<Class<? extends Fragment>> shown = asList(SeekMowenFragment.class, SeekEnterpriseFragment.class,
                SeekProductFragment.class, SeekSpeakFragment.class, SeekMoreFragment.class, SeekWebsiteFragment.class);
        // tabs, shown and counts line up by index; -1 skips the row count for the speak and more
        // tabs, so only their visibility is checked.
        int[] counts = {3, 5, 4, -1, -1, 2};
        for (int i = 0; i < tabs.length; i++) {
            results.findViewById(tabs[i]).performClick();
            AppDriver.idleFor(100);
            // subList(i, i + 1) is a one-element list, so the clicked tab's fragment must be the
            // only visible one.
            assertEquals(shown.subList(i, i + 1), visible(results));
            if (counts[i] >= 0) {
                // Called only for its waiting on the row count; the returned list is not used.
                rows(results, shown.get(i), counts[i]);
            }
        }
    }

    /** A results screen recreated (as on rotation) keeps one fragment per tab and shows one at a time. */
    @Test
    public void recreatedResultsKeepOneFragmentPerTab() throws Exception {
        Intent intent = search(Robolectric.buildActivity(SeekActivity.class).setup().get(), "科技");
        // The controller is kept so the same activity can be recreated below.
        ActivityController<SeekContentActivity> controller = Robolectric.buildActivity(SeekContentActivity.class, intent).setup();
        controller.get().findViewById(R.id.linearLayout_moWen).performClick();
        rows(controller.get(), SeekMowenFragment.class, 3);
        // After recreate the website tab shows again, although moWen was chosen before, and only
        // one website fragment may be visible.
        SeekContentActivity again = controller.recreate().get();
        rows(again, SeekWebsiteFragment.class, 2);
        assertEquals(asList(SeekWebsiteFragment.class), visible(again));
        again.findViewById(R.id.linearLayout_moWen).performClick();
        AppDriver.idleFor(100);
        // Switching tabs on the recreated screen still leaves exactly one visible fragment.
        assertEquals(asList(SeekMowenFragment.class), visible(again));
    }

    /** Without a city the enterprise results page on with no repeats; with BaseApp's city only that city's companies and products come. */
    @Test
    public void enterpriseResultsPageOnAndSearchesKeepToTheCity() throws Exception {
        // titleItem "2" opens the results on the enterprise tab, and the first page holds 10 rows.
        SeekContentActivity all = results("有限公司", "2");
        ListView companies = rows(all, SeekEnterpriseFragment.class, 10);
        // Selecting the last of the 10 rows scrolls to the list's end, which is what makes it load
        // the next page.
        companies.setSelection(9);
        AppDriver.idleUntil(() -> companies.getAdapter().getCount() - 1 >= 14);
        // The extra 500 ms lets any further or repeated page load arrive, so the exact checks
        // below catch it.
        AppDriver.idleFor(500);
        List<String> names = texts(companies, R.id.item_enterList_title);
        assertEquals(14, names.size());
        // 14 names and 14 distinct names: the second page added 4 rows and none repeats.
        assertEquals(14, new HashSet<>(names).size());

        // The city is set on the app before the results screen is built, so its searches are
        // limited to that city from the start.
        BaseApp.mInstance.setCityId("101010100");
        SeekContentActivity beijing = results("科技", "2");
        // Compared as sets, so the order of the four companies is not checked.
        assertEquals(new HashSet<>(asList("蓝海科技有限公司", "星云网络科技有限公司", "新叶互动科技有限公司", "千里眼安防科技有限公司")),
                new HashSet<>(texts(rows(beijing, SeekEnterpriseFragment.class, 4), R.id.item_enterList_title)));
        // The product tab on the same screen searches with the same keyword and city.
        beijing.findViewById(R.id.linearLayout_product).performClick();
        assertEquals(new HashSet<>(asList("工业级4G路由器", "数据采集网关", "三防工业平板电脑")),
                new HashSet<>(texts(rows(beijing, SeekProductFragment.class, 3), R.id.item_productList_title)));
    }

    /** A keyword with no match says so and lists nothing. */
    @Test
    public void keywordWithNoMatchSaysNoResults() throws Exception {
        SeekContentActivity results = results("无此关键词", null);
        // The test waits on the toast text instead of the list, then expects the list to hold only
        // its footer (0 rows).
        AppDriver.idleUntil(() -> "没有任何搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        rows(results, SeekWebsiteFragment.class, 0);
    }

    /** WebsiteActivity shows the website results for its seekContent alone. */
    @Test
    public void websiteScreenShowsWebsiteResultsAlone() throws Exception {
        // WebsiteActivity gets seekContent directly in its intent, with no SeekActivity in
        // between.
        WebsiteActivity website = Robolectric.buildActivity(WebsiteActivity.class,
                new Intent(app, WebsiteActivity.class).putExtra("seekContent", "服装")).setup().get();
        ListView sites = rows(website, SeekWebsiteFragment.class, 1);
        assertEquals(asList("优品服装商城"), texts(sites, R.id.item_seekC_title));
        assertEquals(asList(SeekWebsiteFragment.class), visible(website));
    }

    /** Types the keyword into the search screen, presses search and gives the screen it started. */
    static Intent search(SeekActivity seek, String keyword) {
        ((EditText) seek.findViewById(R.id.seek_editText)).setText(keyword);
        seek.findViewById(R.id.seek_button).performClick();
        // getNextStartedActivity hands back and removes the latest started intent, or null when
        // nothing was started, so each call sees only what this click started.
        return shadowOf(seek).getNextStartedActivity();
    }

    /** Searches from SeekActivity (opened by a screen with titleItem, when given) and opens the results it started. */
    private SeekContentActivity results(String keyword, String titleItem) {
        Intent intent = new Intent(app, SeekActivity.class);
        // The extra is left out when titleItem is null, so those tests open SeekActivity with no
        // tab chosen.
        if (titleItem != null) {
            intent.putExtra("titleItem", titleItem);
        }
        SeekActivity seek = Robolectric.buildActivity(SeekActivity.class, intent).setup().get();
        return Robolectric.buildActivity(SeekContentActivity.class, search(seek, keyword)).setup().get();
    }

    /** The fragment's result list, once it holds count rows (its footer aside). */
    private static ListView rows(FragmentActivity activity, Class<? extends Fragment> type, int count) throws Exception {
        // The fragment may not be added yet, and its view exists only after onCreateView, so both
        // must hold before the list is looked up.
        AppDriver.idleUntil(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        ListView list = fragment(activity, type).getView().findViewById(R.id.pull_listView);
        // One adapter item is the list's footer, hence the -1; the wait needs an exact match, so a
        // list holding more rows than count keeps it waiting.
        AppDriver.idleUntil(() -> list.getAdapter().getCount() - 1 == count);
        return list;
    }

    /**
     * Gives the first fragment in the manager's list that is of the given class, or null when
     * there is none.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Fragment.isVisible is true only for an added, non-hidden fragment whose view is attached to
     * a window and visible, so hidden tab fragments are left out.
     */
    private static List<Class<? extends Fragment>> visible(FragmentActivity activity) {
        List<Class<? extends Fragment>> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                out.add(f.getClass());
            }
        }
        return out;
    }

    private static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // getCount includes footer views, which are subtracted so that only result rows are read.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Each row is inflated afresh through the adapter, so rows scrolled out of view are
            // read too.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}

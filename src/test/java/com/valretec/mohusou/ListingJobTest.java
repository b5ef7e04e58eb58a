/*
 * Drives the three listing screens under Robolectric and checks what their adapters hold: the news
 * category tabs and their pages, the enterprise nature tabs with industry grids that open a paged
 * company list, and the product category list that opens a paged product list. Each test builds an
 * activity and waits until the rows it expects are in. It then clicks a tab or row, and for a
 * started screen it builds that activity from the intent the shadow recorded. All the helpers
 * share one counting rule, rows, which leaves ListView footers out so a loading footer never
 * counts as data. page finds a pager page's list once its fragment view exists, and pageToEnd
 * brings in the second page by selecting the last loaded row.
 */
package com.valretec.mohusou;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.ui.activity.EnterListActivity;
import com.valretec.mohusou.mvp.ui.activity.EnterpriseActivity;
import com.valretec.mohusou.mvp.ui.activity.MoWenActivity;
import com.valretec.mohusou.mvp.ui.activity.ProductActivity;
import com.valretec.mohusou.mvp.ui.activity.ProductListActivity;
import com.valretec.mohusou.mvp.ui.fragment.EnterContentFragment;
import com.valretec.mohusou.mvp.view.TabPageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 墨闻 by category, enterprises by nature and industry, products by category. */
public class ListingJobTest extends AppCase {

    /** The categories are tabs, and each tab's page lists that category's news. */
    @Test
    public void moWenTabsShowTheirCategorysNews() throws Exception {
        MoWenActivity mowen = Robolectric.buildActivity(MoWenActivity.class).setup().get();
        // The tabs helper returns the indicator's first child, the strip of tab views, once it
        // holds at least one tab.
        LinearLayout tabs = tabs(mowen.findViewById(R.id.id_tabLayout));
        assertEquals(asList("要闻", "科技", "财经", "体育"), AppDriver.texts(tabs));
        ViewPager pager = mowen.findViewById(R.id.id_viewPager);
        // Page 0 must hold four rows whose category titles all equal the first tab's name, which
        // is what the nCopies list expresses.
        assertEquals(Collections.nCopies(4, "要闻"), categories(page(pager, 0, R.id.pull_listView, 4)));

        // Clicking the second tab's view must move the pager to index 1 before that page is
        // expected to show its own four rows.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Collections.nCopies(4, "科技"), categories(page(pager, 1, R.id.pull_listView, 4)));
    }

    /** Natures are tabs over industry grids; an industry opens its companies, most visited first, paged on to the end. */
    @Test
    public void enterpriseNatureIndustryOpensPagedCompanies() throws Exception {
        EnterpriseActivity enterprise = Robolectric.buildActivity(EnterpriseActivity.class).setup().get();
        LinearLayout tabs = tabs(enterprise.findViewById(R.id.id_tabLayout));
        assertEquals(asList("民营企业", "国有企业", "外资企业"), AppDriver.texts(tabs));
        ViewPager pager = enterprise.findViewById(R.id.id_viewPager);
        // The second nature tab is selected first so that page 1 is created; its grid holds two
        // industries.
        tabs.getChildAt(1).performClick();
        assertEquals(asList("能源电力", "交通运输"), texts(page(pager, 1, R.id.id_gridView, 2), R.id.item_enterIcon_tv));
        // Back on the first tab, its grid must hold three industries, read through the adapter.
        tabs.getChildAt(0).performClick();
        GridView industries = page(pager, 0, R.id.id_gridView, 3);
        assertEquals(asList("互联网", "制造业", "餐饮服务"), texts(industries, R.id.item_enterIcon_tv));

        // The adapter can hold items before the grid has laid out child views, and a click needs a
        // child, so the test also waits for three children.
        AppDriver.idleUntil(() -> industries.getChildCount() == 3);
        industries.getChildAt(0).performClick();
        // The click only records the start intent on the shadow, so the list screen is built from
        // that intent to receive the chosen industry, and its toolbar must show the industry name.
        EnterListActivity list = Robolectric.buildActivity(EnterListActivity.class,
                shadowOf(enterprise).getNextStartedActivity()).setup().get();
        assertEquals("互联网", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        // Eight companies arrive as a first page of six and a second page of two, in the order
        // given here.
        assertEquals(asList("墨虎信息技术有限公司", "蓝海科技有限公司", "橙子电商有限公司", "星云网络科技有限公司",
                "极光软件有限公司", "云帆数据服务有限公司", "千里眼安防科技有限公司", "新叶互动科技有限公司"),
                texts(pageToEnd(list.findViewById(R.id.pull_listView), 6, 8), R.id.item_enterList_title));
    }

    /** An industry grid or a company list closed before its reply comes is left as it was. */
    @Test
    public void closedEnterpriseScreensTakeNoLateReply() throws Exception {
        // These are declared outside the synchronized block so the asserts after it can read the
        // views once the stub answers again.
        GridView industries;
        ListView companies;
        synchronized (server) { // the stub answers no request while this holds its lock
            // A bare FragmentActivity hosts the industry grid fragment for nature "1", so only
            // that fragment and the list screen below send requests.
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, EnterContentFragment.newInstance("1", null)).commitNow();
            industries = host.get().findViewById(R.id.id_gridView);
            // The company list is built directly with a natureid extra instead of through a click.
            ActivityController<EnterListActivity> list = Robolectric.buildActivity(EnterListActivity.class,
                    new Intent(app, EnterListActivity.class).putExtra("natureid", "101")).setup();
            companies = list.get().findViewById(R.id.pull_listView);
            // Both screens are destroyed while their replies are held back, so any reply can only
            // arrive after destruction.
            host.pause().stop().destroy();
            list.pause().stop().destroy();
        }
        // This gives the released replies time to reach the destroyed screens.
        AppDriver.idleFor(1000);
        assertEquals(0, industries.getAdapter().getCount());
        // The adapter count equals the footer count, so no company row was added.
        assertEquals(companies.getFooterViewsCount(), companies.getAdapter().getCount());
    }

    /** The category list opens a category's products, most visited first, paged on to the end. */
    @Test
    public void productCategoryOpensPagedProducts() throws Exception {
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class).setup().get();
        ListView categories = product.findViewById(R.id.product_listView);
        // The adapter must hold all eight categories and the list must have more than one child
        // view, because child 1 is clicked below.
        AppDriver.idleUntil(() -> categories.getAdapter().getCount() == 8 && categories.getChildCount() > 1);
        assertEquals(asList("原材料", "工业品", "服装服饰", "商业", "商业服务", "生活用品", "教育培训", "事业单位"),
                texts(categories, R.id.item_product_tv));

        // Child 1 is the second category, which opens its product list.
        categories.getChildAt(1).performClick();
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        assertEquals("工业品", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        // Products page like companies do: six on the first page, then two more.
        assertEquals(asList("工业机器人手臂 R6", "激光切割机 L3000", "三防工业平板电脑", "智能数控机床 X200",
                "数据采集网关", "高精度温湿度传感器 S1", "工业级4G路由器", "伺服电机套装"),
                texts(pageToEnd(list.findViewById(R.id.pull_listView), 6, 8), R.id.item_productList_title));
    }

    /**
     * Casts the indicator's first child to LinearLayout and returns it only after it has a tab
     * view, so callers can read tab texts and click tabs by index.
     */
    private static LinearLayout tabs(TabPageIndicator indicator) throws Exception {
        LinearLayout tabs = (LinearLayout) indicator.getChildAt(0);
        AppDriver.idleUntil(() -> tabs.getChildCount() > 0);
        return tabs;
    }

    /** The list (listId) of the pager's page, once it holds count rows. */
    @SuppressWarnings("unchecked")
    private static <T extends AbsListView> T page(ViewPager pager, int index, int listId, int count) throws Exception {
        // A one-element array lets the lambda store the list it finds, since a local captured by a
        // lambda must be effectively final.
        AbsListView[] list = new AbsListView[1];
        AppDriver.idleUntil(() -> {
            // The fragment's view stays null until the pager has created that page, so the lookup
            // is repeated on each check.
            View root = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
            list[0] = root == null ? null : (AbsListView) root.findViewById(listId);
            // The condition holds only when the list exists and its data rows, without footers,
            // equal count.
            return list[0] != null && rows(list[0]) == count;
        });
        // The unchecked cast hands back the caller's list type; a wrong type fails with
        // ClassCastException at the call site.
        return (T) list[0];
    }

    /** Scrolls to the last row once the first page is in, and waits for the rest; nothing more may come. */
    private static ListView pageToEnd(ListView list, int first, int total) throws Exception {
        // For example, with first 6 and total 8 the helper waits for 6 rows, then selects index 5,
        // the last loaded row, which brings the next page, and then waits for 8.
        AppDriver.idleUntil(() -> rows(list) == first);
        list.setSelection(first - 1);
        AppDriver.idleUntil(() -> rows(list) == total);
        // The pause after reaching total lets any further page arrive, so a list that grows past
        // total fails the assert.
        AppDriver.idleFor(500);
        assertEquals(total, rows(list));
        return list;
    }

    /**
     * A ListView counts its footer views in getCount, so they are subtracted; a GridView has no
     * footers and its count is used as is.
     */
    private static int rows(AbsListView list) {
        return list.getCount() - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0);
    }

    /**
     * Reads each data row's NewsBean category title straight from the adapter, without building
     * views.
     */
    private static List<String> categories(AbsListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(((NewsBean) list.getAdapter().getItem(i)).getCtitle());
        }
        return out;
    }

    /**
     * Each data row's view is built fresh with getView(i, null, list), so rows off screen are read
     * too, and the TextView with the given id supplies the text.
     */
    private static List<String> texts(AbsListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}

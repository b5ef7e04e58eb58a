/*
 * Builds a tabbed pager with one content fragment per category returned by the presenter. initView
 * sets up the toolbar and bottom bar, attaches the presenter and requests the category list.
 * getList turns each category into an EnterContentFragment and a tab title, installs a new pager
 * adapter, and binds the tab indicator to the pager. The toolbar's right image opens the search
 * screen with a "titleItem" extra of "2".
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.EnterTitleBean;
import com.valretec.mohusou.mvp.entity.obj.EnterTitleBeanObj;
import com.valretec.mohusou.mvp.model.EnterpriseTitleModelImpl;
import com.valretec.mohusou.mvp.presenter.EnterpriseTitlePresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.BaseFragmentPagerAdapter;
import com.valretec.mohusou.mvp.ui.fragment.EnterContentFragment;
import com.valretec.mohusou.mvp.view.TabPageIndicator;
import com.valretec.mohusou.mvp.view.view.EnterpriseTitleView;
import com.valretec.mohusou.utils.UITools;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseActivity extends BaseActivity<EnterpriseTitlePresenterImpl> implements EnterpriseTitleView {

    /**
     * Fragments for the pager, added in the same order as the titles built in getList, so index i
     * in both refers to the same category.
     */
    private List<Fragment> mList = new ArrayList<>();
    private BaseFragmentPagerAdapter adapter;
    private ViewPager viewPager;
    private TabPageIndicator tabPageIndicator;
    /**
     * Holds the categories from the latest response only, because getList clears it first.
     */
    private List<EnterTitleBean> list = new ArrayList<EnterTitleBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initView() {
        ToolbarBuilder toolbarBuilder = new ToolbarBuilder()
                .setShowBack(false)
                .setTitle("企业")
                .setmRightImg1(R.mipmap.titlelog)
                ;
        initToolBar(toolbarBuilder);
        initBottom();
        viewPager = (ViewPager) findViewById(R.id.id_viewPager);
        tabPageIndicator = (TabPageIndicator) findViewById(R.id.id_tabLayout);
        mPresenter = new EnterpriseTitlePresenterImpl(new EnterpriseTitleModelImpl());
        mPresenter.attachView(this);
        mPresenter.getList();
    }

    @Override
    public void getList(EnterTitleBeanObj data) {
        // Clearing first keeps list matched to the newest response instead of adding to an earlier
        // one.
        list.clear();
        // When the response has no categories, no pager adapter is set and the indicator is never
        // bound to the pager.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            int size = list.size();
            // Title array sized to the category count. With 3 categories it holds indices 0 to 2,
            // one for each of the three fragments added in the loop.
            final String[] mTitle = new String[size];
            for (int i = 0; i < size; i++) {
                EnterTitleBean enterTitleBean = list.get(i);
                // Each fragment gets the category's natureid and the whole bean.
                mList.add(EnterContentFragment.newInstance(enterTitleBean.getNatureid(), enterTitleBean));
                mTitle[i] = enterTitleBean.getNaturename();
            }
            // The adapter takes the titles and fragments as parallel sequences, so their order
            // sets the order of the tabs.
            adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitle, mList);
            viewPager.setAdapter(adapter);

            // The indicator is bound only after the pager has its adapter, so the pages it reads
            // already exist.
            tabPageIndicator.setViewPager(viewPager);

            // All three listener callbacks are empty, so changing page causes no extra work in
            // this activity.
            tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                /**
                 * 当页面被滚动时调用，接收三个参数：
                 * arg0表示当前页面，
                 * arg1表示arg0偏移的百分比,
                 * arg2表示arg0偏移的像素位置。
                 */
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                /**
                 *当新的页面被选中时调用，参数arg0表示当前页面。
                 */
                @Override
                public void onPageSelected(int arg0) {
                }

                /**
                 * 当滚动状态改变时调用，arg0的取值：
                 * 0，ViewPager未处于跳转。
                 * 1，ViewPager开始跳转。
                 * 2，ViewPager跳转已完成。
                 */
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            // Applied last, once the indicator is bound to the pager.
            UITools.setTabPagerIndicator(tabPageIndicator);

        }

    }

    @Override
    public void questFinish() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.toolbar_img1:
                //搜索
                intent = new Intent();
                intent.putExtra("titleItem", "2");
                gotoActivty(new SeekActivity(), intent);
                break;
        }
    }

}

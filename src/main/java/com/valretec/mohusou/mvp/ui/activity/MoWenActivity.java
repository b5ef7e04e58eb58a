/*
 * Shows news categories as swipeable tabs. initView sets up the toolbar, pager and tab indicator,
 * then asks the presenter for the category list. getList turns each category into a MoWenFragment
 * keyed by its categorie_id, labels its tab with tb_title, puts the fragments in a pager adapter
 * and binds the indicator to the pager. Tapping the toolbar's right image opens SeekActivity with
 * "titleItem" set to "1".
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.MoWenTitleBean;
import com.valretec.mohusou.mvp.entity.obj.MoWenTitleBeanObj;
import com.valretec.mohusou.mvp.model.MoWenTitleModelImpl;
import com.valretec.mohusou.mvp.presenter.MoWenTitlePresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.BaseFragmentPagerAdapter;
import com.valretec.mohusou.mvp.ui.fragment.MoWenFragment;
import com.valretec.mohusou.mvp.view.TabPageIndicator;
import com.valretec.mohusou.mvp.view.view.MoWenTitleView;
import com.valretec.mohusou.utils.UITools;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：墨闻
 */

public class MoWenActivity extends BaseActivity<MoWenTitlePresenterImpl> implements MoWenTitleView
{

    private TabPageIndicator tabPageIndicator;
    private ViewPager viewPager;
    private BaseFragmentPagerAdapter adapter;
    /**
     * Holds the page fragments; the entry at index i belongs to the category at the same index in
     * list and to titles[i].
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Category beans from the latest response, in tab order.
     */
    private List<MoWenTitleBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mowen;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder().setShowBack(false).setTitle("墨闻").setmRightImg1(R.mipmap.titlelog));
        initBottom();
        viewPager = (ViewPager) findViewById(R.id.id_viewPager);
        // An offscreen limit of 1 keeps one page on each side of the visible page alive, so
        // neighbouring fragments are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        tabPageIndicator = (TabPageIndicator) findViewById(R.id.id_tabLayout);
        mPresenter = new MoWenTitlePresenterImpl(new MoWenTitleModelImpl());
        mPresenter.attachView(this);
        mPresenter.getList();
    }

    @Override
    public void getList(MoWenTitleBeanObj data) {
        // Beans from an earlier response are dropped before the new ones are copied in.
        list.clear();
        // A null or empty category list leaves the pager without an adapter, so no tabs appear.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            // The array is sized to the category count. For example, three categories give
            // titles[0..2], and each title pairs with the fragment added in the same loop pass.
            String[] titles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                MoWenTitleBean moWenTitleBean = list.get(i);
                mList.add(MoWenFragment.newInstance(moWenTitleBean.getCategorie_id()));
                titles[i] = moWenTitleBean.getTb_title();
            }

            adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mList);
            viewPager.setAdapter(adapter);
            tabPageIndicator.setViewPager(viewPager);
            // Page changes are routed through the indicator, and all three callbacks are empty, so
            // swiping triggers nothing extra here.
            tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            UITools.setTabPagerIndicator(tabPageIndicator);
        }
    }

    @Override
    public void questFinish() {

    }
    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the toolbar image id is checked here.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.toolbar_img1:
                Intent intent1=new Intent();
                intent1.putExtra("titleItem","1");
                gotoActivty(new SeekActivity(),intent1);
                break;
        }
    }
}

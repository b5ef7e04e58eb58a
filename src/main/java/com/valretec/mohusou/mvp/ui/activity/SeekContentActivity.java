/*
 * Shows the search results for one keyword in six tabs, each backed by its own fragment inside one
 * container. initView reads the keyword and the starting tab index from the launching intent,
 * binds each tab's container, label and underline, and takes back any fragments the fragment
 * manager already holds. Every tab switch, whether from a click or at start, goes through
 * setChioceItem. It resets all tab styles via clearChioce, hides all existing fragments via
 * hideFragments, then highlights the chosen tab and shows or adds its fragment in a single
 * transaction. The six fragment fields are shared state: null means that tab's fragment has not
 * been added yet.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.fragment.SeekEnterpriseFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekMoreFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekMowenFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekProductFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekSpeakFragment;
import com.valretec.mohusou.mvp.ui.fragment.SeekWebsiteFragment;

/**
 * 搜索结果界面
 */
public class SeekContentActivity extends BaseActivity {
    /**
     * Reassigned at the start of every setChioceItem call, because a transaction is committed once
     * and not reused.
     */
    private FragmentTransaction transaction;
    private FragmentManager fManager;
    /**
     * Each tab fragment stays null until its tab is first selected or the manager restores it.
     * setChioceItem uses that null to choose between adding and showing.
     */
    private SeekWebsiteFragment seekWebsiteFragment;
    private SeekMowenFragment seekMowenFragment;
    private SeekEnterpriseFragment seekEnterpriseFragment;
    private SeekProductFragment seekProductFragment;
    private SeekSpeakFragment seekSpeakFragment;
    private SeekMoreFragment seekMoreFragment;

    /**
     * Application context, used only to resolve the tab colors.
     */
    private Context mContext;
    private EditText editText;

    /**
     * Clickable tab containers; onClick maps their ids to indices 0 to 5, in the same order as the
     * cases of setChioceItem.
     */
    private RelativeLayout linearLayout_website;
    private RelativeLayout linearLayout_moWen;
    private RelativeLayout linearLayout_enterprise;
    private RelativeLayout linearLayout_product;
    private RelativeLayout linearLayout_speak;
    private RelativeLayout linearLayout_more;

    /**
     * Tab labels: the selected one is drawn in people_center_bg, all others in
     * people_center_textColor.
     */
    private TextView seek_tv_web;
    private TextView seek_tv_mowen;
    private TextView seek_tv_enter;
    private TextView seek_tv_pro;
    private TextView seek_tv_speak;
    private TextView seek_tv_more;

    /**
     * Underlines beneath each tab; only the selected tab's is VISIBLE, the rest are GONE so they
     * take no space.
     */
    private View seek_line_web;
    private View seek_line_mowen;
    private View seek_line_enter;
    private View seek_line_pro;
    private View seek_line_speak;
    private View seek_line_more;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_content;
    }

    @Override
    protected void initView() {
        initBottom();
        mContext = SeekContentActivity.this.getApplicationContext();
        editText = (EditText) findViewById(R.id.id_seek_editText);
        // Clicks on the keyword box go to onClick, which opens SeekActivity rather than editing or
        // searching on this screen.
        editText.setOnClickListener(this);
        //设置第一行的关键词
        editText.setText(getIntent().getStringExtra("seekContent"));

        linearLayout_website = (RelativeLayout) findViewById(R.id.linearLayout_website);
        linearLayout_moWen = (RelativeLayout) findViewById(R.id.linearLayout_moWen);
        linearLayout_enterprise = (RelativeLayout) findViewById(R.id.linearLayout_enterprise);
        linearLayout_product = (RelativeLayout) findViewById(R.id.linearLayout_product);
        linearLayout_speak = (RelativeLayout) findViewById(R.id.linearLayout_speak);
        linearLayout_more = (RelativeLayout) findViewById(R.id.linearLayout_more);


        linearLayout_website.setOnClickListener(this);
        linearLayout_moWen.setOnClickListener(this);
        linearLayout_enterprise.setOnClickListener(this);
        linearLayout_product.setOnClickListener(this);
        linearLayout_speak.setOnClickListener(this);
        linearLayout_more.setOnClickListener(this);

        seek_tv_web = (TextView) findViewById(R.id.seek_tv_web);
        seek_tv_mowen = (TextView) findViewById(R.id.seek_tv_mowen);
        seek_tv_enter = (TextView) findViewById(R.id.seek_tv_enter);
        seek_tv_pro = (TextView) findViewById(R.id.seek_tv_pro);
        seek_tv_speak = (TextView) findViewById(R.id.seek_tv_speak);
        seek_tv_more = (TextView) findViewById(R.id.seek_tv_more);

        seek_line_web = findViewById(R.id.seek_line_web);
        seek_line_mowen = findViewById(R.id.seek_line_mowen);
        seek_line_enter = findViewById(R.id.seek_line_enter);
        seek_line_pro = findViewById(R.id.seek_line_pro);
        seek_line_speak = findViewById(R.id.seek_line_speak);
        seek_line_more = findViewById(R.id.seek_line_more);


        // The manager is needed by the restore loop below and by every later setChioceItem call.
        fManager = getSupportFragmentManager();
        // After a recreation the manager has restored the tabs that were added; they are taken back
        // here, so setChioceItem shows or hides them instead of adding a second copy.
        for (Fragment fragment : fManager.getFragments()) {
            if (fragment instanceof SeekWebsiteFragment) seekWebsiteFragment = (SeekWebsiteFragment) fragment;
            if (fragment instanceof SeekMowenFragment) seekMowenFragment = (SeekMowenFragment) fragment;
            if (fragment instanceof SeekEnterpriseFragment) seekEnterpriseFragment = (SeekEnterpriseFragment) fragment;
            if (fragment instanceof SeekProductFragment) seekProductFragment = (SeekProductFragment) fragment;
            if (fragment instanceof SeekSpeakFragment) seekSpeakFragment = (SeekSpeakFragment) fragment;
            if (fragment instanceof SeekMoreFragment) seekMoreFragment = (SeekMoreFragment) fragment;
        }
        //设置第一次进去显示网址界面
        if (getIntent().getStringExtra("viewPagerTitle") == null) {
            setChioceItem(0);
        } else {
            // The extra is a string holding the tab index, so "3" opens the product tab. Text that
            // is not a number makes parseInt throw. A number outside 0 to 5 reaches the default
            // case, which leaves every tab unhighlighted.
            setChioceItem(Integer.parseInt(getIntent().getStringExtra("viewPagerTitle")));

        }


    }



    //设置选项
    public void setChioceItem(int index) {
        // One transaction per switch, so hiding the old tab and showing or adding the new one are
        // committed together.
        transaction = fManager.beginTransaction();
        // Resetting every label and underline first leaves exactly one tab highlighted once a case
        // has run.
        clearChioce();
        // Hiding all existing fragments includes the target too. Its show is queued later in the
        // same transaction and applied after the hide, so the target ends up visible.
        hideFragments(transaction);
        switch (index) {
            case 0:
                //设置网址的颜色
                seek_tv_web.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_bg));
                //底部的click显示状态
                seek_line_web.setVisibility(View.VISIBLE);
                // Created and added to seek_frameLayout the first time only. The stored reference
                // means later visits just show the same instance, so switching tabs does not
                // rebuild it.
                if (seekWebsiteFragment == null) {
                    seekWebsiteFragment = new SeekWebsiteFragment();
                    transaction.add(R.id.seek_frameLayout, seekWebsiteFragment);
                } else {
                    transaction.show(seekWebsiteFragment);
                }
                break;
            case 1:
                //设置墨问的颜色
                seek_tv_mowen.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_bg));
                //底部的click显示状态
                seek_line_mowen.setVisibility(View.VISIBLE);
                // Same add-once-then-show pattern as the website tab; the other tabs below follow
                // it as well.
                if (seekMowenFragment == null) {
                    seekMowenFragment = new SeekMowenFragment();
                    transaction.add(R.id.seek_frameLayout, seekMowenFragment);
                } else {
                    transaction.show(seekMowenFragment);
                }
                break;
            case 2:
                //设置企业的颜色
                seek_tv_enter.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_bg));
                //底部的click显示状态
                seek_line_enter.setVisibility(View.VISIBLE);
                if (seekEnterpriseFragment == null) {
                    seekEnterpriseFragment = new SeekEnterpriseFragment();
                    transaction.add(R.id.seek_frameLayout, seekEnterpriseFragment);
                } else {
                    transaction.show(seekEnterpriseFragment);
                }
                break;
            case 3:
                //设置产品的颜色
                seek_tv_pro.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_bg));
                //底部的click显示状态
                seek_line_pro.setVisibility(View.VISIBLE);
                if (seekProductFragment == null) {
                    seekProductFragment = new SeekProductFragment();
                    transaction.add(R.id.seek_frameLayout, seekProductFragment);
                } else {
                    transaction.show(seekProductFragment);
                }
                break;
            case 4:
                //设置传言的颜色
                seek_tv_speak.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_bg));
                //底部的click显示状态
                seek_line_speak.setVisibility(View.VISIBLE);
                if (seekSpeakFragment == null) {
                    seekSpeakFragment = new SeekSpeakFragment();
                    transaction.add(R.id.seek_frameLayout, seekSpeakFragment);
                } else {
                    transaction.show(seekSpeakFragment);
                }
                break;
            case 5:
                //设置更多的颜色
                seek_tv_more.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_bg));
                //底部的click显示状态
                seek_line_more.setVisibility(View.VISIBLE);
                if (seekMoreFragment == null) {
                    seekMoreFragment = new SeekMoreFragment();
                    transaction.add(R.id.seek_frameLayout, seekMoreFragment);
                } else {
                    transaction.show(seekMoreFragment);
                }
                break;
            // An unknown index only clears the styles and hides the fragments, so nothing is shown
            // after the commit.
            default:
                break;
        }
        // commit schedules the transaction, so the fragment change is applied after this method
        // returns, not at once.
        transaction.commit();
    }

    //清除所有的选项颜色和粗线
    public void clearChioce() {
        //清除颜色
        seek_tv_web.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_textColor));
        // Touches only the tab views; the fragments are left to hideFragments.
        seek_tv_mowen.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_textColor));
        seek_tv_enter.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_textColor));
        seek_tv_pro.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_textColor));
        seek_tv_speak.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_textColor));
        seek_tv_more.setTextColor(ContextCompat.getColor(mContext,R.color.people_center_textColor));

        //bottom的click不显示了
        seek_line_web.setVisibility(View.GONE);
        seek_line_mowen.setVisibility(View.GONE);
        seek_line_enter.setVisibility(View.GONE);
        seek_line_pro.setVisibility(View.GONE);
        seek_line_speak.setVisibility(View.GONE);
        seek_line_more.setVisibility(View.GONE);


    }

    //隐藏所有的fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden, so the null checks skip tabs never added to
        // the manager.
        if (seekWebsiteFragment != null) {
            transaction.hide(seekWebsiteFragment);
        }
        if (seekMowenFragment != null) {
            transaction.hide(seekMowenFragment);
        }
        if (seekEnterpriseFragment != null) {
            transaction.hide(seekEnterpriseFragment);
        }
        if (seekProductFragment != null) {
            transaction.hide(seekProductFragment);
        }
        if (seekSpeakFragment != null) {
            transaction.hide(seekSpeakFragment);
        }
        if (seekMoreFragment != null) {
            transaction.hide(seekMoreFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch below then handles this screen's own
        // view ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.id_seek_editText:
                //跳入搜索界面
                gotoActivty(new SeekActivity());
                break;
            case R.id.linearLayout_website:
                //跳入网址界面
                setChioceItem(0);
                break;
            case R.id.linearLayout_moWen:
                //跳入墨问界面
                setChioceItem(1);
                break;
            case R.id.linearLayout_enterprise:
                //跳入企业界面
                setChioceItem(2);
                break;
            case R.id.linearLayout_product:
                //跳入产品界面
                setChioceItem(3);
                break;
            case R.id.linearLayout_speak:
                //跳入传言界面
                setChioceItem(4);
                break;
            case R.id.linearLayout_more:
                //跳入更多界面
                setChioceItem(5);
                break;

        }
    }
}

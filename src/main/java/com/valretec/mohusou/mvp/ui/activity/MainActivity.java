/*
 * Home screen host. It embeds a single MoHuFragment above a bottom bar of four buttons. initView
 * binds the buttons, then setChioceItem(0) either adds the fragment or shows the existing one, in
 * one committed transaction. The bar can scroll the fragment to the top, open the news screen,
 * refresh the fragment, or open the account screen when a uid is stored and the login screen when
 * it is not.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.fragment.MoHuFragment;
import com.valretec.mohusou.utils.SaveUtil;

public class MainActivity extends BaseActivity {
    private LinearLayout root_back_top;
    private LinearLayout root_news;
    private LinearLayout root_flush;
    private LinearLayout root_mine;

    private ImageView root_back_top_img;
    private ImageView root_news_img;

    private FragmentManager fManager;
    private MoHuFragment mMoHuFragment;

    private FragmentTransaction transaction;
    private static boolean isUpdate;
    private boolean ischange;
    private long exitTime = 0;
    private int witchFr = 0;
    private boolean isVisible = true;

    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_root;
    }

    @Override
    protected void initView() {
        // Holds the application context, not the activity.
        mContext = getApplicationContext();

        root_back_top = (LinearLayout) findViewById(R.id.root_back_top);
        root_news = (LinearLayout) findViewById(R.id.root_news);
        root_flush = (LinearLayout) findViewById(R.id.root_flush);
        root_mine = (LinearLayout) findViewById(R.id.root_mine);

        root_back_top.setOnClickListener(this);
        root_news.setOnClickListener(this);
        root_flush.setOnClickListener(this);
        root_mine.setOnClickListener(this);

        root_back_top_img = (ImageView) findViewById(R.id.root_back_top_img);
        root_news_img = (ImageView) findViewById(R.id.root_news_img);

        fManager = getSupportFragmentManager();
        // Runs during initView, so mMoHuFragment is set before any bar click uses it.
        setChioceItem(0);

    }


    /**
     * Only index 0 is handled. Any other value starts and commits an empty transaction.
     */
    public void setChioceItem(int index) {
        transaction = fManager.beginTransaction();
        switch (index) {
            case 0:
                // The first call creates and adds the fragment. Later calls show the existing
                // instance instead of adding a duplicate.
                if (mMoHuFragment == null) {
                    mMoHuFragment = new MoHuFragment();
                    transaction.add(R.id.activity_root_fragment, mMoHuFragment);
                } else {
                    transaction.show(mMoHuFragment);
                }
                break;
        }
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        // super.onClick is not called, so only these four ids get a response here.
        switch (v.getId()) {
            case R.id.root_back_top:
                // Passes 0 to the fragment's oneTop.
                mMoHuFragment.oneTop(0);
                break;
            case R.id.root_news:
                gotoActivty(new MoWenActivity());
                break;
            case R.id.root_flush:
                mMoHuFragment.MainRefresh();
                break;
            case R.id.root_mine:
                // A non-empty "uid" in SaveUtil, written by LoginActivity after a successful
                // login, counts as logged in.
                if (!TextUtils.isEmpty(SaveUtil.getInstance().getString("uid"))) {
                    gotoActivty(new MainRootActivity());
                } else {
                    gotoActivty(new LoginActivity());
                }
                break;
        }
    }

}

/*
 * Skin center that shows the available backgrounds in a grid and applies a chosen one by sending
 * the user's profile through the presenter. The presenter's getList fills the shared list behind
 * SkinCenterAdapter. When the adapter reports a pick through ChangeSkin, getUserInfo is sent with
 * the stored name, avatar, uid and token, plus the chosen value as the last argument. The toolbar
 * subtitle sends the same request with "0" as that value and then opens MainActivity.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.view.View;
import android.widget.GridView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.BackgroundBean;
import com.valretec.mohusou.mvp.entity.bean.UserPasswordLoginBean;
import com.valretec.mohusou.mvp.model.BackgroundModelImpl;
import com.valretec.mohusou.mvp.presenter.BackgroundPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.SkinCenterAdapter;
import com.valretec.mohusou.mvp.view.view.BackgroundView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class SkinCenterActivity extends BaseActivity<BackgroundPresenterImpl> implements BackgroundView {

    private GridView skin_center_gridView;
    private List<BackgroundBean> list;
    private SkinCenterAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_center;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder().setTitle("皮肤中心").setShowBack(true).setSubTitle("恢复经典"));
        skin_center_gridView = (GridView) findViewById(R.id.skin_center_gridView);
        list = new ArrayList<>();
        adapter = new SkinCenterAdapter(this, list);
        skin_center_gridView.setAdapter(adapter);
        // The presenter is created and attached before getList so results come back to this view.
        // The ChangeSkin callback set below also depends on it.
        mPresenter = new BackgroundPresenterImpl(new BackgroundModelImpl());
        mPresenter.attachView(this);
        mPresenter.getList();
        adapter.setChangeSkin(new SkinCenterAdapter.ChangeSkin() {
            @Override
            public void changeSkinM(String data) {
                // The stored cnname, intheavatar, uid and token are read at the moment of the
                // pick. The other text arguments are fixed literals passed unchanged, and the
                // picked value goes last.
                mPresenter.getUserInfo("昵称",
                        SaveUtil.getInstance().getString("cnname"),
                        "英文名", SaveUtil.getInstance().getString("intheavatar"),
                        "邮箱", "地址", SaveUtil.getInstance().getString("uid"),
                        SaveUtil.getInstance().getString("token"),
                        "签名",
                        data
                );
            }
        });
    }

    @Override
    public void getList(List<BackgroundBean> data) {
        // A null result appends nothing but still refreshes the grid.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getUserInfo(UserPasswordLoginBean data) {

    }

    @Override
    public void questFinish() {

    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the toolbar subtitle is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                mPresenter.getUserInfo("昵称",
                        SaveUtil.getInstance().getString("cnname"),
                        "英文名", SaveUtil.getInstance().getString("intheavatar"),
                        "邮箱", "地址", SaveUtil.getInstance().getString("uid"),
                        SaveUtil.getInstance().getString("token"),
                        "签名",
                        "0"
                );
                // MainActivity is opened right after the request is sent, without waiting for
                // getUserInfo to report back.
                gotoActivty(new MainActivity());
                break;
        }
    }

    private SetTitleRecover setTitleRecover;

    public void onSetTitleRecover(SetTitleRecover setTitleRecover) {
        this.setTitleRecover = setTitleRecover;
    }

    /**
     * Callback type with setTitleR(boolean), registered through onSetTitleRecover and held in
     * setTitleRecover.
     */
    public interface SetTitleRecover {
        void setTitleR(boolean recover);
    }
}

/*
 * Shows the points history as pages from the presenter, appended to one list. initView shows the
 * stored "integral" total, requests page 1 with the stored uid and token, and registers a
 * load-more callback that asks for the next page. getList appends each delivered page to the list
 * shared with PointRecordAdapter and refreshes it.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.PointRecordBean;
import com.valretec.mohusou.mvp.model.PointRecordModelImpl;
import com.valretec.mohusou.mvp.presenter.PointRecordPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.PointRecordAdapter;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.PointRecordView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：我的积分
 */

public class PointRecordActivity extends BaseActivity<PointRecordPresenterImpl> implements PointRecordView {
    private List<PointRecordBean> list;
    private LoadMoreListView loadMoreListView;
    private PointRecordAdapter adapter;
    private TextView point_record_tv;
    /**
     * A 1-based number for the most recently requested page.
     */
    private int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder().setTitle("积分记录").setShowBack(true));
        loadMoreListView = (LoadMoreListView) findViewById(R.id.pull_listView);
        point_record_tv = (TextView) findViewById(R.id.point_record_tv);
        point_record_tv.setText(SaveUtil.getInstance().getString("integral"));
        list = new ArrayList<>();
        // The adapter holds this same list instance, so appending to it and calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new PointRecordAdapter(this, list);
        loadMoreListView.setAdapter(adapter);
        mPresenter = new PointRecordPresenterImpl(new PointRecordModelImpl());
        mPresenter.attachView(this);
        mPresenter.getList(SaveUtil.getInstance().getString("uid"), SaveUtil.getInstance().getString("token"), page+"");
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {

                // The pre-increment advances page before the request is built, so the first
                // load-more sends "2" and the next sends "3".
                mPresenter.getList(SaveUtil.getInstance().getString("uid"), SaveUtil.getInstance().getString("token"), (++page)+"");
            }
        });

    }
    @Override
    public void getList(List<PointRecordBean> data) {
        // A null page adds nothing, but the adapter is still notified. Rows only accumulate; this
        // class never clears them.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void questFinish() {

    }
}

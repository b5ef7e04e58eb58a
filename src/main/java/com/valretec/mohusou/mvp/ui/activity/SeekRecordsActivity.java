/*
 * Lists the user's search records page by page, fetching them through a presenter and appending
 * each page to a single adapter-backed list. initView attaches the presenter and requests page 1
 * with the stored uid and token. After that, the list's scroll-to-bottom callback asks for the
 * next page, and each result arrives in getList.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.SeekRecordsBean;
import com.valretec.mohusou.mvp.model.SeekRecordsModelImpl;
import com.valretec.mohusou.mvp.presenter.SeekRecordsPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.SeekRecordAdapter;
import com.valretec.mohusou.mvp.ui.adapter.SeekRecordsAdapter;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.SeekRecordsView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekRecordsActivity extends BaseActivity<SeekRecordsPresenterImpl> implements SeekRecordsView {

    private TextView mTextView;
    private ToggleButton mToggleButton;
    private ListView mListView;
    private LoadMoreListView loadMoreListView;
    private SeekRecordsAdapter adapter;
    private List<SeekRecordsBean> list;
    private SeekRecordAdapter seekRecordAdapter_sql;
    /**
     * Number of the last page requested. It starts at 1 and is incremented before each later
     * request, so the second request asks for page 2.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_record;
    }

    @Override
    protected void initView() {

        initToolBar(new ToolbarBuilder().setShowBack(true).setTitle("搜索记录"));

        //获取控件
        mTextView = (TextView) findViewById(R.id.tv_seekRecord_clear);
        mToggleButton = (ToggleButton) findViewById(R.id.id_toggleButton);

        //添加点击事件
        mTextView.setOnClickListener(this);
        mToggleButton.setOnClickListener(this);

        loadMoreListView = (LoadMoreListView) findViewById(R.id.pull_listView);
        list = new ArrayList<>();
        // The adapter holds the same list instance that getList appends to, so notifying it after
        // addAll is enough to show the new rows.
        adapter = new SeekRecordsAdapter(this, list);
        loadMoreListView.setAdapter(adapter);
        // The presenter must be attached to this view before the first getList call so that
        // results can be delivered back here.
        mPresenter = new SeekRecordsPresenterImpl(new SeekRecordsModelImpl());
        mPresenter.attachView(this);
        mPresenter.getList(SaveUtil.getInstance().getString("uid"), SaveUtil.getInstance().getString("token"), page + "");

        //滑到底部时加载下一页
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                mPresenter.getList(SaveUtil.getInstance().getString("uid"), SaveUtil.getInstance().getString("token"), (++page) + "");
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_toggleButton:
                if (mToggleButton.isChecked()) {

                } else {

                }
                break;
            case R.id.tv_seekRecord_clear:
                // Detaching the adapter empties what the list view displays; the records in list
                // and the page counter keep their values.
                loadMoreListView.setAdapter(null);
                break;
        }
    }

    @Override
    public void getList(List<SeekRecordsBean> data) {
            // A null page appends nothing, but the adapter is still notified.
            if (data != null) {
                list.addAll(data);
            }
            adapter.notifyDataSetChanged();
    }

    @Override
    public void questFinish() {
    }
}

/*
 * Shows a paged list of entries for the category id passed in the launching intent, and keeps
 * adding pages to it. initView connects the adapter to a shared list, asks the presenter for page
 * 1, and registers a load-more callback that asks for the next page. Each getList callback adds
 * the returned items to that same list and refreshes the adapter, so pages build up in the order
 * they arrive. The toolbar's right image opens the search screen.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.EnterListBean;
import com.valretec.mohusou.mvp.entity.obj.EnterListBeanObj;
import com.valretec.mohusou.mvp.model.EnterListModelImpl;
import com.valretec.mohusou.mvp.presenter.EnterListPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.EnterListAdapter;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.EnterListView;

import java.util.ArrayList;
import java.util.List;

public class EnterListActivity extends BaseActivity<EnterListPresenterImpl> implements EnterListView {

    private EnterListAdapter adapter;
    private LoadMoreListView loadMoreListView;
    /**
     * Page counter that starts at 1. The first request uses 1, and each load-more raises it by one
     * before sending, so the second request asks for page 2.
     */
    private int page = 1;
    private String seekContent;
    private String industryid;
    private List<EnterListBean> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_list;
    }

    @Override
    protected void initView() {
        initBottom();
        String enterItemName = getIntent().getStringExtra("enterItemName");
        industryid = getIntent().getStringExtra("natureid");
        ToolbarBuilder toolbarBuilder = new ToolbarBuilder()
                .setShowBack(false)
                .setTitle(enterItemName)
                .setmRightImg1(R.mipmap.titlelog)
                ;
        initToolBar(toolbarBuilder);
        loadMoreListView = (LoadMoreListView) findViewById(R.id.pull_listView);
        mPresenter = new EnterListPresenterImpl(new EnterListModelImpl());
        mPresenter.attachView(this);
        // The adapter holds this same list instance, so later addAll calls appear after
        // notifyDataSetChanged without building a new adapter.
        list = new ArrayList<EnterListBean>();
        adapter = new EnterListAdapter(this, list);
        loadMoreListView.setAdapter(adapter);
        seekContent = getIntent().getStringExtra("seekContent");
        // The fixed "0", "6" and "tb_hits" arguments are passed to the presenter as they are, both
        // here and in load-more.
        mPresenter.getList("0", "6", page + "", industryid, "tb_hits");

        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                // The pre-increment moves page forward before it becomes a string, so the counter
                // always names the page just requested, even if that page comes back empty.
                mPresenter.getList("0", "6", ++page + "", industryid, "tb_hits");
            }
        });
    }

    @Override
    public void getList(EnterListBeanObj data) {
        // A null or empty page adds nothing, but the adapter is still notified below.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void questFinish() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_img1:
                //搜索
                gotoActivty(new SeekActivity());
                break;
        }
    }
}

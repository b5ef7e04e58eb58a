/*
 * Shows website search results for the query in the host activity's intent, paging them through a
 * presenter into a list bound to the adapter. initViews reads the query, builds list and adapter,
 * attaches the presenter and asks for page 1. Scrolling to the end triggers a callback that
 * requests the next page, and getList appends each returned page.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.SeekContentBean;
import com.valretec.mohusou.mvp.entity.bean.SeekContentListBean;
import com.valretec.mohusou.mvp.model.SeekWebsiteModelImpl;
import com.valretec.mohusou.mvp.presenter.SeekWebsitePresenterImpl;
import com.valretec.mohusou.mvp.ui.adapter.SeekContentAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.SeekWebsiteView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekWebsiteFragment extends BaseFragment<SeekWebsitePresenterImpl> implements SeekWebsiteView {

    private String seekContent;
    private List<SeekContentBean> mList;
    private SeekContentAdapter adapter;
    private LoadMoreListView loadMoreListView;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekcontent;
    }

    @Override
    public void initViews(View view) {
        loadMoreListView = findViewById(R.id.pull_listView);
        mList = new ArrayList<>();
        // The query must be read before the adapter is built, because the adapter takes it as an
        // argument.
        seekContent = getActivity().getIntent().getStringExtra("seekContent");
        adapter = new SeekContentAdapter(getContext(), mList, seekContent);
        loadMoreListView.setAdapter(adapter);
        mPresenter = new SeekWebsitePresenterImpl(new SeekWebsiteModelImpl());
        mPresenter.attachView(this);
        mPresenter.getList(seekContent, page + "", SaveUtil.getInstance().getString("uid"));
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                // Pre-increment: after the first request, page becomes 2 and "2" is sent.
                mPresenter.getList(seekContent, ++page + "", SaveUtil.getInstance().getString("uid"));
            }
        });
    }

    @Override
    public void getList(SeekContentListBean listBean) {
        // A null or empty solist adds nothing and skips loadMoreComplete, yet the adapter is still
        // notified.
        if (listBean.getSolist() != null && listBean.getSolist().size() > 0) {
            mList.addAll(listBean.getSolist());
            loadMoreListView.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void questFinish() {

    }
}

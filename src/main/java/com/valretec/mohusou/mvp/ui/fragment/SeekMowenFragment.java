/*
 * Lists article search results for the seekContent text from the host activity's intent and the
 * stored uid. initViews requests page 1, and each load-more callback requests the next page with
 * the same text. Every reply is appended to the list the adapter shows.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.model.SeekMowenModelImpl;
import com.valretec.mohusou.mvp.presenter.SeekMowenPresenterImpl;
import com.valretec.mohusou.mvp.ui.adapter.NewsBeanAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.SeekMowenView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekMowenFragment extends BaseFragment<SeekMowenPresenterImpl> implements SeekMowenView {

    private String seekContent;
    private List<NewsBean> mList;
    private LoadMoreListView loadMoreListView;
    private NewsBeanAdapter adapter;
    /**
     * Page 1 is sent on open; ++page makes later calls send 2, 3 and onward.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekmowen;
    }

    @Override
    public void initViews(View view) {
        loadMoreListView = (LoadMoreListView) findViewById(R.id.pull_listView);
        mList = new ArrayList<>();
        seekContent = getActivity().getIntent().getStringExtra("seekContent");
        // The search text is handed to the adapter as its third argument, where the home and MoWen
        // lists pass "".
        adapter = new NewsBeanAdapter(getContext(),mList,seekContent);
        loadMoreListView.setAdapter(adapter);
        mPresenter = new SeekMowenPresenterImpl(new SeekMowenModelImpl());
        mPresenter.attachView(this);
        mPresenter.getNewsList(seekContent,page+"",SaveUtil.getInstance().getString("uid"));
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                mPresenter.getNewsList(seekContent,(++page)+"",SaveUtil.getInstance().getString("uid"));
            }
        });
    }

    @Override
    public void questFinish() {

    }

    @Override
    public void getNewsList(List<NewsBean> data) {
        // Replies are only appended; an empty reply leaves the list as it is.
        mList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Lists enterprise search results for the seekContent text passed in the host activity's intent,
 * together with the city id from BaseApp and the stored uid. initViews requests page 1, and each
 * load-more callback requests the next page with the same text and city. Every reply is appended
 * to the shared list and the adapter is notified.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.entity.bean.EnterListBean;
import com.valretec.mohusou.mvp.model.SeekEnterpriseModelImpl;
import com.valretec.mohusou.mvp.presenter.SeekEnterprisePresenterImpl;
import com.valretec.mohusou.mvp.ui.adapter.EnterListAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.SeekEnterpriseView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekEnterpriseFragment extends BaseFragment<SeekEnterprisePresenterImpl> implements SeekEnterpriseView {

    private String seekContent;
    private List<EnterListBean> mList;
    private LoadMoreListView loadMoreListView;
    private EnterListAdapter adapter;
    /**
     * Page 1 is sent on open; ++page makes later calls send 2, 3 and onward.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekenterprise;
    }

    @Override
    public void initViews(View view) {
        loadMoreListView = (LoadMoreListView) findViewById(R.id.pull_listView);
        mList = new ArrayList<>();
        adapter = new EnterListAdapter(getContext(),mList);
        loadMoreListView.setAdapter(adapter);
        seekContent = getActivity().getIntent().getStringExtra("seekContent");
        mPresenter = new SeekEnterprisePresenterImpl(new SeekEnterpriseModelImpl());
        mPresenter.attachView(this);
        // Read once on open, so every later page uses the city id from that moment.
        String city_id = BaseApp.mInstance.getCityId();
        mPresenter.getEnterpriseList(seekContent,page+"",city_id,SaveUtil.getInstance().getString("uid"));
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                mPresenter.getEnterpriseList(seekContent,(++page)+"",city_id,SaveUtil.getInstance().getString("uid"));
            }
        });
    }

    @Override
    public void questFinish() {

    }

    @Override
    public void getEnterpriseList(List<EnterListBean> data) {
        // Replies are only appended; an empty reply changes nothing and nothing is cleared between
        // pages.
        mList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows one news category of the MoWen section, chosen by the cid given to newInstance. initViews
 * reads cid, attaches a MoWenPresenterImpl and an adapter, sets isInit and calls lazyLoad, which
 * requests only when the view is both initialised and visible and then clears isInit, so the first
 * page is fetched once. loadMore requests the following pages and getList merges each reply.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.MoWenTitleBean;
import com.valretec.mohusou.mvp.entity.bean.NewsBean;
import com.valretec.mohusou.mvp.entity.obj.NewsBeanObj;
import com.valretec.mohusou.mvp.model.MoWenModelImpl;
import com.valretec.mohusou.mvp.presenter.MoWenPresenterImpl;
import com.valretec.mohusou.mvp.ui.adapter.NewsBeanAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.LazyPullFragment;
import com.valretec.mohusou.mvp.view.view.MoWenView;

import java.util.ArrayList;
import java.util.List;

/**
 * 墨文中新闻显示
 */
public class MoWenFragment extends LazyPullFragment<MoWenPresenterImpl> implements MoWenView {
    private MoWenTitleBean moWenTitleBean = null; //墨文标题
    private boolean isInit = false;
    private List<NewsBean> list;
    private NewsBeanAdapter adapter;
    private String cid;// 分类id

    /**
     * cid travels in the arguments Bundle, which Android restores when it recreates the fragment.
     */
    public static MoWenFragment newInstance(String cid) {
        MoWenFragment mowenFragment = new MoWenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid",cid);
        mowenFragment.setArguments(bundle);
        return mowenFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mowen;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            cid = bundle.getString("cid");
        }
        mPresenter = new MoWenPresenterImpl(new MoWenModelImpl());
        mPresenter.attachView(this);
        list = new ArrayList<>();
        adapter = new NewsBeanAdapter(getActivity(),list,"");
        initPull(adapter);
        isInit = true;
        lazyLoad();

    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; without both flags the call does nothing.
        if(isInit && isVisible){
            mode = 0;
            // Sends the current page and then increments it; if page starts at 1, this sends 1 and
            // the next loadMore sends 2, then 3.
            mPresenter.getList("0","1",pagesize+"",page+"",cid);
            page ++;
            isInit = false;
        }
    }

    @Override
    protected void loadMore() {
            mode = 1;
            // Post-increment sends the current page and leaves page one higher for the next call.
            mPresenter.getList("0","0",pagesize+"",(page++)+"",cid);
    }





    @Override
    public void getList(NewsBeanObj data) {
        // Non-empty pages are appended, an empty page during load-more ends paging, and an empty
        // first page shows the no-data view.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
            pull_listView.loadMoreComplete();
        } else if (mode == 1) {
            pull_listView.loadMoreEnd();
        } else {
            showNoData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void questFinish() {
        requestBack();
    }
}

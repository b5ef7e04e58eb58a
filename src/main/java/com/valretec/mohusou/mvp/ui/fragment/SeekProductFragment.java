/*
 * Shows product search results for the query in the host activity's intent, loading them page by
 * page through a presenter into a list bound to the adapter. initViews builds the list and
 * adapter, attaches the presenter, requests page 1, then registers a load-more callback that asks
 * for the next page. The presenter hands each page back through getProductList, which appends it
 * and refreshes the adapter.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.view.View;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mohusou.BaseApp;
import com.valretec.mohusou.mvp.entity.bean.ProductListBean;
import com.valretec.mohusou.mvp.model.SeekProductModelImpl;
import com.valretec.mohusou.mvp.presenter.SeekProductPresenterImpl;
import com.valretec.mohusou.mvp.ui.adapter.ProductListAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.SeekProductView;
import com.valretec.mohusou.utils.SaveUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekProductFragment extends BaseFragment<SeekProductPresenterImpl> implements SeekProductView {
    /**
     * Page counter, starting at 1; the load-more callback increments it before each later request.
     */
    private int page = 1;
    private String seekContent;
    private LoadMoreListView loadMoreListView;
    private ProductListAdapter adapter;
    private List<ProductListBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seekproduct;
    }

    @Override
    public void initViews(View view) {
        loadMoreListView = findViewById(R.id.pull_listView);
        mList=new ArrayList<>();
        adapter = new ProductListAdapter(getContext(), mList);
        loadMoreListView.setAdapter(adapter);
        seekContent = getActivity().getIntent().getStringExtra("seekContent");
        mPresenter = new SeekProductPresenterImpl(new SeekProductModelImpl());
        mPresenter.attachView(this);
        String city_id = BaseApp.mInstance.getCityId();
        // The page goes out as a string, so this first request sends "1" together with the stored
        // city id and uid.
        mPresenter.getProductList(seekContent, page + "", city_id, SaveUtil.getInstance().getString("uid"));
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                // The pre-increment runs before the concatenation: with page at 1, this sends "2"
                // and leaves page at 2.
                mPresenter.getProductList(seekContent, ++page + "", city_id, SaveUtil.getInstance().getString("uid"));
            }
        });
    }

    @Override
    public void getProductList(List<ProductListBean> productListBean) {
        // An empty page adds nothing, but the adapter is still notified.
        if (productListBean.size() > 0) {
            mList.addAll(productListBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void questFinish() {

    }
}

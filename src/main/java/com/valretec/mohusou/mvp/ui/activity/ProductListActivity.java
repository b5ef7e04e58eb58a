/*
 * Shows a paged product list for one class. The intent's "productItemName" becomes the toolbar
 * title, and its "classid" chooses which products are requested. Page 1 is requested at start, and
 * each load-more asks for the next page with the same other arguments. Results are appended to
 * mList, which the ProductListAdapter shares. Tapping the toolbar image opens SeekActivity without
 * any extras.
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.ProductListBean;
import com.valretec.mohusou.mvp.entity.obj.ProductListBeanObj;
import com.valretec.mohusou.mvp.model.ProductListModelImpl;
import com.valretec.mohusou.mvp.presenter.ProductListPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.ProductListAdapter;
import com.valretec.mohusou.mvp.view.LoadMoreListView;
import com.valretec.mohusou.mvp.view.view.ProductListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：产品列表
 */

public class ProductListActivity extends BaseActivity<ProductListPresenterImpl> implements ProductListView {

    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;
    private LoadMoreListView loadMoreListView;
    private ProductListAdapter adapter;
    private List<ProductListBean> mList;
    /**
     * A 1-based number for the most recently requested page.
     */
    private int page = 1;
    /**
     * Read once from the intent and passed unchanged into every request; it is null if the caller
     * did not supply the extra.
     */
    private String classid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_item;
    }

    @Override
    protected void initView() {
        initBottom();

        initToolBar(new ToolbarBuilder().setShowBack(false).setTitle(getIntent().getStringExtra("productItemName")).setmRightImg1(R.mipmap.titlelog));
        classid = getIntent().getStringExtra("classid");

        mTextView1 = (TextView) findViewById(R.id.productList_dianjiliang);
        mTextView2 = (TextView) findViewById(R.id.productList_shoucang);
        mTextView3 = (TextView) findViewById(R.id.productList_tuijian);
        loadMoreListView = (LoadMoreListView) findViewById(R.id.pull_listView);
        mPresenter = new ProductListPresenterImpl(new ProductListModelImpl());
        mPresenter.attachView(this);
        mList = new ArrayList<>();
        adapter = new ProductListAdapter(this, mList);
        loadMoreListView.setAdapter(adapter);
        // "0", "6" and "tb_hits" are the same on every request, and only the page string changes.
        mPresenter.getList("0","6",""+page,classid,"tb_hits");
        loadMoreListView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                // The pre-increment means the first load-more asks for page "2", the second for
                // "3", and so on.
                mPresenter.getList("0","6",""+(++page),classid,"tb_hits");
            }
        });

    }

    @Override
    public void getList(ProductListBeanObj data) {
        // Null or empty pages add nothing, but the adapter is still notified.
        if (data.getList() != null && data.getList().size() > 0) {
            mList.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void questFinish() {

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.toolbar_img1:
                gotoActivty(new SeekActivity());
                break;
        }
    }
}

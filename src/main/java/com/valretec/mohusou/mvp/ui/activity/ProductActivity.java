/*
 * Lists products from a single request. initView attaches the presenter, binds a ProductAdapter to
 * a list it shares with this activity and requests the data once, and getList appends what
 * arrives. Tapping the toolbar's right image opens SeekActivity with "titleItem" set to "3".
 */
package com.valretec.mohusou.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.ToolbarBuilder;
import com.valretec.mohusou.mvp.entity.bean.ProductBean;
import com.valretec.mohusou.mvp.entity.obj.ProductBeanObj;
import com.valretec.mohusou.mvp.model.ProductModelImpl;
import com.valretec.mohusou.mvp.presenter.ProductPresenterImpl;
import com.valretec.mohusou.mvp.ui.activity.base.BaseActivity;
import com.valretec.mohusou.mvp.ui.adapter.ProductAdapter;
import com.valretec.mohusou.mvp.view.view.ProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：产品
 */

public class ProductActivity extends BaseActivity<ProductPresenterImpl> implements ProductView {

    private ListView listView;
    private List<ProductBean> list;
    private ProductAdapter productAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initView() {
        initToolBar(new ToolbarBuilder().setShowBack(false).setTitle("产品").setmRightImg1(R.mipmap.titlelog));
        listView = (ListView) findViewById(R.id.product_listView);
        initBottom();
        mPresenter = new ProductPresenterImpl(new ProductModelImpl());
        mPresenter.attachView(this);
        list = new ArrayList<>();
        // The adapter and this activity share one list instance, so getList only has to add items
        // and call notifyDataSetChanged.
        productAdapter = new ProductAdapter(this, list);
        listView.setAdapter(productAdapter);
        mPresenter.getList();
    }

    @Override
    public void getList(ProductBeanObj data) {
        // A null or empty product list leaves the rows unchanged. The response object itself is
        // dereferenced, so it must not be null.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
        }
        productAdapter.notifyDataSetChanged();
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
                Intent intent2=new Intent();
                intent2.putExtra("titleItem","3");
                gotoActivty(new SeekActivity(),intent2);
                break;
        }
    }
}

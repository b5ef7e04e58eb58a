/*
 * Shows one enterprise-service category as a grid of icons, chosen by a natureid passed in through
 * newInstance. initViews reads the arguments, wires a presenter to this fragment as its view,
 * attaches an adapter built on an empty list and then requests the icons for natureid. getList
 * appends the result and refreshes the grid. natureid is also kept across instance-state saves.
 */
package com.valretec.mohusou.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.entity.bean.EnterTitleBean;
import com.valretec.mohusou.mvp.entity.bean.EnterpriseIconBean;
import com.valretec.mohusou.mvp.entity.obj.EnterpriseIconBeanObj;
import com.valretec.mohusou.mvp.model.EnterIconModelImpl;
import com.valretec.mohusou.mvp.presenter.EnterIconPresenterImpl;
import com.valretec.mohusou.mvp.ui.adapter.EnterIconAdapter;
import com.valretec.mohusou.mvp.ui.fragment.base.BaseFragment;
import com.valretec.mohusou.mvp.view.view.EnterIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业服务的子Fragment
 */

public class EnterContentFragment extends BaseFragment<EnterIconPresenterImpl> implements EnterIconView {
    private String natureid;
    private GridView gridView;
    private EnterIconAdapter enterIconAdapter;
    private EnterTitleBean enterTitleBean;
    private List<EnterpriseIconBean> list;

    /**
     * Stores both values in the argument bundle, so they come back when the system re-creates the
     * fragment.
     */
    public static EnterContentFragment newInstance(String natureid, EnterTitleBean enterTitleBean) {
        Bundle args = new Bundle();
        args.putString("natureid", natureid);
        args.putSerializable("enterTitleBean", enterTitleBean);
        EnterContentFragment fragment = new EnterContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise;
    }

    @Override
    public void initViews(View v) {
        gridView = (GridView) findViewById(R.id.id_gridView);
        Bundle args = getArguments();
        // With no arguments, natureid is left as it was before this call.
        if (args != null) {
            natureid = args.getString("natureid");
            EnterTitleBean serializable = (EnterTitleBean) args.getSerializable("enterTitleBean");
        }
        mPresenter = new EnterIconPresenterImpl(new EnterIconModelImpl());
        // The view is attached before the list is requested below, so the presenter has this
        // fragment to report to.
        mPresenter.attachView(this);

        list = new ArrayList<>();
        enterIconAdapter = new EnterIconAdapter(getContext(), list, natureid);
        gridView.setAdapter(enterIconAdapter);
        mPresenter.getList(natureid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("natureid")) {
            natureid = savedInstanceState.getString("natureid");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("natureid", natureid);
    }

    @Override
    public void getList(EnterpriseIconBeanObj data) {
        // A null or empty result adds nothing, yet the adapter is still notified. Repeated calls
        // append to the list, so items are not de-duplicated.
        if (data.getList() != null && data.getList().size() > 0) {
            list.addAll(data.getList());
        }
        enterIconAdapter.notifyDataSetChanged();
    }

    @Override
    public void questFinish() {

    }
}

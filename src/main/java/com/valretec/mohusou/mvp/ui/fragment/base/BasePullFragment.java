/*
 * Adds pull-to-refresh and load-more paging on top of BaseFragment. initPull binds the adapter to
 * the list view and routes swipe gestures to refreshDate and end-of-list scrolls to loadMore. When
 * a request returns, subclasses call requestBack, whose handling depends on mode.
 */
package com.valretec.mohusou.mvp.ui.fragment.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.BaseAdapter;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.presenter.base.BasePresenter;
import com.valretec.mohusou.mvp.view.LoadMoreListView;

import java.util.List;

public abstract class BasePullFragment<E extends BasePresenter> extends BaseFragment<E> {
    public SwipeRefreshLayout swipeRefreshLayout;
    public LoadMoreListView pull_listView;
    /**
     * Mode 0 means a refresh; any other value means a load-more.
     */
    protected int mode;
    protected int pagesize = 10;
    protected int page;

    /**
     * Call after inflation, for example from initViews: the layout must contain swipeRefreshLayout
     * and pull_listView.
     */
    protected void initPull(BaseAdapter adapter) {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        pull_listView = findViewById(R.id.pull_listView);
        pull_listView.setAdapter(adapter);
        pull_listView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                loadMore();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDate();
            }
        });

    }

    /**
     * On refresh (mode 0), clears the passed list so fresh data can replace it and stops the
     * spinner; otherwise it hides the list's footer.
     */
    protected void requestBack(List list) {
        if (mode == 0) {
            if (list != null) {
                list.clear();
            }
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pull_listView.hideFootView();
        }
    }

    protected void requestBack() {
        requestBack(null);
    }

    protected void showNoData() {
    }

    protected void hideNoData() {
    }
    protected abstract void refreshDate();
    protected abstract void loadMore();
}

/*
 * Paging base fragment that loads data only when it is shown to the user, with load-more but no
 * swipe refresh. The visibility hint drives onVisible, which calls lazyLoad, and initPull wires
 * the list view's end-of-list callback to loadMore.
 */
package com.valretec.mohusou.mvp.ui.fragment.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.BaseAdapter;

import com.valretec.mohusou.R;
import com.valretec.mohusou.mvp.presenter.base.BasePresenter;
import com.valretec.mohusou.mvp.view.LoadMoreListView;

import java.util.List;

public abstract class LazyPullFragment<E extends BasePresenter> extends BaseFragment<E> {
    public SwipeRefreshLayout swipeRefreshLayout;
    public LoadMoreListView pull_listView;
    protected int mode;

    protected int page = 1;
    protected int pagesize =10;
    /**
     * Mirrors the last visibility hint given to setUserVisibleHint.
     */
    protected boolean isVisible;


    protected void initPull(BaseAdapter adapter) {
        pull_listView = findViewById(R.id.pull_listView);
        pull_listView.setAdapter(adapter);
        pull_listView.setCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadData() {
                loadMore();
            }
        });
    }

    protected abstract void loadMore();

    protected abstract void lazyLoad();

    /**
     * This may be called before onCreateView has run, so lazyLoad must not assume the views exist.
     * It runs on every switch to visible, not only the first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Same as in the pull variant, but mode 0 only clears the list, since there is no refresh
     * spinner to stop.
     */
    protected void requestBack(List list) {
        if (mode == 0) {
            if (list != null) {
                list.clear();
            }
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
}

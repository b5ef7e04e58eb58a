/*
 * A ListView that asks its Callback for the next page once the last data row is on screen, and
 * shows a footer text while the request runs or when there is no more. onScroll sets loading and
 * records the item count in loadedCount. The owner ends the load with loadMoreComplete,
 * loadMoreEnd or hideFootView, and handleDataChanged also clears loading when the adapter reports
 * new data. New rows change the item count, which on its own allows the next trigger;
 * loadMoreComplete resets loadedCount so that even an unchanged count can trigger again.
 */
package com.valretec.mohusou.mvp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滑到底部自动加载下一页的ListView，底部的脚布局显示加载状态
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private TextView footText;
    private Callback callback;
    private OnScroll onScroll;
    /** 正在等下一页 */
    private boolean loading;
    /** 已没有更多数据 */
    private boolean end;
    /** 上次触发加载时的条目数，数量没变(还没有新数据)就不再触发 */
    private int loadedCount = -1;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twelve dp in pixels, e.g. 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footText = new TextView(context);
        footText.setGravity(Gravity.CENTER);
        footText.setPadding(0, pad, 0, pad);
        footText.setTextColor(Color.GRAY);
        footText.setVisibility(GONE);
        // 外面包一层，文字隐藏时脚布局高度为0
        FrameLayout footer = new FrameLayout(context);
        footer.addView(footText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The footer is not selectable, and it counts in totalItemCount, which onScroll subtracts
        // again.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOnScroll(OnScroll onScroll) {
        this.onScroll = onScroll;
    }

    /**
     * 本页加载完成，隐藏脚布局，可以再次加载
     */
    public void loadMoreComplete() {
        end = false;
        // -1 matches no real count, so the next scroll to the bottom may trigger even when the
        // number of rows is the same.
        loadedCount = -1;
        hideFootView();
    }

    /**
     * 没有更多数据了，不再加载
     */
    public void loadMoreEnd() {
        end = true;
        loading = false;
        footText.setText("没有更多了");
        footText.setVisibility(VISIBLE);
    }

    public void hideFootView() {
        loading = false;
        footText.setVisibility(GONE);
    }

    /**
     * 适配器数据变了说明请求已返回，结束"正在加载"
     */
    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        if (loading) {
            hideFootView();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScroll != null) {
            // True once the first item, a header if there is one, has left the screen entirely.
            if (firstVisibleItem > 0) {
                onScroll.onScrollTitle();
            }
            onScroll.onGon();
        }
        // 最后一条数据已露出、列表里有数据、且这些数据还没触发过加载时，加载下一页
        if (callback != null && !loading && !end
                && firstVisibleItem + visibleItemCount >= totalItemCount - getFooterViewsCount()
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && totalItemCount != loadedCount) {
            // Example: 10 rows, no header and one footer give 11 items; with the first visible at
            // 4 and 6 visible, 10 >= 11 - 1, so it loads and loadedCount becomes 11.
            loading = true;
            loadedCount = totalItemCount;
            footText.setText("正在加载…");
            footText.setVisibility(VISIBLE);
            callback.loadData();
        }
    }

    /**
     * 加载下一页的回调
     */
    public interface Callback {
        void loadData();
    }

    /**
     * 滚动回调：onGon每次滚动都调用，onScrollTitle在第一项滑出屏幕后调用
     */
    public interface OnScroll {
        void onScrollTitle();

        void onGon();
    }
}

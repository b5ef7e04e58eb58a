/*
 * A horizontally scrolling tab bar for a ViewPager. setViewPager builds one TextView per adapter
 * page from the page titles and attaches PageListener. On each scroll event PageListener stores
 * the page and offset and redraws, so onDraw can slide the indicator between tabs; on selection it
 * recolours the tabs and scrolls the chosen one toward the middle. Every pager event is then
 * passed on to the listener given to setOnPageChangeListener. Colour and size setters only store
 * the value and restyle or redraw, and before setViewPager there are no tabs for them to change.
 */
package com.valretec.mohusou.mvp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏：每页一个标签(页标题)，点击切换页面，选中标签下画指示条，底部画一条分隔线
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * 标签排布方式：标签按文字宽度排开，总宽不足时拉伸铺满，指示条与标签等宽
     */
    public enum IndicatorMode {
        MODE_NOWEIGHT_EXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private final float density;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;

    /**
     * The page at the left of the current scroll, and how far (0 to 1) the next page has moved in;
     * PageListener writes these and onDraw reads them.
     */
    private int currentPosition;
    private float currentOffset;
    private int indicatorColor = Color.RED;
    private int underlineColor = Color.LTGRAY;
    private int textColor = Color.DKGRAY;
    private int textColorSelected = Color.RED;
    private int textSize = 16;
    private int dividerPadding;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // FrameLayout-based views skip onDraw unless this is cleared, and the underline and
        // indicator are drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 按pager的页标题建标签，并跟随pager的翻页
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        int pad = (int) (12 * density);
        // The pager needs an adapter before this call.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Example under fillViewport: a 360 px container with tabs of 80 and 100 px leaves 180
            // px, split evenly into tabs of 170 and 190 px.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Set now so the indicator sits under the current page before any scroll event arrives.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    public void setIndicatorMode(IndicatorMode mode) {
        // 标签有权重1，铺满视口时多出的宽度平分给各标签
        setFillViewport(mode == IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
    }

    /**
     * 标签间竖分隔线上下各留的空白(px)
     */
    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setTextColorSelectedResource(int resId) {
        textColorSelected = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    /**
     * 标签文字大小(sp)
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    private void updateTabStyles() {
        // With no tabs the loop never reads pager, which lets the setters run before setViewPager.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(textSize);
            tab.setTextColor(i == pager.getCurrentItem() ? textColorSelected : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        // 底部分隔线
        paint.setColor(underlineColor);
        // One dp tall, across the full tab strip, which can be wider than the view.
        canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
        // 标签间的竖分隔线
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            // The right edge of each tab except the last; the paint still holds underlineColor, so
            // the dividers share that colour.
            float x = tabsContainer.getChildAt(i).getRight();
            canvas.drawRect(x, dividerPadding, x + density, height - dividerPadding, paint);
        }
        // 选中标签下的指示条，翻页过程中向下一个标签平移
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (currentOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Example: tab 0 spans 0 to 100 and tab 1 spans 100 to 220; at offset 0.5 the bar
            // spans 50 to 160.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - 3 * density, right, height, paint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            invalidate();
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles();
            // 把选中的标签滚到标签栏中间
            View tab = tabsContainer.getChildAt(position);
            // Example: tab left 400, tab width 100 and view width 360 give 400 - 130 = 270;
            // smoothScrollTo clamps to the scroll range, so the first tabs stay at 0.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    }
}

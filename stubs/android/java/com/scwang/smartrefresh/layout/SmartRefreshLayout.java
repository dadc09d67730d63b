// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view laid out at full size. Pulling down while the content is at its top
 * refreshes, pulling up while it is at its end loads more; the header or footer shows over the
 * content until finishRefresh() / finishLoadmore().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int pullThreshold;
    private View headerView;
    private View footerView;
    private int[] primaryColors;
    private boolean built;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    // ---- building ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        build();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        build();
    }

    /**
     * Children declared in XML are never taken as header or footer here, so a RefreshHeader or
     * RefreshFooter child becomes the content; the library picks such a child up as the header or
     * footer.
     */
    private void build() {
        if (built) {
            return;
        }
        built = true;
        RefreshHeader header = headerCreater != null ? headerCreater.createRefreshHeader(getContext(), this) : null;
        if (header != null) {
            setRefreshHeader(header);
        } else if (headerView == null) {
            // Without a creator the default header is a MaterialHeader; the library's own default
            // header is a BezierRadarHeader.
            setRefreshHeader(new MaterialHeader(getContext()));
        }
        RefreshFooter footer = footerCreater != null ? footerCreater.createRefreshFooter(getContext(), this) : null;
        setFooter(footer != null ? footer : new BallPulseFooter(getContext()));
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header instanceof View ? (View) header : null;
        if (headerView != null) {
            addView(headerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
            applyColors();
        }
        return this;
    }

    private void setFooter(RefreshFooter footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer instanceof View ? (View) footer : null;
        if (footerView != null) {
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footerView.setVisibility(loading ? VISIBLE : GONE);
            applyColors();
        }
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        primaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        applyColors();
        return this;
    }

    /** The first primary colour tints a spinner header and fills the footer's background. */
    private void applyColors() {
        // Only the first colour is used, as a spinner tint and footer background; the library
        // hands the whole array to the header's and footer's setPrimaryColors.
        if (primaryColors == null || primaryColors.length == 0) {
            return;
        }
        if (headerView instanceof ProgressBar) {
            ((ProgressBar) headerView).setIndeterminateTintList(ColorStateList.valueOf(primaryColors[0]));
        }
        if (footerView != null) {
            footerView.setBackgroundColor(primaryColors[0]);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = content();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            int wSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? widthMeasureSpec
                    : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH), MeasureSpec.EXACTLY);
            int hSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - padV), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, padV, LayoutParams.WRAP_CONTENT);
            content.measure(wSpec, hSpec);
            contentW = content.getMeasuredWidth();
            contentH = content.getMeasuredHeight();
        }
        int width = resolveSize(contentW + padH, widthMeasureSpec);
        int height = resolveSize(contentH + padV, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childW = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.AT_MOST);
        int childH = MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.AT_MOST);
        if (headerView != null && headerView.getVisibility() != GONE) {
            headerView.measure(childW, childH);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY), childH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (headerView != null && headerView.getVisibility() != GONE) {
            int hl = left + (right - left - headerView.getMeasuredWidth()) / 2;
            int ht = top + pullThreshold / 4;
            headerView.layout(hl, ht, hl + headerView.getMeasuredWidth(), ht + headerView.getMeasuredHeight());
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.layout(left, bottom - footerView.getMeasuredHeight(), right, bottom);
        }
    }

    // ---- touch: pull down to refresh, pull up to load more ----

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && !refreshing && !loading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadmore && !refreshing && !loading && (content == null || !content.canScrollVertically(1));
    }

    private boolean pickDirection(float dy) {
        if (dy > touchSlop && canPullDown()) {
            dragDirection = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    /**
     * Pulls are seen only through touch interception; the library also takes nested-scroll events
     * from a content view that scrolls nested.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || pickDirection(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !pickDirection(dy)) {
                    return true;
                }
                showPull(dy);
                return true;
            case MotionEvent.ACTION_UP:
                int direction = dragDirection;
                endPull();
                if (direction == 1 && dy >= pullThreshold) {
                    startRefresh(false);
                } else if (direction == -1 && -dy >= pullThreshold) {
                    startLoadmore(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endPull();
                return true;
            default:
                return true;
        }
    }

    private void showPull(float dy) {
        View v = dragDirection == 1 ? headerView : footerView;
        if (v == null) {
            return;
        }
        if (v.getVisibility() != VISIBLE) {
            v.setVisibility(VISIBLE);
        }
        v.setAlpha(Math.min(1f, Math.abs(dy) / pullThreshold));
    }

    private void endPull() {
        dragDirection = 0;
        if (headerView != null) {
            headerView.setAlpha(1f);
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footerView != null) {
            footerView.setAlpha(1f);
            footerView.setVisibility(loading ? VISIBLE : GONE);
        }
    }

    // ---- state ----

    private boolean startRefresh(boolean posted) {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        endPull();
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        };
        if (posted) {
            handler.post(notify);
        } else {
            notify.run();
        }
        return true;
    }

    private boolean startLoadmore(boolean posted) {
        if (!enableLoadmore || refreshing || loading) {
            return false;
        }
        loading = true;
        endPull();
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (loading && loadmoreListener != null) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        };
        if (posted) {
            handler.post(notify);
        } else {
            notify.run();
        }
        return true;
    }

    /** Shows the header and calls the refresh listener from the main looper (so a listener set right after still gets it). */
    @Override
    public boolean autoRefresh() {
        return startRefresh(true);
    }

    /** Shows the footer and calls the load-more listener from the main looper. */
    @Override
    public boolean autoLoadmore() {
        return startLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        endPull();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        endPull();
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }
}

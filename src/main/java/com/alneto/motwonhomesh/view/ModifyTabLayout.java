package com.alneto.motwonhomesh.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable tab strip over a ViewPager. One tab per page, titled by the adapter's getPageTitle
 * (a "\n" gives a two-line title); the selected tab gets the selected colour and a bottom line.
 * Tabs share any spare width, or all get the same width after setNeedEqual. The setters take
 * effect at the next setupWithViewPager.
 */
public class ModifyTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private int viewHeight;
    private int bottomLineWidth;
    private int bottomLineHeight;
    private int bottomLineBgResId;
    private int textColorSelect = 0xFF333333;
    private int textColorUnSelect = 0xFF999999;
    private float textSize = 14;
    private boolean needEqual;
    private int equalWidth;
    private int innerLeftMargin;
    private int innerRightMargin;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public ModifyTabLayout(Context context) {
        this(context, null);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModifyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        viewHeight = (int) (45 * density);
        bottomLineWidth = (int) (30 * density);
        bottomLineHeight = (int) (3 * density);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Height of each tab, in px. */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setBottomLineWidth(int bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public void setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
    }

    /** Drawable for the selected tab's bottom line; without one the line has the selected colour. */
    public void setBottomLineHeightBgResId(int resId) {
        this.bottomLineBgResId = resId;
    }

    public void setmTextColorSelect(int color) {
        this.textColorSelect = color;
    }

    public void setmTextColorUnSelect(int color) {
        this.textColorUnSelect = color;
    }

    /** Title size in sp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** With needEqual, each tab is width / tab count wide. */
    public void setNeedEqual(boolean needEqual, int width) {
        this.needEqual = needEqual;
        this.equalWidth = width;
    }

    /** Space left of each tab's title, in px. */
    public void setInnerLeftMargin(int margin) {
        this.innerLeftMargin = margin;
    }

    /** Space right of each tab's title, in px. */
    public void setInnerRightMargin(int margin) {
        this.innerRightMargin = margin;
    }

    /** Builds the tabs from the pager's adapter and keeps tabs and pages in step both ways. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            tabStrip.addView(createTab(i, adapter.getPageTitle(i)), needEqual && count > 0
                    ? new LinearLayout.LayoutParams(equalWidth / count, viewHeight)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, viewHeight, 1f));
        }
        pager.addOnPageChangeListener(pageListener);
        select(pager.getCurrentItem());
    }

    private View createTab(final int position, CharSequence title) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setPadding(innerLeftMargin, 0, innerRightMargin, 0);
        TextView titleTv = new TextView(getContext());
        titleTv.setText(title);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tab.addView(titleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View line = new View(getContext());
        if (bottomLineBgResId != 0) {
            line.setBackgroundResource(bottomLineBgResId);
        } else {
            line.setBackgroundColor(textColorSelect);
        }
        tab.addView(line, new FrameLayout.LayoutParams(bottomLineWidth, bottomLineHeight,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabStrip.getChildAt(i);
            boolean selected = i == position;
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? textColorSelect : textColorUnSelect);
            tab.getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
            tab.setSelected(selected);
        }
        final View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // After layout, so the tab's position is known; centres the selected tab when it can.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}

/*
 * Wraps its visible children into rows. onMeasure and onLayout walk the children in the same order
 * with the same wrap test, so the rows that are measured are the rows that are placed. A fixed 6dp
 * gap separates chips within a row and separates the rows. setViews rebuilds the children as
 * tappable text chips that report their text to a listener.
 */
package com.alneto.motwonhomesh.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;

import java.util.List;

/**
 * Lays its children out left to right, wrapping onto a new row when one is full. setViews fills it
 * with text chips.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Gap in px, used both between chips in a row and between rows; it is fixed at construction.
     */
    private final int spacing;

    /** Told which chip's text was tapped. */
    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(6);
    }

    /** Replaces the children with one chip per text; a null list leaves it empty. */
    public void setViews(List<String> texts, final OnItemClickListener listener) {
        // Existing children are removed first, so each call replaces the chips instead of adding
        // to them.
        removeAllViews();
        if (texts == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), R.color.app_color);
        for (final String text : texts) {
            TextView chip = new TextView(getContext());
            chip.setText(text);
            chip.setTextColor(color);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            chip.setPadding(dp(6), dp(2), dp(6), dp(2));
            GradientDrawable bg = new GradientDrawable();
            // Keeps the outline at least 1px wide: at density 0.75, dp(0.5f) is (int) (0.375 +
            // 0.5) = 0.
            bg.setStroke(Math.max(1, dp(0.5f)), color);
            bg.setCornerRadius(dp(2));
            chip.setBackground(bg);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is captured per chip, so each chip reports its own string; with no
                    // listener, taps do nothing.
                    if (listener != null) listener.onItemClick(text);
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Converts dp to px, rounding to the nearest value by adding 0.5 before truncating: at density
     * 2.75, dp(6) is (int) (16.5 + 0.5) = 17.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Wraps only when the row already holds a chip, so a chip wider than maxWidth gets a
            // row to itself and no empty row comes before it. With maxWidth 300, spacing 17 and
            // chips 120 wide, the first row is 120 + 17 + 120 = 257, and the third chip starts a
            // new row because 257 + 17 + 120 = 394 exceeds 300.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes; with no visible children, height stays
        // 0.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This is the same test as in onMeasure: x already includes the gap after the previous
            // chip, so x + w going past maxRight matches lineWidth + spacing + w going past the
            // inner width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

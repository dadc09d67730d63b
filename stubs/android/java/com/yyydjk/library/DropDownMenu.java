// Stand-in for DropDownMenu (com.yyydjk.library, with this app's setClickMenu/onClickMenu additions): only the members this app calls, written from its callers.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs above a content view. Tapping a tab opens its popup view below the tabs, over the
 * content and a dimming mask; tapping the same tab again, the mask, or closeMenu() hides it.
 */
public class DropDownMenu extends LinearLayout {

    /** Told about every tab tap, with the tab's TextView and its index. */
    public interface onClickMenu {
        void onclickMenu(TextView clickView, int index);
    }

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFE2504A;

    private final LinearLayout tabRow;
    private final FrameLayout container;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    private View maskView;
    private FrameLayout popupContainer;
    private int currentTab = -1;
    private onClickMenu clickMenu;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only the superclass. The library reads its text sizes, colors, tab icons,
     * divider and mask color from XML attributes, but this stub always uses the fixed colors above
     * and a 14sp size.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE0E0E0);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabRow.removeAllViews();
        container.removeAllViews();
        tabs.clear();
        popups.clear();
        currentTab = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            // Each tab is plain centered text with no dividers between tabs, unlike the library,
            // which adds a selected or unselected arrow icon to each tab and puts dividers between
            // them.
            final TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextColor(TEXT_COLOR);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                    if (clickMenu != null) {
                        clickMenu.onclickMenu(tab, index);
                    }
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        container.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupContainer = new FrameLayout(getContext());
        popupContainer.setBackgroundColor(Color.WHITE);
        popupContainer.setVisibility(GONE);
        container.addView(popupContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            popups.add(popup);
        }
    }

    /** Opens tab index's popup, or closes it when it is the one showing. */
    private void switchMenu(int index) {
        if (currentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == index;
            tabs.get(i).setTextColor(selected ? SELECTED_COLOR : TEXT_COLOR);
            popups.get(i).setVisibility(selected ? VISIBLE : GONE);
        }
        currentTab = index;
        // The popup and mask appear and vanish at once, and the popup wraps its content, whereas
        // the library animates both in and out.
        popupContainer.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    public void closeMenu() {
        if (currentTab == -1) {
            return;
        }
        tabs.get(currentTab).setTextColor(TEXT_COLOR);
        popups.get(currentTab).setVisibility(GONE);
        popupContainer.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    /** Sets the text of the tab whose popup is showing. */
    public void setTabText(String text) {
        if (currentTab != -1) {
            tabs.get(currentTab).setText(text);
        }
    }

    public void setClickMenu(onClickMenu clickMenu) {
        this.clickMenu = clickMenu;
    }
}

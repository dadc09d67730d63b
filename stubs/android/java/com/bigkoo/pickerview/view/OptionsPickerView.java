// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one column (setPicker(list)) or two linked columns (setPicker(list, lists):
 * the second column shows the list under the first column's selection). Tapping a row selects it;
 * 确定 reports the selected indices to the listener and closes, 取消 just closes.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private Dialog dialog;
    private Column column1;
    private Column column2;

    /** Made by OptionsPickerBuilder.build(). */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        options2 = options2Items;
        if (dialog != null) {
            bindColumns();
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        bindColumns();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void bindColumns() {
        column1.setItems(options1);
        column2.list.setVisibility(options2 != null ? View.VISIBLE : View.GONE);
        column2.setItems(secondItems());
    }

    private List<?> secondItems() {
        int first = column1.selected;
        if (options2 == null || first < 0 || first >= options2.size() || options2.get(first) == null) {
            return new ArrayList<Object>();
        }
        return options2.get(first);
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF057DFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    /**
     * Here the picker always opens in a plain Dialog pinned to the bottom of the screen, whereas
     * the library by default adds its view to the activity's decor view and opens a dialog only
     * when asked to.
     */
    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(0xFF000000);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int second = options2 != null ? column2.selected : 0;
                if (listener != null) {
                    listener.onOptionsSelect(column1.selected, second, 0, v);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        column1 = new Column(new Runnable() {
            @Override
            public void run() {
                column2.setItems(secondItems());
            }
        });
        column2 = new Column(null);
        wheels.addView(column1.list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        wheels.addView(column2.list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    /** One column: a list whose tapped row becomes the selection (starting at row 0). */
    private final class Column extends BaseAdapter {
        /**
         * Each column is a ListView in which only a tap on a row changes the selection, and
         * scrolling changes nothing; the library instead draws scrolling wheels and takes the item
         * at the centre as the selection.
         */
        final ListView list = new ListView(context);
        final Runnable onChange;
        List<?> items = new ArrayList<Object>();
        int selected;

        Column(Runnable onChange) {
            this.onChange = onChange;
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(this);
        }

        void setItems(List<?> newItems) {
            items = newItems;
            selected = 0;
            notifyDataSetChanged();
            list.setSelection(0);
            if (onChange != null) {
                onChange.run();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            Object item = items.get(position);
            tv.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            tv.setGravity(Gravity.CENTER);
            tv.setMinHeight(dp(44));
            boolean isSelected = position == selected;
            tv.setTextColor(isSelected ? textColorCenter : 0xFF888888);
            tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setBackgroundColor(isSelected ? 0xFFF0F0F0 : Color.WHITE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected != position) {
                        selected = position;
                        notifyDataSetChanged();
                        if (onChange != null) {
                            onChange.run();
                        }
                    }
                }
            });
            return tv;
        }
    }
}

package com.alneto.motwonhomesh.popupwindow;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.utils.DateUtils;

import java.util.Calendar;

/**
 * A date filter for a drop-down menu: all, the last 7 days, 3 days or month, or a start and end
 * date picked here and confirmed. Those choices and cancel go to the caller's listener (ids
 * all_tv, sevent_tv, three_tv, one_month_tv, confirm_tv, cancel_tv).
 */
public class TechnicianFirstView {
    private final Context context;

    public TextView startTime;
    public TextView endTime;

    public TechnicianFirstView(Context context) {
        this.context = context;
    }

    /**
     * Inflates the filter and binds startTime and endTime; tapping either opens a date picker
     * that writes the date there as "yyyy-MM-dd".
     */
    public View firstView(View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_filter, null);
        startTime = view.findViewById(R.id.start_time_tv);
        endTime = view.findViewById(R.id.end_time_tv);
        int[] ids = {R.id.all_tv, R.id.sevent_tv, R.id.three_tv, R.id.one_month_tv, R.id.confirm_tv, R.id.cancel_tv};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(onClickListener);
        }
        startTime.setOnClickListener(v -> pickDate(startTime));
        endTime.setOnClickListener(v -> pickDate(endTime));
        return view;
    }

    private void pickDate(final TextView field) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            field.setText(DateUtils.getTime(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

/*
 * Looks up the views of a BusinessHoursActivity layout and stores them in the activity's fields.
 * Clicks on the right title text and the two time rows are routed to the activity's onViewClicked;
 * the pickers, time texts and week grid are only assigned. Both constructors must run on the UI
 * thread once the layout is set, since every lookup is required and throws if its id is missing.
 * unbind nulls the target, then the fields, then detaches the three listeners, and throws if
 * called a second time.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class BusinessHoursActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the marker that bindings are cleared.
   */
  private BusinessHoursActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the two row fields
   * below.
   */
  private View rightTextView;

  private View startTimeRlView;

  private View endTimeRlView;

  @UiThread
  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessHoursActivity_ViewBinding(final BusinessHoursActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener swallows a rapid second click, so the save request in onViewClicked
    // is not sent twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views reach the same method, which tells them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_rl, "field 'startTimeRl' and method 'onViewClicked'");
    target.startTimeRl = Utils.castView(view, R.id.start_time_rl, "field 'startTimeRl'", RelativeLayout.class);
    startTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as fields; the activity attaches its own time-change listeners to these pickers.
    target.tpDatetimepickerStarttime = Utils.findRequiredViewAsType(source, R.id.tp_datetimepicker_starttime, "field 'tpDatetimepickerStarttime'", TimePicker.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_rl, "field 'endTimeRl' and method 'onViewClicked'");
    target.endTimeRl = Utils.castView(view, R.id.end_time_rl, "field 'endTimeRl'", RelativeLayout.class);
    endTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tpDatetimepickerEndtime = Utils.findRequiredViewAsType(source, R.id.tp_datetimepicker_endtime, "field 'tpDatetimepickerEndtime'", TimePicker.class);
    target.weekRlv = Utils.findRequiredViewAsType(source, R.id.week_rlv, "field 'weekRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessHoursActivity target = this.target;
    // A second unbind throws here instead of failing with a null pointer on the listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.startTimeTv = null;
    target.startTimeRl = null;
    target.tpDatetimepickerStarttime = null;
    target.endTimeTv = null;
    target.endTimeRl = null;
    target.tpDatetimepickerEndtime = null;
    target.weekRlv = null;

    // Removing each listener releases its captured reference to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    startTimeRlView.setOnClickListener(null);
    startTimeRlView = null;
    endTimeRlView.setOnClickListener(null);
    endTimeRlView = null;
  }
}

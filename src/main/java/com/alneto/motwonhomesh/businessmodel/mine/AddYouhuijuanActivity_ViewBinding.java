/*
 * Looks up the views of an AddYouhuijuanActivity layout, stores them in the activity's fields, and
 * sends clicks on three Switch views and the save text view to the activity's one onClick method.
 * Both constructors must run on the UI thread after the activity's layout is set, because each
 * required lookup throws when its id is missing from the view tree. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind clears
 * the target first, so a second call throws rather than failing halfway through.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class AddYouhuijuanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind and used as the flag that unbind
   * has already run.
   */
  private AddYouhuijuanActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View shoudanswitchView;

  private View youxiaoswitchView;

  private View shangxianswitchView;

  private View saveTvView;

  @UiThread
  public AddYouhuijuanActivity_ViewBinding(AddYouhuijuanActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYouhuijuanActivity_ViewBinding(final AddYouhuijuanActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.moneyTotalTv = Utils.findRequiredViewAsType(source, R.id.money_total_tv, "field 'moneyTotalTv'", EditText.class);
    target.moneyYouhuitv = Utils.findRequiredViewAsType(source, R.id.money_youhuitv, "field 'moneyYouhuitv'", EditText.class);
    // The description string appears in the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.shoudanswitch, "field 'shoudanswitch' and method 'onClick'");
    target.shoudanswitch = Utils.castView(view, R.id.shoudanswitch, "field 'shoudanswitch'", Switch.class);
    shoudanswitchView = view;
    // The debouncing listener drops a rapid repeat click before it reaches doClick, so one tap
    // cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one method, so the activity must tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youxiaoswitch, "field 'youxiaoswitch' and method 'onClick'");
    target.youxiaoswitch = Utils.castView(view, R.id.youxiaoswitch, "field 'youxiaoswitch'", Switch.class);
    youxiaoswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numsTv = Utils.findRequiredViewAsType(source, R.id.nums_tv, "field 'numsTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangxianswitch, "field 'shangxianswitch' and method 'onClick'");
    target.shangxianswitch = Utils.castView(view, R.id.shangxianswitch, "field 'shangxianswitch'", Switch.class);
    shangxianswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYouhuijuanActivity target = this.target;
    // Guards against a double unbind; without it the listener fields below would already be null
    // and fail on the call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTotalTv = null;
    target.moneyYouhuitv = null;
    target.shoudanswitch = null;
    target.youxiaoswitch = null;
    target.numsTv = null;
    target.shangxianswitch = null;
    target.saveTv = null;
    target.dateTv = null;

    // Each anonymous listener captures the final target, so clearing it stops the view from
    // keeping the activity reachable after unbind.
    shoudanswitchView.setOnClickListener(null);
    shoudanswitchView = null;
    youxiaoswitchView.setOnClickListener(null);
    youxiaoswitchView = null;
    shangxianswitchView.setOnClickListener(null);
    shangxianswitchView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}

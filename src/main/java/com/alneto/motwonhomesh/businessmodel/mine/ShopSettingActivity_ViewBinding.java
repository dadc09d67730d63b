/*
 * Binds ShopSettingActivity's form views to its fields by id. Clicks on the right title text, the
 * logo image and the business-hours row all go to onViewClicked along with the clicked view.
 * unbind clears the fields and detaches the three listeners, and it may run only once.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.LastInputEditText;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  /**
   * These three views are kept here because unbind must remove their listeners, and the
   * business-hours row has no field on the activity to reach it through.
   */
  private View rightTextView;

  private View addImgView;

  private View businessHoursRlView;

  @UiThread
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onViewClicked switch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerPhoneEt = Utils.findRequiredViewAsType(source, R.id.customer_phone_et, "field 'customerPhoneEt'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    target.timeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'timeEt'", LastInputEditText.class);
    // For this row only the click is bound, so nothing is cast or assigned to the target.
    view = Utils.findRequiredView(source, R.id.business_hours_rl, "method 'onViewClicked'");
    businessHoursRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettingActivity target = this.target;
    // target doubles as the bound flag, so a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.nameEt = null;
    target.contentEt = null;
    target.addImg = null;
    target.customerPhoneEt = null;
    target.timeTv = null;
    target.weekTv = null;
    target.timeEt = null;

    // Each anonymous listener holds the final target, so removing the listeners releases the
    // activity from the views.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    businessHoursRlView.setOnClickListener(null);
    businessHoursRlView = null;
  }
}

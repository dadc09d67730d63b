/*
 * Connects SetBankAccountActivity to its layout in ButterKnife's style. The constructor finds each
 * required view by id, casts it and stores it in the activity's field; four of them also get a
 * debouncing click listener that forwards to onViewClicked. Unbinding clears every field and
 * listener so the activity no longer points at the views.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SetBankAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private SetBankAccountActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach those listeners.
     */
    private View selectPrivinceView;
    private View selectKaihuhangView;
    private View addTvView;
    private View yzmTvView;

    public SetBankAccountActivity_ViewBinding(SetBankAccountActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SetBankAccountActivity_ViewBinding(final SetBankAccountActivity target, View source) {
        this.target = target;

       View view ;
        // findRequiredView throws if the id is absent; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.select_privince, "field 'selectPrivince' and method 'onViewClicked'");
        target.selectPrivince = Utils.castView(view, R.id.select_privince, "field 'selectPrivince'", TextView.class);
        selectPrivinceView = view;
        // DebouncingOnClickListener ignores a click that follows another before the first has been
        // released, which stops double submits and double code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.select_kaihuhang, "field 'selectKaihuhang' and method 'onViewClicked'");
        target.selectKaihuhang = Utils.castView(view, R.id.select_kaihuhang, "field 'selectKaihuhang'", TextView.class);
        selectKaihuhangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.kaihuZhiEt = Utils.findRequiredViewAsType(source, R.id.kaihu_zhi_et, "field 'kaihuZhiEt'", EditText.class);
        target.kaNumberEt = Utils.findRequiredViewAsType(source, R.id.ka_number_et, "field 'kaNumberEt'", EditText.class);
        target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
        target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
        addTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The view with id yam_tv is stored in the yzmTv field, and onViewClicked switches on that
        // same id.
        view = Utils.findRequiredView(source, R.id.yam_tv, "field 'yzmTv' and method 'onViewClicked'");
        target.yzmTv = Utils.castView(view, R.id.yam_tv, "field 'yzmTv'", TextView.class);
        yzmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", EditText.class);
    }

    @Override
    public void unbind() {
        SetBankAccountActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectPrivince = null;
        target.cityEt = null;

        target.selectKaihuhang = null;
        target.kaihuZhiEt = null;
        target.kaNumberEt = null;
        target.accountNameEt = null;
        target.addTv = null;
        target.yzmTv = null;
        target.mobileTv = null;
        target.yzmEt = null;
        // Detaching listeners stops clicks from reaching the activity after its fields have been
        // cleared.
        selectPrivinceView.setOnClickListener(null);
        selectPrivinceView = null;
        selectKaihuhangView.setOnClickListener(null);
        selectKaihuhangView = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
        yzmTvView.setOnClickListener(null);
        yzmTvView = null;
    }
}

/*
 * Binds an AboutMeActivity. It assigns the photo and version views to the activity's fields and
 * attaches click listeners to the two agreement text views that forward to onViewClicked. The
 * clickable views are kept in fields of this class so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.CircleImageView;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    private View view7f0903b9;
    private View view7f0903bf;

    public AboutMeActivity_ViewBinding(AboutMeActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
        target.nameVersionTv = Utils.findRequiredViewAsType(source, R.id.name_version_tv, "field 'nameVersionTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onViewClicked'");
        view7f0903b9 = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, which passes
        // the tapped view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsi_tv, "method 'onViewClicked'");
        view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutMeActivity target = this.target;
        // A repeat unbind throws here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoImg = null;
        target.nameVersionTv = null;

        view7f0903b9.setOnClickListener(null);
        view7f0903b9 = null;
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
    }
}

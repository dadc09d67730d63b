/*
 * Shows a password screen titled from a string resource; it loads no data, creates no presenter,
 * and its update button only closes the activity.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;

public class SetPassActivity extends BaseActivity {

    EditText passEt;

    EditText confirmPassEt;

    TextView updateTv;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_pass;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text39));
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    public void onClick() {
        // The view binding wires the update button here, and it finishes without reading passEt or
        // confirmPassEt.
        finish();
    }
}

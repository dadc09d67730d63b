/*
 * Edits a user's nickname. initViews puts the "nike" extra in the text field, with the cursor at
 * the end, and keeps the uid. The bound confirm button runs onViewClicked, which rejects empty
 * input, shows a loading dialog and asks the presenter to save. onSuccess closes the dialog, posts
 * an update event holding the new text and finishes; onFail only closes the dialog, so the screen
 * stays open.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.widget.EditText;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.UpdateNikeContract;
import com.alneto.motwonhomesh.businessmodel.presenter.UpdateNikePresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SetNikeActivity extends BaseActivity<UpdateNikePresenter> implements UpdateNikeContract.updateNikeView {


    String nikeStr;
    EditText nikeEt;
    TextView rightText;

    String uid;
    ZLoadingDialog dialog;

    @Override
    protected void initViews() {
        initTitle(true, true, "修改昵称");
        nikeStr = getIntent().getStringExtra("nike");
        uid = getIntent().getStringExtra("uid");
        nikeEt.setText(nikeStr);
        // Puts the cursor after the last character so typing goes on at the end of the current
        // nickname.
        int position = nikeEt.getText().length();
        nikeEt.setSelection(position);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_nike;
    }

    @Override
    protected UpdateNikePresenter onCreatePresenter() {
        return new UpdateNikePresenter(mContext);
    }


    public void onViewClicked() {
        String nike = nikeEt.getText().toString();
        // Text that fails CheckUtils.checkStringNoNull is not sent; a toast asks for a nickname.
        if (CheckUtils.checkStringNoNull(nike)) {
            // The dialog is kept in a field so onSuccess or onFail can close it.
            dialog = CommonUtils.getDialog(mContext, "正在保存");
            mPresenter.onUpdateNike(uid, nike);
        } else {
            MyToast.s("请输入昵称");
        }
    }

    @Override
    public void onSuccess() {
        if (null != dialog) {
            dialog.dismiss();
        }
        // The text is read again on success, so it is what the field holds now.
        String nike = nikeEt.getText().toString();
        UpdateInfoSuccessEventBus eventBus = new UpdateInfoSuccessEventBus();
        eventBus.setSucess(true);
        eventBus.setTag("nike");
        eventBus.setContent(nike);
        // Posts on the default EventBus with tag "nike", so subscribers there get the new
        // nickname.
        EventBus.getDefault().post(eventBus);
        this.finish();
    }

    @Override
    public void onFail() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}

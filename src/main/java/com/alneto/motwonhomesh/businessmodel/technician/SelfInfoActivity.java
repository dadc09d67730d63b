/*
 * Edits a self-introduction. The current text and user id arrive as intent extras, and the text
 * prefills the input. Submitting sends non-empty text to the presenter while a progress dialog
 * shows. On success the dialog closes, an event tagged "introduce" carrying the saved text is
 * posted, and the screen finishes; on failure only the dialog closes.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.widget.EditText;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.eventbus.UpdateInfoSuccessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.UpdateIntroductionContract;
import com.alneto.motwonhomesh.businessmodel.presenter.UpdateIntroductionPresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class SelfInfoActivity extends BaseActivity<UpdateIntroductionPresenter> implements UpdateIntroductionContract.updateIntroductionView {

    EditText contentEt;

    /**
     * content holds only the incoming text; onViewClicked and onSuccess read the input field
     * instead.
     */
    String content,uid;

    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_self_info;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"自我介绍");

        content = getIntent().getStringExtra("content");
        uid = getIntent().getStringExtra("uid");

        contentEt.setText(content);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdateIntroductionPresenter onCreatePresenter() {
        return new UpdateIntroductionPresenter(mContext);
    }

    public void onViewClicked() {
        String content = contentEt.getText().toString();

        // When CheckUtils rejects the text, a toast asks for an introduction and no request is
        // made.
        if (CheckUtils.checkStringNoNull(content)){
            dialog = CommonUtils.getDialog(mContext,"正在保存");

            mPresenter.onUpdateIntroduction(uid,content);
        }else {
            MyToast.s("请输入自我介绍");
        }
    }

    @Override
    public void onSuccess() {
        if (dialog != null){
            dialog.dismiss();
        }

        // The field is read again so the event carries the text as it stands when the save
        // succeeds.
        String content = contentEt.getText().toString();

        UpdateInfoSuccessEventBus updateInfoSuccessEventBus = new UpdateInfoSuccessEventBus();
        updateInfoSuccessEventBus.setSucess(true);
        updateInfoSuccessEventBus.setTag("introduce");
        updateInfoSuccessEventBus.setContent(content);
        EventBus.getDefault().post(updateInfoSuccessEventBus);

        finish();
    }

    @Override
    public void onFail() {
        if (dialog != null){
            dialog.dismiss();
        }
    }
}

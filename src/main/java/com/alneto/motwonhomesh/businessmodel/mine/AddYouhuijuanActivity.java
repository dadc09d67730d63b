/*
 * Edits a coupon in a form and saves it through the presenter. When the intent carries a coupon
 * bean, the form is filled from it, and saving passes that coupon's id and day count. Without a
 * bean, saving passes an empty id and 30 days. Two switches feed the first-order and enabled
 * flags, and a successful save closes the screen.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.YouhuijuanListBean;
import com.alneto.motwonhomesh.businessmodel.contract.AddYouhuijuanContract;
import com.alneto.motwonhomesh.businessmodel.presenter.AddYouhuijuanPresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

public class AddYouhuijuanActivity extends BaseActivity<AddYouhuijuanPresenter> implements AddYouhuijuanContract.addyouhuijuanView {
    EditText nameTv;
    EditText moneyTotalTv;
    EditText moneyYouhuitv;
    Switch shoudanswitch;
    EditText numsTv;
    Switch youxiaoswitch;
    Switch shangxianswitch;
    TextView dateTv;
    TextView saveTv;

    ZLoadingDialog dialog;
    /**
     * These flags mirror the first-order and enabled switches; they start false and are sent with
     * every save.
     */
    boolean isShouDan=false;
    boolean isEnable=false;
    YouhuijuanListBean youhuijuanListBean;
    @Override
    protected AddYouhuijuanPresenter onCreatePresenter() {
        return new AddYouhuijuanPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_youhuijuan;
    }

    @Override
    protected void initViews() {
        // A null result means no bean was passed, which leaves the form empty and selects the add
        // path on save.
        youhuijuanListBean=getIntent().getParcelableExtra("youhuijuanBean");
        if(youhuijuanListBean!=null){
            setData(youhuijuanListBean);
        }
        initTitle(true,true,"添加优惠券");
        // The listeners are added after setData, so they never see the prefilled switch states;
        // setData copies the flags itself.
        shoudanswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isShouDan=isChecked;
            }
        });
        shangxianswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isEnable=isChecked;
            }
        });
    }

    public void setData(YouhuijuanListBean youhuijuanBean){
        nameTv.setText(youhuijuanBean.getName());
        // Numeric values become text by appending an empty string.
        moneyTotalTv.setText(youhuijuanBean.getOrderAmount()+"");
        moneyYouhuitv.setText(youhuijuanBean.getAmount()+"");
        shoudanswitch.setChecked(youhuijuanBean.isFirstOrder());
        numsTv.setText(youhuijuanBean.getNumber()+"");
        shangxianswitch.setChecked(youhuijuanBean.isEnable());
        // Shows the day count inside fixed text; for example, 30 days gives 默认30天.
        dateTv.setText("默认"+youhuijuanBean.getDays()+"天");
        isShouDan=youhuijuanBean.isFirstOrder();
        isEnable=youhuijuanBean.isEnable();
    }

    @Override
    protected void loadData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_tv:
                String name=nameTv.getText().toString();
                String total=moneyTotalTv.getText().toString();
                String youhui=moneyYouhuitv.getText().toString();
                String nums=numsTv.getText().toString();
                // Only emptiness is checked; the four strings go to the presenter as typed, with
                // no parsing of the amounts or the count.
                if(!CheckUtils.checkStringNoNull(name)){
                    MyToast.s("请输入优惠名称");
                    return;
                }
                if(!CheckUtils.checkStringNoNull(total)){
                    MyToast.s("请输入满减金额");
                    return;
                }
                if(!CheckUtils.checkStringNoNull(youhui)){
                    MyToast.s("请输入优惠金额");
                    return;
                }
                if(!CheckUtils.checkStringNoNull(nums)){
                    MyToast.s("请输入发行数量");
                    return;
                }
                // The stored merchant id, or an empty string if none was saved.
                String merchantId= BaseApplication.mSharedPrefConfigUtil.getString("merchantId","");
                dialog=CommonUtils.getDialog(mContext,"正在设置");
                // An empty id and 30 days are sent when no bean arrived; otherwise the bean's id
                // and its own day count.
                if(youhuijuanListBean==null){
                    mPresenter.onAddYouhuijuan("",merchantId,name,total,youhui,isShouDan,30,nums,isEnable);
                }else{
                    mPresenter.onAddYouhuijuan(youhuijuanListBean.getId(),merchantId,name,total,youhui,isShouDan,youhuijuanListBean.getDays(),nums,isEnable);
                }
                break;
        }
    }

    @Override
    public void onAddSuccess() {
        // The dialog from the save click is closed before the toast and finish.
        if(dialog!=null){
            dialog.dismiss();
        }
        MyToast.s("设置成功");
        finish();
    }

    @Override
    public void onFail() {

    }
}

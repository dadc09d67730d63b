/*
 * Lets the user fill in and save a bank account record (type 2) after a phone verification code.
 * On start the presenter is asked for the user's saved accounts, which prefill the form, and for
 * the "bank" dictionary, which fills the bank picker. Province options are parsed from
 * province.json on a worker thread the first time they are needed, and the handler brings the
 * result back to the activity's thread. The code button opens a puzzle dialog, whose result
 * triggers sending the code, and the returned code id is required before submit.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.AccountBankBean;
import com.alneto.motwonhomesh.bean.CaptchaverificationBean;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.bean.JsonBean;
import com.alneto.motwonhomesh.businessmodel.contract.SetAlipayAccountContract;
import com.alneto.motwonhomesh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.GetJsonDataUtil;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SetBankAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {

    // Views are bound by SetBankAccountActivity_ViewBinding
    TextView selectPrivince;
    EditText cityEt;
    TextView selectKaihuhang;
    EditText kaihuZhiEt;
    EditText kaNumberEt;
    EditText accountNameEt;
    TextView addTv;
    TextView yzmTv;
    TextView mobileTv;
    EditText yzmEt;

    /**
     * Province entries for the one-level province picker; replaced as a whole by initJsonData on
     * the worker thread and read only after MSG_LOAD_SUCCESS arrives.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Labels from the "bank" dictionary; only ever appended to and never cleared.
     */
    List<String> banklist =new ArrayList<>();


    /**
     * Set only once the loaded provinces have been shown, so later taps open the picker directly
     * instead of messaging the handler.
     */
    private boolean isLoaded = false;

    /**
     * Id returned by a successful code send; submit is refused while it is empty.
     */
    String   codeId;

    /**
     * Last saved account of type 2, if any; its id is sent on submit so the existing record is
     * used, otherwise an empty id is sent.
     */
    AccountBankBean   accountBankBean ;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Worker that parses province.json; kept so a second MSG_LOAD_DATA does not start another
     * parse.
     */
    private Thread thread;

    /**
     * Created with the no-argument Handler, so messages are handled on the thread that built the
     * activity, which lets the worker hand results back to the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The worker only runs initJsonData, which itself posts MSG_LOAD_SUCCESS
                        // when done.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // The first load opens the picker by itself, since the user's tap only started
                    // the load.
                    showPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // Nothing is reset here, so isLoaded stays false and the thread field stays
                    // set.
                    break;
            }
        }
    };

    /**
     * Loading dialog shown before sending a code and before saving; each presenter callback
     * dismisses it if present.
     */
    ZLoadingDialog dialog;

    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text82));
        // The phone number comes from shared preferences under "mobile", defaulting to empty,
        // which the code button later rejects.
        String mobile = BaseApplication.mSharedPrefConfigUtil.getString("mobile", "");
        mobileTv.setText(mobile);

        // Both requests are fired together; their results arrive in onGetAccountSuccess and
        // onGetDictListBodySuccess in no fixed order.
        mPresenter.onSelectAccount();

         mPresenter.onGetDictList("bank");

        blockPuzzleDialog = new BlockPuzzleDialog(this);
        //返回验证成功的二次验证参数
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String result) {
                String mobile = mobileTv.getText().toString();
                CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
                captchaverificationBean.setCaptchaVerification(result);
                new Gson().toJson(captchaverificationBean);
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                // The puzzle result string and the displayed phone number are what the presenter
                // sends to request the code.
                mPresenter.onSendCode(result,mobile);

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_bankaccount;
    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSendCodeSuccess(String cdid) {
        if (dialog != null) {
            dialog.dismiss();
        }
        codeId =cdid;
        // 60000 ms counted in 1000 ms ticks; a tick with 59999 ms left shows 59999 / 1000 = 59 as
        // "59s" and keeps the button unclickable until onFinish restores it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view may already be null after unbinding, while the timer can still tick
                // until onDestroy cancels it.
                if (yzmTv != null) {
                    //设置不可点击
                    yzmTv.setText(millisUntilFinished / 1000 + "s");
                    yzmTv.setClickable(false);
                    yzmTv.setBackgroundResource(R.drawable.shape_yzm_graybutton_bg);
                    yzmTv.setTextColor( mContext.getResources().getColor(R.color.text_color7));
                }
            }
            @Override
            public void onFinish() {
                //重新给Button设置文字
                if (yzmTv != null) {
                    yzmTv.setText(getString(R.string.login_text02));
                    //设置可点击
                    yzmTv.setClickable(true);
                    yzmTv.setBackgroundResource(R.drawable.shape_yzm_truebutton_bg);
                    yzmTv.setTextColor( mContext.getResources().getColor(R.color.white));
                }
            }
        }.start();
    }

    @Override
    public void onSetBankSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s( mContext.getResources().getString(R.string.order_text53));
        finish();
    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> mAccountbanks) {
        // Every entry is scanned and a later type 2 entry overwrites an earlier one, so the last
        // match wins; other types are ignored.
        if (mAccountbanks.size() > 0) {
            for (AccountBankBean  bean: mAccountbanks) {
                if (bean.getType() ==2){
                    accountBankBean = bean;
                }
            }
        }
        // With no type 2 account the form stays empty and submit sends an empty id.
        if (accountBankBean!= null) {
            selectPrivince.setText(accountBankBean.getProvince());
            accountNameEt.setText(accountBankBean.getName());
            kaNumberEt.setText(accountBankBean.getAccount());
            cityEt.setText(accountBankBean.getCity());
            selectKaihuhang.setText(accountBankBean.getBank());
            kaihuZhiEt.setText(accountBankBean.getBranchBank());
        }

    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> body) {
        // Labels are appended in response order; the picker index later maps straight back into
        // this list.
        for (DictListByTypeBean  bean: body) {
            banklist.add(bean.getLabel());
        }
    }

    @Override
    public void onFail(int errorCode) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Single click handler for the four views wired by the binding class; the phone number is read
     * from the view for every branch.
     */
    public void onViewClicked(View view) {
        String mobile = mobileTv.getText().toString();
        switch (view.getId()) {
            case R.id.add_tv:
                String province = selectPrivince.getText().toString();
                String city = cityEt.getText().toString();
                String bank = selectKaihuhang.getText().toString();
                String kaihuzhi = kaihuZhiEt.getText().toString();
                String cardNumber = kaNumberEt.getText().toString();
                String mingzi = accountNameEt.getText().toString();
                String yzm = yzmEt.getText().toString();
                // Fields are checked in screen order and the first empty one shows its own message
                // and stops, so one tap reports at most one missing field.
                if (!CheckUtils.checkStringNoNull(province)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text68));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(city)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text70));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(bank)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text72));
                    return;
                }

                if (!CheckUtils.checkStringNoNull(kaihuzhi)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text119));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(cardNumber)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text76));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(mingzi)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text78));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(yzm)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text63));
                    return;
                }
                String  id ="";
                if (accountBankBean!=null){
                    id = accountBankBean.getId();
                }else{
                    id ="";
                }
                // A code must have been sent successfully on this screen; a typed code without a
                // code id is not submitted.
                if(CheckUtils.checkStringNoNull(codeId)) {
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                    // Type "2" matches the type filter used when prefilling from saved accounts.
                    mPresenter.onSetBankAccount(cardNumber,bank,kaihuzhi,city,id,mobile,mingzi,province,"2",yzm,codeId);
                }else{
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                }

                break;
            case R.id.select_privince:
                if (isLoaded) {
                    showPickerView();
                } else {
                    // The handler, not this method, decides whether a worker is started, so
                    // repeated taps during loading do not start more parses.
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }

                break;
            case R.id.yam_tv:
                // An empty phone number stops here, so the puzzle and the code request are never
                // reached.
                if(! CheckUtils.checkStringNoNull(mobile)){
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                blockPuzzleDialog.show();
                break;
            case R.id.select_kaihuhang:
                // Before the dictionary arrives the tap does nothing.
                if(banklist.size()>0) {
                    selectBank();
                }
                break;
        }
    }

    CountDownTimer countDownTimer;


    @Override
    protected void onDestroy() {
        // Stops ticks from reaching views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds a one-column picker over banklist each time it is opened; the chosen row index
     * options1 picks the label shown in the bank field.
     */
    private void selectBank() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";
                if(banklist.size()>0) {
                    tx = banklist.get(options1);
                }
                selectKaihuhang.setText(tx);

            }
        })

                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(banklist);
        pvOptions.show();
    }

    /**
     * Builds a one-column picker over options1Items; only the first level index is used, so the
     * city is typed by hand.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if(options1Items.size()>0) {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                selectPrivince.setText(tx);
            }
        })

                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();


        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread; reads province.json through GetJsonDataUtil, stores the parsed
     * provinces and always ends by posting MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // Written off the activity's thread; showPickerView only reads it after the success
        // message is handled.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson, in array
     * order.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}

/*
 * Sends a payout account's details to the server, either an Alipay account or a bank account,
 * along with the SMS code that confirms it. It also requests that code after a captcha check, and
 * loads the saved accounts and dictionary lists. Each public method builds a parameter map, fires
 * one Retrofit request and, in the subscriber, turns the response into exactly one view callback.
 * Every failure is reported through onFail with a fixed number per operation: 0 for the Alipay
 * save, 1 for sending the code, 2 for the bank save, 3 for the account list and 4 for the
 * dictionary list. These codes let a single view tell the five calls apart.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.AccountBankBean;
import com.alneto.motwonhomesh.bean.CaptchaverificationBean;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.businessmodel.contract.SetAlipayAccountContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetAlipayAccountPresenter extends BasePresenter<SetAlipayAccountContract.setAlipayAccountView> implements SetAlipayAccountContract.setAlipayAccountPresenter {


    /**
     * Handed to Netparameter, RetrofitClient, BaseSubscriber and FailMsg on every request, so it
     * must stay valid for as long as this presenter issues calls.
     */
    Context mContext;
    public SetAlipayAccountPresenter(Context ctx){
        mContext = ctx;
    }

    /**
     *
     * @param account 账号
     * @param id 账号信息ID
     * @param mobile 手机号码
     * @param name 支付宝实名
     * @param type 账号信息类型
     * @param validCode 验证码
     * @param validCodeId 先前验证码发送后获得的key值
     */
    @Override
    public void onSetAccount(String account,String id,String mobile,String name,int type,String validCode,String validCodeId) {
        // Starts from the map Netparameter.initParameter builds from the context, so the fields
        // put below are added to whatever it already holds.
        Map<String ,Object> params = Netparameter.initParameter(mContext);
        // Only account is stored as given; the other fields go through string concatenation, so a
        // null id, mobile or name is sent as the text "null", and an int type of 2 becomes "2".
        params.put("account",account);
        params.put("id",""+id);
        params.put("mobile",""+mobile);
        params.put("name",""+name);
        params.put("type",""+type);
        params.put("validCode",""+validCode);
        params.put("validCodeId",""+validCodeId);
        // Posts to ACCOUNTSAVE, the same endpoint onSetBankAccount uses; only the fields sent and
        // the callbacks differ.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ACCOUNTSAVE, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                // Logs the whole response under tag "tag" before its code is checked, so rejected
                // calls are logged too.
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                // The branch depends on FailMsg.showMsg's result for the response code and
                // message; a false result and a transport error both end in onFail(0).
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    // When mView is null the result is dropped, so a response arriving with no
                    // view causes no call.
                    if (mView!=null){
                        mView.onSuccess();
                    }

                }else{
                    if (mView!=null){
                        mView.onFail(0);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Network or parsing errors land here instead of onNext and are reported with the
                // same code as a rejected save, so the view cannot tell them apart by code.
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail(0);
                }
            }

        });
    }


    /**
     * 发送验证码
     * @param captchaVerification 人机验证结果
     * @param mobile 手机号
     */
    @Override
    public void onSendCode(String captchaVerification, String mobile) {
        // The raw captcha result is wrapped in a bean so it serializes as an object with a
        // captchaVerification field.
        CaptchaverificationBean verificationBean = new CaptchaverificationBean();
        verificationBean.setCaptchaVerification(captchaVerification);
        Map<String,Object> params = Netparameter.initParameter(mContext);
        // captchaVO is sent as a nested object holding the captcha result, not as plain text. This
        // call uses postJson, while the saves use post.
        params.put("captchaVO",verificationBean);
        params.put("mobile",mobile);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SENDVALIDCODE, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    // 接收返回结果

                    Gson gson=new Gson();
                    Type type = new TypeToken<String>(){}.getType();
                    // The data is serialized back to JSON and read as a String. For example, data
                    // "k1" becomes the JSON "\"k1\"" and is parsed back to k1; null data becomes
                    // "null" and yields a null key.
                    String secreKey =gson.fromJson(json,type);

                    if (mView!=null){
                        // Per the parameter docs of the save methods, this key is what they later
                        // expect as validCodeId, so a code must be sent before a save can carry
                        // it.
                        mView.onSendCodeSuccess(secreKey);
                    }

                }else{
                    if (mView!=null){
                        mView.onFail(1);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail(1);
                }
            }

        });
    }


    /**
     *
     * @param account 收款账号
     * @param bank 银行
     * @param branchBank 开户支行
     * @param city 城市
     * @param id 账号信息ID
     * @param mobile 手机号码
     * @param name 实名
     * @param province 省份
     * @param type 账号信息类型
     * @param validCode 验证码
     * @param validCodeId 先前验证码发送后获得的key值
     */
    @Override
    public void onSetBankAccount(String account, String bank, String branchBank, String city, String id, String mobile, String name, String province, String type, String validCode, String validCodeId) {
        // Builds the same kind of base map as onSetAccount, plus the bank, branch, city and
        // province fields.
        Map<String ,Object> params = Netparameter.initParameter(mContext);
        params.put("account",account);
        params.put("bank",""+bank);
        params.put("branchBank",""+branchBank);
        params.put("city",""+city);
        params.put("id",""+id);
        params.put("mobile",""+mobile);
        params.put("name",""+name);
        params.put("province",""+province);
        // Unlike onSetAccount, type arrives as a String here, so it is sent as given, with a null
        // becoming "null".
        params.put("type",""+type);
        params.put("validCode",""+validCode);
        params.put("validCodeId",""+validCodeId);

        // Same endpoint and response check as the Alipay save, but success goes to
        // onSetBankSuccess and failure uses code 2.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ACCOUNTSAVE, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    if (mView!=null){
                        mView.onSetBankSuccess();
                    }

                }else{
                    if (mView!=null){
                        mView.onFail(2);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail(2);
                }
            }

        });
    }

    /**
     * 查询账号信息列表
     */
    @Override
    public void onSelectAccount() {
        // No fields beyond the base map are added, so the list depends only on what initParameter
        // supplies.
        Map<String ,Object> params = Netparameter.initParameter(mContext);

        // A GET rather than a POST, with the map passed as the request parameters.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ACCOUNTLIST, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){


                    Gson gson=new Gson();
                    Type type = new TypeToken<List<AccountBankBean>>(){}.getType();
                    // Null data serializes to "null", and Gson parses that to a null list, so
                    // onGetAccountSuccess can receive null rather than an empty list.
                    List<AccountBankBean> accountList = gson.fromJson(json,type);
                    if (mView!=null){
                        mView.onGetAccountSuccess(accountList);
                    }

                }else{
                    if (mView!=null){
                        mView.onFail(3);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail(3);
                }
            }

        });
    }

    /**
     * 根据类型获取字典列表
     */
    @Override
    public void onGetDictList(String type) {
        Map<String ,Object> params = Netparameter.initParameter(mContext);
        // The dictionary type is sent as given, without the string concatenation the save methods
        // use.
        params.put("type",type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));


                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){


                    Gson gson=new Gson();
                    Type type = new TypeToken<List<DictListByTypeBean>>(){}.getType();
                    // Gson builds an ArrayList when asked for a List type, which is why the result
                    // can be held as ArrayList here.
                    ArrayList<DictListByTypeBean> dictList = gson.fromJson(json,type);
                    if (mView!=null){
                        mView.onGetDictListBodySuccess(dictList);
                    }

                }else{
                    if (mView!=null){
                        // Code 4 keeps a dictionary failure distinct from the account failures 0
                        // to 3.
                        mView.onFail(4);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail(4);
                }
            }

        });
    }
}

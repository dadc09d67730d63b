/*
 * Drives the login screen's server calls: checking whether a mobile number belongs to a merchant,
 * sending a verification code after a captcha check, logging in with that code, and registering a
 * channel for the device. Every method starts from the Netparameter.initParameter map, adds its
 * fields and sends one request. FailMsg.showMsg then decides success from the reply's code and
 * message. The validCodeId that onSendCode passes to onSendCodeSuccess has the same name as the
 * field onLogin sends, and onLogin and onChannel both send the DeviceUtils.getUniqueId value as
 * deviceNo. Failures report 1 from onLogin and 0 from the other three methods, so the view can
 * tell a failed login apart from a failed preparatory step.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.CaptchaverificationBean;
import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;
import com.alneto.motwonhomesh.utils.DeviceUtils;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.loginView>
        implements LoginContract.loginPresenter {
    /**
     * Context used to read the device id and passed to RetrofitClient, BaseSubscriber and
     * FailMsg.showMsg.
     */
    Context  mContext;
    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onLogin(String invitationCode, String mobile, String validCode, String validCodeId,String channel) {
        // Read before the map is built so the device id travels as deviceNo; onChannel reads it
        // the same way.
        String uniqueId = DeviceUtils.getUniqueId(mContext);
        Map map = Netparameter.initParameter(mContext);
        // The invitation code is sent as adminCode.
        map.put("adminCode",invitationCode);
        map.put("mobile",mobile);
        map.put("validCode",validCode);
        map.put("validCodeId",validCodeId);
        map.put("channel",channel);
        map.put("deviceNo",uniqueId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.VALIDCODELOGIN, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                // Login failures use 1, the only code that differs from the 0 used by the other
                // three requests.
                if(mView!=null)
                    mView.onFail(1);
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    // The payload is re-serialized and parsed as UserBean, so null data gives a
                    // null user to onLoginSuccess.
                    UserBean user = new Gson().fromJson(json,  new TypeToken<UserBean>() {}.getType());
                    if(mView!=null)
                        mView.onLoginSuccess(user);
                }else{
                    if(mView!=null)
                        mView.onFail(1);
                }
            }
        });
    }

    @Override
    public void onSendCode(String token, String tell) {
        // The captcha token travels nested inside a CaptchaverificationBean under captchaVO. This
        // request uses postJson rather than post.
        CaptchaverificationBean cate = new CaptchaverificationBean();
        cate.setCaptchaVerification(token);
        Map map = Netparameter.initParameter(mContext);
        map.put("captchaVO",  cate);
        map.put("mobile",tell);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson( UrlAddress.SENDVALIDCODE,map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                // A failed send and a rejected send both report 0, the same code isMerchant and
                // onChannel use.
                if(mView!=null)
                    mView.onFail(0);
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    // The returned data is taken as the string id for the sent code; null data
                    // gives null.
                    String validCodeId = new Gson().fromJson(json,  new TypeToken<String>() {}.getType());
                    if(mView!=null)
                        mView.onSendCodeSuccess(validCodeId);
                }else{
                    if(mView!=null)
                        mView.onFail(0);
                }
            }
        });

    }

    @Override
    public void isMerchant(String mobile) {

        Map map = Netparameter.initParameter(mContext);
        map.put("mobile",mobile);
        // In this class, only this check is sent with get; the other three requests use post or
        // postJson.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ISMERCHANT, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                if(mView!=null)
                    mView.onFail(0);
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    // The returned string is "true" or "false".
                    String merchant = new Gson().fromJson(json,  new TypeToken<String>() {}.getType());
                    // The string is passed on unparsed, so the view compares text rather than a
                    // boolean.
                    if(mView!=null)
                        mView.isMerchantSuccess(merchant);
                }else{
                    if(mView!=null)
                        mView.onFail(0);
                }
            }
        });

    }

    @Override
    public void onChannel(String channel) {
        String uniqueId = DeviceUtils.getUniqueId(mContext);
        Map map = Netparameter.initParameter(mContext);
        map.put("channel",channel);
        map.put("deviceNo",uniqueId);
        // Registers the channel and device id. The reply carries no data for the view; success is
        // reported only through onChannelSuccess.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CHANNEL, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                if(mView!=null)
                    mView.onFail(0);
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    if(mView!=null)
                        mView.onChannelSuccess();
                }else{
                    if(mView!=null)
                        mView.onFail(0);
                }
            }
        });
    }
}

/*
 * Handles changing the bound mobile number: it requests validation codes and then submits the old
 * and new codes together. onSendCode posts the number with the base parameters from
 * Netparameter.initParameter, and on success it calls one of two view methods chosen by type.
 * onUpdate posts both codes with their ids and the new number. Network failures and replies
 * rejected by FailMsg.showMsg go to onFail with a step number, so the view can tell which step
 * failed: the send type for code requests and 3 for the update.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.AccountSafeContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.Map;

public class AccountSafePresenter extends BasePresenter<AccountSafeContract.accountsafeView> implements AccountSafeContract.accountsafePresenter {
    Context mContext;
    public AccountSafePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSendCode(int type, String phone) {
        // Only mobile is added to the base map; type is never sent and is used only to route the
        // reply.
        Map params=Netparameter.initParameter(mContext);
        params.put("mobile",phone);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.SENDVALIDCODE, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Passing the same type back lets the view match the failure to the request it
                    // made.
                    mView.onFail(type); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    // The data must be a JSON string value, so the text "\"abc\"" parses to abc,
                    // while a null data becomes "null" and parses back to null.
                    String sendCode = new Gson().fromJson(data, new TypeToken<String>() {
                    }.getType());
                    if (mView != null) {
                        // Type 1 and type 2 pick the success callback; with any other type an
                        // accepted reply calls no view method, though a failure still reaches
                        // onFail(type).
                        if(type==1) {
                            mView.onSendCodeOldSuccess(sendCode);
                        }else if(type==2){
                            mView.onSendCodeNewSuccess(sendCode);
                        }
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(type); //错误原因
                    }
                }

            }
        });
    }

    @Override
    public void onUpdate(String oldCode, String oldCodeID, String newPhone, String codeNew, String newCodeID) {
        // All five values are sent as given, with no check that the codes or ids are present, so
        // an empty id reaches the server as an empty string.
        Map params=Netparameter.initParameter(mContext);
        params.put("oldValidCode",oldCode);
        params.put("oldValidCodeId",oldCodeID);
        params.put("newMobile",newPhone);
        params.put("newValidCode",codeNew);
        params.put("newValidCodeId",newCodeID);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.UPDATEMOBILE, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // 3 is the fixed step number for the update, kept apart from the send types 1
                    // and 2.
                    mView.onFail(3); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    String sendCode = new Gson().fromJson(data, new TypeToken<String>() {
                    }.getType());
                    if (mView != null) {
                        mView.onUpdateSuccess();
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(3); //错误原因
                    }
                }

            }
        });
    }
}

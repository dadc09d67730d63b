/*
 * Sends a new nickname for a user to UrlAddress.NIKENAME and reports the outcome to the attached
 * view. onUpdateNike puts uid and the new name, under param, into the shared base parameters and
 * posts them with RetrofitClient. The reply's code and message, judged by FailMsg.showMsg, pick
 * onSuccess or onFail, and a network error goes to onFail as well.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.UpdateNikeContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.Map;

public class UpdateNikePresenter extends BasePresenter<UpdateNikeContract.updateNikeView>
        implements  UpdateNikeContract.updateNikePresenter
{
    Context mContext;
    public UpdateNikePresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void onUpdateNike(String uid, String param) {
        Map params= Netparameter.initParameter(mContext);
        params.put("uid",uid);
        params.put("param",param);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.NIKENAME, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The error is printed when present; the view hears onFail even when e is
                        // null.
                        if (e!=null)
                        {
                            e.printStackTrace(); ;
                        }
                        if (mView!=null)
                        {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResp) {
                        Gson gson = new Gson();
                        String json = gson.toJson(baseResp.getData());
                        Log.e("tag", "成功*********" +gson.toJson(baseResp));
                        // showMsg receives the context along with the code and message and returns
                        // whether the reply counts as a success; only that flag is used here.
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                            // No view attached means no callback, so a late reply after the view
                            // is gone does nothing.
                            if (mView!=null)
                            {
                                mView.onSuccess();
                            }
                        }else {
                            if (mView!=null)
                            {
                                mView.onFail();
                            }
                        }
                    }
                });
    }
}

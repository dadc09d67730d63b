/*
 * Sends a new introduction text for a user and tells the attached view whether the server accepted
 * it. onUpdateIntroduction adds uid and the text, under the key param, to the shared base
 * parameters and posts them through RetrofitClient. FailMsg.showMsg then judges the reply code and
 * message to choose onSuccess or onFail, and a transport error also ends in onFail.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.UpdateIntroductionContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.Map;

public class UpdateIntroductionPresenter extends BasePresenter<UpdateIntroductionContract.updateIntroductionView>
        implements  UpdateIntroductionContract.updateIntroductionPresenter{
    Context mContext;
    /**
     * The context is kept for the parameter map, the Retrofit client and FailMsg.showMsg in the
     * reply.
     */
    public UpdateIntroductionPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void onUpdateIntroduction(String uid, String param) {
        // Base parameters come first; uid and param are added on top and would replace a base
        // entry of the same key.
        Map params= Netparameter.initParameter(mContext);
        params.put("uid",uid);
        params.put("param",param);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.INTRODUCTION, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Only the print depends on e being non-null; onFail is reached either
                        // way.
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
                        // Success depends only on the code and message; none of the reply data
                        // reaches the view, so onSuccess carries no value.
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                            // The view may already be detached when the reply arrives, so both
                            // outcomes check mView first.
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

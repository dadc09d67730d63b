/*
 * Requests a withdrawal of a given amount to an account type and reports the outcome to the view.
 * onWithdrawal posts a form map to PAYWITHDRAW through the shared Retrofit client's post method.
 * The BaseSubscriber calls onSuccess when FailMsg.showMsg accepts the reply, and onFail on a
 * network error or a rejected reply.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.CashWithdrawalContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.cashWithdrawalView> implements CashWithdrawalContract.cashWithdrawalPresenter {
        Context mContext;
        public CashWithdrawalPresenter(Context context) {
            this.mContext = context;
        }

    @Override
    public void onWithdrawal(int accountType, String amount) {
        // Starts empty, not from Netparameter.initParameter; accountType is turned into text, so 2
        // is sent as "2", while amount goes out as typed, with no parsing or range check here.
        Map params=new HashMap<>();
        params.put("accountType",accountType+"");
        params.put("amount",amount);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.PAYWITHDRAW, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                // The view gets no data back, only the success signal.
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    if (mView != null) {
                        mView.onSuccess();
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(); //错误原因
                    }
                }

            }
        });
    }
}

/*
 * Fetches one page of account balance log entries for a date range and hands the parsed result to
 * the view. onAccountFlow builds a plain form map and posts it to the OFFICEBALANCELOG address
 * through the shared Retrofit client. The anonymous BaseSubscriber then routes the reply: network
 * errors and replies rejected by FailMsg.showMsg both end in onFail, while accepted replies become
 * an AccountFlowBean passed to onSuccess.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.AccountFlowBean;
import com.alneto.motwonhomesh.businessmodel.contract.AccountFlowContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class AccountFlowPresenter extends BasePresenter<AccountFlowContract.accountFlowView> implements AccountFlowContract.accountFlowPresenter {
    /**
     * Kept for the network client, the subscriber and FailMsg, which each take it on every call.
     */
    Context mContext;
    public AccountFlowPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAccountFlow(String startTime, String endTime, int pageSize, int pageNum) {
        // Starts empty, not from Netparameter.initParameter, and numbers go in as text, so
        // pageSize 20 and pageNum 3 are sent as "20" and "3"; pageNum travels unchanged under the
        // key "skip".
        Map params=new HashMap<>();
        params.put("startDate",startTime);
        params.put("endDate",endTime);
        params.put("size", pageSize+"");
        params.put("skip",pageNum+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.OFFICEBALANCELOG, params, new BaseSubscriber<BaseResponse>(mContext) {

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
                // The data part is turned back into JSON text so that Gson can parse it again as
                // the typed bean below.
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    AccountFlowBean accountFlowBean = new Gson().fromJson(data, new TypeToken<AccountFlowBean>() {
                    }.getType());

                    if (mView != null) {
                        mView.onSuccess(accountFlowBean);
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

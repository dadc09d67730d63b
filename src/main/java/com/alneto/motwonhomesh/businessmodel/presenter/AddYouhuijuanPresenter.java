/*
 * Saves a coupon record by posting its fields as a JSON body and tells the view whether the save
 * was accepted. onAddYouhuijuan fills a typed map and sends it to ADDCOUPON through the shared
 * Retrofit client's postJson. The BaseSubscriber maps network errors and replies rejected by
 * FailMsg.showMsg to onFail, and accepted replies to onAddSuccess.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.AddYouhuijuanContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class AddYouhuijuanPresenter extends BasePresenter<AddYouhuijuanContract.addyouhuijuanView> implements AddYouhuijuanContract.addyouhuijuanPresenter {
    /**
     * Used for the client, the subscriber and FailMsg on every call.
     */
    Context mContext;
    public AddYouhuijuanPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAddYouhuijuan(String id, String merchantId, String name, String orderAmount,
                                String amount, boolean firstOrder, int type, String number, boolean enable) {
        // This is a typed map, so firstOrder and enable go in as Booleans, not strings. Amounts
        // and number stay as the caller's text, with no parsing or checks here. type carries the
        // validity in days and goes in as "days".
        Map<String, Object> params=new HashMap<>();
        params.put("id",id);
        params.put("merchantId",merchantId);
        params.put("name",name);
        params.put("orderAmount",orderAmount);
        params.put("amount",amount);
        params.put("firstOrder",firstOrder);
        params.put("number",number);
        params.put("enable",enable);
        // An int here becomes a JSON number, so 30 is sent as 30 rather than "30", unlike the
        // presenters that append "" to numbers.
        params.put("days",type);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.ADDCOUPON, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Network errors and rejected replies both end here with no detail, so the
                    // view cannot tell them apart.
                    mView.onFail(); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                // Nothing from the reply's data reaches the view; an accepted code alone triggers
                // onAddSuccess.
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    if (mView != null) {
                        mView.onAddSuccess();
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

/*
 * Fetches the busy-hour settings of one merchant with a GET request. It parses the response data
 * into a single SetBusyBean that is handed to the view. A rejected response and a transport error
 * both end in the argument-less onFail. The bean returned here is the read side of the slots that
 * SetBusyTimeFragmentPresenter writes.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.SetBusyBean;
import com.alneto.motwonhomesh.businessmodel.contract.SetBusyTimeContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.Map;

public class SetBusyTimePresenter extends BasePresenter<SetBusyTimeContract.setBusyTimeView> implements SetBusyTimeContract.setBusyTimePresenter {

    Context mContext;
    public SetBusyTimePresenter(Context ctx){
        mContext = ctx;
    }


    /**
     * 获取繁忙时间
     */
    @Override
    public void onGetBusyHour(String merchantId) {
        // Starts from the map Netparameter.initParameter builds and adds the merchant id as a
        // query parameter.
        Map<String ,Object> params = Netparameter.initParameter(mContext);
        params.put("merchantId",merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.BUSYHOUR, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){

                    Gson gson=new Gson();
                    Type type = new TypeToken<SetBusyBean>(){}.getType();
                    // The data is round-tripped through JSON into a single bean; null data gives
                    // "null" and so a null bean passed to onGetBusyHourSuccess.
                    SetBusyBean resBean = gson.fromJson(json,type);
                    if (mView!=null){
                        mView.onGetBusyHourSuccess(resBean);
                    }

                }else{
                    if (mView!=null){
                        // FailMsg.showMsg decides this branch from the code and message; no result
                        // is passed on failure.
                        mView.onFail();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail();
                }
            }

        });
    }
}

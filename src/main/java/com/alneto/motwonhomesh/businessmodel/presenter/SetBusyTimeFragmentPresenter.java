/*
 * Saves the busy or free state of the given time slots on one date with a single JSON POST. It
 * reports either onSuccess or an argument-less onFail to the view. A rejected response and a
 * transport error both end in that same onFail.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.SetBusyTimeFragmentContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetBusyTimeFragmentPresenter extends BasePresenter<SetBusyTimeFragmentContract.setbusyTimeView> implements SetBusyTimeFragmentContract.setbusyTimePresenter {
    /**
     * Used for the Retrofit client, the subscriber and FailMsg.
     */
    Context mContext;
    public SetBusyTimeFragmentPresenter(Context ctx){
        mContext = ctx;
    }

    @Override
    public void onSetBusy(boolean busyHour, String date, String id, List<String> startTime) {
        // A plain HashMap instead of Netparameter.initParameter, so the body holds exactly the
        // four fields put below.
        Map<String ,Object> params = new HashMap<>();
        // Concatenation turns the flag into the text "true" or "false".
        params.put("busyHour",""+busyHour);
        params.put("date",date);
        params.put("id",id);
        // startTime is kept as a list, not text, and the request goes through postJson.
        params.put("startTime",startTime);

        // Sends the map as a JSON body to SETBUSYHOUR; the response data is not read, only its
        // code.
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SETBUSYHOUR, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    if (mView!=null){
                        mView.onSuccess();
                    }

                }else{
                    if (mView!=null){
                        // When mView is null the outcome is dropped.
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

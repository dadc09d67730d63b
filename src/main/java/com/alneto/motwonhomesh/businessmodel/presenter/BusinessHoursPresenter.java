/*
 * Sets opening hours for an office. A single call posts the office id, a start time, an end time
 * and the weekdays as a JSON body through the shared Retrofit client. The BaseSubscriber calls
 * onSuccess on the view only when FailMsg.showMsg accepts the reply's code and message; network
 * errors and rejected replies both end in onFail.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.BusinessHoursContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessHoursPresenter extends BasePresenter<BusinessHoursContract.businessHoursView> implements BusinessHoursContract.businessHoursPresenter {
        /**
         * Held for the network client, the subscriber and FailMsg.
         */
        Context mContext;
        public BusinessHoursPresenter(Context context) {
            this.mContext = context;
        }


    @Override
    public void onSetOpenTime(String officeId, String startTime, String endTime, List<String> weekdayList) {
        // weekdayList stays a List in the map and is sent through postJson with the two time strings.
        // An empty list is sent as is, with no check here.
        Map<String, Object> params=new HashMap<>();
        // The times go out as the caller's strings, with no format check here.
        params.put("officeId",officeId);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        params.put("weekdayList",weekdayList);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.OPENINGTIME, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                // The view gets no detail; the stack trace is printed only when e is not null.
                if (mView != null) {
                    mView.onFail(); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                // Only the code and message are checked; the reply's data is not passed to the
                // view.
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

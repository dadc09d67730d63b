/*
 * The read path builds its map from Netparameter.initParameter and names the schedule by
 * merchantId and mechanicId. It then parses the accepted data into a ServiceTimeBean for
 * onServiceTimeSuccess. The save path builds a fresh map with Object values, so the list of
 * WeekServicehourList entries goes in whole next to uid, and it reports only success or failure.
 * Both paths end in mView.onFail() on a network error or when FailMsg.showMsg rejects the
 * response.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.ServiceTimeBean;
import com.alneto.motwonhomesh.bean.WeekServicehourList;
import com.alneto.motwonhomesh.businessmodel.contract.ServiceTimeContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and saves weekly service hours. Both use the same SERVICEHOUR address, read by GET and
 * written by postJson.
 */
public class ServiceTimePresenter extends BasePresenter<ServiceTimeContract.serviceTimeView> implements ServiceTimeContract.serviceTimePresenter {
    /**
     * Context shared by the parameter builder, the Retrofit client, both subscribers and FailMsg.
     */
    Context mContext;
    public ServiceTimePresenter(Context context){
        this.mContext = context;
    }


    @Override
    public void onGetServiceTime(String id,String uid) {
        Map<String,String> map = Netparameter.initParameter(mContext);
        // The id argument goes under merchantId and uid under mechanicId.
        map.put("merchantId",id);
        map.put("mechanicId",uid);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SERVICEHOUR,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        // mView may be null when the asynchronous reply arrives, so each callback
                        // is guarded.
                        if (mView!=null){
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        String data =new Gson().toJson(baseResponse.getData());
                        Log.e("tag","成功*********"+ new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                            Type type = new TypeToken<ServiceTimeBean>() {}.getType();
                            // A missing data value is serialized as "null" and parses to null, so
                            // onServiceTimeSuccess can receive a null bean.
                            ServiceTimeBean bean = new Gson().fromJson(data, type);
                            if (mView!=null){
                                mView.onServiceTimeSuccess(bean);
                            }
                        }else {
                           if (mView!=null){
                               mView.onFail();
                           }
                        }

                    }
                });
    }

    @Override
    public void onSetServiceTime(String id, List<WeekServicehourList> list) {
        // Values are typed Object because one entry is a list. Unlike the read path, no
        // Netparameter.initParameter values are added here.
        Map<String, Object > map = new HashMap<>();
        // On save the id argument is sent as uid, whereas the read sends it as merchantId.
        map.put("uid",id);
        map.put("weekServicehourList",list);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SERVICEHOUR,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        if (mView!=null){
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data =new Gson().toJson(baseResponse.getData());
                        Log.e("tag","成功*********"+ new Gson().toJson(baseResponse));
                        // The data serialized just above is never read; the response code alone
                        // decides between onSubSuccess and onFail.
                        if (FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                            if (mView!=null){
                                mView.onSubSuccess();
                            }
                        }else {
                            if (mView!=null){
                                mView.onFail();
                            }
                        }
                    }
                });
    }
}

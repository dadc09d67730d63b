/*
 * Lists the service items for a company and deletes one item by id. Each is a POST through the
 * shared Retrofit client, using the Netparameter.initParameter map plus the request's own keys. A
 * network error and a response rejected by FailMsg.showMsg both end in mView.onFail(0), so the
 * view cannot tell the two apart or tell which request failed. An accepted list reply is parsed
 * into ProjectBean objects and passed to onDataSuccess. An accepted delete calls onDelSuccess.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.businessmodel.contract.ServiceItemsContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ServiceItemsPresenter extends BasePresenter<ServiceItemsContract.serviceItemsView> implements ServiceItemsContract.serviceItemsPresenter {
    /**
     * Context shared by the parameter builder, the Retrofit client, both subscribers and FailMsg.
     */
    Context mContext;
    public ServiceItemsPresenter(Context context){
        this.mContext = context;
    }


    @Override
    public void onGetData(String companyId,int size) {
        Map<String,String> map = Netparameter.initParameter(mContext);
        map.put("companyId",companyId);
        // The map holds strings, so size is sent as text: a size of 20 becomes "20".
        map.put("size",""+size);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        // Uses the same code 0 as a rejected response, so the cause of a failure
                        // is not passed on.
                        if (mView!=null){
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data =new Gson().toJson(baseResponse.getData());
                        Log.e("tag","成功*********"+ new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                            // The data is parsed as a JSON array of ProjectBean. An empty array
                            // gives an empty list and a missing data value gives null, and either
                            // one still reaches onDataSuccess.
                            Type type = new TypeToken<List<ProjectBean>>() {}.getType();
                            List<ProjectBean> bean = new Gson().fromJson(data, type);
                            // mView may be null when the asynchronous reply arrives, so each
                            // callback is guarded.
                            if (mView!=null){
                                mView.onDataSuccess(bean);
                            }
                        }else {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDelProject(String id) {
        Map<String,String> map = Netparameter.initParameter(mContext);
        // The item to delete is named by the key id.
        map.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMDEL,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        if (mView!=null){
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data =new Gson().toJson(baseResponse.getData());
                        Log.e("tag","成功*********"+ new Gson().toJson(baseResponse));
                        // Only the response code matters here; the serialized data is never read.
                        if (FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                            if (mView!=null){
                                mView.onDelSuccess();
                            }
                        }else {
                            if (mView!=null){
                                mView.onFail(0);
                            }
                        }

                    }
                });
    }
}

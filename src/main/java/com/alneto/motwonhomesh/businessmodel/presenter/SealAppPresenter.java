/*
 * Fetches a user's detail record by id with one POST to UrlAddress.USERDETAIL and hands the parsed
 * UserBean to the view. It keeps its own view reference from the constructor and calls that
 * instead of the inherited mView. The request is built from a fresh HashMap holding only the id,
 * so no Netparameter.initParameter values are sent. A network error or a response rejected by
 * FailMsg.showMsg ends in view.onFail().
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.contract.SealAppContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SealAppPresenter extends BasePresenter<SealAppContract.SealAppView> implements SealAppContract.SealPresenter {
    /**
     * View passed to the constructor. Every callback goes to this field, so the replies do not
     * depend on whether mView was ever set.
     */
    SealAppContract.SealAppView view;
    Context mContext;
    public SealAppPresenter(SealAppContract.SealAppView v,Context c){
        this.view=v;
        this.mContext=c;
    }


    @Override
    public void onGetData(String id) {
        Map<String,String > map = new HashMap<>();
        map.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e!=null){
                            e.printStackTrace();
                        }
                        if (view!=null){
                            view.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data =new Gson().toJson(baseResponse.getData());
                        Log.e("tag","成功*********"+ new Gson().toJson(baseResponse));
                        // The same address is parsed as TechnicianBean in PersonInfoPresenter;
                        // here the accepted data becomes a UserBean.
                        if (FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                            Type type = new TypeToken<UserBean>() {}.getType();
                            // A missing data value is serialized as "null" and parses to null, so
                            // onSuccess can receive a null bean.
                            UserBean bean = new Gson().fromJson(data, type);
                            if (view!=null){
                                view.onSuccess(bean);
                            }
                        }else {
                            if (view!=null){
                                view.onFail();
                            }
                        }

                    }
                });
    }
}

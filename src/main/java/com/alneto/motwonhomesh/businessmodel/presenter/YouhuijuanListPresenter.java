/*
 * Loads the list at UrlAddress.COUPONLIST for an id and deletes one entry through
 * UrlAddress.DELCOUPON, reporting each outcome to the attached view. Both methods start from
 * Netparameter.initParameter and send through RetrofitClient with a BaseSubscriber.
 * FailMsg.showMsg judges each reply; a passing list reply is parsed into YouhuijuanListBean
 * objects for onGetListSuccess, and a passing delete calls onDelSuccess. Errors and failing codes
 * both end in onFail. The view is held in mView and may be null, so it is checked before each
 * call.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.YouhuijuanListBean;
import com.alneto.motwonhomesh.businessmodel.contract.YouhuijuanListContract;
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

public class YouhuijuanListPresenter extends BasePresenter<YouhuijuanListContract.youhuijuanListView>
 implements  YouhuijuanListContract.youhuijuanListPresenter{
    Context mContext;
    /**
     * The context is used for the parameter map, the client and the reply check in both requests.
     */
    public YouhuijuanListPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void onGetList(String id) {
        Map params= Netparameter.initParameter(mContext);
        params.put("id",id);
        // size is put as the Integer -1, not as a string like id. The list request is sent through
        // postJson rather than post.
        params.put("size",-1);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.COUPONLIST, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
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
                        // The untyped data is written to JSON and read back below as typed beans;
                        // if data is null this yields the text null and then a null list.
                        String json = gson.toJson(baseResp.getData());
                        Log.e("tag", "成功*********" +gson.toJson(baseResp));
                        // The list is parsed only when FailMsg.showMsg accepts the reply code and
                        // message.
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                            List<YouhuijuanListBean> data = null;
                            Gson gsonNew = new Gson();
                            // The TypeToken keeps the element type YouhuijuanListBean, which a
                            // plain Class object for List cannot express, so Gson builds beans
                            // instead of generic maps.
                            Type typeList = new TypeToken<List<YouhuijuanListBean>>() {
                            }.getType();
                            data = gsonNew.fromJson(json, typeList);
                            if (mView != null) {
                                mView.onGetListSuccess(data);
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

    @Override
    public void onDelData(String id) {

        Map params= Netparameter.initParameter(mContext);
        // The id is passed as given; a null id is stored in the map as is.
        params.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DELCOUPON, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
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
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        // A passing delete carries no data to the view; onDelSuccess only signals
                        // that the server accepted it.
                        if (isSuccess) {
                            if (mView!=null)
                            {
                                mView.onDelSuccess();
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

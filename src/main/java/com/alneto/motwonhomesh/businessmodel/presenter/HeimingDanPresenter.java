/*
 * Fetches a blacklist for a given id and removes an entry from it, passing results to the attached
 * view. Each method sends one request through RetrofitClient and handles the reply in an anonymous
 * BaseSubscriber. Success requires FailMsg.showMsg to return true. A false result or a transport
 * error both end in the view's onFail with no argument, so the view cannot tell which of the two
 * requests failed.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.HeiMingDanBean;
import com.alneto.motwonhomesh.businessmodel.contract.HeiMingDanContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeimingDanPresenter extends BasePresenter<HeiMingDanContract.heimingdanView>
        implements HeiMingDanContract.heimingdanPresenter {
    Context mContext;
    public HeimingDanPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetList(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        // size is put as the Integer -1, not as text, which the Map<String, Object> here allows.
        map.put("size",-1);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.BLACKLIST, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                // mView is checked before every call, so a reply arriving with no view attached is
                // dropped.
                if(mView!=null)
                    mView.onFail();
            }

            @Override
            public void onNext(BaseResponse models) {
                // getData is re-serialized so Gson can parse it into List<HeiMingDanBean>; a null
                // payload round-trips to a null list.
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    List<HeiMingDanBean> list = new Gson().fromJson(json,  new TypeToken<List<HeiMingDanBean>>() {}.getType());
                    if(mView!=null)
                        mView.onListSuccess(list);
                }else{
                    if(mView!=null)
                        mView.onFail();
                }
            }
        });
    }

    @Override
    public void onCancelLahei(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // Removal sends a string-only map through post, while the list request uses postJson.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DELBLACKLIST, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                if(mView!=null)
                    mView.onFail();
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                // Removal hands no data to the view; success is signalled only through
                // onCancelSuccess.
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    if(mView!=null)
                        mView.onCancelSuccess();
                }else{
                    if(mView!=null)
                        mView.onFail();
                }
            }
        });
    }
}

/*
 * Loads the technician list for one or more merchants, capped by a size value, with a JSON POST.
 * It converts the data into MechanicListBean objects for the view. Failures call onFail(0),
 * whether the server rejects the call or the request itself errors.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.MechanicListBean;
import com.alneto.motwonhomesh.businessmodel.contract.ShopDetailsTechnicianContract;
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

public class ShopDetailsTechnicianPresenter extends BasePresenter<ShopDetailsTechnicianContract.technicianView> implements ShopDetailsTechnicianContract.technicianPresenter {

    Context mContext;
    public ShopDetailsTechnicianPresenter(Context ctx){
        mContext = ctx;
    }

    /**
     * 获取师傅列表
     */
    @Override
    public void onGetListData(List<String> merchantIdList, int size) {
        // A plain HashMap, so only merchantIdList and size are sent, without the fields
        // Netparameter would add.
        Map<String ,Object> params = new HashMap<>();
        // merchantIdList stays a list in the request body, which goes through postJson.
        params.put("merchantIdList",merchantIdList);
        // Size is sent as text, so 20 becomes "20", while the id list keeps its JSON array form.
        params.put("size",""+size);

        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MECHANICLIST, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){

                    Gson gson=new Gson();
                    Type type = new TypeToken<List<MechanicListBean>>(){}.getType();
                    // Null data parses to a null list, so onListTechnicianSuccess may receive
                    // null.
                    List<MechanicListBean> mechanicList = gson.fromJson(json,type);
                    if (mView!=null){
                        mView.onListTechnicianSuccess(mechanicList);
                    }

                }else{
                    if (mView!=null){
                        // Code 0 is the only failure code this presenter uses.
                        mView.onFail(0);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable!=null){
                    responeThrowable.printStackTrace();
                }
                if (mView!=null){
                    mView.onFail(0);
                }
            }

        });
    }
}

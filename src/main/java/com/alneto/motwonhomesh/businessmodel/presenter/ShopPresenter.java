/*
 * Serves a shop screen with two independent requests: the merchant's details by POST and its order
 * statistics by GET. Each request parses its data into its own bean and calls its own success
 * callback. Both requests use the same argument-less onFail, and the two may be issued in any
 * order.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.OrderStatisBean;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;
import com.alneto.motwonhomesh.businessmodel.contract.ShopContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopContract.shopView> implements ShopContract.shopPresenter {

    Context mContext;
    public ShopPresenter(Context ctx){
        mContext = ctx;
    }

    /**
     *获取商家信息
     * @param id 商户ID
     */
    @Override
    public void onGetShopDetails(String id) {
        // Declared with String values, unlike the Object maps elsewhere; it holds only the
        // merchant id, with no base parameters from Netparameter.
        Map<String ,String> params = new HashMap<>();
        params.put("id",id);

        // Sent with post to GETDETAILS, not postJson, matching the save requests in
        // SetAlipayAccountPresenter.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.GETDETAILS, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){


                    Gson gson=new Gson();
                    Type type = new TypeToken<ShopDetailsBean>(){}.getType();
                    // The data is round-tripped through JSON into ShopDetailsBean; null data
                    // yields a null bean for onGetShopDetailsSuccess.
                    ShopDetailsBean shopDetails = gson.fromJson(json,type);
                    if (mView!=null){
                        mView.onGetShopDetailsSuccess(shopDetails);
                    }

                }else{
                    if (mView!=null){
                        // This argument-less onFail is the same one onOrderStatis calls, so the
                        // view gets no code to tell the two requests apart.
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

    /**
     * 获取统计信息
     */
    @Override
    public void onOrderStatis(String merchantId) {
        // A fresh map with only merchantId, so no base parameters are sent with the statistics
        // query.
        Map<String ,Object> params = new HashMap<>();
        params.put("merchantId",merchantId);
        // A GET to ORDERSTATIS with the id as a query parameter.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERSTATIS, params, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {

                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag","成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){


                    Gson gson=new Gson();
                    Type type = new TypeToken<OrderStatisBean>(){}.getType();
                    // Parsed like the details, into a single OrderStatisBean that is null when the
                    // data is null.
                    OrderStatisBean orderStatis = gson.fromJson(json,type);
                    if (mView!=null){
                        mView.onOrderStatisSuccess(orderStatis);
                    }

                }else{
                    if (mView!=null){
                        // Reached when FailMsg.showMsg returns false, and onError below ends the
                        // same way for transport errors.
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

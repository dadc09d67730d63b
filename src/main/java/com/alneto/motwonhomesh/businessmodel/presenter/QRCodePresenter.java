/*
 * Sends a channel code by GET to UrlAddress.CHANNEL and hands the returned value to the view as a
 * string. The request map comes from Netparameter.initParameter with the channel added. Failures
 * are told apart by number: 0 when the request itself errors, 1 when FailMsg.showMsg rejects the
 * response.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.QRCodeContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.lang.reflect.Type;
import java.util.Map;

public class QRCodePresenter extends BasePresenter<QRCodeContract.qrCodeView> implements QRCodeContract.qrCodePresenter {
    /**
     * Context shared by the parameter builder, the Retrofit client, the subscriber and FailMsg.
     */
    Context mContext;
    public QRCodePresenter(Context context){
        this.mContext = context;
    }


    @Override
    public void onGetChannel(String channel) {
        Map<String,String> map = Netparameter.initParameter(mContext);
        map.put("channel",channel);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CHANNEL,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                        if (e!=null){
                            e.printStackTrace();
                        }
                        if (mView!=null){
                            // Code 0 marks a transport or parsing error, as opposed to the 1 used
                            // for a rejected response code.
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data =new Gson().toJson(baseResponse.getData());
                        Log.e("tag","成功*********"+ new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext,baseResponse.getCode(),baseResponse.getMessage())){
                            // The data is read as a plain string: if it is the JSON string "abc",
                            // toJson gives the quoted text and fromJson returns abc, while a
                            // number such as 12 comes back as "12".
                            Type type = new TypeToken<String>() {}.getType();
                            String bean = new Gson().fromJson(data, type);
                           if (mView!=null){
                               mView.onGetAddressSuccess(bean);
                           }
                        }else {
                            if (mView!=null){
                                mView.onFail(1);
                            }
                        }
                    }
                });
    }
}

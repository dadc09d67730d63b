/*
 * Requests withdrawal details with a GET built from the shared Netparameter base parameters and
 * hands a parsed WithdrawBean to the view. A reply is accepted only when FailMsg.showMsg returns
 * true; a false result or any transport error calls the view's onFail instead.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.WithdrawBean;
import com.alneto.motwonhomesh.businessmodel.contract.IncomeWithdrawContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.Map;

public class IncomeWithdrawPresenter extends BasePresenter<IncomeWithdrawContract.incomeWithdrawView>
        implements IncomeWithdrawContract.incomeWithdrawPresenter {
    Context mContext;
    public IncomeWithdrawPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetPayWithdraw() {
        // No fields are added, so the GET carries only what Netparameter.initParameter puts in the
        // map.
        Map parameter = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYWITHDRAW, parameter,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                // Because of the null check on mView, a failure with no view attached is dropped
                // without notice.
                if(mView!=null)
                    mView.onFail();
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    // The data object is re-serialized and parsed as WithdrawBean. If the server
                    // sends null data, toJson gives "null" and onSuccess receives null.
                    WithdrawBean data = new Gson().fromJson(json,  new TypeToken<WithdrawBean>() {}.getType());
                    if(mView!=null)
                        mView.onSuccess(data);
                }else{
                    if(mView!=null)
                        mView.onFail();
                }
            }
        });
    }

}

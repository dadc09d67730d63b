/*
 * Asks the server for a technician invitation code for a given id and passes the code string to
 * the view. The request map starts from Netparameter.initParameter, gains the id, and is sent with
 * post. A true result from FailMsg.showMsg routes to onSuccess; anything else, or an error, goes
 * to onFail.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.contract.InvitingTechnicianContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.Map;

public class InvitingTechnicianPresenter extends BasePresenter<InvitingTechnicianContract.invitingTechnicianView>
        implements InvitingTechnicianContract.invitingTechnicianPresenter {
   /**
    * Unlike the other presenters, this Context field is public. It feeds RetrofitClient, the
    * subscriber and FailMsg.showMsg.
    */
   public Context mContext;
    public InvitingTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String id) {
        Map parameter = Netparameter.initParameter(mContext);
        // id is added after the base parameters, so it replaces any id entry initParameter may
        // have set.
        parameter.put("id",id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.GETMECHNICCODE,parameter,new BaseSubscriber<BaseResponse>(mContext) {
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
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    // The payload is read as a JSON string. A null payload becomes "null" and
                    // yields a null code for onSuccess.
                    String inviteCode = new Gson().fromJson(json,  new TypeToken<String>() {}.getType());
                    if(mView!=null)
                        mView.onSuccess(inviteCode);
                }else{
                    if(mView!=null)
                        mView.onFail();
                }
            }
        });
    }
}

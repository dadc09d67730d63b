/*
 * Loads the technicians available to a set of merchants and reassigns an order to a chosen
 * technician, reporting each outcome to the attached view. Both methods build a request map, send
 * it through the shared RetrofitClient, and handle the reply in an anonymous BaseSubscriber. A
 * reply counts as success only when FailMsg.showMsg returns true for its code and message.
 * Otherwise, and on transport errors, the view gets onFail with 1 for the list request or 2 for
 * the change request, so it can tell which action failed.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.businessmodel.contract.ChangeTechnicianContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeTechnicianPresenter extends BasePresenter<ChangeTechnicianContract.changeTechnicianView>
        implements ChangeTechnicianContract.changeTechnicianPresenter {
    /**
     * Context given to RetrofitClient, to each BaseSubscriber and to FailMsg.showMsg; it is set
     * once, in the constructor.
     */
    Context mContext;
    public ChangeTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetListData(List<String> list,int size) {
        // This map holds a List under merchantIdList and goes through postJson. onChangeTechnician
        // sends only strings through post.
        Map map = new HashMap();
        map.put("merchantIdList",list);
        // size is sent as text, so 10 becomes "10".
        map.put("size",size+"");
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MECHANICLIST, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                // mView is checked before every call, so a reply that arrives with no view
                // attached is dropped.
                if(mView!=null)
                    mView.onFail(1);
            }

            @Override
            public void onNext(BaseResponse models) {
                // The payload is turned back into JSON so Gson can rebuild it as a typed list.
                // Null data serializes to "null" and parses back to null, so onTechnicianSuccess
                // can receive null.
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    List<TechnicianBean> list = new Gson().fromJson(json,  new TypeToken<List<TechnicianBean>>() {}.getType());
                    if(mView!=null)
                        mView.onTechnicianSuccess(list);
                }else{
                    if(mView!=null)
                        mView.onFail(1);
                }
            }
        });
    }

    @Override
    public void onChangeTechnician(String mechanicId,String orderId) {

        Map map = new HashMap();
        map.put("mechanicId",mechanicId);
        // orderId is already a String, so appending "" leaves it unchanged, except that null
        // becomes the text "null".
        map.put("orderId",orderId+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERCHANGE, map,new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e!=null){
                    e.printStackTrace();
                }
                if(mView!=null)
                    mView.onFail(2);
            }

            @Override
            public void onNext(BaseResponse models) {
                String json = new Gson().toJson(models.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(models));
                if (FailMsg.showMsg(mContext, models.getCode(), models.getMessage())){
                    if(mView!=null)
                        mView.onChangeSuccess();
                }else{
                    if(mView!=null)
                        mView.onFail(2);
                }
            }
        });
    }

}

/*
 * Loads the service items of a company and of one technician, and saves a user's chosen item ids,
 * each as one network request whose outcome is passed to the attached view. Every method starts
 * from the common map built by Netparameter.initParameter, adds its own fields and passes a
 * BaseSubscriber to the API that RetrofitClient creates. FailMsg.showMsg judges each reply by its
 * code and message. A passing reply goes to the view's matching success callback, while a failing
 * code or a transport error both end in onFail. The view lives in mView and is checked for null
 * before every call.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianServiceProjectContract;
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

/**
 * Presenter for the technician service-item screen; the Context passed in is used to build
 * parameters, to get the client and to judge replies.
 */
public class TechnicianServiceItemsPresenter extends BasePresenter<TechnicianServiceProjectContract.serviceItemsView>
        implements TechnicianServiceProjectContract.serviceItemsPresenter {
    Context mContext;
    public TechnicianServiceItemsPresenter(Context context)
    {
        mContext=context;
    }
    /**
     * Requests the item list for companyId and hands it to onDataSuccess as ProjectBean objects.
     * size is sent as text, so 20 becomes "20".
     */
    @Override
    public void onGetData(String companyId,int size) {
        // The shared base parameters come first, so companyId and size are added to them, and
        // Map.put would replace any base entry with the same key.
        Map params= Netparameter.initParameter(mContext);
        params.put("companyId",companyId);
        params.put("size",size+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, params,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The null check guards only the print; a null or non-null error both
                        // still reach onFail below.
                        if (e!=null)
                        {
                            e.printStackTrace(); ;
                        }
                        // mView is null when no view is attached, so each callback into it is
                        // guarded and simply skipped in that case.
                        if (mView!=null)
                        {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResp) {
                        Gson gson = new Gson();
                        // getData() is written back to JSON so that it can be parsed again below
                        // into typed beans; a null data field becomes the text null, which parses
                        // back to a null list.
                        String json = gson.toJson(baseResp.getData());
                        Log.e("tag", "成功*********" +gson.toJson(baseResp));
                        // FailMsg.showMsg decides success from the reply code and message, using
                        // the context it is given; the data is parsed only when it returns true.
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                                        List<ProjectBean> data = null;
                                        Gson gsonNew = new Gson();
                                        // A TypeToken is used because a Class object cannot carry
                                        // the element type of List<ProjectBean>; Gson reads this
                                        // Type to build each element as a ProjectBean.
                                        Type typeList = new TypeToken<List<ProjectBean>>() {
                                        }.getType();
                                        data = gsonNew.fromJson(json, typeList);
                                        if (mView != null) {
                                            mView.onDataSuccess(data);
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

    /**
     * Fetches one technician's items with a GET rather than a POST; mechanicId is the only field
     * added to the base parameters, and a passing reply goes to onTechnicianProjectSuccess.
     */
    @Override
    public void onTechnicianProject(String mechanicId,int size, String type) {
        Map params= Netparameter.initParameter(mContext);
        // Appending an empty string turns the id into text, so a null id is sent as the text null.
        params.put("mechanicId",mechanicId+"");
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.LISTBYMECHNIC, params,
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
                        // The data takes the same round trip as in onGetData: written to JSON,
                        // then read back as a list of ProjectBean.
                        String json = gson.toJson(baseResp.getData());
                        Log.e("tag", "成功*********" +gson.toJson(baseResp));
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                            List<ProjectBean> data = null;
                            Gson gsonNew = new Gson();
                            Type typeList = new TypeToken<List<ProjectBean>>() {
                            }.getType();
                            data = gsonNew.fromJson(json, typeList);
                            if (mView != null) {
                                mView.onTechnicianProjectSuccess(data);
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

    /**
     * Saves the chosen item ids for uid; the reply data is not read, and a passing reply only
     * calls onSetTechnicianSuccess with no value.
     */
    @Override
    public void onSetTechnician(String uid, List<String> ids) {

        Map params= Netparameter.initParameter(mContext);
        // The ids go in as a List value, not a string, and the request is sent with postJson. An
        // empty list is passed on unchanged.
        params.put("list",ids);
        // uid is added after the list, and both sit alongside the shared base parameters in the
        // same map.
        params.put("uid",uid);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.USERDOIT, params,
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
                        if (isSuccess) {
                            if (mView!=null)
                            {
                                     mView.onSetTechnicianSuccess();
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

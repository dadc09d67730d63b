/*
 * Loads dictionary lists by type, uploads an image and submits a project record on behalf of the
 * view. onGetDictList and onSubmit go through the shared Retrofit client with a BaseSubscriber,
 * while onUploadImage compresses the image and sends it as a multipart form through OkGo. Each
 * path checks the reply with FailMsg.showMsg and then calls either a typed success callback or
 * onFail on the view, skipping the call when no view is set. onSubmit takes the photo as a plain
 * string, so any upload result the view wants to use must be passed in by the caller.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.bean.FileBean;
import com.alneto.motwonhomesh.businessmodel.contract.AddProjectContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.OkGoUtil.JsonCallback;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;
import com.alneto.motwonhomesh.utils.BitmapCompressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProjectPresenter extends BasePresenter<AddProjectContract.addProjectView> implements AddProjectContract.addProjectPresenter {
    Context mContext;
    public AddProjectPresenter(Context context) {
        this.mContext = context;
    }


    @Override
    public void onSubmit(String category, String companyId, String desc, String id, String length,
                         String name, List<String> partList, String photo, String price, boolean show) {
        // The map starts empty rather than from Netparameter.initParameter, so only the fields
        // below are sent, through postJson.
        Map params=new HashMap<>();
        params.put("category",category);
        params.put("companyId",companyId);
        params.put("desc",desc);
        params.put("id",id);
        params.put("length",length);
        params.put("name",name);
        // partList stays a List and show becomes "true" or "false", so the JSON body holds an
        // array next to string fields.
        params.put("partList",partList);
        params.put("photo",photo);
        params.put("price",price);
        params.put("show",show+"");
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.MESSAGESAVE, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    if (mView != null) {
                        mView.onSuccess();
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(); //错误原因
                    }
                }

            }
        });
    }

    @Override
    public void onGetDictList(String type,int flag) {
        // flag is never sent; it only picks which view callback receives the list.
        Map params=Netparameter.initParameter(mContext);
        params.put("type",type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, params, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(); //错误原因
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                String data = new Gson().toJson(response.getData());
                Log.e("tag", "成功" + "*********" + new Gson().toJson(response));
                if(FailMsg.showMsg(mContext,response.getCode(),response.getMessage())){
                    // Gson builds an ArrayList for a List type by default, which is why assigning
                    // the result to ArrayList works; a null data parses to null and is passed on
                    // as null.
                    ArrayList<DictListByTypeBean> getDictListMsgBeanList = new Gson().fromJson(data, new TypeToken<List<DictListByTypeBean>>() {
                    }.getType());
                    if (mView != null) {
                        // Flag 0 feeds the category list and flag 1 the body list; any other flag
                        // gets no success callback.
                        if(flag==0) {
                            mView.onGetDictListCategorySuccess(getDictListMsgBeanList);
                        }else if(flag==1){
                            mView.onGetDictListBodySuccess(getDictListMsgBeanList);
                        }
                    }
                }else {
                    if (mView != null) {
                        mView.onFail(); //错误原因
                    }
                }

            }
        });
    }

    @Override
    public void onUploadImage(String photo) {
        // The compressed file's path replaces the given one, so the upload below sends the
        // compressed copy and not the original.
        photo = BitmapCompressUtils.getCompressAddress(photo);
        File file1 = new File(photo);

        // tag(this) marks the request with this presenter, so OkGo can cancel it by that tag.
        OkGo.<FileBean>post(UrlAddress.UPLOAD)
                .params("file1",file1)
                .isMultipart(true) //强制使用multipart/form-data表单上传
                .tag(this)
                .execute(new JsonCallback<FileBean>() {
                    @Override
                    public void onSuccess(Response response) {
                        String json = response.body().toString();
                        Log.i("json",json+"***");
                        // The body's text is parsed again into FileBean so that its code and
                        // message can pass through the same FailMsg check as the Retrofit calls.
                        FileBean fileBean= new Gson().fromJson(json,FileBean.class);
                        if(FailMsg.showMsg(mContext,fileBean.getCode(),fileBean.getMessage())){
                            if (mView != null) {
                                mView.onUploadImageSuccess(fileBean.getData());
                            }
                        }else {
                            if (mView != null) {
                                mView.onFail(); //错误原因
                            }
                        }
                    }

                    @Override
                    public void onError(Response<FileBean> response) {
                        if (mView != null) {
                            mView.onFail(); //错误原因
                        }
                    }
                });
    }
}

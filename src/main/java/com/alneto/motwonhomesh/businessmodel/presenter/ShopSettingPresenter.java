/*
 * Sends a shop's settings, uploads a compressed image and loads a dictionary list by type, passing
 * each outcome to the attached view. The save and dictionary requests go through RetrofitClient's
 * base API; the upload goes through OkGo. Each answer is judged by FailMsg.showMsg on its code and
 * message. True leads to the view's matching success method. False, or a transport error, leads to
 * onFail with a number naming the request: 0 for save, 1 for upload, 2 for dictionary. Every
 * callback checks mView for null first, so a result arriving while no view is attached is dropped.
 * The methods share only the context and the view, so they can be called in any order.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.bean.FileBean;
import com.alneto.motwonhomesh.businessmodel.contract.ShopSettingContract;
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

public class ShopSettingPresenter extends BasePresenter<ShopSettingContract.shopsettingView> implements ShopSettingContract.shopsettingPresenter {
    /**
     * Context handed to RetrofitClient, to each subscriber and to FailMsg.showMsg; it is held for
     * the presenter's whole life.
     */
    Context mContext;

    public ShopSettingPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSaveOffice(String id, String name, String desc, String inAdvance, String phone, List<String> logoList) {
        // logoList goes in as a list, not a string, so the map is sent through postJson. The other
        // values are put as given.
        Map map = new HashMap();
        map.put("id", id);
        map.put("name", name);
        map.put("desc", desc);
        // Concatenation with "" turns a null inAdvance into the text "null" rather than leaving
        // the value null.
        map.put("inAdvance", inAdvance + "");
        map.put("phone", phone);
        map.put("logoList", logoList);
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.SAVEOFFICE, map, new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A null throwable is tolerated here; the view still gets onFail(0) either
                        // way.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // The boolean from showMsg alone picks success or failure; the payload is
                        // not read by this callback.
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            if (mView != null) {
                                mView.onSetSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    @Override
    public void onUploadImage(String url) {
        // Keeps the source path up to and including its last "/" and appends compressPic.jpg, e.g.
        // "/sdcard/DCIM/a.png" becomes "/sdcard/DCIM/compressPic.jpg". With no "/" lastIndexOf
        // gives -1, the substring is empty and the name is just "compressPic.jpg". Every upload
        // from the same folder writes to that one name.
        String compressFileName = url.substring(0, url.lastIndexOf("/") + 1) + "compressPic.jpg";
        Log.e("tag", "压缩图片路径=====" + compressFileName);
        String compressFile = BitmapCompressUtils.compressImage(url, compressFileName, 30);
        // The file sent is the path compressImage returns, not compressFileName itself.
        File file = new File(compressFile);
        // The compressed file goes as multipart field file1. tag(this) marks the request with this
        // presenter, so OkGo can cancel it by that tag.
        PostRequest post = OkGo.<FileBean>post(UrlAddress.UPLOAD).params("file1", file);
        post.isMultipart(true).tag(this).execute(new JsonCallback<FileBean>() {
            @Override
            public void onSuccess(Response response) {
                String json = response.body().toString();
                Log.i("json", json + "***");
                // The body's text is parsed again into FileBean so that its code, message and data
                // can be read.
                FileBean fileBean = new Gson().fromJson(json, FileBean.class);
                if (FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage())) {
                    if (mView != null) {
                        // Whatever getData holds, as FileBean defines it, is passed to the view
                        // unchanged.
                        mView.onUploadImageSuccess(fileBean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }

            @Override
            public void onError(Response<FileBean> response) {
                if (mView != null) {
                    mView.onFail(1);
                }
            }
        });
    }

    @Override
    public void onGetDictList(String type) {
        // Starts from the base parameters Netparameter builds for this context and adds type
        // before the GET is sent.
        Map map = Netparameter.initParameter(mContext);
        map.put("type", type);
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The generic payload is turned back into JSON text so Gson can rebuild it
                        // as typed beans below.
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            // The text is parsed as a list of DictListByTypeBean; a JSON null
                            // payload yields null, which the view receives as is.
                            ArrayList<DictListByTypeBean> dictListBeans = new Gson().fromJson(data, new TypeToken<List<DictListByTypeBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onGetDictListByTypeSuccess(dictListBeans);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(2);
                            }
                        }
                    }
                });
    }
}

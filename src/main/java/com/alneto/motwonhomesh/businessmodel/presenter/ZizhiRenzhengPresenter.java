/*
 * Uploads an image and submits two kinds of record for a user, reporting each result to the
 * attached view. onUploadImage sends the file as a multipart OkGo request and passes the parsed
 * FileBean data to onFileSuccess. onJiangKangSubmit and onJishiSubmit send param and uid as JSON
 * to UrlAddress.HEALTHCARD and UrlAddress.WORKINGCARD through RetrofitClient. Every path judges
 * success with FailMsg.showMsg and ends in onFail on a failing code or an error. The calls do not
 * depend on each other, and the view in mView may be null.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.FileBean;
import com.alneto.motwonhomesh.businessmodel.contract.ZizhiRenzhengContract;
import com.alneto.motwonhomesh.net.OkGoUtil.JsonCallback;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ZizhiRenzhengPresenter extends BasePresenter<ZizhiRenzhengContract.zizhirenzhengView>
implements  ZizhiRenzhengContract.zizhirenzhengPresenter
{
    Context mContext;
    /**
     * The context is used by FailMsg.showMsg in every reply and by RetrofitClient for the two
     * submits.
     */
    public ZizhiRenzhengPresenter(Context context)
    {
        mContext=context;
    }

    @Override
    public void onUploadImage(File file) {
        PostRequest postRequest=OkGo.<FileBean>post(UrlAddress.UPLOAD)
                .params("file1",file)
                .params("watermarker", true)
                .isMultipart(true)
                .tag(this);
        postRequest.execute(new JsonCallback<FileBean>() {
            @Override
            public void onSuccess(Response response) {
                // The body's string form is parsed with Gson as a FileBean, whose code and message
                // then decide success the same way as the Retrofit replies.
                String json= response.body().toString();
                Log.i("json",json+"***");
                FileBean fileBean=new Gson().fromJson(json,FileBean.class);
                boolean isSuccess = FailMsg.showMsg(mContext, fileBean.getCode(), fileBean.getMessage());
                if (isSuccess)
                {
                    if (mView != null) {
                        mView.onFileSuccess(fileBean.getData());
                    }
                }else {
                    if (mView!=null)
                    {
                        mView.onFail();
                    }
                }
            }
            @Override
            public void onError(Response<FileBean> response) {
                if (mView!=null)
                {
                    mView.onFail();
                }
            }
        });
    }

    @Override
    public void onJiangKangSubmit(String param, String uid) {
        // A plain HashMap is used here, so only param and uid are sent, without the entries
        // Netparameter.initParameter adds in the other presenters.
        Map<String, Object> params = new HashMap<>();
        params.put("param", param);
        params.put("uid", uid);
        // Sent as a JSON body to UrlAddress.HEALTHCARD; a passing reply calls onJiangKangSuccess
        // with no data.
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.HEALTHCARD, params,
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
                        // Only the code and message are checked; the data in the reply is not
                        // read.
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                            if (mView!=null)
                            {
                                mView.onJiangKangSuccess();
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

    @Override
    public void onJishiSubmit(String param, String uid) {
        // Built the same way as the submit above, with only param and uid, but sent to
        // UrlAddress.WORKINGCARD.
        Map<String, Object> params = new HashMap<>();
        params.put("param", param);
        params.put("uid", uid);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.WORKINGCARD, params,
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
                        // A passing reply calls onJishiSuccess; a failing one reaches onFail, just
                        // like a transport error.
                        boolean isSuccess = FailMsg.showMsg(mContext, baseResp.getCode(), baseResp.getMessage());
                        if (isSuccess) {
                            if (mView!=null)
                            {
                                mView.onJishiSuccess();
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

/*
 * Saves album edits and uploads album photos for a view that implements
 * MyAlbumContract.myAlbumView, reporting back through the mView held by BasePresenter. onSubmit
 * posts the user id with a list of strings through RetrofitClient. onUploadImage compresses one to
 * three local images and posts them as a single multipart OkGo request. Both paths treat a true
 * result from FailMsg.showMsg as success and otherwise call onFail, with 1 marking the save and 0
 * marking the upload. mView is null-checked before every callback, so a reply that arrives while
 * no view is set is dropped.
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
import com.alneto.motwonhomesh.businessmodel.contract.MyAlbumContract;
import com.alneto.motwonhomesh.net.OkGoUtil.JsonCallback;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;
import com.alneto.motwonhomesh.utils.BitmapCompressUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAlbumPresenter extends BasePresenter<MyAlbumContract.myAlbumView> implements MyAlbumContract.myAlbumPresenter {
    /**
     * Context passed to RetrofitClient, to each BaseSubscriber and to FailMsg.showMsg; it is kept
     * for as long as the presenter lives.
     */
    Context mContext;

    public MyAlbumPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Saves the album for uid through postJson to UrlAddress.SAVEALBUM. The map carries the uid
     * string and the list object itself, not a joined string.
     */
    @Override
    public void onSubmit(String uid, List<String> albumList) {



        Map<String, Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("albumList",albumList);

        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SAVEALBUM, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // The throwable is only printed; the view gets code 1 whatever the cause, the same
                // code as a rejected save.
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String jsonString = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // showMsg judges the response from its code and message. True means the album was
                // saved; anything else reports onFail(1), exactly like a network error.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSubmitSuccess();
                    }

                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }

                }
            }

        });
    }

    /**
     * Uploads one to three local image paths in one multipart POST to UrlAddress.UPLOAD. Each path
     * is compressed first, and the image at index n is written under compressPicNN.jpg and sent as
     * part fileN. For example, two paths give compressPic01.jpg as file1 and compressPic02.jpg as
     * file2. An empty list, or one with more than three paths, matches no branch, so nothing is
     * sent and the view is never called.
     */
    @Override
    public void onUploadImage(List<String> imgList) {


        if (imgList.size() == 1) {

            // getCompressAddress returns the path of the compressed copy, and that copy is what
            // gets uploaded; the file at the original path is not sent.
            String file01Path_3 = BitmapCompressUtils.getCompressAddress(imgList.get(0), "compressPic01.jpg");

            File file1 = new File(file01Path_3);

            PostRequest<FileBean> request = OkGo.<FileBean>post(UrlAddress.UPLOAD).params("file1", file1);
            // tag(this) ties the request to this presenter so OkGo can cancel it by tag.
            request.isMultipart(true).tag(this)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response1) {

                            // The callback body's toString text is parsed again with Gson into
                            // FileBean, so this step relies on that text being the FileBean JSON.
                            String jsonString = response1.body().toString();

                            Log.i("json", jsonString + "***");
                            FileBean bean = new Gson().fromJson(jsonString, FileBean.class);
                            // When the code passes, the FileBean's data goes to
                            // onUploadImageSuccess; a failing code reports onFail(0).
                            if (FailMsg.showMsg(mContext, bean.getCode(), bean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(bean.getData());
                                }

                            } else {
                                if (mView != null) {
                                    mView.onFail(0);
                                }

                            }

                        }

                        // Transport or conversion errors also report 0, so from the code alone the
                        // view cannot tell them apart from a rejected upload.
                        @Override
                        public void onError(Response<FileBean> response) {

                            if (mView != null) {
                                mView.onFail(0);
                            }

                        }
                    });


        } else if (imgList.size() == 2) {
            // Same flow as the single image, with a second part, file2, added to the same request.
            String file01Path_3 = BitmapCompressUtils.getCompressAddress(imgList.get(0), "compressPic01.jpg");
            String file02Path_3 = BitmapCompressUtils.getCompressAddress(imgList.get(1), "compressPic02.jpg");

            File file1 = new File(file01Path_3);
            File file2 = new File(file02Path_3);

            PostRequest<FileBean> request = OkGo.<FileBean>post(UrlAddress.UPLOAD).params("file1", file1).params("file2", file2);
            request.isMultipart(true).tag(this)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response1) {

                            String jsonString = response1.body().toString();

                            Log.i("json", jsonString + "***");
                            FileBean bean = new Gson().fromJson(jsonString, FileBean.class);
                            if (FailMsg.showMsg(mContext, bean.getCode(), bean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(bean.getData());
                                }

                            } else {
                                if (mView != null) {
                                    mView.onFail(0);
                                }

                            }

                        }

                        @Override
                        public void onError(Response<FileBean> response) {

                            if (mView != null) {
                                mView.onFail(0);
                            }

                        }
                    });

        } else if (imgList.size() == 3) {
            // Three images become parts file1 to file3, in list order, each compressed under its
            // own fixed name.
            String file01Path_3 = BitmapCompressUtils.getCompressAddress(imgList.get(0), "compressPic01.jpg");
            String file02Path_3 = BitmapCompressUtils.getCompressAddress(imgList.get(1), "compressPic02.jpg");
            String file03Path_3 = BitmapCompressUtils.getCompressAddress(imgList.get(2), "compressPic03.jpg");

            File file1 = new File(file01Path_3);
            File file2 = new File(file02Path_3);
            File file3 = new File(file03Path_3);

            PostRequest<FileBean> request = OkGo.<FileBean>post(UrlAddress.UPLOAD).params("file1", file1)
                    .params("file2", file2)
                    .params("file3", file3);
            request.isMultipart(true).tag(this)
                    .execute(new JsonCallback<FileBean>() {
                        @Override
                        public void onSuccess(Response response1) {

                            String jsonString = response1.body().toString();

                            Log.i("json", jsonString + "***");
                            FileBean bean = new Gson().fromJson(jsonString, FileBean.class);
                            if (FailMsg.showMsg(mContext, bean.getCode(), bean.getMessage())) {
                                if (mView != null) {
                                    mView.onUploadImageSuccess(bean.getData());
                                }

                            } else {
                                if (mView != null) {
                                    mView.onFail(0);
                                }

                            }

                        }

                        @Override
                        public void onError(Response<FileBean> response) {

                            if (mView != null) {
                                mView.onFail(0);
                            }

                        }
                    });
        }


    }
}

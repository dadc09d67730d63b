/*
 * Loads one order's details and runs the per-order actions (accept, cancel, delete and the
 * ADDBLACKLIST request) for a view that implements OrderDetailsContract.orderDetailsView. Each
 * method builds a small parameter map and sends it through RetrofitClient's base API. A
 * BaseSubscriber handles the reply: a true FailMsg.showMsg result calls the matching success
 * callback on mView, and anything else calls onFail with an integer tied to the request. The
 * methods share no state besides mContext and mView, and each request stands alone.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.OrderDetailsBean;
import com.alneto.motwonhomesh.businessmodel.contract.OrderDetailsContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.orderDetailsView> implements OrderDetailsContract.orderDetailsPresenter {
    /**
     * Context passed to RetrofitClient, to each BaseSubscriber and to FailMsg.showMsg.
     */
    Context mContext;

    public OrderDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Fetches details with a GET to UrlAddress.ORDERORDER. Unlike the other methods, the id goes
     * into the map as it is, without the "" + id string conversion.
     */
    @Override
    public void onGetDetailsData(String id) {


        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERORDER, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                if (mView != null) {
                    // Code 0 belongs to the details load, for both network errors and a failing
                    // response code.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // getData() is turned back into JSON text so Gson can rebuild it as a typed
                // OrderDetailsBean; that parse happens only after the response code passes.
                String jsonString = new Gson().toJson(baseResponse.getData());

                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));

                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    OrderDetailsBean bean = new Gson().fromJson(jsonString, new TypeToken<OrderDetailsBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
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
     * Accepts the order by a POST to UrlAddress.ORDERACCEPT; a network error and a failing code
     * both report onFail(1).
     */
    @Override
    public void onReceiveOrder(String id) {

        Map<String, Object> map = new HashMap<>();
        // "" + id makes the value a String, so a null id is sent as the text "null".
        map.put("id", ""+id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERACCEPT, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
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
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onReceiveOrderSuccess();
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
     * Cancels the order at UrlAddress.ORDERCANCEL; every failure reports 2.
     */
    @Override
    public void onCancelOrder(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id",""+id);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERCANCEL, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String jsonString = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onCancelSuccess();
                    }

                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }

                }
            }

        });

    }

    /**
     * Deletes the order at UrlAddress.ORDERDELETE. Failures also report 2, the same code as
     * cancel, so the code alone does not say which of the two failed.
     */
    @Override
    public void onDelOrder(String id) {


        Map<String, Object> map = new HashMap<>();
        map.put("id",""+id);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERDELETE, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String jsonString = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onDelOrderSuccess();
                    }

                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }

                }
            }

        });

    }

    /**
     * Posts merchantId and userId as strings to UrlAddress.ADDBLACKLIST and calls
     * onHeimingdanSuccess when the code passes. A network error reports 2, while a failing
     * response code reports 3.
     */
    @Override
    public void onAddHeimingdan(String merchantId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId",""+merchantId);
        map.put("userId",""+userId);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ADDBLACKLIST, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String jsonString = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onHeimingdanSuccess();
                    }

                } else {
                    if (mView != null) {
                        mView.onFail(3);
                    }

                }
            }

        });

    }
}

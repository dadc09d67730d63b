/*
 * Loads pages of the order list filtered by status, and accepts or deletes orders from that list,
 * for a view that implements OrderContract.orderView. Each call posts a parameter map through
 * RetrofitClient, and its BaseSubscriber treats a true FailMsg.showMsg result as success and calls
 * the matching mView method. Otherwise it calls onFail with 0 for the list, 1 for accept and 2 for
 * delete. mView is null-checked before each call.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.OrderListBean;
import com.alneto.motwonhomesh.businessmodel.contract.OrderContract;
import com.alneto.motwonhomesh.config.Constants;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderContract.orderView> implements OrderContract.orderPresenter {

    /**
     * Context passed to RetrofitClient, to each BaseSubscriber and to FailMsg.showMsg.
     */
    Context mContext;

    public OrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Requests one page: size is Constants.SIZE, and skip is page exactly as given, not multiplied
     * by the size. For example, page 2 sends skip "2". All three values are sent as strings, so a
     * null code goes as "null".
     */
    @Override
        public void onOrderListData(int page, String code) {


        Map<String, Object> map = new HashMap<>();
        map.put("size", "" + Constants.SIZE);
        map.put("skip", "" + page);
        map.put("status", "" + code);

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERLIST, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is turned back into JSON and parsed as a List of OrderListBean, and
                // that list is handed straight to the view.
                String jsonString = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<OrderListBean> bean = new Gson().fromJson(jsonString, new TypeToken<List<OrderListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetOrderListSuccess(bean);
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
     * The same accept request as the details screen: ORDERACCEPT with the id as a string, failing
     * with code 1.
     */
    @Override
    public void onReceiveOrder(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", "" + id);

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
     * Deletes through ORDERDELETE; success calls onDelOrderSuccess, and any failure calls
     * onFail(2).
     */
    @Override
    public void onDelOrder(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", "" + id);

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
}

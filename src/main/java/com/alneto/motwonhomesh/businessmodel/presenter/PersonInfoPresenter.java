/*
 * Loads the area list, saves a chosen city for a user and fetches a user's detail record, each as
 * one POST through the shared Retrofit client. Every request starts from the map returned by
 * Netparameter.initParameter(mContext) and adds its own keys. Each reply takes the same path. A
 * network error, or a response that FailMsg.showMsg rejects, ends in mView.onFail(). An accepted
 * response has its data parsed and passed to the matching success callback on the view. The only
 * state kept is the context.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.businessmodel.contract.PersonInfoContract;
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

public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.personInfoView> implements PersonInfoContract.personInfoPresenter {
    /**
     * Context given to the parameter builder, the Retrofit client, every subscriber and FailMsg,
     * held for the presenter's whole life.
     */
    Context mContext;

    public PersonInfoPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetCity() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.COMMONAREA,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // mView is checked before every call because the reply arrives
                        // asynchronously and the view may be null by then.
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // getData() is turned back into JSON text so it can be parsed again into a
                        // typed list below; a missing data value becomes the text "null".
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // A true result from FailMsg.showMsg is the success branch; false goes to
                        // onFail().
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            Type type = new TypeToken<List<CityBean.DataBean>>() {
                            }.getType();
                            List<CityBean.DataBean> list = new Gson().fromJson(data, type);
                            // Only the first entry is passed on, so a list of three areas delivers
                            // element 0. An empty or null list calls neither onListSuccess nor
                            // onFail, so the view gets no callback at all.
                            if (mView != null && list != null && list.size() > 0) {
                                mView.onListSuccess(list.get(0));
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onSetCity(String uid, String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The chosen city goes under the key cityId, next to the user's uid.
        map.put("uid", uid);
        map.put("cityId", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERAREA,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // The reply's data is serialized but never used; only the code decides
                        // between onSetCitySuccess and onFail.
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            if (mView != null) {
                                mView.onSetCitySuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void onGetUserData(String uid) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The user is named by the key id, the same key and USERDETAIL address that
        // SealAppPresenter sends.
        map.put("id", uid);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL,
                map, new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            Type type = new TypeToken<TechnicianBean>() {
                            }.getType();
                            // Gson parses the text "null" to null, so onUserDataSuccess can
                            // receive a null bean when the reply carries no data.
                            TechnicianBean bean = new Gson().fromJson(data, type);
                            if (mView != null) {
                                mView.onUserDataSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }
}

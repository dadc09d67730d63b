/*
 * Drives a technician management screen. It loads the paged technician list and a search from one
 * endpoint, ends a technician's contract, opens a service, marks a technician popular and loads
 * the city list. Each method builds a map, sends it through RetrofitClient's base API and handles
 * the reply in a BaseSubscriber. FailMsg.showMsg on code and message selects the view's success
 * method, or onFail with a number. The numbers are 0 for the list, 1 for ending a contract, 2 for
 * search and opening a service, and 4 for popularity and cities. Replies that arrive while mView
 * is null are dropped. No request depends on another, and the presenter keeps no state besides the
 * context.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianContract;
import com.alneto.motwonhomesh.net.Netparameter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianPresenter extends BasePresenter<TechnicianContract.technicianView> implements TechnicianContract.technicianPresenter {
    /**
     * Context passed to RetrofitClient, to each subscriber and to FailMsg.showMsg.
     */
    Context mContext;

    public TechnicianPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 技师列表
     */
    @Override
    public void onGetListData(List<String> merchantIdList, int skip, int size, String resv, String city) {
        // This is a paged request. skip and size are sent as strings, e.g. skip 20 and size 10
        // become "20" and "10". merchantIdList stays a list, so the map goes through postJson. A null
        // resv or city becomes the text "null".
        Map map = new HashMap();
        map.put("merchantIdList", merchantIdList);
        map.put("size", size + "");
        map.put("skip", skip + "");
        map.put("resv", resv + "");
        map.put("city", city + "");
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(0);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The payload is re-serialized to JSON so Gson can read it back as a list
                        // of TechnicianBean.
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            // A JSON null payload makes technicianBeans null, and onSuccess
                            // receives that null.
                            List<TechnicianBean> technicianBeans = new Gson().fromJson(data, new TypeToken<List<TechnicianBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onSuccess(technicianBeans);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(0);
                            }
                        }
                    }
                });
    }

    @Override
    public void onSecedeMechnician(String id) {//解约
        // A typed map holding only the id, sent as a JSON body through postJson.
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().postJson(UrlAddress.SECEDEMECHANIC, m, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Gson gson = new Gson();
                gson.toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // Success needs only the check of code and message; the payload plays no part in
                // the outcome.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSecedeSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }


    @Override
    public void onGetSearchData(List<String> merchantIdList, String cdt) {
        // Uses the same MECHANICLIST endpoint as onGetListData, but with cdt in place of the skip,
        // size, resv and city fields. A null cdt goes as the text "null".
        Map map = new HashMap();
        map.put("merchantIdList", merchantIdList);
        map.put("cdt", cdt + "");
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // The parse below matches onGetListData; only the view method that
                        // receives the result differs.
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            List<TechnicianBean> technicianBeans = new Gson().fromJson(data, new TypeToken<List<TechnicianBean>>() {
                            }.getType());
                            if (mView != null) {
                                // Results go to onSearchSuccess rather than onSuccess, letting the
                                // view handle search hits apart from list pages.
                                mView.onSearchSuccess(technicianBeans);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(2);
                            }
                        }
                    }
                });
    }

    @Override
    public void onOpenService(String param, String uid) {
        Map map = new HashMap();
        // param is put as given while uid gets + "", so only a null uid becomes "null".
        map.put("param", param);
        map.put("uid", uid + "");
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.OPENSERVICE, map, new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            // A failed service opening reports 2, the same number as a failed
                            // search.
                            mView.onFail(2);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        // Only the code and message decide; the view gets onOpenServiceSuccess
                        // with no data.
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            if (mView != null) {
                                mView.onOpenServiceSuccess();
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
     * 设置热门技师
     */
    @Override
    public void onSetPopular(String id, boolean popular) {
        Map map = new HashMap();
        map.put("id", id);
        // The boolean becomes the text "true" or "false" in the JSON body, not a JSON boolean.
        map.put("popular", popular + "");
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .postJson(UrlAddress.USERPOPULAR, map, new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            // Failure here reports 4, the same number onGetCity uses.
                            mView.onFail(4);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            if (mView != null) {
                                // The view is told only that the change went through; no updated
                                // technician is returned to it.
                                mView.onSetPopularSuccess();
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail(4);
                            }
                        }
                    }
                });
    }

    /**
     * 获取城市
     */
    @Override
    public void onGetCity() {
        // Only the base parameters from Netparameter are sent, as a form post.
        Map map = Netparameter.initParameter(mContext);

        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .post(UrlAddress.COMMONAREA, map, new BaseSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail(4);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            // The payload is parsed as a list of CityBean.DataBean.
                            List<CityBean.DataBean> cityList = new Gson().fromJson(data, new TypeToken<List<CityBean.DataBean>>() {
                            }.getType());
                            if (mView != null) {
                                // Only the first element reaches the view. A null or empty list
                                // calls neither onListSuccess nor onFail, so the view gets no
                                // answer.
                                if (cityList != null && cityList.size() > 0) {
                                    mView.onListSuccess(cityList.get(0));
                                }
                            }
                        } else {
                            if (mView != null) {
                                // A rejected code or message reports 4, as the transport error
                                // above does.
                                mView.onFail(4);
                            }
                        }
                    }
                });
    }
}

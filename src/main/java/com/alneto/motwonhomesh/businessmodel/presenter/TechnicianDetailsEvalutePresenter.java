/*
 * Loads a merchant's reviews page by page, and a summary of its review counts, passing results to
 * the attached view. onGetData posts a form with filter and paging values and hands a parsed list
 * of CommentContentBean to onSuccess. onGetComment fetches the summary and parses it twice. First
 * it becomes a CommentNumsDataBean. Then each field of its items object becomes a name and count
 * pair. Both are handed to onCommentSuccess. Success depends only on FailMsg.showMsg accepting the
 * response's code and message, and each callback skips the view when mView is null.
 */
package com.alneto.motwonhomesh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.AddEvaluateBean;
import com.alneto.motwonhomesh.bean.CommentContentBean;
import com.alneto.motwonhomesh.bean.CommentNumsDataBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.net.util.BaseResponse;
import com.alneto.motwonhomesh.net.util.BaseSubscriber;
import com.alneto.motwonhomesh.net.util.ExceptionHandle;
import com.alneto.motwonhomesh.net.util.FailMsg;
import com.alneto.motwonhomesh.net.util.RetrofitClient;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TechnicianDetailsEvalutePresenter extends BasePresenter<TechnicianDetailsEvaluteContract.evaluteListView> implements TechnicianDetailsEvaluteContract.evaluteListPresenter {
    /**
     * Context used to build the client, the subscribers and the FailMsg checks.
     */
    Context mContext;

    public TechnicianDetailsEvalutePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onGetData(String emmm, String label, String merchantId, int size, int skip) {
        // Every value gets + "", so a null label or merchantId is sent as the text "null", and
        // size and skip go as decimal text, e.g. size 10 and skip 30 become "10" and "30". The map
        // goes through post, not postJson.
        Map map = new HashMap();
        map.put("emmm", emmm + "");
        map.put("label", label + "");
        map.put("merchantId", merchantId + "");
        map.put("size", size + "");
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .post(UrlAddress.COMMENTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                        // The payload is re-serialized to JSON so Gson can rebuild it through the
                        // TypeToken below.
                        String data = new Gson().toJson(baseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                        if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                            List<CommentContentBean> commentContent = new Gson().fromJson(data, new TypeToken<List<CommentContentBean>>() {
                            }.getType());
                            if (mView != null) {
                                mView.onSuccess(commentContent);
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
    public void onGetComment(String merchantId) {
        // merchantId is put as given, unlike in onGetData, so a null stays null in the map.
        Map map = new HashMap();
        map.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext)
                .createBaseApi()
                .get(UrlAddress.COMMENTGAIKUANG, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                            // The whole data object maps to CommentNumsDataBean; the code below
                            // reads the same text again to turn items into a list.
                            CommentNumsDataBean numsDataBean = new Gson().fromJson(data, new TypeToken<CommentNumsDataBean>() {
                            }.getType());
                            AddEvaluateBean addEvaluateBean;
                            List<AddEvaluateBean> evaluateBeans = new ArrayList<>();
                            // Only data that CheckUtils accepts is walked; otherwise the list
                            // stays empty and the view still gets onCommentSuccess.
                            if (CheckUtils.checkStringNoNull(data)) {
                                JsonParser jsonParser = new JsonParser();//获得解析器
                                JsonElement je = jsonParser.parse(data);
                                JsonObject jsonObject = je.getAsJsonObject();
                                // getAsJsonObject returns null when items is absent, which the
                                // check below catches, leaving the list empty.
                                JsonObject items = jsonObject.getAsJsonObject("items");
                                if (items != null) {
                                    Set<Map.Entry<String, JsonElement>> sets = items.entrySet();
                                    // Each key of items becomes one AddEvaluateBean with the key
                                    // as name and the value as nums. For example
                                    // {"good":"3","fast":"5"} yields ("good","3") then
                                    // ("fast","5"), in the order the parser kept the keys.
                                    // getAsString needs each value to be a JSON primitive; an
                                    // object value throws.
                                    for (Map.Entry<String, JsonElement> entry : sets) {
                                        String key = entry.getKey();
                                        JsonElement eleItem = entry.getValue();
                                        String value = eleItem.getAsString();
                                        MyLog.e("registerfirst", key + "********" + value);
                                        // A new bean per entry keeps the list elements distinct;
                                        // reusing one instance would leave every element showing
                                        // the last entry.
                                        addEvaluateBean = new AddEvaluateBean();
                                        addEvaluateBean.setName(key);
                                        addEvaluateBean.setNums(value);
                                        evaluateBeans.add(addEvaluateBean);
                                    }
                                }

                            }
                            if (mView != null) {
                                mView.onCommentSuccess(numsDataBean, evaluateBeans);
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

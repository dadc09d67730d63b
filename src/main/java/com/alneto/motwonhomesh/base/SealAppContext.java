/*
 * Supplies user names and avatars to the RongIM chat library. init registers one instance as its
 * user-info provider. Each getUserInfo call only starts a lookup through SealAppPresenter and
 * returns null at once. The answer comes back later through onSuccess, which pushes the user's id,
 * nickname and avatar URI into RongIM's cache.
 */
package com.alneto.motwonhomesh.base;

import android.content.Context;
import android.net.Uri;

import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.contract.SealAppContract;
import com.alneto.motwonhomesh.businessmodel.presenter.SealAppPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Answers the IM library's user-info requests: each user is looked up through SealAppPresenter
 * and the answer goes into RongIM's user cache.
 */
public class SealAppContext implements RongIM.UserInfoProvider, SealAppContract.SealAppView {
    private final SealAppPresenter presenter;

    private SealAppContext(Context context) {
        presenter = new SealAppPresenter(this, context);
    }

    public static void init(Context context) {
        // The application context is passed so the provider, which RongIM holds on to, is not tied
        // to the screen that called init.
        RongIM.setUserInfoProvider(new SealAppContext(context.getApplicationContext()), true);
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        presenter.onGetData(userId);
        // No user is known yet at this point; RongIM gets the data only once onSuccess refreshes
        // its cache.
        return null;
    }

    @Override
    public void onSuccess(UserBean bean) {
        if (bean != null) {
            // The avatar URI is UrlAddress.URL with the server's relative avatar path appended to
            // it.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getId(), bean.getNickname(),
                    Uri.parse(UrlAddress.URL + bean.getAvatar())));
        }
    }

    @Override
    public void onFail() {
    }
}

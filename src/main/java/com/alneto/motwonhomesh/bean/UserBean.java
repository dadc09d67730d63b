/*
 * Read-only user record with id, nickname, avatar path, mobile, merchantId and rongcloudToken.
 * SealAppContext turns its id, nickname and avatar into a RongIM UserInfo.
 */
package com.alneto.motwonhomesh.bean;

/**
 * A user as the login reply and /api/user/detail give it.
 */
public class UserBean {
    private String id;
    private String nickname;
    private String avatar;
    private String mobile;
    private String merchantId;
    private String rongcloudToken;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getRongcloudToken() {
        return rongcloudToken;
    }
}

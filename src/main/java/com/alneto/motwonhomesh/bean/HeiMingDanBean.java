package com.alneto.motwonhomesh.bean;

/**
 * A blacklist entry: its id and the blocked user's nickname, mobile and avatar path.
 */
public class HeiMingDanBean {

    private String id;
    private String userNickname;
    private String userMobile;
    private String userAvatar;

    public String getId() {
        return id;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}

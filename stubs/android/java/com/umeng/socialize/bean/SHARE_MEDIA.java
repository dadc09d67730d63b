// Stand-in for Umeng share's platform names (com.umeng.socialize.bean).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}

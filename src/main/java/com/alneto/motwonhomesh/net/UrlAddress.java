/*
 * Holds the server address and the endpoint paths the app calls, as public static strings. Most
 * entries are bare paths with no host. Only UPLOAD and the four /f/page/client page links are
 * built here as full addresses from URL. Those five are concatenated once when the class
 * initialises, so assigning URL afterwards leaves them on the old host. No field is final, so any
 * code can overwrite any entry.
 */
package com.alneto.motwonhomesh.net;

/**
 * 所有URL地址（静态变量）
 */
public class UrlAddress {

    /**
     * Bare path without the /api prefix most entries carry; OPENINGTIME, GETMECHNICCODE, BUSYHOUR
     * and GETDETAILS are of the same kind.
     */
    public static String SAVEOFFICE = "/saveOffice";

    // The server's address; the system property app.server.url points the app at another one.
    public static String URL = System.getProperty("app.server.url", "http://app.shop.example");

    /**
     * Fixed at class initialisation from whatever URL held then. For example, with app.server.url
     * unset it is the default host followed by /api/common/upload.
     */
    public static String UPLOAD = URL+"/api/common/upload";          //上传接口


    public static String OPENINGTIME = "/openingTime";         //营业时间api

    public static String SENDVALIDCODE = "/api/common/sendValidCode";         //发送验证码接口

    public static String VALIDCODELOGIN = "/api/user/validCodeLogin";         //验证码登录接口

    public static String UPDATEMOBILE = "/api/user/updateMobile";         //更改手机号接口

    public static String GETDICTLISTBYTYPE = "/api/common/getDictListByType";         //获取字典列表接口

    public static String GETMECHNICCODE = "/getMechanicCode";         //服务人员个人二维码名片

    public static String BUSYHOUR = "/busyhour";         //订单繁忙时间

    /**
     * Holds the same string as BUSYHOUR, so reading and setting busy hours use one address.
     */
    public static String SETBUSYHOUR = "/busyhour";         //设置繁忙时间

    public static String MESSAGESAVE = "/api/massageItem/save";         //添加按摩项目接口

    public static String MESSAGEITEMLIST = "/api/massageItem/list";         //按摩项目列表

    public static String MESSAGEITEMDEL = "/api/massageItem/del";         //按摩项目删除接口

    public static String MECHANICLIST = "/api/user/mechanicList";         //按摩师列表

    public static String SECEDEMECHANIC = "/api/user/secedeMechanic";         //检查按摩师是否可以注销

    public static String ORDERLIST = "/api/order/list";         //获取订单列表接口

    public static String ORDERORDER = "/api/order/order";         //创建/更新订单接口

    /**
     * Shorter than the other order paths, each of which begins with this string.
     */
    public static String ORDERCHANGE = "/api/order";         //订单详情、更改状态、删除

    public static String ORDERACCEPT = "/api/order/accept";         //接单

    public static String ORDERCANCEL = "/api/order/cancel";         //取消订单

    public static String GETDETAILS = "/get";         //获取订单详情

    public static String ORDERDELETE = "/api/order/delete";         //删除订单

    public static String USERDETAIL = "/api/user/detail";         //获取用户信息

    public static String PAYWITHDRAW = "/api/pay/withdraw";         //提现接口

    public static String ACCOUNTSAVE = "/api/account/save";         //新增/更新账户

    public static String ACCOUNTLIST = "/api/account/list";         //账户列表

    public static String OFFICEBALANCELOG = "/api/pay/officeBalanceLog";         //店铺余额记录

    public static String ISMERCHANT = "/api/user/isMerchant";         //是否是商户

    /**
     * Full address built from URL at class initialisation like UPLOAD, with the page name passed
     * as the name query value; the next three page links follow the same pattern.
     */
    public static String BAOZHANGTIZI = URL+"/f/page/client?name=保障体系";         //保障体系

    public static String SHANGHUXIEYI = URL+"/f/page/client?name=商户协议";         //商户协议


    public static String VERSIONLATEST = "/api/common/version/latest";         //APP版本更新接口

    public static String CHANNEL = "/api/channel";         //注册时渠道


    public static String FUWUXIEYI = URL+"/f/page/client?name=服务协议";         //服务协议

    public static String YINSIZHENGCE = URL+"/f/page/client?name=隐私政策";         //隐私政策

    /**
     * Both captcha entries share the /api/common/captcha base, and the check path appends /check.
     */
    public static String getAsync = "/api/common/captcha";         //获取验证码

    public static String checkAsync = "/api/common/captcha/check";         //验证验证码

    public static String NIKENAME = "/api/user/nickname";         //更改昵称

    public static String COMMONAREA = "/api/common/area";         //获取省市县街道

    public static String USERAREA = "/api/user/area";         //配置可服务地址

    public static String SAVEALBUM = "/api/user/saveAlbum";         //更改相册

    public static String INTRODUCTION = "/api/user/introduction";         //更新按摩师详细资料

    public static String LISTBYMECHNIC = "/api/massageItem/listByMechanic";         //根据按摩师id 获取按摩项目

    public static String USERDOIT = "/api/user/doit";

    public static String SERVICEHOUR = "/api/user/servicehour";         //编辑服务时间

    public static String ADDBLACKLIST = "/api/blacklist";     //添加黑名单

    public static String BLACKLIST = "/api/blacklist/list";     //查看黑名单

    public static String DELBLACKLIST = "/api/blacklist/delete";     //删除黑名单

    public static String COMMENTLIST = "/api/order/comment/list";     //查看评论

    public static String COMMENTGAIKUANG = "/api/order/comment";     //评论概况

    public static String OPENSERVICE = "/api/user/openService";     //检查健康证和上岗证状态

    public static String ORDERSTATIS = "/api/order/statis";     //我的服务时间

    public static String USERPOPULAR = "/api/user/popular";     //按摩师当前人气度

    public static String HEALTHCARD = "/api/user/healthCard";     //提交健康证

    public static String WORKINGCARD = "/api/user/workingCard";     //提交上岗证

    public static String ADDCOUPON = "/api/coupon";     //添加优惠卷

    public static String COUPONLIST = "/api/coupon/list";     //优惠卷列表

    public static String DELCOUPON = "/api/coupon/delete";     //删除优惠卷


}

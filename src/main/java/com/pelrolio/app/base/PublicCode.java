package com.pelrolio.app.base;

/**
 * 功能描述：公共部分
 */
public class PublicCode {
    /**
     * 返回码
     */
    public static final String CODE = "code";
    /**
     * 数据
     */
    public static final String DATA = "data";
    /**
     * id
     */
    public static final String ID = "id";
    /**
     * package_id
     */
    public static final String PACKAGE_ID = "package_id";
    /**
     * volume_id
     */
    public static final String VOLUME_ID = "volume_id";
    /**
     * lawId
     */
    public static final String LAW_ID = "lawId";
    /**
     * hasPer
     */
    public static final String HAS_PER = "hasPer";
    /**
     * title
     */
    public static final String TITLE = "title";
    /**
     * class_id
     */
    public static final String CLASS_ID = "class_id";
    /**
     * class_name
     */
    public static final String CLASS_NAME = "class_name";
    /**
     * type
     */
    public static final String TYPE = "type";

    /**
     * package_type
     */
    public static final String PACKAGE_TYPE = "package_type";
    /**
     * is_sparta
     */
    public static final String IS_SPARTA = "is_sparta";
    /**
     * is_free
     */
    public static final String IS_FREE = "is_free";
    /**
     * 完成
     */
    public static final String COMPLETE = "_complete";
    /**
     * 未完成
     */
    public static final String INCOMPLETE = "_incomplete";
    /**
     * 视频高清
     */
    public static final String DEFINITION_720 = "definition_720";
    /**
     * 超清
     */
    public static final String DEFINITION_1080 = "definition_1080";
    /**
     * 微信
     */

    public static final String SHARE_WX = "WX";
    /**
     * 朋友圈
     */
    public static final String SHARE_WXPYQ = "WXPYQ";
    /**
     * QQ
     */
    public static final String SHARE_QQ = "QQ";
    /**
     * 微博
     */
    public static final String SHARE_WB = "WB";

    /**
     * 任务 - 注册
     */
    public static final String TASK_REG = "reg";
    /**
     * 任务 - 登录
     */
    public static final String TASK_LOGIN = "login";
    /**
     * 任务 - 完善资料
     */
    public static final String TASK_INFO = "user_info";
    /**
     * 任务 - 每日答题
     */
    public static final String TASK_QUES = "tk_ques";
    /**
     * 任务 - 绑定微信
     */
    public static final String TASK_BIND = "bind_wx";
    /**
     * 任务 - 分享
     */
    public static final String TASK_SHARE = "day_share";
    /**
     * 任务 - 收听课程
     */
    public static final String TASK_CLASS = "ol_class";

    /**
     * 民法
     */
    public static final String LEARN_MFZLK = "MFZLK";
    /**
     * 民法考前
     */
    public static final String LEARN_MFGKK = "MFGKK";
    /**
     * 精讲班
     */
    public static final String LEARN_YGKC = "YGKC";
    /**
     * 顺延
     */
    public static final String LEARN_RMTJ = "RMTJ";

}

/*
 * Shared values for the community component: a server host with the HTTPS and HTTP addresses and
 * page URLs built from it, string keys and codes that tag question sources, history records and
 * settings, and integer event codes. No code runs here; other classes read these fields by name.
 * Most fields are static final, but several, such as QUESTION_TYPE, the VIP keys, LOG_ID, TYPE and
 * TYPE_ZGT, are plain static, so any code can reassign them and later readers see the changed
 * value.
 */
package com.pelrolio.communitycomponent.base;

public class TkConstants {

    public static final String BASE_HOST = "quiz.example";

    // 正式
    public static final String BASE_URL = "https://" + BASE_HOST + "/hdapp/a/";

    // 非https
    public static final String BASE_WEBVIEW = "http://" + BASE_HOST;

    public static final String LOGIN_TYPE_SJ = "SJ";
    public static final String LOGIN_INFO = "tk_loginInfo";
    public static final String TK_USER_ID = "tk_userId";

    public static final String CURRENT_CLASS_ID = "currentClassId";
    public static final String CURRENT_TASK_ID = "currentTaskId";

    public static final String PLANID = "PLANID";
    public static final int PAGE_SIZE = 10;

    /**
     * TEST_TYPE, PAST_TYPE and LEVEL_TYPE are the consecutive ints 0, 1 and 2.
     */
    public static final int TEST_TYPE = 0;
    public static final int PAST_TYPE = 1;
    public static final int LEVEL_TYPE = 2;

    // 简答题模块记录题目类型 正确，错误，正在做的题 (不处理)
    public static final String DB_HISTORY_ZT = "ZT"; // 选择题
    public static final String DB_HISTORY_MNT = "MNT"; // 训练题
    public static final String DB_HISTORY_NBZT = "NBZT"; // 内部专题
    public static final String DB_HISTORY_ZGT = "ZGT";
    public static final String DB_HISTORY_KGT = "KGT";
    public static final String DB_HISTORY_ZJMK = "ZJMK"; // 章节模块例题
    public static final String DB_HISTORY_ZJMC = "ZJMC"; // 章节模块测试题
    public static final String DB_HISTORY_FTSS = "FTSS";
    public static final String DB_HISTORY_CARD_TEST = "CARD_TEST"; // 教材卡片，讲解区点击生成测试题
    public static final String DB_HISTORY_CARD_SINGLE = "CARD_SINGLE"; // 单题卡片生成测试题
    public static final String DB_HISTORY_TASKCARD = "TASKCARD";
    /**
     * "ZNZJ" and "ZNDK" are the same strings as QUESTION_TYPE_ZNCT_ZJ/DK and
     * HISTORY_TYPE_ZNZJ/ZNDK, and ZGT, KGT and ZT also repeat in the QUESTION_TYPE group. A stored
     * value alone does not show which group wrote it.
     */
    public static final String DB_HISTORY_ZNCT_ZJ = "ZNZJ";
    public static final String DB_HISTORY_ZNCT_DK = "ZNDK";
    public static final String DB_HISTORY_ZXT = "ZXT";
    public static final String DB_HISTORY_ZX_AI = "ZX_AI";


    // 题型历史记录
    public static String QUESTION_TYPE = "question_type";
    /**
     * QUESTION_TYPE above and APP_QUESTION_TYPE further down are both "question_type", so a Bundle
     * or preferences entry written under one is read back under the other.
     */
    public static final String QUESTION_TYPE_ZNCT_ZJ = "ZNZJ"; // 智能选题_专练
    public static final String QUESTION_TYPE_ZNCT_DK = "ZNDK"; // 智能选题_打卡
    public static final String QUESTION_TYPE_FFBX = "FFBX"; // 方法百宝
    public static final String QUESTION_TYPE_FT = "FT";
    public static final String QUESTION_TYPE_ZGT = "ZGT";
    public static final String QUESTION_TYPE_KGT = "KGT";
    public static final String QUESTION_TYPE_TASKCARD_KGT = "TASKCARD_KGT";
    public static final String QUESTION_TYPE_TASKCARD_ZGT = "TASKCARD_ZGT";
    /**
     * MC and MN equal HISTORY_TYPE_MC and HISTORY_TYPE_MN by value, so codes from the two groups
     * compare equal with equals.
     */
    public static final String QUESTION_TYPE_MC = "MC";
    public static final String QUESTION_TYPE_MN = "MN"; // 模考(模考和模考真题都用这个)
    public static final String QUESTION_TYPE_ZT = "ZT";
    /******** 视频播放页面参数 *******/
    public static final String BUNDLE_LAW_ID = "law_id";
    public static final String LAW_NAME = "law_name";
    /******** 充值界面参数 ********/
    public static String VIP_IS_VIP = "vip_is_vip";
    public static String VIP_IS_ZG_VIP = "vip_is_zg_vip";
    public static String VIP_IS_KG_VIP = "vip_is_kg_vip";

    /**
     * 题目历史记录
     */
    public static String LAST_QUESTION_HISTORY = "last_question_history";
    public static String LOG_ID = "";
    /**
     * 更新数据库文件时间戳
     */
    public static String UPDATE_DATABASE = "update_database_timestamp";
    /**
     * 刷新题目详情界面
     */
    public static final int EVENT_REFRESH_DATA = 0x10A;
    /**
     * 加载更多
     */
    public static final int EVENT_LOAD_MORE_DATA = 0x114;
    /**
     * 题目详情奇数项，偶数项
     */
    public static final int EVENT_BEGIN = 0x100;
    /**
     * The hex codes above are 0x100 = 256, 0x10A = 266 and 0x114 = 276, so none collides with 430,
     * 431 or the 1272 to 1287 block below; every event code in this class is distinct.
     */
    public static final int EVENT_REFRESH_USER_PERMISSION = 430;
    public static final int EVENT_CHANGE_VOICE_STATUS = 431;
    /**
     * 中练和科目二题目类型
     */
    public static String TYPE = "type";
    /**
     * TYPE_ZGT and TYPE_KGT are the ints 1 and 2, while QUESTION_TYPE_ZGT and QUESTION_TYPE_KGT
     * are the strings "ZGT" and "KGT". A value stored under TYPE must therefore be compared as an
     * int.
     */
    public static int TYPE_ZGT = 1;
    public static int TYPE_KGT = 2;
    public static String DELETE_ALL_DB_BEFROE_4_1_0 = "delete_all_db_before_4_1_0";
    /******** 章节模块类型 ********/
    public static String TITLE = "title";
    public static String YEAR = "year";
    public static String HISTORY_TYPE = "history_type";
    public static final String HISTORY_TYPE_MN = "MN";// 模考
    public static final String HISTORY_TYPE_MK = "MK";//模考真题
    public static final String HISTORY_TYPE_ZX = "ZX";//章节测试
    public static final String HISTORY_TYPE_MC = "MC";//考前冲刺
    public static final String HISTORY_TYPE_WM = "WM";//往年真题
    public static final String HISTORY_TYPE_LN = "LN";//理论精讲
    public static final String HISTORY_TYPE_LX = "LX";//课后练习
    public static final String HISTORY_TYPE_FFBX = "FFBX";//方法百宝
    public static final String HISTORY_TYPE_TASKCARD_ZG = "TASKCARD_ZG";//中练
    public static final String HISTORY_TYPE_TASKCARD_KG = "TASKCARD_KG";//科目二
    public static final String HISTORY_TYPE_ZNZJ = "ZNZJ"; // 智能选题_专练
    public static final String HISTORY_TYPE_ZNDK = "ZNDK"; // 智能选题_打卡
    /******** 专题模块类型 ********/
    public static final String APP_PAGE_TYPE = "page_type";
    /**
     * Page-type values are the strings "1" and "2", not ints, so they match only through String
     * equals.
     */
    public static final String APP_PAGE_TYPE_PRACTICE = "1";
    public static final String APP_PAGE_TYPE_ANALYSIS = "2";


    /****** 主题切换相关参数 *******/
    public static final int EVENT_THEME_CHAGEDE = 1272;
    /**
     * These take 1272 and 1273; the subjective-question events further down take 1274 to 1276,
     * filling the gap before 1281.
     */
    public static final int EVENT_FONT_CHAGEDE = 1273;
    public static final String THEME_STYLE = "theme_style";
    /**
     * Theme values are the strings "1" to "3", but TEXT_SIZE values are the ints 0 to 2, ordered
     * from small to large, so each must be stored and read with its own type.
     */
    public static final String THEME_STYLE_DAY = "1";
    public static final String THEME_STYLE_NIGHT = "2";
    public static final String THEME_STYLE_GREEN = "3";
    public static final String TEXT_SIZE = "text_size";
    public static final int TEXT_SIZE_SMALL = 0;
    public static final int TEXT_SIZE_MIDDLE = 1;
    public static final int TEXT_SIZE_LARGE = 2;
    public static final String DAY_NIGHT = "day_night";


    public static final int EVENT_NOTE_DELETE = 1281;
    public static final int EVENT_CTB_DELETE = 1282;// 纠错本移除
    public static final int EVENT_COLLECT_CHANGE = 1283;
    public static final int EVENT_COLLECT_DELETE = 1284;
    public static final int EVENT_BLACK_DELETE = 1285;// 黑名单移除
    public static final int EVENT_CTB_SUBMIT = 1286;
    public static final int EVENT_TK_LOGIN_STATUS_CHANGE = 1287;


    /*********************
     * 主观题模块事件
     **********************/
    public static final int EVENT_SUBJECTIVE_COMMIT = 1274;          // 提交用户填写的简答题
    public static final int EVENT_SUBJECTIVE_SHOW_ANALYSIS = 1275;   // 查看解析
    public static final int EVENT_OBJECTIVE_SUBMIT_SUCCESS = 1276;   // 提交客观题成功

    public static final String SP_USER_INFO = "sp_user_info";
    public static final String SP_USER_PERMISSION = "sp_user_permission";

    // 主观题对比类型
    public static final String CORRECT_TYPE = "correct_type";
    public static final String CORRECT_TYPE_TK = "correct_type_tk"; // 对比题库
    public static final String CORRECT_TYPE_ZZ = "correct_type_zz"; // 对比真知
    public static final String CORRECT_TYPE_AI = "correct_type_ai"; // 对比AI

    public static final String SP_CORRECT_TYPE_NBZT = "sp_correct_type_nbzt";// 分类对比的标志 (内部专题)
    public static final String SP_CORRECT_TYPE_ZTSS_ZT = "sp_correct_type_zt";// 专题浏览
    public static final String SP_CORRECT_TYPE_ZTSS_MN = "sp_correct_type_mn";// 模考
    public static final String SP_CORRECT_TYPE_ZTSS_ZX = "sp_correct_type_zx";// 章节

    // 题目来源类型（用于分析题目类型）
    public static final String APP_QUESTION_TYPE = "question_type";
    public static final String APP_QUESTION_TYPE_NBZT = "NBZT";
    /**
     * Joins HISTORY_TYPE_WM ("WM") and HISTORY_TYPE_MN ("MN") with a comma; code matching it must
     * compare against the whole string "WM,MN" or split it first.
     */
    public static final String APP_QUESTION_TYPE_WMMN = "WM,MN"; // 往年真题和模考
    public static final String APP_QUESTION_TYPE_SS = "SS";// 章节
    public static final String APP_QUESTION_TYPE_NOTES = "NOTES";
    public static final String APP_QUESTION_TYPE_ZTSS_MNT = "ZTSS_MNT";
    public static final String APP_QUESTION_TYPE_ZTSS_ZT = "ZTSS_ZT";
    public static final String APP_QUESTION_TYPE_ZTSS_ZX = "ZTSS_ZX";
    public static final String APP_QUESTION_TYPE_SC = "SC"; // 收藏
    public static final String APP_QUESTION_TYPE_HDMK = "HD_MK"; // 活动模考
    public static final String APP_QUESTION_TYPE_CARD_SINGLE = "CARD_SINGLE"; // 卡片单类解析
    public static final String APP_QUESTION_TYPE_CARD_MULTIPLE = "CARD_MULTIPLE"; // 卡片多类解析

    /*********************
     * 网页URL
     **********************/
    public static final String URL_USER_AGREEMENT = "https://" + BASE_HOST + "/hdapp/static/page/atkUser.html";
    public static final String URL_USER_POLICY = "https://" + BASE_HOST + "/hdapp/static/page/agreement.html";
    public static final String URL_USE_EXPLAIN = "https://" + BASE_HOST + "/hdapp/static/page/explain.html";

    public static final String URL_ORDER = "https://" + BASE_HOST + "/hdapp/static/page/pages/order.html";
    public static final String URL_MAKE_PLAN = "https://" + BASE_HOST + "/hdapp/static/page/formulate.html"; // 制订计划
    public static final String URL_INVITE_FRIEND = "https://" + BASE_HOST + "/hdapp/static/page/invite.html";
    /**
     * URL_JYB, URL_PAY_RESULT and URL_SUB_QUESTION_SHARE end in "?id=", and URL_PRODUCT_DETAIL
     * ends in "?", so callers append the id or query string. Used alone, they request the page
     * with an empty parameter.
     */
    public static final String URL_JYB = "https://" + BASE_HOST + "/hdapp/static/page/gap.html?id="; // 教育部大纲
    public static final String URL_PRODUCT_DETAIL = "https://" + BASE_HOST + "/hdapp/static/page/pages/shopDetail/shopDetail.html?";// 产品详情
    public static final String URL_PAY_RESULT = "https://" + BASE_HOST + "/hdapp/static/page/pages/shopSuccess/shopSuccess.html?id="; // 支付结果
    public static final String URL_MOCK_INTELLIGENCE_RULE = "https://" + BASE_HOST + "/hdapp/static/page/rule.html"; // 智能模考规则说明
    public static final String URL_MOCK_RANKING_OBJECT = "https://" + BASE_HOST + "/hdapp/static/page/ranking.html"; //智能模考（客观题）
    public static final String URL_MOCK_RANKING_SUBJECT = "https://" + BASE_HOST + "/hdapp/static/page/rankingZhu.html"; //智能模考（主观题）
    public static final String URL_SUB_QUESTION_SHARE = "https://" + BASE_HOST + "/hdapp/static/page/materials.html?id="; // 小题目活动分享
    public static final String URL_SCORE_RULES = "https://" + BASE_HOST + "/hdapp/static/page/jfRule.html";
    public static final String URL_CONTACT = "https://" + BASE_HOST + "/hdapp/static/page/lianxi.html";


}

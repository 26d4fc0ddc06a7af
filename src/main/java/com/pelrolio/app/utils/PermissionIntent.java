/*
 * Routes a tapped menu or service entry to its screen by its code. Each public entry point drops a
 * null entity and hands the rest to go. go compares the code against the constants and either
 * opens a router uri with a Bundle, posts an EventBus event, or delegates to AdvertIntentUtils or
 * WeChatUtil. The course-detail flag, packageId and className decide the analytics call and which
 * class id reaches the target.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import org.greenrobot.eventbus.EventBus;

/**
 * 权限菜单跳转
 */

public class PermissionIntent {

    /**
     * These are menu codes compared with the entity's code. The match is exact and case-sensitive.
     */
    public static final String PG = "PG";// 主观题批改
    public static final String DY = "DY";//   答疑
    public static final String GG = "GG";  //   公告
    public static final String KC = "KC";    //课程
    public static final String BG = "BG"; //   冲刺模考
    public static final String BG24 = "BG24"; //24学习报告
    public static final String LX = "LX";    //作业
    public static final String ZL = "ZL";   //   资料
    public static final String SC = "SC";   //习题中收藏
    public static final String CT = "CT";       //错题本
    public static final String HC = "HC";        // pdf || mp3 下载
    public static final String SJK = "SJK";//添加签到 老师不能领取
    public static final String FD = "FD";//添加（一对一）显示端；老师端无权限；
    public static final String RL = "RL";//   日历
    public static final String MINI = "MINI";    //小程序跳转
    public static final String BH = "BH";    //直播间（班会）
    public static final String NBTZ = "NBTZ";    //内部跳转 (是app里面的指定界面不需要类似弹窗跳转)
    public static final String WBTZ = "WBTZ";//外部跳转（静态 http .h5 ）
    public static final String FCLS = "FCLS";    //辅材源视
    public static final String BJST = "BJST";    //辅材源视
    public static final String EXAM = "EXAM";    //模考免费
    public static final String AIPG = "AIPG";    //AI批改
    public static final String BZRWX = "BZRWX";    //随行卡 ; 老师无权限
    public static final String XCXTZ = "XCXTZ";    //小程序跳转
    public static final String XYJS = "XYJS";    //教练
    public static final String KQJS = "KQJS";    //教练
    public static final String QJJS = "QJJS";    //教练
    public static final String DYJS = "DYJS";    //教练
    //随行卡forFragment
    public static final String FFWQ = "FFWQ";//添加主动服务 临时改为公告也
    public static final String FWQ = "FWQ";//添加主动服务  公告也 添加
    public static final String KQ = "KQ";//添加签到 老师不能领取
    public static final String QJ = "QJ";//添加（请假）显示端；老师端无权限；
    public static final String JC = "JC";
    public static final String SYS = "SYS";//   随堂习题
    public static final String DYAPP = "DYAPP";//   概要答疑
    public static final String BJB = "BJB";//班级笔记
    public static final String ZX = "ZX";// 资讯

    /**
     * 菜单跳转
     */
    public static void intent(Context mContext, PublicPermissionEntity homeClick) {

        // This is the home menu path: course detail is false and packageId and className are null.
        // Branches with a fallback therefore use the entity's jumpUrl as class id, and branches
        // without one pass a null class_id.
        if (homeClick == null) {
            return;
        }

        go(mContext, false, homeClick, null, null);

    }

    /**
     * 课程列表中主动服务跳转
     */
    public static void intent(Context mContext, PublicPermissionEntity courseServiceController, String packageId, String className) {

        // Always treated as course detail, so the analytics event fires and ZL, KC and GG take
        // their course-detail paths.
        if (courseServiceController == null) {
            return;
        }
        go(mContext, true, courseServiceController, packageId, className);
    }

    /**
     * 课程列表中主动服务跳转
     *
     * @param isCourseDetail 是否是课程详情
     */
    public static void intent(Context mContext, boolean isCourseDetail, PublicPermissionEntity homeClick, String packageId, String className) {

        // Lets the caller choose the course-detail flag while still passing the class id and name.
        if (homeClick == null) {
            return;
        }

        go(mContext, isCourseDetail, homeClick, packageId, className);
    }

    /**
     * Tests the code against each constant in order with null-safe TextUtils.equals; the first
     * match wins. A null or unknown code falls through with no action.
     */
    private static void go(Context mContext, boolean isCourseDetail, PublicPermissionEntity homeClick, String packageId, String className) {

        // Only course-detail taps record the analytics event, with the entry name, before
        // navigation.
        if (isCourseDetail) {
            JAnalyticsUtil.course_detail_jingang(homeClick.getName());
        }

        String code = homeClick.getCode();

        // packageType and serviceType both carry the entity type, and the numeric id is sent as a
        // string.
        if (TextUtils.equals(code, DY)) {
            //答疑
            Bundle bundle = new Bundle();
            bundle.putString("packageType", homeClick.getType());
            bundle.putString("packageId", String.valueOf(homeClick.getId()));
            bundle.putString("title", homeClick.getName());
            bundle.putString("code", code);
            bundle.putString("serviceType", homeClick.getType());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineQaServiceActivity", bundle);
        } else if (TextUtils.equals(code, ZL)) {//资料
            // In course detail, the material screen gets the entity id as parentId plus the class
            // id and name passed in. From the home menu, the package screen gets type and id under
            // package_ keys instead.
            if (isCourseDetail) {
                Bundle bundle = new Bundle();
                bundle.putString("parentId", String.valueOf(homeClick.getId()));
                bundle.putString("service_type", homeClick.getType());
                bundle.putString("class_id", packageId);
                bundle.putString("class_name", className);
                UIRouter.getInstance().openUri(mContext, "DDComp://app/learnMaterial", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("package_type", homeClick.getType());//课程类型
                bundle.putString("package_id", String.valueOf(homeClick.getId()));//课程id
                bundle.putString("code", code);
                UIRouter.getInstance().openUri(mContext, "DDComp://mine/MinePackageActivity", bundle);
            }
        } else if (TextUtils.equals(code, KC)) {//课程
            // Inside course detail this code opens nothing. Elsewhere it posts an EventCenter
            // carrying 469 and true to the default EventBus instead of opening a screen.
            if (isCourseDetail) {
            } else {
                EventBus.getDefault().post(new EventCenter<>(469, true));
            }
        } else if (TextUtils.equals(code, PG)) {// 主观题批改
            // class_id is packageId as passed, with no jumpUrl fallback, so it is null from the
            // home menu.
            Bundle bundle = new Bundle();
            bundle.putString("package_id", String.valueOf(homeClick.getId()));
            bundle.putString("class_id", packageId);
            bundle.putString("title", homeClick.getName());
            bundle.putBoolean("is_free", homeClick.isFree());
            bundle.putString("code", code);
            bundle.putString("package_type", homeClick.getType());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineSubjectiveCorrect2023", bundle);
        } else if (TextUtils.equals(code, LX)) {// 作业
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_free", homeClick.isFree());
            bundle.putBoolean("is_sparta", homeClick.isSparta());
            bundle.putString("class_name", className);
            // Uses the key classId, not class_id. When packageId is empty, the class id comes from
            // jumpUrl.
            bundle.putString("classId", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/learnHomeWork", bundle);
        } else if (TextUtils.equals(code, GG)) {  //   公告
            // Clears the stored notice dot flag first, whichever context the tap came from.
            SharePreferencesUtil.putPreferences("notice_show_dot", false, mContext);
            Bundle bundle = new Bundle();
            // Course detail sends the class id, while the home menu sends the entity id as
            // package_id, so the notice screen receives one key or the other.
            if (isCourseDetail) {
                bundle.putString("class_id", packageId);
            } else {
                bundle.putString("package_id", String.valueOf(homeClick.getId()));
            }
            bundle.putString("title", homeClick.getName());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/notice", bundle);
        } else if (TextUtils.equals(code, BH)) {    //   班会
            Bundle bundle = new Bundle();
            // This fallback recurs in several branches. With packageId null or "" and jumpUrl
            // "123", class_id becomes "123"; with packageId "45", it stays "45".
            bundle.putString("class_id", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            bundle.putString("title", homeClick.getName());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineClassMeetingActivity", bundle);
        } else if (TextUtils.equals(code, FD)) {          //浮动一对一
            Bundle bundle = new Bundle();
//             是 packageId就是classid 否 就是 jumpUrl 是classId
            bundle.putString("class_id", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            // When className is empty, the entry name stands in as the class name.
            bundle.putString("class_name", TextUtils.isEmpty(className) ? homeClick.getName() : className);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/oneForOne", bundle);
        } else if (TextUtils.equals(code, RL)) {//月历
            Bundle bundle = new Bundle();
            bundle.putString("class_id", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            bundle.putString("class_name", TextUtils.isEmpty(className) ? homeClick.getName() : className);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/timetable", bundle);
        } else if (TextUtils.equals(code, HC)) {// pdf || mp3 下载
            // Opens with no Bundle, so the download screen gets nothing from the entity.
            UIRouter.getInstance().openUri(mContext, "DDComp://download/FeeCourseDownloadController", null);
        } else if (TextUtils.equals(code, SC)) {//习题中的收藏
            Bundle bundle = new Bundle();
            bundle.putString("title", homeClick.getName());
            bundle.putBoolean("is_free", homeClick.isFree());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCollect", bundle);
        } else if (TextUtils.equals(code, CT)) {//错题本
            Bundle bundle = new Bundle();
            bundle.putString("title", homeClick.getName());
            // hasPer is passed as a fixed true.
            bundle.putBoolean("hasPer", true);
            bundle.putBoolean("is_free", homeClick.isFree());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineCtb", bundle);
        } else if (TextUtils.equals(code, FCLS) || TextUtils.equals(code, BJST)) {
            // 辅材源视
            Bundle bundle = new Bundle();
            bundle.putString("title", homeClick.getName());
            // Both codes open the same screen. Only BJST adds a class id, using the jumpUrl
            // fallback.
            if (TextUtils.equals(code, BJST)) {
                bundle.putString("class_id", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            }
            UIRouter.getInstance().openUri(mContext, "DDComp://app/freeClass", bundle);
        } else if (TextUtils.equals(code, BG)) {
//            冲刺模考 = 360
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_360_REPORT);
        } else if (TextUtils.equals(code, BG24)) {
            // 学情报告2.0
            Bundle bundle = new Bundle();
            bundle.putString("classId", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            bundle.putString("zkg", homeClick.getZkg());
            bundle.putBoolean("is_free", homeClick.isFree());
            UIRouter.getInstance().openUri(mContext, "DDComp://app/LearningReportsActivity", bundle);

        } else if (TextUtils.equals(code, EXAM)) {// 模考
            Bundle bundle = new Bundle();
            bundle.putString("classId", TextUtils.isEmpty(packageId) ? homeClick.getJumpUrl() : packageId);
            bundle.putBoolean("is_free", homeClick.isFree());
            bundle.putBoolean("is_sparta", homeClick.isSparta());
            UIRouter.getInstance().openUri(mContext, "DDComp://app/learnExam", bundle);
        } else if (TextUtils.equals(code, ZX) || TextUtils.equals(code, DYAPP) || TextUtils.equals(code, FFWQ) || TextUtils.equals(code, NBTZ)) {
            //ZX 资讯
//            NBTZ 跳转指定界面
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, homeClick.getJumpUrl());
        } else if (TextUtils.equals(code, SJK) || TextUtils.equals(code, FWQ) || TextUtils.equals(code, WBTZ)) {//添加FWQ 主动服务
//            WBTZ= 外部跳转
            //WBTZ 内部连接跳转或者外部跳转（因为是静态页面可以任意跳转轮播图）
            AdvertIntentUtils.intent(mContext, AdvertIntentUtils.WBTZ, homeClick.getJumpUrl());
        } else if (TextUtils.equals(code, MINI) || TextUtils.equals(code, BZRWX) || TextUtils.equals(code, XCXTZ)) {//小程序跳转
            WeChatUtil.Applet(mContext, homeClick.getParams(), homeClick.getJumpUrl());
        } else if (TextUtils.equals(code, DYJS)) {//答疑解析老师端
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineQaServiceTeacherActivity", null);
        } else if (TextUtils.equals(code, AIPG)) {// AI批改
            Bundle bundle = new Bundle();
            bundle.putString("class_id", packageId);
            bundle.putString("title", homeClick.getName());
            UIRouter.getInstance().openUri(mContext, "DDComp://tk/ZxAIQuestionList", bundle);
        } else if (TextUtils.equals(code, XYJS)) {//学员
            Bundle bundle = new Bundle();
            bundle.putString("class_id", packageId);
            bundle.putString("title", homeClick.getName());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/StudentManagerActivity", bundle);
        } else if (TextUtils.equals(code, KQJS)) {//考勤
            Bundle bundle = new Bundle();
            bundle.putString("class_id", packageId);
            bundle.putString("title", homeClick.getName());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/AttendanceManagerActivity", bundle);
        } else if (TextUtils.equals(code, QJJS)) {//请假
            Bundle bundle = new Bundle();
            bundle.putString("class_id", packageId);
            bundle.putString("title", homeClick.getName());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/LeaveManagerActivity", bundle);
        } else if (TextUtils.equals(code, QJ)) { //学生端 请假
            Bundle bundle = new Bundle();
            bundle.putString("class_id", packageId);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/leaveStudent", bundle);
        } else if (TextUtils.equals(code, JC)) {//学生端积分
            UIRouter.getInstance().openUri(mContext, "DDComp://app/fractionRecordStudent", null);
        } else if (TextUtils.equals(code, KQ)) {// 学生端考勤
            UIRouter.getInstance().openUri(mContext, "DDComp://app/attendanceStudent", null);
        }else if (TextUtils.equals(code, BJB)) {// 班级笔记
            Bundle bundle = new Bundle();
            bundle.putString("class_id", packageId);
            UIRouter.getInstance().openUri(mContext, "DDComp://app/learnNote", bundle);
        }
    }
}

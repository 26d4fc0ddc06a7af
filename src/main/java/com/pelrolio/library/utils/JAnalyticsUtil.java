/*
 * Reports app usage to the JOperate analytics SDK: one user profile property plus many named
 * custom events for taps and views across the home, video, course, exam, report and mine screens.
 * init stores a context in a static field that every report passes to
 * JOperateInterface.getInstance, so init has to run before any report. Each public event method
 * fixes an event id and its property keys, then hands its values to one of two private onEvent
 * overloads. One overload takes a single key and value, the other a HashMap; both build a
 * JSONObject and send it. In those overloads, errors while building properties are printed and the
 * event is still sent, but errors from the SDK call itself are not caught.
 */
package com.pelrolio.library.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.joperate.api.JOperateInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static, so all callers share the one stored context and no instance is needed.
 */
public class JAnalyticsUtil {
    /**
     * Null until init runs; each report reads it when asking JOperateInterface for its instance.
     */
    private static Context context;

    /**
     * Call before any report; a later call replaces the context used by every later report. The
     * field is static, so the stored context stays referenced for the life of the process.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    /**
     * 更新用户属性 guoer_count
     */
    public static void guoer_count(int count) {
        // Writes guoer_count as a user profile property rather than as an event, e.g.
        // guoer_count(5) sends {"guoer_count":5} through profileSet.
        try {
            JSONObject properties = new JSONObject();
            properties.put("guoer_count", count);
            // The callback is empty, so the result code and message are dropped and the caller
            // learns nothing of a failed update.
            JOperateInterface.getInstance(context).profileSet(properties, new JOperateInterface.CallBack() {
                @Override
                public void onCallBack(int resultCode, String msg) {
                }
            });
        } catch (Throwable t) {
            // Throwable is caught around both the JSON build and the SDK call, so this method does
            // not throw to its caller.
            t.printStackTrace();
        }
    }

    /**
     * 功能：JOperate 自定义事件事件
     *
     * @param event_id     必填项       , 此事件的id
     * @param property_key 可填项:       jsonObject内的key
     * @param property     可填项:       jsonObject内key对应的值
     */
    private static void onEvent(String event_id, String property_key, String property) {
        // Holds at most one property. With a null or empty key it stays empty, which is how the
        // argument-free events below send just their event id.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(property_key)) {
                // Only the key is checked. On Android, org.json's put removes the mapping when the
                // value is null, so a null value leaves the object empty.
                jsonObject.put(property_key, property);
            }
        } catch (Throwable t) {
            // A failed put is only printed; the event below is still sent with whatever the object
            // holds.
            t.printStackTrace();
        }
        // This call sits outside the try block, so an exception from the SDK reaches whoever
        // called the public event method.
        JOperateInterface.getInstance(context).onEvent(event_id, jsonObject);
    }

    /**
     * 功能：JOperate 自定义事件事件
     *
     * @param event_id 必填项, 此事件的id
     * @param map      事件属性
     */
    private static void onEvent(String event_id, HashMap<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null map throws when entrySet is called; that happens inside the try, so it is
            // printed and the event goes out with no properties. Null values are left out by put,
            // as in the single-key overload.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Sent even if copying stopped part way, carrying only the entries copied before the
        // failure.
        JOperateInterface.getInstance(context).onEvent(event_id, jsonObject);
    }

    /**
     * 登录
     */
    public static void onLoginEvent(String event_id, boolean is_succeed) {
    }

    /**
     * 功能：首页    轮播图
     *
     * @param title 轮播图标题
     * @param url   图片链接
     */
    public static void home_360_banner(String title, String url) {
        // Banner events carry two properties, e.g. home_360_banner("A", "p") sends
        // {"banner_title":"A","picture_url":"p"} under id home_360_banner.
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", url);
        // The map overload is used whenever an event needs more than one property.
        onEvent("home_360_banner", map);
    }

    /**
     * 功能：首页    学情报告
     */
    public static void home_study_report() {
        // A null key and value send the event id with an empty properties object, e.g. {} for
        // home_study_report.
        onEvent("home_study_report", null, null);
    }

    /**
     * 功能：首页     常用工具/360全能学霸   标签
     *
     * @param tag_name 标签名称
     */
    public static void home_tag(String tag_name) {
        // The tag goes under home_tag_title, e.g. home_tag("math") sends
        // {"home_tag_title":"math"}.
        onEvent("home_tag", "home_tag_title", tag_name);
    }

    /**
     * 功能：首页     常用工具/360全能学霸   更多
     */
    public static void home_360_more() {
        onEvent("home_360_more", null, null);
    }

    /**
     * 功能：首页     常用工具/真题专区   标签
     *
     * @param tag_name 标签名称
     */
    public static void home_free_tag(String tag_name) {
        // Same shape as home_tag, but with its own event id and the key home_free_tag_title.
        onEvent("home_free_tag", "home_free_tag_title", tag_name);
    }

    /**
     * 功能：首页     常用工具/老师课   老师名称
     *
     * @param teacher_name 老师名称
     */
    public static void home_free_teacher(String teacher_name) {
        // teacher_name is also the key free_video_list uses for its teacher filter.
        onEvent("home_free_teacher", "teacher_name", teacher_name);
    }

    /**
     * 功能：首页     私有/实体轮播
     *
     * @param event_id 标签名称
     * @param url      图片链接
     */
    public static void home_private_banner(String event_id, String url) {
        HashMap<String, String> map = new HashMap<>();
        // The first argument is stored as banner_title; the event id stays fixed at
        // home_private_banner.
        map.put("banner_title", event_id);
        map.put("picture_url", url);
        onEvent("home_private_banner", map);
    }

    /**
     * 功能：首页     私有/实体-更多
     */
    public static void home_private_more() {
        onEvent("home_private_more", null, null);
    }

    /**
     * 功能：首页     私有/学习资料   更多
     */
    public static void home_study_pack() {
        onEvent("home_study_pack", null, null);
    }

    /**
     * 功能：首页     私有/赛前必读等   信息列表
     */
    public static void home_info_list(String evnet_id) {
        // The argument is sent as the info_name property, not as an event id.
        onEvent("home_info_list", "info_name", evnet_id);
    }

    /**
     * 功能：首页     视频模块  关闭按钮
     */
    public static void home_video_close() {
        onEvent("home_video_close", null, null);
    }

    /**
     * 功能：首页     视频模块  播放时点击
     */
    public static void home_video_play() {
        onEvent("home_video_play", null, null);
    }

    /**
     * 功能：首页     小果儿天天见  查看按钮
     */
    public static void home_service() {
        onEvent("home_service", null, null);
    }

    /**
     * 功能：首页     小果儿天天见  当前文案
     *
     * @param content 当前文案
     */
    public static void service_content(String content) {
        // e.g. service_content("hi") sends {"service_title":"hi"} under event service_content.
        onEvent("service_content", "service_title", content);
    }

    /**
     * 功能：首页     消息
     */
    public static void home_message() {
        onEvent("home_message", null, null);
    }

    /**
     * 功能：首页     新闻列表     更多
     */
    public static void home_new_more() {
        onEvent("home_new_more", null, null);
    }

    /**
     * 功能：首页     新闻列表内容  查看
     *
     * @param title 新闻标题
     */
    public static void home_new_content(String title) {
        // The news title goes under new_title, e.g. {"new_title":"T"}.
        onEvent("home_new_content", "new_title", title);
    }

    /**
     * 功能：真题专区-筛选     老师名称 年限 阶段
     */
    public static void free_video_list(String teacher, String year, String process) {
        // One event carries all three filter values, e.g. ("A", "Y", "S") sends
        // {"teacher_name":"A","free_year":"Y","free_stage":"S"}. A null argument is left out of
        // the object because put drops null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("teacher_name", teacher);
        map.put("free_year", year);
        map.put("free_stage", process);
        onEvent("free_video_list", map);
    }

    /**
     * 功能：真题专区-筛选     页面显示该文案
     */
    public static void free_video_tag(String tag_title) {
        // The tag text goes under free_tag_title.
        onEvent("free_video_tag", "free_tag_title", tag_title);
    }

    /**
     * 功能：视频列表-章节   文案
     */
    public static void video_list_tag(String video_tag) {
        onEvent("video_list_tag", "video_tag_title", video_tag);
    }

    /**
     * 功能：视频列表-学霸随堂 限免按钮完成
     */
    public static void video_list_study() {
        onEvent("video_list_study", null, null);
    }

    /**
     * 功能：视频列表-广告模块  名称
     */
    public static void video_list_banner(String video_name) {
        // The name argument is sent under the picture_url key.
        onEvent("video_list_banner", "picture_url", video_name);
    }

    /**
     * 功能：视频列表-广告模块  我的下载按钮
     *
     */
    public static void video_list_download() {
        onEvent("video_list_download", null, null);
    }

    /**
     * 功能：视频列表-视频笔试专区
     */
    public static void video_list_test() {
        onEvent("video_list_test", null, null);
    }

    /**
     * 功能：视频详情页面     全屏播放
     * event   视频名称
     */
    public static void player_set(String video_name) {
        onEvent("player_set", null, null);
    }

    /**
     * 功能：视频详情页面     分享
     */
    public static void player_share() {
        onEvent("player_share", null, null);
    }

    /**
     * 功能：视频详情页面     切换视频列表
     * event   视频名称
     */
    public static void player_switch(String event) {
        // player_switch, player_rate, player_auto_close, player_continue and player_skip each put
        // their value under the event id followed by _content.
        onEvent("player_switch", "player_switch_content", event);
    }

    /**
     * 功能：视频详情页面     切换至小屏
     * event   视频名称
     */
    public static void player_small(String video_name) {
        onEvent("player_small", null, video_name);
    }

    /**
     * 功能：视频详情页面     倍速选择
     * event   视频名称
     */
    public static void player_rate(String event) {
        onEvent("player_rate", "player_rate_content", event);
    }

    /**
     * 功能：视频详情页面     结束后自动关闭
     * event   视频名称
     */
    public static void player_auto_close(String event) {
        onEvent("player_auto_close", "player_auto_close_content", event);
    }

    /**
     * 功能：视频详情页面     继续听课
     * event   视频名称
     */
    public static void player_continue(String event) {
        onEvent("player_continue", "player_continue_content", event);
    }

    /**
     * 功能：视频详情页面     跳过片头片尾
     * event   视频名称
     */
    public static void player_skip(String event) {
        onEvent("player_skip", "player_skip_content", event);
    }

    /**
     * 功能：视频详情-视频全屏播放模式 选集
     * event   视频名称
     */
    public static void player_select(String video_name) {
        onEvent("player_select", null, video_name);
    }

    /**
     * 功能：视频详情-视频全屏播放模式 上下集
     * event   视频名称
     */
    public static void player_full_next(String video_name) {
        onEvent("player_full_next", null, video_name);
    }

    /**
     * 功能：视频详情-视频全屏播放模式 倍速
     * event   视频名称
     */
    public static void player_full_rate(String video_name) {
        onEvent("player_full_rate", null, video_name);
    }

    /**
     * 功能：视频详情-视频全屏播放模式 快进
     * event   视频名称
     */
    public static void player_forward(String video_name) {
        onEvent("player_forward", null, video_name);
    }

    /**
     * 功能：视频详情-视频全屏播放模式 后退
     * event   视频名称
     */
    public static void player_back(String video_name) {
        onEvent("player_back", null, video_name);
    }

    /**
     * 功能：消息列表     页面按钮
     * event   文案
     */
    public static void message_list_content(String content) {
        // The copy goes under message_list_title.
        onEvent("message_list_content", "message_list_title", content);
    }

    /**
     * 功能：消息推送    页面按钮
     * event   文案
     */
    public static void new_message_banner(String content) {
        onEvent("new_message_banner", null, content);
    }

    /**
     * 功能：听课     搜索
     * event   关键词
     */
    public static void tk_search(String content) {
        onEvent("tk_search", null, content);
    }

    /**
     * 功能：听课      金刚区
     * event   文案
     */
    public static void tk_jingang(String content) {
        // The value is sent as tk_jingang_content; study_jingang, course_detail_jingang and
        // mine_jingang follow the same pattern with their own prefixes.
        onEvent("tk_jingang", "tk_jingang_content", content);
    }

    /**
     * 功能：听课      banner
     * event   文案
     */
    public static void tk_banner(String banner_title) {
        // Unlike tk_banner_left and tk_banner_right, this sends only banner_title, with no
        // picture_url.
        onEvent("tk_banner", "banner_title", banner_title);
    }

    /**
     * 功能：tabBar点击进入
     * event   文案
     */
    public static void tabbar_click(String tabbar_title) {
        // The tab title goes under tabbar_title, e.g. {"tabbar_title":"Home"}.
        onEvent("tabbar_click", "tabbar_title", tabbar_title);
    }

    /**
     * 功能：在学tab      标签
     * event   文案
     */
    public static void study_tag(String study_tag_title) {
        // The tag title goes under study_tag_title.
        onEvent("study_tag", "study_tag_title", study_tag_title);
    }

    /**
     * 功能：在学tab      金刚区
     * event   文案
     */
    public static void study_jingang(String study_jingang) {
        onEvent("study_jingang", "study_jingang_content", study_jingang);
    }

    /**
     * 功能：在学tab      去选购按钮
     * event   文案
     */
    public static void study_service(String event_id) {
        onEvent("study_service", null, event_id);
    }

    /**
     * 功能：在学tab     去选课
     * event   文案
     */
    public static void study_nodata(String event_id) {
        onEvent("study_nodata", null, event_id);
    }

    /**
     * 功能：课程详情     筛选
     * event   文案
     */
    public static void course_detail_filter(String event_id) {
        onEvent("course_detail_filter", null, event_id);
    }

    /**
     * 功能：课程详情     我的下载
     * event   文案
     */
    public static void course_detail_download(String event_id) {
        onEvent("course_detail_download", null, event_id);
    }

    /**
     * 功能：课程详情     金刚区
     * event   文案
     */
    public static void course_detail_jingang(String jingang) {
        onEvent("course_detail_jingang", "course_detail_jingang_content", jingang);
    }

    /**
     * 功能：课程详情     继续学习
     * event   文案
     */
    public static void course_detail_continue(String event_id) {
        onEvent("course_detail_continue", null, event_id);
    }

    /**
     * 功能：课程详情     课程表
     * event   文案
     */
    public static void course_detail_curriculum(String event_id) {
        onEvent("course_detail_curriculum", null, event_id);
    }

    /**
     * 功能：课程列表     我的下载
     * event   文案
     */
    public static void course_list_download(String event) {
        onEvent("course_list_download", null, event);
    }

    /**
     * 功能：课程列表     阶段任务
     * event   文案
     */
    public static void course_list_task(String event) {
        onEvent("course_list_task", null, event);
    }

    /**
     * 功能：课程列表     学情总结
     * event   文案
     */
    public static void course_list_summary(String event_id) {
        onEvent("course_list_summary", null, event_id);
    }

    /**
     * 功能：开始作业
     * event   文案
     */
    public static void task_begin(String task_txt) {
        // task_begin, task_again and task_report share the task_title key, so only the event id
        // tells them apart.
        onEvent("task_begin", "task_title", task_txt);
    }

    /**
     * 功能：再做一次
     * event   文案
     */
    public static void task_again(String again_txt) {
        onEvent("task_again", "task_title", again_txt);
    }

    /**
     * 功能：任务报告
     * event   文案
     */
    public static void task_report(String report_txt) {
        onEvent("task_report", "task_title", report_txt);
    }

    /**
     * 功能：开始考试
     * event   文案
     */
    public static void exam_begin(String exam_btn_txt) {
        // The four exam events share exam_title in the same way.
        onEvent("exam_begin", "exam_title", exam_btn_txt);
    }

    /**
     * 功能：继续上次作答
     * event   文案
     */
    public static void exam_continue(String continue_btn) {
        onEvent("exam_continue", "exam_title", continue_btn);
    }

    /**
     * 功能：再做一次
     * event   文案
     */
    public static void exam_again(String again_btn) {
        onEvent("exam_again", "exam_title", again_btn);
    }

    /**
     * 功能：考试报告
     * event   文案
     */
    public static void exam_report(String exam_report_btn) {
        onEvent("exam_report", "exam_title", exam_report_btn);
    }

    /**
     * 功能：答案选择
     * event   文案
     */
    public static void answer_selected(String true_or_false) {
        onEvent("answer_selected", null, true_or_false);
    }

    /**
     * 功能：题目详情-答案评价按钮点击
     * event   文案
     */
    public static void answer_detail_evaluate(String event_id) {
        onEvent("answer_detail_evaluate", null, event_id);
    }

    /**
     * 功能：题目详情-收藏按钮
     * event   文案
     */
    public static void answer_detail_collect(String event_id) {
        onEvent("answer_detail_collect", null, event_id);
    }

    /**
     * 功能：考试结束 弹框数据录入
     * event   文案
     */
    public static void data_collect(String event_id) {
        onEvent("data_collect", null, event_id);
    }

    /**
     * 功能：练习用时tab显示
     * event   文案
     */
    public static void report_tag(String tag) {
        // The tag goes under report_tag_title.
        onEvent("report_tag", "report_tag_title", tag);
    }

    /**
     * 功能：练习用时-课程筛选
     * event   文案
     */
    public static void report_course_filter(String filter) {
        // The course and task filter events share report_filter_title and are told apart by event
        // id.
        onEvent("report_course_filter", "report_filter_title", filter);
    }

    /**
     * 功能：练习用时-任务筛选
     * event   文案
     */
    public static void report_task_filter(String filter) {
        onEvent("report_task_filter", "report_filter_title", filter);
    }

    /**
     * 功能：练习用时-小考筛选
     * event   文案
     */
    public static void report_exam_filter(String filter) {
        onEvent("report_exam_filter", null, filter);
    }

    /**
     * 功能：我的错题tab显示
     * event   文案
     */
    public static void error_tag(String tag) {
        // The tag goes under error_tag_title; collect_tag uses collect_tag_title likewise.
        onEvent("error_tag", "error_tag_title", tag);
    }

    /**
     * 功能：我的题目收藏tab显示
     * event   文案
     */
    public static void collect_tag(String tag) {
        onEvent("collect_tag", "collect_tag_title", tag);
    }

    /**
     * 功能：视频课程-记笔记
     * event   文案
     */
    public static void player_point(String record) {
        // player_point, player_note, player_question and player_addnote all send their single
        // value as video_title.
        onEvent("player_point", "video_title", record);
    }

    /**
     * 功能：视频课程-记笔记-点击确定按钮
     * event   文案
     */
    public static void player_point_detail(String video_name, String point) {
        HashMap<String, String> map = new HashMap<>();
        // The title and note point go out together in one event, e.g.
        // {"video_title":"V","video_point_title":"P"}.
        map.put("video_title", video_name);
        map.put("video_point_title", point);
        onEvent("player_point_detail", map);
    }

    /**
     * 功能：视频课程-我的笔记
     * event   文案
     */
    public static void player_note(String note) {
        onEvent("player_note", "video_title", note);
    }

    /**
     * 功能：视频课程-我的笔记-点击笔记
     * event   文案
     */
    public static void player_note_detail(String title, String text) {
        HashMap<String, String> map = new HashMap<>();
        // Pairs the title with the note text, which goes under video_note_content.
        map.put("video_title", title);
        map.put("video_note_content", text);
        onEvent("player_note_detail", map);
    }

    /**
     * 功能：视频课程-我的提问
     * event   文案
     */
    public static void player_question(String question) {
        onEvent("player_question", "video_title", question);
    }

    /**
     * 功能：视频课程-我的提问-点击添加笔记
     * event   文案
     */
    public static void player_addnote(String addnote) {
        onEvent("player_addnote", "video_title", addnote);
    }

    /**
     * 功能：老师名师-推荐班型列表
     * event   文案
     */
    public static void teacher_list_recommand(String recommand_product) {
        // product_name is shared with the home online and offline lists and with both live product
        // events.
        onEvent("teacher_list_recommand", "product_name", recommand_product);
    }

    /*
     * 开屏页广告展示
     *
     */
    public static void open_Screen(String title, String picture_url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", picture_url);
        // The event id is lowercase open_screen even though the method is open_Screen; the other
        // screen events below follow the same lowercase form.
        onEvent("open_screen", map);
    }

    /*
     * 开屏页广告关闭
     *
     */
    public static void open_Screen_Close(String title, String picture_url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", picture_url);
        // open_screen_close reuses the open_screen keys; only the id differs.
        onEvent("open_screen_close", map);
    }

    /*
     * 首页活动弹窗展示
     *
     */
    public static void popup_Screen(String title, String picture_url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", picture_url);
        onEvent("popup_screen", map);
    }

    /*
     * 首页活动弹窗关闭
     *
     */
    public static void popup_Screen_Close(String title, String picture_url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", picture_url);
        // popup_screen_close mirrors popup_screen with the same two keys, and only the id marks it
        // as a close.
        onEvent("popup_screen_close", map);
    }

    /*
     * 首页-线上好课列表点击
     *
     */
    public static void home_online_content(String content) {
        // The clicked product name goes under product_name.
        onEvent("home_online_content", "product_name", content);
    }


    /*
     * 首页-线上好课列表更多点击
     *
     */
    public static void home_online_more() {
        // The "more" taps send only their ids; the online and offline lists each have their own.
        onEvent("home_online_more", null, null);
    }


    /*
     * 首页-线下好课列表点击
     *
     */
    public static void home_offline_content(String content) {
        onEvent("home_offline_content", "product_name", content);
    }

    /*
     * 首页-线下好课列表更多点击
     *
     */
    public static void home_offline_more() {
        onEvent("home_offline_more", null, null);
    }

    /*
     * 首页-搜索按钮
     *
     */
    public static void home_search() {
        onEvent("home_search", null, null);
    }

    /*
     * 首页-果儿签到按钮
     *
     */
    public static void home_sign() {
        onEvent("home_sign", null, null);
    }

    /*
     *
     * 果儿秀-分享
     */
    public static void guoer_share() {
        onEvent("guoer_share", null, null);
    }

    /*
     *
     * 果儿秀-签到说明
     */
    public static void guoer_sign_explanation() {
        onEvent("guoer_sign_explanation", null, null);
    }

    /*
     * 果儿秀banner唯一标识；页面名
     *
     */
    public static void guoer_banner(String banner_title, String banner_url) {
        // The banner title and image link go out as two properties, with the same keys as the home
        // banners.
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", banner_title);
        map.put("picture_url", banner_url);
        onEvent("guoer_banner", map);
    }

    /*
     *
     * 果儿规则说明
     */
    public static void guoer_rule_explanation() {
        onEvent("guoer_rule_explanation", null, null);
    }

    /*
     * 果儿规则
     *
     */
    public static void guoer_rule_banner(String banner_title, String banner_url) {
        // Same two-property banner shape as guoer_banner, under event id guoer_rule_banner.
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", banner_title);
        map.put("picture_url", banner_url);
        onEvent("guoer_rule_banner", map);
    }

    /*
     * 我的金刚区入口点击
     *
     */
    public static void mine_jingang(String mine_Jingang) {
        // The entry text goes under mine_jingang_content.
        onEvent("mine_jingang", "mine_jingang_content", mine_Jingang);
    }

    /*
     * tk banner左
     *
     */
    public static void tk_banner_left(String title, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", url);
        // The left and right banners use separate event ids with the same two keys.
        onEvent("tk_banner_left", map);
    }

    /*
     * tk banner右
     *
     */
    public static void tk_banner_right(String title, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_title", title);
        map.put("picture_url", url);
        onEvent("tk_banner_right", map);
    }

    /*
     * 果儿商城点击
     *
     */
    public static void mine_guoer() {
        onEvent("mine_guoer", null, null);
    }

    /*
     * 首页直播icon点击
     *
     */
    public static void home_live() {
        onEvent("home_live", null, null);
    }

    /*
     * 首页直播icon1点击
     *
     */
    public static void home_live_yellow() {
        // Has its own id apart from home_live, so taps on the two icons are counted separately.
        onEvent("home_live_yellow", null, null);
    }

    /*
     * 首页直播icon关闭点击
     *
     */
    public static void home_live_close() {
        onEvent("home_live_close", null, null);
    }

    /*
     * 首页直播列表关闭点击
     *
     */
    public static void live_product_list_close() {
        // Close taps have their own ids and carry no properties.
        onEvent("live_product_list_close", null, null);
    }

    /*
     * 首页直播列表商品点击
     *
     */
    public static void live_product_list(String productName) {
        // List clicks and in-room recommendation clicks both send the product as product_name and
        // are distinguished by event id.
        onEvent("live_product_list", "product_name", productName);
    }

    /*
     * 直播间商品推荐点击
     *
     */
    public static void live_recommend_product(String productName) {
        onEvent("live_recommend_product", "product_name", productName);
    }


}

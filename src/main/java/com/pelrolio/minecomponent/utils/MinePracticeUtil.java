/*
 * Decides what happens when a practice item in the course list is tapped, and opens the matching
 * screen. onPracticeClick checks the item's flag and type, shows notices or a confirm dialog, and
 * then hands off to practice. practice branches on exerciseStatus and zkg into the subjective or
 * the objective flow. Objective items with more than one volume first fetch their volume list over
 * HTTP and let the user pick one. intentObjective and intentSubjective fill a Bundle from the item
 * and open the question page or the report page through one of the two readyGo overloads.
 */
package com.pelrolio.minecomponent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.library.entity.VolumeEntity360;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.minecomponent.activity.MineCourseDetailActivity;
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity;
import com.pelrolio.minecomponent.activity.MinePractiseReport2023Activity;
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.entity.MineRequest360VolumeEntity;

/**
 * 处理练习的2023工具类
 */
@Deprecated
public class MinePracticeUtil {

    /**
     * Flag "1" blocks entry, with a dialog for types "2" and "3" and a toast for other types. Any
     * other flag goes to practice, with a confirm dialog first for type "3". A null entity does
     * nothing.
     */
    public static void onPracticeClick(Context context, MineCourseListEntity entity){
        if (entity == null){
            return;
        }
        String flag = entity.getFlag();
        if (TextUtils.equals(flag,"1")){
            if(TextUtils.equals(entity.getType(),"3") || TextUtils.equals(entity.getType(),"2")){
                if(TextUtils.equals(entity.getType(),"3")){//模拟考
                    // Both exam types show the same single-button "not yet exam time" notice. Its
                    // confirm does nothing, so the dialog only informs.
                    Dialog2023.showCurrencyDialogSingle(context, "暂未到考试时间，无法进入考试", null, new Dialog2023.DialogClickListenerSingle() {

                        @Override
                        public void confirm() {

                        }
                    });
                }else if(TextUtils.equals(entity.getType(),"2")){//套卷练习
                    Dialog2023.showCurrencyDialogSingle(context, "暂未到考试时间，无法进入考试", null, new Dialog2023.DialogClickListenerSingle() {

                        @Override
                        public void confirm() {

                        }
                    });
                }
            } else {
                // Every other type under flag "1" gets a short "not started yet" toast.
                ToastUtils.showShortToast(context,"暂未开始");
            }
        }else {
            if (TextUtils.equals(entity.getType(),"3")){
                // Type "3" first recommends using a computer. Only the continue button (confirm)
                // enters practice; cancel does nothing.
                Dialog2023.showCurrencyDialog(context, "模拟机考考试卷建议使用电脑练习", "取消", "继续练习", new Dialog2023.DialogClickListener() {
                    @Override
                    public void confirm() {
                        practice(context, entity);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }else {//其他类型直接进入练习
                practice(context, entity);
            }
        }
    }

    /**
     * Status "0" stops with a "no practice" toast. zkg "1" selects the subjective flow, and any
     * other zkg value, including null, selects the objective flow.
     */
    private static void practice(Context context, MineCourseListEntity entity ){
        String exerciseStatus = entity.getExerciseStatus();
        if(TextUtils.equals(exerciseStatus,"0")){
            ToastUtils.showShortToast(context, "暂无练习");
            return;
        }
        String zkg = entity.getZkg();
        if(TextUtils.equals(zkg, "1")){//主观题
            // For subjective items, status "1" opens the answer page and "2" opens the report. Any
            // status other than "0" to "3" does nothing.
            if(TextUtils.equals(exerciseStatus, "1")){
                //做主观
                intentSubjective(context, true, false, entity);
            }else if(TextUtils.equals(exerciseStatus, "2")){
                //看报告
                intentSubjective(context, false, false, entity);
            } else if(TextUtils.equals(exerciseStatus, "3")){
                String correctDeadline = entity.getCorrectDeadline();//批改截止日期
                if(!TextUtils.isEmpty(correctDeadline)){
                    // Only the date part is parsed, so the deadline falls at local midnight at the
                    // start of the given day. From that moment on, the expired-correction dialog
                    // is shown.
                    long correctDate = TimeUtils.string2Millis(correctDeadline, "yyyy.MM.dd");
                    boolean isDoExam = MinePracticeUtil.isDoExam(entity.getZkg(), entity.getExerciseStatus());
                    if(System.currentTimeMillis() > correctDate && !isDoExam){
                        // Past the deadline, the user is told that correction is no longer
                        // offered. Continue still opens the answer page, with needPg false; cancel
                        // does nothing.
                        Dialog2023.showCurrencyDialog(context, "已超过批改时间，不再提供此服务", "取消", "继续练习", new Dialog2023.DialogClickListener() {
                            @Override
                            public void confirm() {
                                intentSubjective(context, true, false, entity);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }else {
                        // Before the deadline, and also when no deadline is set, the answer page
                        // opens with needPg true.
                        intentSubjective(context, true, true, entity);
                    }
                }else {
                    intentSubjective(context, true, true, entity);
                }
            }
        } else{// 客观题：多卷时先请求分卷数据
            int volumeNum = entity.getVolumeNum();
            if(volumeNum <= 1){
                // With one volume or none, isPractice is true only for status "2", which opens the
                // answer page; any other status opens the report. isTest is true for every type
                // except "1", and volumeId stays null.
                intentObjective(context, TextUtils.equals(exerciseStatus,"2") ,entity.getId(), entity.getClassId(), !TextUtils.equals(entity.getType(), "1"), null, entity);
            }else{
                // Several volumes: the choice of page waits for the fetched list and the user's
                // pick.
                getVolumeData(context, entity);
            }
        }
    }

    /**
     * Posts the item's id, wrapped in a request entity and sent as JSON in the "data" parameter,
     * to the volume-list endpoint. A volume picker is shown on success; every failure path shows
     * the same "no data" toast.
     */
    private static void getVolumeData(Context context, MineCourseListEntity entity){

        new HttpClient.Builder().tag("getVolumeData").url("/api/center/khlx/question/get/volume/list").params("data", GsonUtils.getJson(new MineRequest360VolumeEntity(entity.getId()))).bodyType(3, new TypeToken<BaseResultEntity<VolumeEntity360>>(){}.getType()).build().post(context, new OnResultListener<BaseResultEntity<VolumeEntity360>>() {
            @Override
            public void onSuccess(BaseResultEntity<VolumeEntity360> data) {
                // A null response, or a code that CommonUtils does not accept as success, ends in
                // the "no data" toast.
                if(data != null && CommonUtils.isSuccess(data.getCode())){
                    VolumeEntity360 dataVolumeEntity = data.getData();
                    //查看弹框提示，然后再进行页面跳转
                    Dialog2023.show360Volume(context, dataVolumeEntity, new Dialog2023.DialogSelectListener() {
                        @Override
                        public void confirm(String result) {
                            VolumeEntity360.VolumeListBean volumeListBean;
                            // Result "1" picks the first volume and any other result picks the
                            // second, so the list must hold at least two entries.
                            if(TextUtils.equals(result,"1")){
                                volumeListBean = dataVolumeEntity.getVolumeList().get(0);
                            }else {
                                volumeListBean = dataVolumeEntity.getVolumeList().get(1);
                            }
                            // The picked volume's own exerciseStatus decides between answer page
                            // and report, and its id travels as volumeId. isTest still comes from
                            // the item's type.
                            intentObjective(context , TextUtils.equals(volumeListBean.getExerciseStatus(),"2") ,entity.getId(), entity.getClassId(), !TextUtils.equals(entity.getType(), "1"), volumeListBean.getId(), entity);
                        }
                    });
                }else {
                    ToastUtils.showShortToast(context,"暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(context,"暂无数据");
            }

            @Override
            public void onError(int error_code, String msg) {
                ToastUtils.showShortToast(context,"暂无数据");
            }
        });

    }
    /**
     * 做客观
     */
    private static void intentObjective(Context context, boolean isPractice, String cardId, String classId, boolean isTest, String volumeId, MineCourseListEntity entity){
        Bundle bundle = new Bundle();
        // The analytics event fires only when the caller is MineCourseDetailActivity. cardId and
        // classId travel as courseId and roleId, and isFirst is always true.
        if(isPractice){//做练习
            if(context instanceof MineCourseDetailActivity) {
                HdAnalyticsUtil.onFkkgPractiveEvent(context);
            }
            bundle.putString("courseId", cardId);
            bundle.putString("roleId", classId);
            // Page type "-1" marks the objective answer page; the subjective one uses "-3".
            bundle.putSerializable("pageTypeStr", "-1");
            bundle.putString("customDialogTitle" ,entity.getPrompt());
            bundle.putLong("countDown", entity.getCountdown());
            bundle.putBoolean("isTest", isTest);
            bundle.putBoolean("isFirst",true);
            bundle.putString("volumeId", volumeId);
            // Started without a request code, so no result comes back to the caller.
            readyGo(context, MineObjectQuestion2023Activity.class, bundle);
        }else { //看报告
            // The report page gets pagerType "1" and, unlike the answer page, no roleId.
            bundle.putString("courseId", cardId);
            bundle.putString("pagerType", "1");
            bundle.putString("volumeId", volumeId);
            bundle.putBoolean("isTest", isTest);
            bundle.putLong("countDown", entity.getCountdown());
            readyGo(context, MinePractiseReport2023Activity.class, bundle);
        }
    }

    /**
     * 做主观
     */
    private static void intentSubjective(Context context, boolean isPractice, boolean needPg, MineCourseListEntity entity){
        Bundle bundle = new Bundle();
        // Only types "2" and "3" count as tests; "1", any other value and null give false.
        boolean isTest = TextUtils.equals(entity.getType(), "2") || TextUtils.equals(entity.getType(), "3");//套卷
        if(isPractice){//做练习
            if(context instanceof MineCourseDetailActivity) {
                HdAnalyticsUtil.onFkzgPractiveEvent(context);
            }
            bundle.putString("courseId", entity.getId());
            bundle.putString("roleId", entity.getClassId());
            bundle.putString("customDialogTitle" ,entity.getPrompt());
            bundle.putLong("countDown", entity.getCountdown());
            bundle.putBoolean("isFirst",true);
            bundle.putSerializable("pageTypeStr", "-3");
            // Request code 1000 sends the answer page's result back to the calling Activity, so
            // context must be an Activity on this path.
            readyGo(context,MineSubjectiveQuestion2023Activity.class,bundle, 1000);
        }else { //看报告
            // The subjective report gets no volumeId or pagerType, unlike the objective report.
            bundle.putString("courseId", entity.getId().toString());
            bundle.putBoolean("isTest", isTest);
            bundle.putLong("countDown",  entity.getCountdown());
            bundle.putString("roleId", entity.getClassId());
            readyGo(context, MinePractiseReport2023Activity.class, bundle);
        }
    }


    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException. The result
     * arrives in that Activity's onActivityResult under requestCode.
     */
    private static void readyGo(Context context, Class<?> clazz,Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    private static void readyGo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK lets this overload start pages from a non-Activity context as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    //主观题状态为2或客观题状态为1时返回true
    public static boolean isDoExam(String zkg , String exerciseStatus){
        // Any zkg other than "1" or "2", including null, returns false.
        if((TextUtils.equals(zkg, "1") && TextUtils.equals(exerciseStatus, "2")) || (TextUtils.equals(zkg, "2") && TextUtils.equals(exerciseStatus, "1"))){
            return true;
        }
        return false;
    }
}

/*
 * Sends a user who taps an exercise or exam entry to the matching question, cloze or report
 * screen, opened through UIRouter URIs with Bundle extras. onPracticeClick first checks the start
 * time, then practice chooses by exerciseStatus and zkg; go2Question skips those checks and opens
 * the answering screen directly. Entries with more than one volume are fetched from the server and
 * picked in a dialog before the objective screen opens. intentObjective and intentSubjective build
 * the extras; both pass the entity's exam time as countDown.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.entity.VolumeEntity360;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class Go2QuestionUtils {

    private static boolean hideTw;

    /**
     * Converts a course detail item into a LearnExamEntity and then follows the same path as
     * onPracticeClick.
     */
    public static void onPracticeClick2(Context mContext,BaseCourseDetailItemEntity entity, boolean isTest) {
        LearnExamEntity learnExamEntity = LearnExamEntity.getLearnExamEntity(entity);
        onPracticeClick(mContext,learnExamEntity,isTest);
    }


    public static void onPracticeClick(Context mContext,LearnExamEntity entity, boolean isTest) {
        if (entity==null){
            return;
        }
        // Defaults to not started, so if reading or comparing the times throws, the entry is
        // blocked rather than opened.
        boolean isStart=true;//未开始
        try {
            isStart=entity.getStartDate()>entity.getCurrentTime();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Tests get a single-button dialog and practice entries only a short toast.
        if (isStart) {
            if (isTest) {
                Dialog2023.showCurrencyDialogSingle(mContext, "暂未到考试时间，无法进入考试", null, () -> {});
            } else {
                ToastUtils.showShortToast(mContext, "暂未开始");
            }

        } else {
            practice(mContext, entity, isTest);
        }
    }

    private static void practice(Context mContext,LearnExamEntity entity, boolean isTest) {
        String exerciseStatus = entity.getExerciseStatus();
        // Status "0" means no exercise; all later branches assume some other status.
        if (TextUtils.equals(exerciseStatus, "0")) {
            ToastUtils.showShortToast(mContext, "暂无练习");
            return;
        }
        // In the zkg "1" branch, status "1" opens the answering screen, "2" the report, and "3"
        // checks the correction deadline; any other status does nothing.
        if (TextUtils.equals(entity.getZkg(), "1")) {
            if (TextUtils.equals(exerciseStatus, "1")) {
                intentSubjective(mContext,true, false,entity);
            } else if (TextUtils.equals(exerciseStatus, "2")) {
                intentSubjective(mContext,false, false,entity);
            } else if (TextUtils.equals(exerciseStatus, "3")) {
                String correctDeadline = entity.getCorrectDeadline();
                if (!TextUtils.isEmpty(correctDeadline)) {
                    // The deadline text is parsed with the pattern yyyy.MM.dd and compared with
                    // the current time in milliseconds.
                    long correctDeadlineTime = TimeUtils.string2Millis(correctDeadline, "yyyy.MM.dd");
                    // rule2023 is false only for zkg "1" with status "2" or zkg "2" with status
                    // "1".
                    boolean rule2023=!(TextUtils.equals(entity.getZkg(),"1")&&TextUtils.equals(entity.getExerciseStatus(),"2"))
                            &&!(TextUtils.equals(entity.getZkg(),"2")&&TextUtils.equals(entity.getExerciseStatus(),"1"));

                    if (System.currentTimeMillis() > correctDeadlineTime&&rule2023) {
                        // Past the deadline, the user is told correction is no longer offered;
                        // confirming still opens the answering screen, and cancelling just closes
                        // the dialog.
                        Dialog2023.showCurrencyDialog(mContext, "已超过批改时间，不再提供此服务", "取消", "继续练习", new Dialog2023.DialogClickListener(){

                            @Override
                            public void confirm() {
                                intentSubjective(mContext, true, false,entity);
                            }
                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        //去答题
                        intentSubjective(mContext, true, true,entity);
                    }
                } else {
                    // With no deadline set, the entry is treated as still inside the correction
                    // period.
                    intentSubjective(mContext, true, true,entity);
                }

            }
        }
        //填空
        else if (TextUtils.equals(entity.getZkg(), "4")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId());
            // The cloze screen receives only the entry id; status and free flags are not passed.
            UIRouter.getInstance().openUri(mContext, "DDComp://tk/clozeQuestion", bundle);
        } else if (entity.getVolumeNum()<=1) {
            //客观题 无360卷判断
           intentObjective(mContext, TextUtils.equals(exerciseStatus, "2"), entity.getId(), entity.getClassId(), isTest, null,entity);
        } else {
            //分卷客观
            getVolumeData(mContext,entity, isTest, null);
        }
    }

   /**
    * Skips the start-time and status checks; subjective and single-volume entries always open the
    * answering screen, and several volumes are forced to practice by passing true.
    */
   public static void go2Question(Context mContext,LearnExamEntity entity,boolean isTest){
        if (TextUtils.equals(entity.getZkg(),"1")) {//主观
            intentSubjective(mContext,true, false,entity);
        }else if (TextUtils.equals(entity.getZkg(),"4")){
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getId());
            UIRouter.getInstance().openUri(mContext, "DDComp://tk/clozeQuestion", bundle);//填空
        }else if (entity.getVolumeNum()<=1){
            intentObjective(mContext,true, entity.getId(),
                    entity.getClassId(), isTest,null,entity);
        }else {
            getVolumeData(mContext,entity, isTest, true);
        }
    }



    /**
     * isPractice overrides the chosen volume's status when it is non-null; when it is null, status
     * "2" means practice.
     */
    private static void getVolumeData(Context mContext,LearnExamEntity entity, boolean isTest, Boolean isPractice) {
        new HttpClient.Builder()
                .tag("getVolumeData")
                .url("/api/center/khlx/question/get/volume/list")
                .params("data", "{\"courseId\":\"" + entity.getId() + "\"}")
                .bodyType(3, new TypeToken<BaseResultEntity<VolumeEntity360>>() {
                }.getType()).build()
                .post(mContext, new OnResultListener<BaseResultEntity<VolumeEntity360>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<VolumeEntity360> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            VolumeEntity360 data = result.getData();
                            Dialog2023.show360Volume(mContext, data, (s) -> {
                                VolumeEntity360.VolumeListBean volumeListBean;
                                boolean isPractise;
                                // Choice "1" takes the first volume and any other value takes the
                                // second, so the list needs at least two entries for that branch.
                                if (TextUtils.equals(s,"1")) {
                                    volumeListBean = data.getVolumeList().get(0);
                                } else {
                                    volumeListBean = data.getVolumeList().get(1);
                                    // The second volume's countdown is written into the shared
                                    // entity, so countDown in the later extras and any later
                                    // launch with the same entity carry it.
                                    entity.setExamTime(volumeListBean.getCountdown());
                                }
                                isPractise = isPractice ==null? TextUtils.equals(volumeListBean.getExerciseStatus(),"2"):isPractice;
                                // A Sparta test is gated by the chosen volume's own current and
                                // start times, not by the entity's.
                                if (isTest && entity.isSparta() &&volumeListBean.getCurrentTime()<volumeListBean.getExamStartTime()){
                                    Dialog2023.showCurrencyDialogSingle(mContext, "暂未到考试时间，无法进入考试", null, () -> {});
                                }else {
                                    intentObjective(mContext, isPractise, entity.getId(),
                                            entity.getClassId(), isTest,volumeListBean.getId(),entity);
                                }

                            });
                        } else {
                            // A null result or a failure code shows the same message as a network
                            // failure or error.
                            ToastUtils.showShortToast(mContext, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(mContext, "暂无数据");
                    }

                    @Override
                    public void onError(int type, String ex) {
                        ToastUtils.showShortToast(mContext, "暂无数据");
                    }
                });
    }

    /**
     * id is the volume id and stays null for single-volume entries; is_free is added only for free
     * entries.
     */
    private static void intentObjective(Context mContext,boolean isPractice, String courseId,
                                        String classId, boolean isTest,String id,LearnExamEntity entity) {
        Bundle bundle = new Bundle();
        if (entity.isFree()) {
            bundle.putString("is_free","1");
        }
        if (isPractice) {
            bundle.putString("courseId", courseId);
            bundle.putString("roleId", classId);
            // The page type comes from the entity's status, not from the chosen volume's, even in
            // multi-volume flows.
            if (TextUtils.equals(entity.getExerciseStatus(), "1")) {
                bundle.putSerializable("pageTypeStr", "12");
            } else {
                bundle.putSerializable("pageTypeStr", "-1");
            }
            bundle.putString("customDialogTitle", entity.getPrompt());
            bundle.putLong("countDown", entity.getExamTime());
            bundle.putBoolean("isTest", isTest);
            bundle.putBoolean("isFirst", true);
            bundle.putString("volumeId",id);
            bundle.putBoolean("is_sparta",entity.isSparta());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineJavaObjectQuestion2023Activity", bundle);
        } else {
            bundle.putString("courseId", courseId);
            // The report branch sends pagerType instead of pageTypeStr, and sends no roleId or
            // prompt.
            bundle.putString("pagerType", "1");
            bundle.putString("volumeId",id);
            bundle.putBoolean("isTest",isTest);
            bundle.putBoolean("is_sparta",entity.isSparta());
            bundle.putLong("countDown",entity.getExamTime());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MinePractiseReport2023Activity", bundle);
        }
    }

    /**
     * needPg is read only in the report branch, where it becomes isTest; the answering screen
     * always gets page type "-3".
     */
    private static void intentSubjective(Context mContext,boolean isPractice, boolean needPg ,LearnExamEntity entity) {
        Bundle bundle = new Bundle();
        if (entity.isFree()) {
            bundle.putString("is_free","1");
        }
        if (isPractice) {
            bundle.putString("courseId", entity.getId());
            bundle.putString("roleId", entity.getClassId());
            bundle.putString("customDialogTitle", entity.getPrompt());
            bundle.putLong("countDown", entity.getExamTime());
            bundle.putBoolean("isFirst", true);
            bundle.putSerializable("pageTypeStr", "-3");
            bundle.putBoolean("is_sparta",entity.isSparta());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MineJavaSubjectiveQuestion2023Activity", bundle);
        } else {
            bundle.putString("courseId", entity.getId().toString());
            bundle.putBoolean("isTest", needPg);
            bundle.putLong("countDown",entity.getExamTime());
            bundle.putString("roleId",entity.getClassId());
            bundle.putBoolean("is_sparta",entity.isSparta());
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/MinePractiseReport2023Activity", bundle);
        }
    }
}

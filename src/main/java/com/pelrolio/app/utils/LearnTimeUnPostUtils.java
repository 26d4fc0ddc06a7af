/*
 * Keeps two shared-preference queues of study time that did not upload: fee lessons under
 * "sp_360_un_submit_list" and free lessons under "sp_free_un_submit_list". Each save reads the
 * JSON list, merges the new record into a matching entry or appends a new one, and writes the
 * whole list back; any exception clears that queue. Each submit runs only when the network is up.
 * It empties its queue, then replays every entry through LearnTimeFeeUtils.submitTime2 or
 * LearnTimeUtils.postLearningTime, whose failure paths call the save method again.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.entity.MediaOffLineHistoryEntity;
import com.pelrolio.app.entity.MediaUnPostEntity;
import com.pelrolio.app.entity.RequestPostLeanTime;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习上传时间暂记
 * 未请求成功的数据
 */

public class LearnTimeUnPostUtils {

    /**
     * 存储收费课程访问数据
     *
     * @param mContext 上下文
     * @param videoId  视频id
     * @param unitId 单元id
     * @param playTime 播放时长
     * @param learnTime 学习时长
     */
    public static void saveFeeOffLineData(Context mContext, String videoId, String unitId, long playTime, long learnTime) {
        // The try covers the read, the merge and the write. On any exception the catch empties the
        // queue, so a stored list that cannot be parsed takes every queued record with it, the new
        // one included.
        try {
            String submitListStr = SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", mContext);
            MediaOffLineHistoryEntity historyEntity;
            // An empty preference means no queue exists yet, so a fresh entity starts one.
            if (TextUtils.isEmpty(submitListStr)) {
                historyEntity = new MediaOffLineHistoryEntity();
            } else {
                historyEntity = (MediaOffLineHistoryEntity) GsonUtils.getResultObject(submitListStr, MediaOffLineHistoryEntity.class);
            }
            List<MediaOffLineHistoryEntity.SubmitEntity> submitEntities = historyEntity.getSubmitList();
            boolean hasSameIdData = false;
            // 查询是否有相同的视频
            if (submitEntities != null && submitEntities.size() > 0) {
                for (int i = 0; i < submitEntities.size(); i++) {
                    MediaOffLineHistoryEntity.SubmitEntity submit = submitEntities.get(i);
                    // Entries match on both liveId and roomId; TextUtils.equals counts two nulls
                    // as equal.
                    if (TextUtils.equals(submit.getLiveId(), videoId) && TextUtils.equals(submit.getRoomId(), unitId)) {
                        hasSameIdData = true;
                        // 有相同视频 不新加数据
                        if (playTime > submit.getPlayTime()) {// 更新播放时长
                            submit.setPlayTime(playTime);
                        }
                        submit.setLearnTime(submit.getLearnTime() + learnTime);// 更新学习时长
                        // Only the first matching entry is updated.
                        break;
                    }
                }
            }else {
                submitEntities = new ArrayList<>();
            }
            if (!hasSameIdData) {
                // 当前数据没有添加过 新建一条对象
                MediaOffLineHistoryEntity.SubmitEntity submit = new MediaOffLineHistoryEntity.SubmitEntity();
                submit.setLiveId(videoId);
                submit.setRoomId(unitId);
                submit.setPlayTime(playTime);
                submit.setLearnTime(learnTime);
                submitEntities.add(submit);
            }
            // Setting the list back stores a list made in the else branch inside the entity before
            // it is serialized.
            historyEntity.setSubmitList(submitEntities);
            SharePreferencesUtil.putPreferences("sp_360_un_submit_list", GsonUtils.getJson(historyEntity), mContext);
        } catch (Exception e) {
            // 数据解析异常 清空
            SharePreferencesUtil.putPreferences("sp_360_un_submit_list", "", mContext);
        }
    }

    /**
     * 上传收费课程访问数据
     *
     * @param mContext 上下文
     */
    public static void submitFeeOffLineData(Context mContext) {
        // Without a network nothing happens, and the queue waits for a later call.
        if (NetUtils.isNetworkConnected(mContext)) {
            try {
                // 有网络
                String submitListStr = SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", mContext);
                if (TextUtils.isEmpty(submitListStr)) {
                    return;
                }
                MediaOffLineHistoryEntity historyEntity = (MediaOffLineHistoryEntity) GsonUtils.getResultObject(submitListStr, MediaOffLineHistoryEntity.class);
                List<MediaOffLineHistoryEntity.SubmitEntity> submitEntities = historyEntity.getSubmitList();
                if (submitEntities != null && submitEntities.size() > 0) {
                    // 上传前清空: the queue is emptied before the posts, and submitTime2 queues again
                    // each record whose post fails or is skipped.
                    SharePreferencesUtil.putPreferences("sp_360_un_submit_list", "", mContext);
                    for (int i = 0; i < submitEntities.size(); i++) {
                        MediaOffLineHistoryEntity.SubmitEntity submit = submitEntities.get(i);
                        LearnTimeFeeUtils.submitTime2(mContext, submit.getLiveId(), submit.getRoomId(), submit.getPlayTime(), submit.getLearnTime());
                    }
                }
            } catch (Exception e) {
                // A parse error here clears the queue as well, dropping every record in it.
                SharePreferencesUtil.putPreferences("sp_360_un_submit_list", "", mContext);
            }
        }
    }

    /**
     * 存储免费课程访问数据
     *
     * @param mContext 上下文
     * @param videoId  视频id
     * @param playTime 播放时长
     * @param learnTime 学习时长
     */
    public static void saveFreeOffLineData(Context mContext, String videoId, String playType, int learnTime, int playTime) {
        // Parameter order here is learnTime then playTime, the reverse of saveFeeOffLineData.
        try {
            String submitListStr = SharePreferencesUtil.getPreferences("sp_free_un_submit_list", "", mContext);
            MediaUnPostEntity historyEntity;
            if (TextUtils.isEmpty(submitListStr)) {
                historyEntity = new MediaUnPostEntity();
            } else {
                historyEntity = (MediaUnPostEntity) GsonUtils.getResultObject(submitListStr, MediaUnPostEntity.class);
            }
            List<RequestPostLeanTime> submitEntities = historyEntity.getArrayList();
            boolean hasSameIdData = false;
            // 查询是否有相同的视频
            if (submitEntities != null && submitEntities.size() > 0) {
                for (int i = 0; i < submitEntities.size(); i++) {
                    RequestPostLeanTime submit = submitEntities.get(i);
                    // Free entries match on videoId and playType. A match only adds learnTime (20
                    // + 15 gives 35) and keeps the playTime stored when the entry was first made.
                    if (TextUtils.equals(submit.getVideoId(), videoId) && TextUtils.equals(submit.getPlayType(), playType)) {
                        hasSameIdData = true;
                        // 有相同视频 不新加数据
                        submit.setLearnTime(submit.getLearnTime() + learnTime);// 更新学习时长
                        break;
                    }
                }
            } else {
                submitEntities = new ArrayList<>();
            }
            if (!hasSameIdData) {
                // 当前数据没有添加过 新建一条对象
                RequestPostLeanTime submit = new RequestPostLeanTime(videoId, playType, "2", learnTime, playTime);
                submitEntities.add(submit);
            }
            historyEntity.setArrayList(submitEntities);
            SharePreferencesUtil.putPreferences("sp_free_un_submit_list", GsonUtils.getJson(historyEntity), mContext);
        } catch (Exception e) {
            // 数据解析异常 清空
            SharePreferencesUtil.putPreferences("sp_free_un_submit_list", "", mContext);
        }
    }

    /**
     * 上传免费课程访问数据
     *
     * @param mContext 上下文
     */
    public static void submitFreeOffLineData(Context mContext) {
        if (NetUtils.isNetworkConnected(mContext)) {
            try {
                // 有网络
                String submitListStr = SharePreferencesUtil.getPreferences("sp_free_un_submit_list", "", mContext);
                if (TextUtils.isEmpty(submitListStr)) {
                    return;
                }
                MediaUnPostEntity historyEntity = (MediaUnPostEntity) GsonUtils.getResultObject(submitListStr, MediaUnPostEntity.class);
                List<RequestPostLeanTime> submitEntities = historyEntity.getArrayList();
                if (submitEntities != null && submitEntities.size() > 0) {
                    // 上传前清空: postLearningTime queues again each record whose post fails.
                    SharePreferencesUtil.putPreferences("sp_free_un_submit_list", "", mContext);
                    for (int i = 0; i < submitEntities.size(); i++) {
                        RequestPostLeanTime submit = submitEntities.get(i);
                        // Replay passes only videoId, learnTime and playTime. postLearningTime
                        // queues any failure again with playType "1", so entries stored under
                        // other playTypes come back under "1".
                        LearnTimeUtils.postLearningTime(mContext, submit.getVideoId(), submit.getLearnTime(),submit.getPlayTime());
                    }
                }
            } catch (Exception e) {
                SharePreferencesUtil.putPreferences("sp_free_un_submit_list", "", mContext);
            }
        }
    }
}

/*
 * Records the lesson studied last in shared preferences and later stamps a progress rate onto that
 * record. saveLocalData writes a player-status snapshot and the last-learn JSON, then returns the
 * JSON so the caller can later pass it to updateProgress. updateProgress parses that JSON, sets
 * the progress and rewrites it. Each write goes to a global key and a per-class key, and both get
 * the same record.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.entity.LocalLastLearnEntity;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.library.utils.MathUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

/**
 * 最近学习更新工具类
 */

public class LastLearnUtil {

    /**
     * 保存最后学习数据
     *
     * @param mContext   数据上下文
     * @param entity     课程数据
     * @param lineType   课程类型
     */
    public static String saveLocalData(Context mContext, BaseCourseDetailItemEntity entity, String lineType) {
        // 播放完成后切换播放中状态
        MediaPlayerStatusEntity statusEntity = new MediaPlayerStatusEntity();
        statusEntity.initFeeClassData("4", entity.getId() + "", lineType, entity.getTitle(), entity.getTeacherName(), entity.isFree());
        // The player-status snapshot is kept under its own key, apart from the last-learn records
        // below.
        SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(statusEntity), mContext);
        // 学习记录数据
        LocalLastLearnEntity lastLearnEntity = new LocalLastLearnEntity();
        lastLearnEntity.setData(entity.getClassId(), entity.getId(), entity.getType(), entity.getTitle(), entity.getTeacherImg(), entity.getTeacherName(), lineType, entity.isFree());
        String lastLearnJson = GsonUtils.getJson(lastLearnEntity);
        SharePreferencesUtil.putPreferences("sp_360_last_learn", lastLearnJson, mContext);
        // The per-class key appends the class id, so for class 12 the same JSON also lands under
        // "sp_360_last_learn_class_12".
        SharePreferencesUtil.putPreferences("sp_360_last_learn_class_" + entity.getClassId(), lastLearnJson, mContext);
        return lastLearnJson;
    }

    /**
     * 更新最后课程的进度
     *
     * @param mContext     数据上下文
     * @param lastJsonStr  保存的最后观看数据
     * @param currentPos   当前播放位置
     * @param duration     总时长
     */
    public static void updateProgress(Context mContext, String lastJsonStr, long currentPos, long duration) {
        // Any exception from parsing lastJsonStr or from computing the rate is caught and printed,
        // and the stored records are left as they were unless a write had already run.
        try {
            // 更新最后播放进度
            if (!TextUtils.isEmpty(lastJsonStr)) {
                LocalLastLearnEntity lastLearnEntity = (LocalLastLearnEntity) GsonUtils.getResultObject(lastJsonStr, LocalLastLearnEntity.class);
                // The rate comes from MathUtils.getRate(currentPos, duration) and is stored as a
                // string.
                lastLearnEntity.setProgress(MathUtils.getRate(currentPos, duration) + "");
                SharePreferencesUtil.putPreferences("sp_360_last_learn", GsonUtils.getJson(lastLearnEntity), mContext);
                // The class key is taken from the parsed record, so progress lands on the class of
                // the lesson that was saved.
                SharePreferencesUtil.putPreferences("sp_360_last_learn_class_" + lastLearnEntity.getClassId(), GsonUtils.getJson(lastLearnEntity), mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

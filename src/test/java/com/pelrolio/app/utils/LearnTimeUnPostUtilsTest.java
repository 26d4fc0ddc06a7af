/*
 * Calls the save methods of LearnTimeUnPostUtils, then reads each queue straight from shared
 * preferences, parsing the stored JSON with GsonUtils into the queue's entity types. Paid replay
 * records are kept under "sp_360_un_submit_list" and free ones under "sp_free_un_submit_list".
 * Saves for a lesson that is already queued merge into its record instead of adding one, and the
 * two kinds follow the merge rules shown in the tests.
 */
package com.pelrolio.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.MediaOffLineHistoryEntity;
import com.pelrolio.app.entity.MediaUnPostEntity;
import com.pelrolio.app.entity.RequestPostLeanTime;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Watch time the players could not post is queued in preferences, one record per lesson, until the
 * free classroom or the learn tab sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LearnTimeUnPostUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void paidReplayTimeMergesPerLessonAndRoom() {
        // Argument order, as the assertions read it back: lesson id, room id, play time, learn
        // time.
        LearnTimeUnPostUtils.saveFeeOffLineData(context, "v1", "r1", 120, 30);
        LearnTimeUnPostUtils.saveFeeOffLineData(context, "v1", "r1", 90, 20);
        // Same lesson in another room, so it becomes a second record.
        LearnTimeUnPostUtils.saveFeeOffLineData(context, "v1", "r2", 10, 8);

        List<MediaOffLineHistoryEntity.SubmitEntity> queue = ((MediaOffLineHistoryEntity) GsonUtils.getResultObject(
                SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", context),
                MediaOffLineHistoryEntity.class)).getSubmitList();
        assertEquals(2, queue.size());
        // The merged v1/r1 record keeps play time 120 (the first and the larger of 120 and 90),
        // while learn times add: 30 + 20 = 50.
        assertEquals(120, queue.get(0).getPlayTime());
        assertEquals(50, queue.get(0).getLearnTime());
        assertEquals("r2", queue.get(1).getRoomId());
    }

    @Test
    public void freeTimeAddsUpAndUnreadableQueueIsDropped() {
        // Here the order differs: the third argument is the learn time and the fourth the play
        // time, read back as 30 and 300.
        LearnTimeUnPostUtils.saveFreeOffLineData(context, "v1", "1", 30, 300);
        LearnTimeUnPostUtils.saveFreeOffLineData(context, "v1", "1", 12, 400);

        List<RequestPostLeanTime> queue = ((MediaUnPostEntity) GsonUtils.getResultObject(
                SharePreferencesUtil.getPreferences("sp_free_un_submit_list", "", context),
                MediaUnPostEntity.class)).getArrayList();
        assertEquals(1, queue.size());
        // Learn times add, 30 + 12 = 42. The play time stays at the first save's 300 instead of
        // taking the later 400.
        assertEquals(42, queue.get(0).getLearnTime());
        assertEquals(300, queue.get(0).getPlayTime());

        SharePreferencesUtil.putPreferences("sp_free_un_submit_list", "{broken", context);
        LearnTimeUnPostUtils.saveFreeOffLineData(context, "v2", "1", 6, 10);
        // When the stored queue cannot be parsed, the save leaves the key as "" instead of
        // starting a fresh queue with the new record.
        assertEquals("", SharePreferencesUtil.getPreferences("sp_free_un_submit_list", "", context));
    }
}

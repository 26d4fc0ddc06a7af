package com.pelrolio.download;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.activity.DownloadManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The download manager lists the finished lessons, one row per course; paid classes have their own
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DownloadManagerTest {

    private static void finished(String tag, int courseType) {
        DBDownloadExtraEntity extra = new DBDownloadExtraEntity();
        extra.setCourseType(courseType);
        extra.setYear("2024");
        extra.setPhaseName("基础");
        extra.setLawName("民法");
        extra.setTeacherName("李老师");
        Progress progress = new Progress();
        progress.tag = tag;
        progress.url = tag;
        progress.filePath = "/nonexistent/" + tag;
        progress.status = Progress.FINISH;
        progress.extra2 = extra;
        DownloadManager.getInstance().replace(progress);
    }

    @Test
    public void finishedLessonsOfACourseShareOneRow() {
        finished("http://media.example/1.mp4", 1);
        finished("http://media.example/2.mp3", 1);
        finished("http://media.example/3.mp4", 3);

        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();

        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

package com.pelrolio.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.activity.FeeCourseDownloadControllerActivity;
import com.pelrolio.library.widgets.XViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paid classes' download manager: its downloading page offers editing only when a paid lesson
 * is being downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeeCourseDownloadingTest {

    @Test
    public void editingIsOfferedForAPaidLessonInProgress() {
        DBDownloadExtraEntity extra = new DBDownloadExtraEntity();
        extra.setCourseType(3);
        extra.setFileName("第一讲");
        Progress progress = new Progress();
        progress.tag = "http://media.example/lesson1.mp4";
        progress.url = progress.tag;
        progress.status = Progress.PAUSE;
        progress.extra2 = extra;
        DownloadManager.getInstance().replace(progress);

        FeeCourseDownloadControllerActivity page = Robolectric.buildActivity(FeeCourseDownloadControllerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((XViewPager) page.findViewById(R.id.download_controller_vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ib_rightTxt).getVisibility());
    }
}

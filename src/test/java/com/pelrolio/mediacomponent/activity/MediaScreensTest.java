package com.pelrolio.mediacomponent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MediaScreensTest {

    /**
     * Registers the "media" host before routing so openUri can resolve the URI, and fails the test
     * if the router does not handle it. It then returns the Intent the router started, read from
     * the shadow application, so the screen under test gets exactly the extras the router put in.
     */
    private Intent open(String uri, Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        UIRouter.getInstance().registerUI("media");
        assertTrue(UIRouter.getInstance().openUri(app, uri, bundle));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notesImagesOpenAtTheTappedOne() {
        Bundle bundle = new Bundle();
        bundle.putString("image", "http://img/b.png");
        bundle.putStringArray("imageArr", new String[]{"http://img/a.png", "http://img/b.png", "http://img/c.png"});
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class,
                open("DDComp://media/BigImageArray", bundle)).setup().get();

        // The tapped image "b.png" is index 1 of the three-element array, so the pager should
        // start at 1 and the toolbar should read "2/3", the 1-based position over the count.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
    }

    @Test
    public void aDeletedDownloadIsNotPlayed() {
        Bundle bundle = new Bundle();
        // The path names a file that does not exist and isOnLine is false, so the screen is
        // expected to show the deleted-file message rather than play anything.
        bundle.putString("path", "file:///no/such/lesson.mp3");
        bundle.putString("name", "第一讲");
        bundle.putString("voiceId", "v1");
        bundle.putBoolean("isOnLine", false);
        MediaLocalVoiceActivity activity = Robolectric.buildActivity(MediaLocalVoiceActivity.class,
                open("DDComp://media/mediaLocalVoice", bundle)).setup().get();
        // Runs work posted to the main looper so the message is on screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("第一讲", ((TextView) activity.findViewById(R.id.tv_toolbar)).getText().toString());
        assertTrue(shows(activity.getWindow().getDecorView(), "该文件已被删除，如需观看请重新下载"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aTeachersLongIntroductionScrollsAndHisFreeClassesOpen() {
        ChangeTeacherEntity teacher = new ChangeTeacherEntity();
        teacher.setId("t1");
        teacher.setLawName("民法");
        teacher.setName("张明远");
        // new char[80] is 80 NUL characters, and replacing each one repeats the sentence 80 times.
        // This makes the introduction long enough to overflow the 360x780dp screen set by the
        // qualifiers.
        teacher.setIntroduce(new String(new char[80]).replace("\0", "从事民法教学二十年。<br>"));
        Bundle bundle = new Bundle();
        bundle.putParcelable("teacherEntity", teacher);
        Activity page = Screens.open(open("DDComp://media/mediaTeacherInfo", bundle));

        Screens.assertReadable(page.findViewById(R.id.ib_leftbtn_introduce));
        assertEquals("民法 张明远", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        TextView introduction = page.findViewById(R.id.tv_info);
        Screens.assertReadable(introduction);
        // This cast requires tv_info's direct parent to be a ScrollView. canScrollVertically(1) is
        // true only when text extends below the visible area.
        assertTrue(((ScrollView) introduction.getParent()).canScrollVertically(1));
        Screens.tap(page.findViewById(R.id.tv_class));
        assertEquals(MediaListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly, returning at the first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

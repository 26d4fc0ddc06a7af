package com.pelrolio.communitycomponent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.fragment.TkCollectionFragment;
import com.pelrolio.communitycomponent.fragment.TkNewHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The question-bank tab (ReadTkServiceImpl's home fragment) and the screens its entries open,
 * each started from the intent the home page sends, with no server answering.
 * Screens are resumed but not laid out: off Dalvik, Retrofit answers on OkHttp's thread, and a
 * failed request swapping in the error view could race a layout pass.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankHomeScreensTest {

    private AppCompatActivity host;

    @Before
    public void openHome() {
        AppApplication.getInstance().setUserId("user-1");
        host = Robolectric.buildActivity(CommunityHomeActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity tapAndOpen(int entryId, Class<? extends Activity> expected) {
        Fragment home = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        home.requireView().findViewById(entryId).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, started).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_toolbar)).getText().toString();
    }





    @Test
    public void errorBookFavouritesAndBlacklistOpen() {
        Activity errors = tapAndOpen(R.id.tv_ctb, TkErrorQuestionActivity_Ktl.class);
        assertTrue(((AppCompatActivity) errors).getSupportFragmentManager().findFragmentById(R.id.error_fragment) instanceof TkCollectionFragment);
        assertEquals("收藏本", title(tapAndOpen(R.id.tv_scb, TkCollectionBookActivity.class)));
        Activity blacklist = tapAndOpen(R.id.tv_hmd, TkBlackListActivity.class);
        assertTrue(((AppCompatActivity) blacklist).getSupportFragmentManager().findFragmentById(R.id.black_fragment) instanceof TkCollectionFragment);
    }

    @Test
    public void notesOpen() {
        Activity notes = tapAndOpen(R.id.tv_bjb, TkMyNotesActivity.class);
        assertTrue(((ViewPager) notes.findViewById(R.id.my_notes_viewPager)).getAdapter().getCount() > 0);
    }

}

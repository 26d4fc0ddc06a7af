/*
 * Hosts the Q&A fragment in a bare activity twice, once with access and once without, and checks
 * that the ask button and the lock view swap visibility.
 */
package com.pelrolio.mediacomponent.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolio.app.AppApplication;
import com.pelrolio.mediacomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MediaDoubtFragmentTest {

    /**
     * Builds a fresh activity that has been set up and commits the fragment into its content
     * container with commitNow, so the view exists on return; hasPer is the access flag handed to
     * getInstance.
     */
    private View show(boolean hasPer) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaDoubtFragment fragment = MediaDoubtFragment.getInstance("答疑", hasPer, "NBTZ", "http://unlock.example/");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void questionsTabAsksWithAccessAndIsLockedWithout() {
        View open = show(true);
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_ask).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.tv_lock).getVisibility());

        // A second, separate host and fragment, so the locked case shares no view or state with
        // the open one.
        View locked = show(false);
        assertEquals(View.GONE, locked.findViewById(R.id.tv_ask).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tv_lock).getVisibility());
    }
}

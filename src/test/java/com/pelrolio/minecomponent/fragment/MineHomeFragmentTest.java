package com.pelrolio.minecomponent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrolio.judicial.interactor.impl.HomeInteractorImpl;
import com.pelrolio.minecomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 我的 tab: the application loads MineApplike, whose ReadMineHomeService hands the shell a
 * MineHomeFragment, which opens showing the signed-out header when nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHomeFragmentTest {

    @Test
    public void mineTabComesFromTheMineServiceAndOpensSignedOut() {
        Fragment mine = new HomeInteractorImpl(RuntimeEnvironment.getApplication(), null, null)
                .getPagerFragments(RuntimeEnvironment.getApplication()).get(4);
        assertTrue(mine instanceof MineHomeFragment);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        View view = mine.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.mine_new_logout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.mine_new_login).getVisibility());
    }
}

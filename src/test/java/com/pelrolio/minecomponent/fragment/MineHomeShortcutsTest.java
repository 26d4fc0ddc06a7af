package com.pelrolio.minecomponent.fragment;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.judicial.interactor.impl.HomeInteractorImpl;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineCancelAccountActivity;
import com.pelrolio.minecomponent.activity.MineCancelAccountVerifyActivity;
import com.pelrolio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shortcuts of the 我的 tab, signed in: each click opens its screen, which shows its own title
 * and entries with no server answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHomeShortcutsTest {
    private FragmentActivity host;
    private View mine;

    @Before
    public void setUp() {
        // Signed in as login leaves it: the user's id and stored info.
        AppApplication.getInstance().setUserId("user-1");
        UserInfoEntity user = new UserInfoEntity();
        user.setUserName("13800000000");
        SerializeUtils.setInfoEntity(RuntimeEnvironment.getApplication(), user);
        Fragment fragment = new HomeInteractorImpl(RuntimeEnvironment.getApplication(), null, null)
                .getPagerFragments(RuntimeEnvironment.getApplication()).get(4);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = fragment.getView();
    }

    @Test
    public void settingsOfferFeedbackAndLogOut() {
        Activity settings = click(host, mine.findViewById(R.id.mine_new_setting));
        assertShows(settings, "设置");
        assertShows(click(settings, settings.findViewById(R.id.mine_problem)), "问题反馈");

        View exit = settings.findViewById(R.id.mine_exit);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", AppApplication.getInstance().getUserId_2());
        assertEquals(View.GONE, exit.getVisibility());
    }

    @Test
    public void favouritesShowTheNewsPage() {
        FragmentActivity collect = (FragmentActivity) click(host, mine.findViewById(R.id.mine_new_collect));
        assertShows(collect, "我的收藏");
        Fragment news = collect.getSupportFragmentManager().getFragments().get(0);
        assertTrue(news instanceof MineCollectNewsFragment);
        assertTrue(news.getView().isShown());
    }

    @Test
    public void activationCodeLeadsToItsHistory() {
        Activity code = click(host, mine.findViewById(R.id.mine_new_code));
        assertShows(code, "激活服务");
        assertShows(click(code, code.findViewById(R.id.ib_rightTxt)), "激活记录");
    }

    @Test
    public void errataLeadToTheSuggestionForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity errata = click(host, mine.findViewById(R.id.mine_new_corrigendum));
        assertShows(errata, "图书勘误");
        assertShows(click(errata, errata.findViewById(R.id.ib_rightTxt)), "勘误反馈");
    }

    @Test
    public void cancellingTheAccountNeedsTheBoxTicked() {
        Activity profile = click(host, mine.findViewById(R.id.mine_new_user_setting));
        assertShows(profile, "个人信息");
        Activity cancel = click(profile, profile.findViewById(R.id.mine_rl_zx));
        assertTrue(cancel instanceof MineCancelAccountActivity);
        assertShows(cancel, "注销账号");

        cancel.findViewById(R.id.mine_btn_cancel).performClick();
        assertNull(shadowOf(cancel).getNextStartedActivity());
        ((CheckBox) cancel.findViewById(R.id.mine_cb_checkBox)).setChecked(true);
        Activity verify = click(cancel, cancel.findViewById(R.id.mine_btn_cancel));
        assertTrue(verify instanceof MineCancelAccountVerifyActivity);
        assertShows(verify, "13800000000");
    }

    @Test
    public void profileLeadsToNameAndPhone() {
        Activity profile = click(host, mine.findViewById(R.id.mine_new_user_setting));
        assertShows(click(profile, profile.findViewById(R.id.mine_rl_name)), "修改昵称");
        assertShows(click(profile, profile.findViewById(R.id.mine_edit_phone)), "验证当前账号");
    }

    @Test
    public void commonProblemsOpen() {
        assertShows(click(host, mine.findViewById(R.id.mine_new_answer)), "常见问题");
    }

    /** Clicks the shown view and opens the activity that the click started, as the system would. */
    private static Activity click(Activity from, View view) {
        assertTrue(view.isShown());
        assertTrue(view.performClick());
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Screens.open(intent);
    }
}

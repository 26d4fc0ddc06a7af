/*
 * Drives the login component's screens end to end against the server that setUp starts for every
 * test. Screens are opened through UIRouter routes, then fields are filled and buttons tapped
 * through the Screens helpers. Results are checked on screen, in the server's records, in the
 * saved userId preference and in the HTTP cookie jar. SMS codes are read from the server's
 * login.smsCodes records, never guessed. The last three tests check single behaviours directly:
 * the one-tap fallback, the code button on error, and routes that open only while the component is
 * loaded.
 */
package com.pelrolio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StatusBarUtil;
import com.pelrolio.logincomponent.ForgetActivity;
import com.pelrolio.logincomponent.NewLoginActivity;
import com.pelrolio.logincomponent.R;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.loginstyle.MD5;
import com.pelrolio.logincomponent.presenter.impl.LoginPresenterImpl;
import com.pelrolio.minecomponent.activity.MineSettingActivity;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.HttpUrl;
import stubserver.Records;
import stubserver.StubServer;

/**
 * The sign-in features on the stand-in server, from the login component's routes: password and SMS-code
 * login, binding a phone, resetting a forgotten password, and logging out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginTest {
    private Application app;
    private StubServer server;

    /**
     * Runs before every test, so each test reads the records of the server that Server.start
     * returns for it.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Server.start();
    }

    /**
     * Opens a route as an in-app link would and returns the activity it started. The assertion
     * fails the test when no component handles the URI. getNextStartedActivity takes that intent
     * off the queue, so a later route sees only its own.
     */
    private Activity route(String uri) {
        assertTrue(UIRouter.getInstance().openUri(app, uri, null));
        return Screens.open(shadowOf(app).getNextStartedActivity());
    }

    /** A field that a user finds by its hint (or what it holds), then fills. */
    private static void type(Activity screen, int id, String text) {
        Screens.assertReadable(screen.findViewById(id));
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        Screens.tap(screen.findViewById(id));
    }

    private static void awaitMessage(Activity screen, String message) {
        // The condition searches the whole decor view, so the message counts wherever in the
        // window it is shown. The quoted text becomes the wait's label.
        Server.await("\"" + message + "\"", () -> Screens.shows(screen.getWindow().getDecorView(), message));
    }

    /** Asks the server for a code as the screen does, and reads it where the server wrote it. */
    private String requestCode(Activity screen, int button, String phone) {
        // The phone must already be typed into the screen: the wait matches the server's code
        // record by that phone, and the code field of that record is returned.
        click(screen, button);
        Server.await("SMS code", () -> server.records.first("login.smsCodes", "phone", phone) != null);
        return Records.str(server.records.first("login.smsCodes", "phone", phone), "code");
    }

    /** The control lies below the status bar that the screen's window is drawn under, not under it. */
    private static void assertBelowStatusBar(Activity screen, int id) {
        Screens.assertReadable(screen.findViewById(id));
        // getLocationInWindow fills window coordinates; at[1] is the control's top edge. It must
        // be at least the status bar height for the control to sit below the bar.
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        assertTrue(screen.getResources().getResourceEntryName(id) + " lies under the status bar",
                at[1] >= StatusBarUtil.getStatusBarHeight(screen));
    }

    /**
     * The saved id of the signed-in user; the logout test expects it to read as the empty default
     * afterwards.
     */
    private String userId() {
        return SharePreferencesUtil.getPreferences("userId", "", app);
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() {
        Activity login = route("DDComp://login/loginHome");
        assertBelowStatusBar(login, R.id.login_finish); // the screen hides the common toolbar
        // Switches the screen to password mode and ticks the agreement box, which must show as
        // checked before any login attempt.
        click(login, R.id.login_to_password);
        click(login, R.id.user_agreement_check_box);
        assertTrue(((CheckBox) login.findViewById(R.id.user_agreement_check_box)).isChecked());
        type(login, R.id.login_et_tel, "13800000001");
        type(login, R.id.login_et_password, "111111");
        click(login, R.id.login_bt);
        // A wrong password leaves the screen open and shows the server's error message.
        awaitMessage(login, "账号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.login_et_password, "123456");
        click(login, R.id.login_bt);
        // A good login finishes the screen; the phone 13800000001 belongs to user 1001, whose id
        // is then saved.
        Server.await("login", login::isFinishing);
        assertEquals("1001", userId());
    }

    @Test
    public void codeLoginTakesOnlyTheCodeTheServerMade() {
        Activity login = route("DDComp://login/loginHome");
        click(login, R.id.user_agreement_check_box);
        type(login, R.id.login_et_tel, "13800000002");
        String code = requestCode(login, R.id.login_tv_code, "13800000002");
        // the screen has the answer, whose message the next one takes the place of
        awaitMessage(login, "发送成功");

        // The code field is still empty here, so the login is refused as incomplete before any
        // code is checked.
        click(login, R.id.login_bt);
        awaitMessage(login, "请输入正确的帐号、验证码");
        // A code sure to differ from the real one: 0000, or 1111 when the server happened to make
        // 0000.
        type(login, R.id.login_et_password, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.login_bt);
        awaitMessage(login, "验证码错误");

        type(login, R.id.login_et_password, code);
        click(login, R.id.login_bt);
        Server.await("login", login::isFinishing);
        assertEquals("1002", userId());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void bindingAPhoneMovesTheUserToIt() {
        // The bind screen acts on the user already signed in, here 1001, whose record the later
        // assertion reads.
        Server.signIn("13800000001", "123456");
        Activity bind = route("DDComp://login/BindCode");
        type(bind, R.id.et_phone, "13900000009");
        // The code is asked for only after the new phone is typed, since requestCode waits on a
        // record under that phone.
        type(bind, R.id.et_code, requestCode(bind, R.id.rl_code, "13900000009"));
        // The confirm control must be a plain button: a CompoundButton such as a checkbox toggles
        // a checked state when clicked.
        assertFalse("确定 is a check control", bind.findViewById(R.id.bt) instanceof CompoundButton);
        assertEquals("确定", ((Button) bind.findViewById(R.id.bt)).getText().toString());
        click(bind, R.id.bt);

        Server.await("bound", bind::isFinishing);
        assertEquals("13900000009", Records.str(server.records.byId("users", "1001"), "phone"));
        assertEquals("1001", userId());
    }

    @Test
    public void resetPasswordLetsOnlyTheNewPasswordIn() {
        Activity forget = route("DDComp://login/forgetPassword");
        assertBelowStatusBar(forget, R.id.tv_toolbar); // the common toolbar's title
        type(forget, R.id.forget_et_phone, "13800000002");
        type(forget, R.id.forget_et_code, requestCode(forget, R.id.forget_rl_code, "13800000002"));
        type(forget, R.id.forget_et_password, "abcdef");
        click(forget, R.id.forget_bt);

        Server.await("reset", forget::isFinishing);
        // The server keeps the password as its MD5.digest, so the new one is compared in that
        // form. Signing in with it must then give user 1002 again.
        assertEquals(MD5.digest("abcdef"), Records.str(server.records.first("users", "phone", "13800000002"), "password"));
        assertEquals("1002", Server.signIn("13800000002", "abcdef").getId());
    }

    @Test
    public void logOutFromTheSettingsEndsTheSession() {
        Server.signIn("13800000001", "123456");
        // After signing in, the cookie jar holds cookies for the server's base URL. Logout must
        // empty both them and the saved userId.
        HttpUrl url = HttpUrl.get(server.baseUrl());
        assertFalse(HttpClient.getCookieJar().loadForRequest(url).isEmpty());

        Activity settings = Screens.open(new Intent(app, MineSettingActivity.class));
        Screens.tap(settings.findViewById(com.pelrolio.minecomponent.R.id.mine_exit));
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the server's request log shows the logout call before the local session
        // state is checked.
        Server.await("logout call", () -> server.log().stream().anyMatch(l -> l.contains("api/sys/anon/logout")));

        assertEquals("", userId());
        assertTrue(HttpClient.getCookieJar().loadForRequest(url).isEmpty());
    }

    @Test
    public void oneTapLoginFallsBackToTheLoginScreen() {
        // A bare activity is enough to start the one-tap login; the test expects it to start
        // NewLoginActivity instead.
        VerificationUtil.login(Robolectric.buildActivity(Activity.class).setup().get());
        // The one-element array lets the lambda keep the intent it took off the queue, so it can
        // be checked after the wait.
        Intent[] next = new Intent[1];
        Server.await("login screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewLoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void failedRequestEnablesTheCodeButtonAgain() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        TextView code = login.findViewById(R.id.login_tv_code);
        // Disabled by hand first, so the assertion shows that the presenter's onError itself
        // enabled the button again.
        code.setEnabled(false);

        new LoginPresenterImpl(login, login).onError("网络错误");

        assertTrue(code.isEnabled());
    }

    @Test
    public void loginRoutesOpenOnlyWhileTheComponentIsLoaded() {
        // After LoginApplike's onCreate, the route opens ForgetActivity. After its onStop, openUri
        // returns false for the same URI.
        LoginApplike.getInstance().onCreate();
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://login/forgetPassword", null));
        assertEquals(ForgetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LoginApplike.getInstance().onStop();
        assertFalse(UIRouter.getInstance().openUri(app, "DDComp://login/forgetPassword", null));
    }
}

package com.pelrolio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.logincomponent.ForgetActivity;
import com.pelrolio.logincomponent.NewLoginActivity;
import com.pelrolio.logincomponent.R;
import com.pelrolio.logincomponent.applike.LoginApplike;
import com.pelrolio.logincomponent.presenter.impl.LoginForgetPresenterImpl;
import com.pelrolio.logincomponent.presenter.impl.LoginPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Logging in (phone and code or password), resetting a password, and the login component's routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoginTest {

    private static BaseResultEntity<UserInfoEntity> answer(String code, String userId) {
        UserInfoEntity user = new UserInfoEntity();
        user.setId(userId);
        BaseResultEntity<UserInfoEntity> response = new BaseResultEntity<>();
        response.setCode(code);
        response.setMessage("密码错误");
        response.setData(user);
        return response;
    }

    @Test
    public void acceptedLoginStoresTheUserAndClosesEveryLoginScreen() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();

        new LoginPresenterImpl(login, login).onSuccess(1, answer("1", "u42"));

        assertEquals("u42", SharePreferencesUtil.getPreferences("userId", "", login));
        assertTrue(login.isFinishing());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void refusedLoginKeepsTheScreenAndStoresNoUser() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();

        new LoginPresenterImpl(login, login).onSuccess(1, answer("0", "u42"));

        assertEquals("", SharePreferencesUtil.getPreferences("userId", "", login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedRequestEnablesTheCodeButtonAgain() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        TextView code = login.findViewById(R.id.login_tv_code);
        code.setEnabled(false);

        new LoginPresenterImpl(login, login).onError("网络错误");

        assertTrue(code.isEnabled());
    }

    @Test
    public void passwordResetClosesTheScreen() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();

        new LoginForgetPresenterImpl(forget, forget).onSuccess(1, "重置密码成功");

        assertTrue(forget.isFinishing());
    }

    @Test
    public void loginRoutesOpenOnlyWhileTheComponentIsLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        LoginApplike.getInstance().onCreate();
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://login/forgetPassword", null));
        assertEquals(ForgetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LoginApplike.getInstance().onStop();
        assertFalse(UIRouter.getInstance().openUri(app, "DDComp://login/forgetPassword", null));
    }
}

package com.pelrolio.app;

import static org.junit.Assert.assertEquals;

import com.pelrolio.library.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signed-in user as every screen reads it: set at one-tap login, or stored under "userId" by
 * the login screens; gone after logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AppApplicationTest {

    @Test
    public void userIdComesFromLoginOrTheStoredIdAndLogoutClearsIt() {
        AppApplication app = AppApplication.getInstance();
        assertEquals("", app.getUserId_2());

        SharePreferencesUtil.putPreferences("userId", "7", app);
        assertEquals("7", app.getUserId_2());
        assertEquals("7", app.getCurrentUserId());

        app.setUserId("9");
        assertEquals("9", app.getUserId_2());

        app.setUserId(null);
        SharePreferencesUtil.putPreferences("userId", "", app);
        assertEquals("", app.getUserId_2());
    }
}

package com.pelrolio.testing;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.logincomponent.NewLoginActivity;
import com.pelrolio.logincomponent.interactor.impl.LoginInteractorImpl;
import com.pelrolio.logincomponent.loginstyle.MD5;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stand-in server for the tests: one per test JVM on a free port of 127.0.0.1, its records
 * loaded afresh from stubs/server/data for each test, and the app's base-URL setting pointed at it.
 */
public final class Server {
    private static StubServer server;

    private Server() {
    }

    /** Fresh records, no sessions, and the app's setting (HttpClient.TEST_URL) pointing at the server. */
    public static synchronized StubServer start() {
        try {
            if (server == null) server = StubServer.start(0, new File("stubs/server/data"));
            else server.reset();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        HttpClient.clearCookie();
        forgetEarlierScreens();
        RetrofitService.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        Context app = RuntimeEnvironment.getApplication();
        // the next test's setup stops these screens' timers (EarlierRequests)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(EarlierRequests.keepScreens);
        SharePreferencesUtil.putPreferences(HttpClient.TEST_URL, server.baseUrl(), app);
        return server;
    }

    /**
     * Earlier tests' screens are gone, but JVM-wide singletons still hold them: the EventBus keeps
     * them subscribed (so every later login would make each one load again), and the Snackbar manager
     * keeps a message they left showing (which holds back every later one), and the picture picker's
     * double-tap guard keeps an earlier test's click time, past this test's restarted clock (so it
     * takes every tap for a double tap). Each test starts without.
     */
    private static void forgetEarlierScreens() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
            Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in as the login screen does: the password login request, then the screen's own
     * loginSuccess (user info and userId stored, event 356 posted). Test users: stubs/server/data/login.json.
     */
    public static UserInfoEntity signIn(String phone, String password) {
        Context app = RuntimeEnvironment.getApplication();
        AtomicReference<BaseResultEntity<UserInfoEntity>> answer = new AtomicReference<>();
        new LoginInteractorImpl(new BaseMultiLoadedListener<BaseResultEntity<UserInfoEntity>>() {
            @Override
            public void onSuccess(int type, BaseResultEntity<UserInfoEntity> result) {
                answer.set(result);
            }

            @Override
            public void onError(String errorMsg) {
                throw new AssertionError(errorMsg);
            }

            @Override
            public void onException(String exceptionMsg) {
                throw new AssertionError(exceptionMsg);
            }
        }, app).phoneLogin(phone, MD5.digest(password), null);
        await("login answer", () -> answer.get() != null);
        assertTrue("login refused", CommonUtils.isSuccess(answer.get().getCode()));
        Robolectric.buildActivity(NewLoginActivity.class).setup().get().loginSuccess(answer.get());
        return answer.get().getData();
    }

    /** The text of the PDF at the address, as a PDF reader (PDFBox) takes it out. */
    public static String pdfText(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream();
             org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(in.readAllBytes())) {
            return new org.apache.pdfbox.text.PDFTextStripper().getText(pdf);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), for up to 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted and arriving work settle for a while (for checking that nothing more happens). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowIdle();
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.pelrolio.judicial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity2;
import com.pelrolio.judicial.activity.SignInActivity2024;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "app" host's routes: the DDComp://app/... calls of the home and learn tabs open their
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registration must succeed before any openUri call, or the test fails here rather than at
        // its route checks.
        assertTrue(UIRouter.getInstance().registerUI("app"));
    }

    @Test
    public void appRouteOpensItsScreenWithTheExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "42");
        // A true result means a route matched; the bundle's entries are checked below as intent
        // extras.
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://app/classDetail2", bundle));
        // getNextStartedActivity consumes the intent, so the later call sees only the second
        // route's start.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LearnCourseDetailActivity2.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("class_id"));

        // A null bundle is accepted for a route that needs no extras.
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://app/SignIn2024", null));
        assertEquals(SignInActivity2024.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneForOneHasNoScreen() {
        // A false result and no started intent together show that oneForOne has no route.
        assertFalse(UIRouter.getInstance().openUri(app, "DDComp://app/oneForOne", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

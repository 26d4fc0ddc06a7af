package com.luojilab.component.componentlib.router.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIRouterTest {

    public static class OrderActivity extends Activity {
        String type;
    }

    @Test
    public void uriOpensTheMappedActivityWithItsParams() {
        Application app = RuntimeEnvironment.getApplication();
        UIRouter router = UIRouter.getInstance();
        assertFalse(router.registerUI("nosuchhost"));
        assertTrue(router.registerUI("test"));

        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        assertTrue(router.openUri(app, "DDComp://test/order", bundle));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("type"));

        // the opened screen gets its @Autowired field from the extras when it is created
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, started).create().get();
        assertEquals("2", order.type);

        // unknown path, unknown host, another scheme
        assertFalse(router.openUri(app, "DDComp://test/nothing", null));
        assertFalse(router.openUri(app, "DDComp://nosuchhost/order", null));
        assertFalse(router.openUri(app, "http://test/order", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

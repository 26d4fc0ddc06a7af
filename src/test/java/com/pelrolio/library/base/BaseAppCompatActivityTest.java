/*
 * Drives a minimal BaseAppCompatActivity subclass through its template hooks and records each call
 * in order. It checks that extras are read before the views are set up, that bus events and
 * network broadcasts reach the screen while it lives, which exit animation TOP gives, and that
 * destroy stops both kinds of delivery. A second test swaps the loading target for error and empty
 * views and then puts it back.
 */
package com.pelrolio.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolio.library.R;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetStateReceiver;
import com.pelrolio.library.netstatus.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

    /** A screen as the app's screens are written: layout, loading target, bus, transition. */
    public static class SampleActivity extends BaseAppCompatActivity {
        /**
         * Records every hook call as text, in the order it arrives, so the tests can assert on
         * both content and sequence.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void getBundleExtras(Bundle extras) {
            // Reads the law extra set by the test intent; in the second test there is no extra, so
            // this records extras:null.
            calls.add("extras:" + extras.getString("law"));
        }

        @Override
        protected int getContentViewLayoutID() {
            // A library dialog layout is reused only because it has tv_content and tv_ok.
            return R.layout.dialog_currency_2023;
        }

        @Override
        protected View getLoadingTargetView() {
            // tv_content is the view that the error and empty states replace in its parent.
            return findViewById(R.id.tv_content);
        }

        @Override
        protected void initViewsAndEvents() {
            // Records whether the layout is already inflated when the views are set up.
            calls.add("init:" + (findViewById(R.id.tv_ok) != null));
        }

        @Override
        protected void onNetworkConnected(NetUtils.NetType type) {
            // NetUtils.NetType's toString gives the recorded text, WIFI for a Wi-Fi network.
            calls.add("net:" + type);
        }

        @Override
        protected void onNetworkDisConnected() {
            calls.add("net:lost");
        }

        @Override
        protected boolean isBindEventBusHere() {
            // Returning true makes the base class register the screen on the default EventBus,
            // which onEventComming depends on.
            return true;
        }

        @Override
        protected boolean toggleOverridePendingTransition() {
            return true;
        }

        @Override
        protected TransitionMode getOverridePendingTransitionMode() {
            // TOP is the mode whose transition the finish step checks.
            return TransitionMode.TOP;
        }

        @Override
        protected void onEventComming(EventCenter eventCenter) {
            calls.add("event:" + eventCenter.getEventCode() + "=" + eventCenter.getData());
        }
    }

    /**
     * Sets the active network to a connected Wi-Fi one or to none, broadcasts CONNECTIVITY_ACTION
     * and idles the main looper, so the registered receiver runs before the helper returns.
     */
    private static void network(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templateFlowFromExtrasToDestroy() throws ReflectiveOperationException {
        // The receiver is kept in a static that outlives an earlier test's application: register it with this one.
        java.lang.reflect.Field kept = NetStateReceiver.class.getDeclaredField("receiver");
        // Clearing the static makes registerNetworkStateReceiver create and register a new
        // receiver instead of keeping an earlier one.
        kept.setAccessible(true);
        kept.set(null, null);
        NetStateReceiver.registerNetworkStateReceiver(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SampleActivity.class).putExtra("law", "MF");
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class, intent).setup();
        SampleActivity activity = controller.get();

        // extras first, then the views once the layout is set
        assertEquals("extras:MF", activity.calls.get(0));
        assertEquals("init:true", activity.calls.get(1));
        // TAG_LOG is a static that holds the simple class name of the activity last created.
        assertEquals("SampleActivity", BaseAppCompatActivity.TAG_LOG);

        // Event code 446 with data true should reach onEventComming and be recorded as
        // event:446=true.
        EventBus.getDefault().post(new EventCenter<>(446, true));
        network(true);
        network(false);
        assertTrue(activity.calls.contains("event:446=true"));
        assertTrue(activity.calls.contains("net:WIFI"));
        assertTrue(activity.calls.contains("net:lost"));

        // TOP leaves with no enter animation and top_out
        activity.finish();
        assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.top_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // After destroy the activity must be off the bus and out of the network callbacks, so the
        // event and broadcast that follow leave the call count unchanged.
        controller.pause().stop().destroy();
        int seen = activity.calls.size();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        EventBus.getDefault().post(new EventCenter<>(446, false));
        network(true);
        assertEquals(seen, activity.calls.size());
    }

    @Test
    public void errorStateTakesTheTargetsPlaceUntilRestored() {
        // No network setup here, so only the layout and the loading target are involved.
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        View target = activity.findViewById(R.id.tv_content);
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);

        // The error view takes the target's slot in its parent, which detaches the target.
        activity.toggleShowError(true, "HTTP 500", null);
        assertFalse(target.isAttachedToWindow());
        TextView info = parent.getChildAt(index).findViewById(R.id.message_info);
        assertNotNull(info);
        // raw server text stays hidden while logging is off
        assertEquals(activity.getString(R.string.common_error_friendly_msg), info.getText().toString());

        // A null message makes the empty view show the library's default empty text.
        activity.toggleShowEmpty(true, null, null);
        info = parent.getChildAt(index).findViewById(R.id.message_info);
        assertEquals(activity.getString(R.string.common_empty_msg), info.getText().toString());

        // Restore puts the original target view back into its slot.
        activity.toggleRestore();
        assertSame(target, parent.getChildAt(index));
    }
}

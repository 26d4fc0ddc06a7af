/*
 * Checks under Robolectric how NetUtils reads the active network from the shadowed
 * ConnectivityManager. A connected Wi-Fi or mobile network gives the matching NetType. A
 * disconnected network, or no active network at all, gives NONE and counts as not connected. The
 * single test walks through these cases in order, replacing the active network before each group
 * of assertions.
 */
package com.pelrolio.library.netstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Builds a NetworkInfo whose detailed state follows the coarse state (CONNECTED stays
     * CONNECTED, any other state becomes DISCONNECTED), with subtype 0 and marked available. It
     * then installs it as the active network that the next NetUtils call reads.
     */
    private void network(int type, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void connectionKindDecidesTheType() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(NetUtils.isNetworkConnected(context));
        assertEquals(NetUtils.NetType.WIFI, NetUtils.getAPNType(context));

        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertEquals(NetUtils.NetType.MOBILE, NetUtils.getAPNType(context));

        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        assertFalse(NetUtils.isConnected(context));
        assertEquals(NetUtils.NetType.NONE, NetUtils.getAPNType(context));

        // Clearing the active network covers the case where the device has no network at all, not
        // just a disconnected one.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetUtils.isNetworkConnected(context));
        assertEquals(NetUtils.NetType.NONE, NetUtils.getAPNType(context));
    }
}

/*
 * Handles the reward-history reply requested by CCAtlasClient$49. It rebuilds the owning client's
 * flower and cup totals from the JSON result, then passes the room context's online users to the
 * callback held by CCAtlasClient$49. Each totals map is cleared right before it is refilled, so
 * keys missing from the new reply disappear. Parse errors, a missing room context and network
 * failures all end in callback.onFailure with code 9001.
 */
package com.bokecc.sskt.base;

import com.bokecc.common.utils.Tools;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sskt.base.common.network.CCRequestCallback;

import java.util.Iterator;

import org.json.JSONObject;

public class CCAtlasClient$49$1 implements CCRequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CCAtlasClient$49 this$1;

    CCAtlasClient$49$1(final CCAtlasClient$49 this$1) {
        this.this$1 = this$1;
    }

    public void onSuccess(final Object o) {
        // This cast is unchecked and sits outside the try in handleRewardData, so a result that is
        // not a JSONObject throws here instead of reaching onFailure.
        this.handleRewardData((JSONObject) o);
    }

    public void handleRewardData(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 470, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;

        try {
            // Both objects are read before either map is cleared. getJSONObject throws if a key is
            // absent, so in that case the catch runs and the previous totals stay untouched.
            JSONObject cup = result.getJSONObject("total_cup");
            JSONObject flower = result.getJSONObject("total_flower");
            Iterator keys = flower.keys();
            this$1.this$0.mTotalFlowers.clear();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // optInt gives 0 for a value that is not a number, so {"u1":"x"} stores u1 -> 0.
                int count = flower.optInt(key);
                this$1.this$0.mTotalFlowers.put(key, count);
            }
            Iterator cupKeys = cup.keys();
            this$1.this$0.mTotalCups.clear();
            while (cupKeys.hasNext()) {
                String key = (String) cupKeys.next();
                int count = cup.optInt(key);
                this$1.this$0.mTotalCups.put(key, count);
            }

            // The totals are already replaced at this point, even when the missing room context
            // turns the result into a failure.
            if (this$1.this$0.mRoomContext != null) {
                this$1.callback.onSuccess(this$1.this$0.mRoomContext.getOnLineUsers());
            } else {
                this$1.callback.onFailure(9001, "mRoomContext==null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception raised inside the try is reported here, including one thrown by
            // callback.onSuccess.
            this$1.callback.onFailure(9001, e.getMessage());
        }


    }

    /**
     * The incoming code n is dropped; the message is logged and passed on under code 9001.
     */
    public void onFailure(final int n, final String s) {
        if (PatchProxy.proxy(new Object[]{new Integer(n), s}, this, changeQuickRedirect, false, 471, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported)
            return;
        Tools.log("getRewardHistory", s);
        this.this$1.callback.onFailure(9001, s);
    }
}

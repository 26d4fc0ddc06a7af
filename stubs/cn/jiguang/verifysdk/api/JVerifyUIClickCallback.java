// A plain stand-in for the JVerification SDK (written from its callers): a custom view's click.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}

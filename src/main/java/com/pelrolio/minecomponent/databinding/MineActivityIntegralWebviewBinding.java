/*
 * Binds the mine_activity_integral_webview layout, a LinearLayout root holding one WebView, into a
 * binding object. inflate creates the view tree and defers to bind. bind finds the WebView by id
 * and throws NullPointerException naming integral_webview if it is absent.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityIntegralWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView integralWebview;

  private MineActivityIntegralWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView integralWebview) {
    this.rootView = rootView;
    this.integralWebview = integralWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityIntegralWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityIntegralWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. Attaching through addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_integral_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityIntegralWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.integral_webview;
      WebView integralWebview = rootView.findViewById(id);
      if (integralWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The lookup above throws it
      // earlier if integral_webview is not a WebView.
      return new MineActivityIntegralWebviewBinding((LinearLayout) rootView, integralWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

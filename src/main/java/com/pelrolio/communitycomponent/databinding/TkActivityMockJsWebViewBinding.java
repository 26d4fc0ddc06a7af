/*
 * Wraps the tk_activity_mock_js_web_view layout, whose only bound child is a ProgressWebView under
 * a LinearLayout root. inflate builds the tree and delegates to bind, which either returns the
 * binding or throws with the name of the missing id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.communitycomponent.R;

public final class TkActivityMockJsWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView mineWebview;

  private TkActivityMockJsWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView mineWebview) {
    this.rootView = rootView;
    this.mineWebview = mineWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityMockJsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityMockJsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the explicit addView below controls attachment. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tk_activity_mock_js_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityMockJsWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view the labeled block has a single exit. A null mine_webview breaks to
    // the throw; otherwise the binding is returned inside the block.
    missingId: {
      id = R.id.mine_webview;
      ProgressWebView mineWebview = rootView.findViewById(id);
      if (mineWebview == null) {
        break missingId;
      }

      return new TkActivityMockJsWebViewBinding((LinearLayout) rootView, mineWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

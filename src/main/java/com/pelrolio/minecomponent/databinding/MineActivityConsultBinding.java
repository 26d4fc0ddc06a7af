/*
 * Binds mine_activity_consult, whose root is a RelativeLayout, to a toolbar view, a RelativeLayout
 * and a WebView. bind checks common_toolbar, mine_rl_phone and webView in that order, jumping to a
 * single throw on the first miss, and builds the holder only when all three exist.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityConsultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is kept as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RelativeLayout mineRlPhone;

  @NonNull
  public final WebView webView;

  private MineActivityConsultBinding(@NonNull RelativeLayout rootView, @NonNull View commonToolbar,
      @NonNull RelativeLayout mineRlPhone, @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.mineRlPhone = mineRlPhone;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityConsultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.mine_rl_phone;
      RelativeLayout mineRlPhone = rootView.findViewById(id);
      if (mineRlPhone == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a root of another type throws ClassCastException
      // even when all three children were found.
      return new MineActivityConsultBinding((RelativeLayout) rootView, commonToolbar, mineRlPhone,
          webView);
    }
    // For example, if the toolbar and phone row are present but webView is not, id still holds
    // R.id.webView here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

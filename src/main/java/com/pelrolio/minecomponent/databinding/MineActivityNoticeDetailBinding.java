/*
 * Wraps the mine_activity_notice_detail layout, exposing its root LinearLayout and one required
 * ProgressWebView. Every inflate path ends in bind, which either returns a filled binding or
 * throws a NullPointerException naming the missing web view ID.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.minecomponent.R;

public final class MineActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView noticeWebview;

  private MineActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView noticeWebview) {
    this.rootView = rootView;
    this.noticeWebview = noticeWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below does it; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.mine_activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only way out of this block without returning is a missing
    // notice_webview, and the message then always names that ID.
    missingId: {
      id = R.id.notice_webview;
      ProgressWebView noticeWebview = (ProgressWebView) rootView.findViewById(id);
      if (noticeWebview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new MineActivityNoticeDetailBinding((LinearLayout) rootView, noticeWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

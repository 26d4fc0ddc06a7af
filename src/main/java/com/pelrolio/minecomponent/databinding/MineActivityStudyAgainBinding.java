/*
 * Binds the mine_activity_study_again layout, a LinearLayout root holding a ProgressWebView under
 * R.id.my_webview, to typed fields. Both inflate overloads end in bind, which checks that single
 * lookup and throws a NullPointerException naming the ID when the view is absent.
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

public final class MineActivityStudyAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView myWebview;

  private MineActivityStudyAgainBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView myWebview) {
    this.rootView = rootView;
    this.myWebview = myWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityStudyAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityStudyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent. The addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_study_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityStudyAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_webview;
      ProgressWebView myWebview = rootView.findViewById(id);
      if (myWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new MineActivityStudyAgainBinding((LinearLayout) rootView, myWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

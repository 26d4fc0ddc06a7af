/*
 * Holds typed references to the views of tk_activity_remember_book_detail2, built either by
 * inflating that layout or by binding an existing tree. bind finds fl_root, title_bar and
 * viewpager by id, and takes llRoot to be the root itself. It then passes all of them to the
 * private constructor. A missing child ends in a NullPointerException naming its id. The root is
 * stored twice, as rootView and llRoot, and getRoot returns rootView.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.library.widgets.XViewPager;

public final class TkActivityRememberBookDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QuestionBarView titleBar;

  @NonNull
  public final XViewPager viewpager;

  private TkActivityRememberBookDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout llRoot, @NonNull QuestionBarView titleBar,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityRememberBookDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityRememberBookDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding to parent happens only through the explicit addView
    // below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.tk_activity_remember_book_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityRememberBookDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      // llRoot needs no lookup or null check because it is the root itself. id is not updated
      // here, but no break can occur before the next assignment, so the error path never sees a
      // stale value.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.title_bar;
      QuestionBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and llRoot receive the same object. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TkActivityRememberBookDetail2Binding((LinearLayout) rootView, flRoot, llRoot,
          titleBar, viewpager);
    }
    // Example: if fl_root and title_bar exist but viewpager does not, id equals R.id.viewpager and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

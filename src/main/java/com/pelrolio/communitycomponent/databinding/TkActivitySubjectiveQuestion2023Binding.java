/*
 * Maps tk_activity_subjective_question_2023 to a holder with a FrameLayout, an ImageView, a
 * QuestionBarView and an XViewPager under a LinearLayout root. inflate builds the tree and passes
 * it to bind. bind resolves fl_root, iv_ad_image, title_bar and viewpager in that order and then
 * calls the private constructor. The first missing child stops binding with a NullPointerException
 * naming it, and a root of another class fails on the cast.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.view.QuestionBarView;
import com.pelrolio.library.widgets.XViewPager;

public final class TkActivitySubjectiveQuestion2023Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final QuestionBarView titleBar;

  @NonNull
  public final XViewPager viewpager;

  private TkActivitySubjectiveQuestion2023Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivAdImage, @NonNull QuestionBarView titleBar,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAdImage = ivAdImage;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivitySubjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivitySubjectiveQuestion2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by addView only when attachToParent is true, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tk_activity_subjective_question_2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivitySubjectiveQuestion2023Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      // findViewById casts to ImageView here; a view with this id but of another class throws
      // ClassCastException rather than the NullPointerException below.
      ImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TkActivitySubjectiveQuestion2023Binding((LinearLayout) rootView, flRoot, ivAdImage,
          titleBar, viewpager);
    }
    // Example: if fl_root is present but iv_ad_image is not, id equals R.id.iv_ad_image and
    // title_bar and viewpager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tk_activity_past_exam_subjective_new layout. It has a ConstraintLayout root holding a
 * toolbar view, a ViewPager, and a tab strip built from a ConstraintLayout with a background view,
 * a TextView and an ImageView. inflate produces the tree and delegates to bind, which resolves all
 * six children in field order and builds the holder with them. The tab strip pieces are plain
 * views rather than a tab widget, and nothing here links them to the pager.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.communitycomponent.R;

public final class TkActivityPastExamSubjectiveNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final ConstraintLayout pastExamSubjectiveNewTabLayout2;

  @NonNull
  public final View pastExamSubjectiveNewTabLayoutBackground;

  @NonNull
  public final TextView pastExamSubjectiveNewTabLayoutText1;

  /**
   * Despite its Text2 suffix this field is an ImageView, matching the class the lookup in bind
   * expects.
   */
  @NonNull
  public final ImageView pastExamSubjectiveNewTabLayoutText2;

  @NonNull
  public final ViewPager pastExamSubjectiveNewViewPager;

  private TkActivityPastExamSubjectiveNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commonToolbar, @NonNull ConstraintLayout pastExamSubjectiveNewTabLayout2,
      @NonNull View pastExamSubjectiveNewTabLayoutBackground,
      @NonNull TextView pastExamSubjectiveNewTabLayoutText1,
      @NonNull ImageView pastExamSubjectiveNewTabLayoutText2,
      @NonNull ViewPager pastExamSubjectiveNewViewPager) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.pastExamSubjectiveNewTabLayout2 = pastExamSubjectiveNewTabLayout2;
    this.pastExamSubjectiveNewTabLayoutBackground = pastExamSubjectiveNewTabLayoutBackground;
    this.pastExamSubjectiveNewTabLayoutText1 = pastExamSubjectiveNewTabLayoutText1;
    this.pastExamSubjectiveNewTabLayoutText2 = pastExamSubjectiveNewTabLayoutText2;
    this.pastExamSubjectiveNewViewPager = pastExamSubjectiveNewViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityPastExamSubjectiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityPastExamSubjectiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its own root. A true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.tk_activity_past_exam_subjective_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityPastExamSubjectiveNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      // Each failed check breaks out with id left on that lookup. For example, a missing
      // tabLayout_background after tabLayout2 was found reports
      // past_exam_subjective_new_tabLayout_background.
      id = R.id.past_exam_subjective_new_tabLayout2;
      ConstraintLayout pastExamSubjectiveNewTabLayout2 = rootView.findViewById(id);
      if (pastExamSubjectiveNewTabLayout2 == null) {
        break missingId;
      }

      id = R.id.past_exam_subjective_new_tabLayout_background;
      View pastExamSubjectiveNewTabLayoutBackground = rootView.findViewById(id);
      if (pastExamSubjectiveNewTabLayoutBackground == null) {
        break missingId;
      }

      id = R.id.past_exam_subjective_new_tabLayout_text1;
      TextView pastExamSubjectiveNewTabLayoutText1 = rootView.findViewById(id);
      if (pastExamSubjectiveNewTabLayoutText1 == null) {
        break missingId;
      }

      id = R.id.past_exam_subjective_new_tabLayout_text2;
      // The ImageView type is taken from the variable. If the view with this id is of another
      // class, the assignment throws ClassCastException, not the missing-view error.
      ImageView pastExamSubjectiveNewTabLayoutText2 = rootView.findViewById(id);
      if (pastExamSubjectiveNewTabLayoutText2 == null) {
        break missingId;
      }

      id = R.id.past_exam_subjective_new_viewPager;
      ViewPager pastExamSubjectiveNewViewPager = rootView.findViewById(id);
      if (pastExamSubjectiveNewViewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new TkActivityPastExamSubjectiveNewBinding((ConstraintLayout) rootView, commonToolbar,
          pastExamSubjectiveNewTabLayout2, pastExamSubjectiveNewTabLayoutBackground,
          pastExamSubjectiveNewTabLayoutText1, pastExamSubjectiveNewTabLayoutText2,
          pastExamSubjectiveNewViewPager);
    }
    // Only the first missing view is reported; later ones in the sequence are never checked on
    // this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

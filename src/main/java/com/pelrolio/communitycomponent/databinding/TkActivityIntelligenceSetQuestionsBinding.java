/*
 * Holds typed references to the views of the tk_activity_intelligence_set_questions layout so
 * callers do not repeat findViewById lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind can also be called directly on a root that is already inflated. It
 * looks up five required child views in a fixed order and builds the immutable holder only if
 * every one of them is present. The root must be a LinearLayout, and getRoot returns that same
 * view.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkActivityIntelligenceSetQuestionsBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout intelligenceBottomLayout;

  @NonNull
  public final FontTextView intelligenceGetQuestion;

  @NonNull
  public final CommonTabLayout intelligenceTabLayout;

  @NonNull
  public final ViewPager intelligenceViewPager;

  @NonNull
  public final View lines1;

  private TkActivityIntelligenceSetQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout intelligenceBottomLayout,
      @NonNull FontTextView intelligenceGetQuestion, @NonNull CommonTabLayout intelligenceTabLayout,
      @NonNull ViewPager intelligenceViewPager, @NonNull View lines1) {
    this.rootView = rootView;
    this.intelligenceBottomLayout = intelligenceBottomLayout;
    this.intelligenceGetQuestion = intelligenceGetQuestion;
    this.intelligenceTabLayout = intelligenceTabLayout;
    this.intelligenceViewPager = intelligenceViewPager;
    this.lines1 = lines1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityIntelligenceSetQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent is given to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityIntelligenceSetQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately by addView, so bind sees the same root either way. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tk_activity_intelligence_set_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityIntelligenceSetQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of the labeled
    // block and skips the constructor, so id still names the first missing view. For example, if
    // intelligence_tab_layout is absent, the first two lookups succeed and the third breaks with
    // id set to R.id.intelligence_tab_layout.
    missingId: {
      id = R.id.intelligence_bottom_layout;
      ConstraintLayout intelligenceBottomLayout = rootView.findViewById(id);
      if (intelligenceBottomLayout == null) {
        break missingId;
      }

      id = R.id.intelligence_get_question;
      FontTextView intelligenceGetQuestion = rootView.findViewById(id);
      if (intelligenceGetQuestion == null) {
        break missingId;
      }

      id = R.id.intelligence_tab_layout;
      CommonTabLayout intelligenceTabLayout = rootView.findViewById(id);
      if (intelligenceTabLayout == null) {
        break missingId;
      }

      id = R.id.intelligence_view_pager;
      ViewPager intelligenceViewPager = rootView.findViewById(id);
      if (intelligenceViewPager == null) {
        break missingId;
      }

      id = R.id.lines_1;
      View lines1 = rootView.findViewById(id);
      if (lines1 == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires the bound root itself
      // to be a LinearLayout.
      return new TkActivityIntelligenceSetQuestionsBinding((LinearLayout) rootView,
          intelligenceBottomLayout, intelligenceGetQuestion, intelligenceTabLayout,
          intelligenceViewPager, lines1);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

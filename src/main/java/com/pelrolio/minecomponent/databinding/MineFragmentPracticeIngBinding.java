/*
 * Holds typed references to the root ScrollView and the eleven views under it in the
 * mine_fragment_practice_ing layout, so callers can reach them without doing their own lookups.
 * Control enters through either inflate overload, which builds the layout and passes its root to
 * bind, or through bind directly when a view tree already exists. bind looks up every id in a
 * fixed order. It then either builds the holder once through the private constructor or throws on
 * the first id it cannot find. All references are final, so a holder stays tied to the one view
 * tree it was bound to.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

public final class MineFragmentPracticeIngBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, whose return type is narrowed from View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView practiceAnalysis;

  @NonNull
  public final LinearLayout practiceAnalysisParent;

  @NonNull
  public final TextView practiceCategory;

  @NonNull
  public final RelativeLayout practiceCategoryParent;

  @NonNull
  public final TextView practiceCommit;

  /**
   * Typed as the library's WrapHeightListView. bind assigns its lookup straight to this type, so a
   * different view under that id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final WrapHeightListView practiceList;

  @NonNull
  public final TextView practiceQuestionNum;

  @NonNull
  public final TextView practiceRealAnswer;

  @NonNull
  public final TextView practiceStem;

  @NonNull
  public final TextView practiceYourKeys;

  @NonNull
  public final LinearLayout searchQuestionTopicParent;

  private MineFragmentPracticeIngBinding(@NonNull ScrollView rootView,
      @NonNull TextView practiceAnalysis, @NonNull LinearLayout practiceAnalysisParent,
      @NonNull TextView practiceCategory, @NonNull RelativeLayout practiceCategoryParent,
      @NonNull TextView practiceCommit, @NonNull WrapHeightListView practiceList,
      @NonNull TextView practiceQuestionNum, @NonNull TextView practiceRealAnswer,
      @NonNull TextView practiceStem, @NonNull TextView practiceYourKeys,
      @NonNull LinearLayout searchQuestionTopicParent) {
    this.rootView = rootView;
    this.practiceAnalysis = practiceAnalysis;
    this.practiceAnalysisParent = practiceAnalysisParent;
    this.practiceCategory = practiceCategory;
    this.practiceCategoryParent = practiceCategoryParent;
    this.practiceCommit = practiceCommit;
    this.practiceList = practiceList;
    this.practiceQuestionNum = practiceQuestionNum;
    this.practiceRealAnswer = practiceRealAnswer;
    this.practiceStem = practiceStem;
    this.practiceYourKeys = practiceYourKeys;
    this.searchQuestionTopicParent = searchQuestionTopicParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPracticeIngBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from its own layout_ attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPracticeIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. The parent still supplies LayoutParams, and attaching is done by hand below when
    // asked.
    View root = inflater.inflate(R.layout.mine_fragment_practice_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MineFragmentPracticeIngBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the success return to the throw, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.practice_analysis;
      TextView practiceAnalysis = rootView.findViewById(id);
      if (practiceAnalysis == null) {
        break missingId;
      }

      id = R.id.practice_analysis_parent;
      LinearLayout practiceAnalysisParent = rootView.findViewById(id);
      if (practiceAnalysisParent == null) {
        break missingId;
      }

      id = R.id.practice_category;
      TextView practiceCategory = rootView.findViewById(id);
      if (practiceCategory == null) {
        break missingId;
      }

      id = R.id.practice_category_parent;
      RelativeLayout practiceCategoryParent = rootView.findViewById(id);
      if (practiceCategoryParent == null) {
        break missingId;
      }

      id = R.id.practice_commit;
      TextView practiceCommit = rootView.findViewById(id);
      if (practiceCommit == null) {
        break missingId;
      }

      id = R.id.practice_list;
      WrapHeightListView practiceList = rootView.findViewById(id);
      if (practiceList == null) {
        break missingId;
      }

      id = R.id.practice_question_num;
      TextView practiceQuestionNum = rootView.findViewById(id);
      if (practiceQuestionNum == null) {
        break missingId;
      }

      id = R.id.practice_real_answer;
      TextView practiceRealAnswer = rootView.findViewById(id);
      if (practiceRealAnswer == null) {
        break missingId;
      }

      id = R.id.practice_stem;
      TextView practiceStem = rootView.findViewById(id);
      if (practiceStem == null) {
        break missingId;
      }

      id = R.id.practice_your_keys;
      TextView practiceYourKeys = rootView.findViewById(id);
      if (practiceYourKeys == null) {
        break missingId;
      }

      id = R.id.search_question_topic_parent;
      LinearLayout searchQuestionTopicParent = rootView.findViewById(id);
      if (searchQuestionTopicParent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new MineFragmentPracticeIngBinding((ScrollView) rootView, practiceAnalysis,
          practiceAnalysisParent, practiceCategory, practiceCategoryParent, practiceCommit,
          practiceList, practiceQuestionNum, practiceRealAnswer, practiceStem, practiceYourKeys,
          searchQuestionTopicParent);
    }
    // Only the first missing id in lookup order is reported. If practice_category and
    // practice_stem were both absent, the third lookup breaks out and the message names
    // practice_category; practice_stem is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

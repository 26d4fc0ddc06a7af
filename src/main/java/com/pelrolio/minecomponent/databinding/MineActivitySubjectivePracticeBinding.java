/*
 * Binds the mine_activity_subjective_practice layout to typed references for seven required views
 * under a LinearLayout root. The inflate methods create the tree and pass it to bind. bind looks
 * up each id in turn and either builds the final-field holder or throws with the first missing
 * id's name. Its ids overlap the 2023 practice binding, but here question_position is read as a
 * TextView and question_toolbar as a QuestionToolBar.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.widgets.QuestionToolBar;

public final class MineActivitySubjectivePracticeBinding implements ViewBinding {
  /**
   * The LinearLayout root, private to the binding and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView questionPosition;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final TextView questionSubmit;

  @NonNull
  public final QuestionToolBar questionToolbar;

  @NonNull
  public final ViewPager questionViewPager;

  @NonNull
  public final TextView state;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private MineActivitySubjectivePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull View lines, @NonNull TextView questionPosition, @NonNull TextView questionSize,
      @NonNull TextView questionSubmit, @NonNull QuestionToolBar questionToolbar,
      @NonNull ViewPager questionViewPager, @NonNull TextView state) {
    this.rootView = rootView;
    this.lines = lines;
    this.questionPosition = questionPosition;
    this.questionSize = questionSize;
    this.questionSubmit = questionSubmit;
    this.questionToolbar = questionToolbar;
    this.questionViewPager = questionViewPager;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root, which bind
    // requires; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.mine_activity_subjective_practice, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectivePracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to it, so the exception names that
    // view and the later lookups are skipped.
    missingId: {
      id = R.id.lines;
      View lines = rootView.findViewById(id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.question_position;
      TextView questionPosition = rootView.findViewById(id);
      if (questionPosition == null) {
        break missingId;
      }

      id = R.id.question_size;
      TextView questionSize = rootView.findViewById(id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.question_submit;
      TextView questionSubmit = rootView.findViewById(id);
      if (questionSubmit == null) {
        break missingId;
      }

      id = R.id.question_toolbar;
      // The QuestionToolBar local casts the found view, so a Question2023ToolBar at this id would
      // throw ClassCastException unless it is a subclass.
      QuestionToolBar questionToolbar = rootView.findViewById(id);
      if (questionToolbar == null) {
        break missingId;
      }

      id = R.id.question_viewPager;
      ViewPager questionViewPager = rootView.findViewById(id);
      if (questionViewPager == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout; any other root class throws
      // ClassCastException.
      return new MineActivitySubjectivePracticeBinding((LinearLayout) rootView, lines,
          questionPosition, questionSize, questionSubmit, questionToolbar, questionViewPager,
          state);
    }
    // Only reached through a break. The id's full resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

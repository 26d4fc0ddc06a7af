/*
 * Binds the views of the tk_zx_fragment_ai_question_child layout, whose root is a ScrollView.
 * inflate creates the tree and passes it to bind. bind looks up four views by id and fails with a
 * NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot() and as scrollBottom, and both hold the same object.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * Bindings for {@code tk_zx_fragment_ai_question_child.xml}.
 */
public final class TkZxFragmentAiQuestionChildBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etSubZzAnswer;

  @NonNull
  public final FrameLayout flEditRoot;

  @NonNull
  public final FrameLayout flStem;

  @NonNull
  public final ScrollView scrollBottom;

  @NonNull
  public final TextView tvStem;

  private TkZxFragmentAiQuestionChildBinding(@NonNull ScrollView rootView,
      @NonNull EditText etSubZzAnswer, @NonNull FrameLayout flEditRoot,
      @NonNull FrameLayout flStem, @NonNull ScrollView scrollBottom, @NonNull TextView tvStem) {
    this.rootView = rootView;
    this.etSubZzAnswer = etSubZzAnswer;
    this.flEditRoot = flEditRoot;
    this.flStem = flStem;
    this.scrollBottom = scrollBottom;
    this.tvStem = tvStem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxFragmentAiQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and attaching happens by hand below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxFragmentAiQuestionChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the missing id in id for the error
    // message after the block.
    missingId: {
      id = R.id.et_sub_zz_answer;
      EditText etSubZzAnswer = (EditText) rootView.findViewById(id);
      if (etSubZzAnswer == null) {
        break missingId;
      }

      id = R.id.fl_edit_root;
      FrameLayout flEditRoot = (FrameLayout) rootView.findViewById(id);
      if (flEditRoot == null) {
        break missingId;
      }

      id = R.id.fl_stem;
      FrameLayout flStem = (FrameLayout) rootView.findViewById(id);
      if (flStem == null) {
        break missingId;
      }

      // The root view itself is the bottom scroll view.
      ScrollView scrollBottom = (ScrollView) rootView;

      // The root cast just above runs before this lookup. A root that is not a ScrollView
      // therefore throws ClassCastException even when tv_stem is also missing.
      id = R.id.tv_stem;
      TextView tvStem = (TextView) rootView.findViewById(id);
      if (tvStem == null) {
        break missingId;
      }

      // rootView and scrollBottom are passed as the same instance, so getRoot() and scrollBottom
      // return one object.
      return new TkZxFragmentAiQuestionChildBinding((ScrollView) rootView, etSubZzAnswer,
          flEditRoot, flStem, scrollBottom, tvStem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

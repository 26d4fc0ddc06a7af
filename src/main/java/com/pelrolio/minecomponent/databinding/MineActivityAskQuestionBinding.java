/*
 * Gathers the views of the ask-question layout into one object: the text input, the image list,
 * the number text, and the class and subject pickers with their containers. inflate builds the
 * layout and passes the root to bind. bind searches for the nine IDs one after another under that
 * root, and the constructor runs only once all nine are found. Because the fields are final and
 * public, callers read the views directly and never search by ID again.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineActivityAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this ID passes the lookup.
   */
  @NonNull
  public final View askLines;

  @NonNull
  public final EditText askQuestionContent;

  @NonNull
  public final RecyclerView askQuestionImgList;

  @NonNull
  public final TextView askQuestionNumber;

  @NonNull
  public final TextView askSelectClass;

  @NonNull
  public final ConstraintLayout askSelectClassParent;

  /**
   * The only field of a project widget type; the view found under ask_select_class_pre must be a
   * FontTextView.
   */
  @NonNull
  public final FontTextView askSelectClassPre;

  @NonNull
  public final TextView askSelectSubject;

  @NonNull
  public final RelativeLayout askSelectSubjectParent;

  /**
   * Assigns the fields in the same order bind found them; getRoot returns the root without a
   * LinearLayout cast.
   */
  private MineActivityAskQuestionBinding(@NonNull LinearLayout rootView, @NonNull View askLines,
      @NonNull EditText askQuestionContent, @NonNull RecyclerView askQuestionImgList,
      @NonNull TextView askQuestionNumber, @NonNull TextView askSelectClass,
      @NonNull ConstraintLayout askSelectClassParent, @NonNull FontTextView askSelectClassPre,
      @NonNull TextView askSelectSubject, @NonNull RelativeLayout askSelectSubjectParent) {
    this.rootView = rootView;
    this.askLines = askLines;
    this.askQuestionContent = askQuestionContent;
    this.askQuestionImgList = askQuestionImgList;
    this.askQuestionNumber = askQuestionNumber;
    this.askSelectClass = askSelectClass;
    this.askSelectClassParent = askSelectClassParent;
    this.askSelectClassPre = askSelectClassPre;
    this.askSelectSubject = askSelectSubject;
    this.askSelectSubjectParent = askSelectSubjectParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with no parent. Without a parent the inflater has no ViewGroup to
   * build layout parameters from, so the root's layout_ attributes are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static MineActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false sizes the root for that parent; the manual
    // addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.mine_activity_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAskQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order. The first one that returns null jumps past the return,
    // and id still holds that view's ID for the error message.
    missingId: {
      id = R.id.ask_lines;
      View askLines = rootView.findViewById(id);
      if (askLines == null) {
        break missingId;
      }

      id = R.id.ask_question_content;
      EditText askQuestionContent = rootView.findViewById(id);
      if (askQuestionContent == null) {
        break missingId;
      }

      id = R.id.ask_question_img_list;
      RecyclerView askQuestionImgList = rootView.findViewById(id);
      if (askQuestionImgList == null) {
        break missingId;
      }

      id = R.id.ask_question_number;
      TextView askQuestionNumber = rootView.findViewById(id);
      if (askQuestionNumber == null) {
        break missingId;
      }

      id = R.id.ask_select_class;
      TextView askSelectClass = rootView.findViewById(id);
      if (askSelectClass == null) {
        break missingId;
      }

      id = R.id.ask_select_class_parent;
      ConstraintLayout askSelectClassParent = rootView.findViewById(id);
      if (askSelectClassParent == null) {
        break missingId;
      }

      id = R.id.ask_select_class_pre;
      // The assignment casts the result to FontTextView. A view with this ID of another class
      // throws a ClassCastException here instead of reaching the null check.
      FontTextView askSelectClassPre = rootView.findViewById(id);
      if (askSelectClassPre == null) {
        break missingId;
      }

      id = R.id.ask_select_subject;
      TextView askSelectSubject = rootView.findViewById(id);
      if (askSelectSubject == null) {
        break missingId;
      }

      id = R.id.ask_select_subject_parent;
      RelativeLayout askSelectSubjectParent = rootView.findViewById(id);
      if (askSelectSubjectParent == null) {
        break missingId;
      }

      // At this point every local is known to be non-null, so each @NonNull field gets a real
      // view.
      return new MineActivityAskQuestionBinding((LinearLayout) rootView, askLines,
          askQuestionContent, askQuestionImgList, askQuestionNumber, askSelectClass,
          askSelectClassParent, askSelectClassPre, askSelectSubject, askSelectSubjectParent);
    }
    // The resource name shows the entry name in the message, for example
    // "<package>:id/ask_select_subject" when only the subject picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

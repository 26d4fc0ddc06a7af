/*
 * Gives typed access to the views of the mine_fragment_package_answer_question layout, whose root
 * is a FrameLayout. The layout holds check boxes, text inputs, image views, a button, labels and a
 * loading section with a message and a CircularProgressBar. inflate creates the tree and calls
 * bind, which takes the root itself as frameLayout and finds the eighteen other views by ID. Only
 * when every one exists does bind build the binding through the private constructor. A missing ID
 * ends binding with a NullPointerException naming that ID, so the layout must contain every ID
 * looked up here.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.progress.CircularProgressBar;
import com.pelrolio.minecomponent.R;

public final class MineFragmentPackageAnswerQuestionBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; the frameLayout field below refers to this same
   * view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox bookCheckbox;

  @NonNull
  public final CheckBox classesCheckbox;

  /**
   * Not a child: bind assigns the root itself here, so changes made through this field act on the
   * whole layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView loadingMsg;

  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final ImageView mineAddImg;

  @NonNull
  public final ImageView mineAddImgClose;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final EditText mineEtBook;

  @NonNull
  public final EditText mineEtClass;

  @NonNull
  public final EditText mineEtPoint;

  @NonNull
  public final EditText mineEtQuestion;

  @NonNull
  public final LinearLayout mineLlClass;

  @NonNull
  public final LinearLayout mineRlBook;

  @NonNull
  public final TextView mineTvClass;

  @NonNull
  public final TextView mineTvInfo;

  @NonNull
  public final TextView mineTvName;

  @NonNull
  public final LinearLayout submitLoading;

  /**
   * Called only from bind after every lookup succeeded, so none of the stored references is null.
   */
  private MineFragmentPackageAnswerQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox bookCheckbox, @NonNull CheckBox classesCheckbox,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView loadingMsg, @NonNull CircularProgressBar loadingProgress,
      @NonNull ImageView mineAddImg, @NonNull ImageView mineAddImgClose, @NonNull Button mineBt,
      @NonNull EditText mineEtBook, @NonNull EditText mineEtClass, @NonNull EditText mineEtPoint,
      @NonNull EditText mineEtQuestion, @NonNull LinearLayout mineLlClass,
      @NonNull LinearLayout mineRlBook, @NonNull TextView mineTvClass, @NonNull TextView mineTvInfo,
      @NonNull TextView mineTvName, @NonNull LinearLayout submitLoading) {
    this.rootView = rootView;
    this.bookCheckbox = bookCheckbox;
    this.classesCheckbox = classesCheckbox;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.mineAddImg = mineAddImg;
    this.mineAddImgClose = mineAddImgClose;
    this.mineBt = mineBt;
    this.mineEtBook = mineEtBook;
    this.mineEtClass = mineEtClass;
    this.mineEtPoint = mineEtPoint;
    this.mineEtQuestion = mineEtQuestion;
    this.mineLlClass = mineLlClass;
    this.mineRlBook = mineRlBook;
    this.mineTvClass = mineTvClass;
    this.mineTvInfo = mineTvInfo;
    this.mineTvName = mineTvName;
    this.submitLoading = submitLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPackageAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPackageAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; adding it is done
    // separately just after, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_package_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPackageAnswerQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // findViewById checks rootView and all its descendants and returns the first match; a matching
    // ID on a view of a different class throws ClassCastException at the assignment instead of
    // reaching the break.
    missingId: {
      id = R.id.book_checkbox;
      CheckBox bookCheckbox = rootView.findViewById(id);
      if (bookCheckbox == null) {
        break missingId;
      }

      id = R.id.classes_checkbox;
      CheckBox classesCheckbox = rootView.findViewById(id);
      if (classesCheckbox == null) {
        break missingId;
      }

      // The root cast happens here, between the classes_checkbox and linearLayout lookups. A root
      // that is not a FrameLayout but has both check boxes therefore fails with ClassCastException
      // before any later missing ID can be reported.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mine_add_img;
      ImageView mineAddImg = rootView.findViewById(id);
      if (mineAddImg == null) {
        break missingId;
      }

      id = R.id.mine_add_img_close;
      ImageView mineAddImgClose = rootView.findViewById(id);
      if (mineAddImgClose == null) {
        break missingId;
      }

      id = R.id.mine_bt;
      Button mineBt = rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_et_book;
      EditText mineEtBook = rootView.findViewById(id);
      if (mineEtBook == null) {
        break missingId;
      }

      id = R.id.mine_et_class;
      EditText mineEtClass = rootView.findViewById(id);
      if (mineEtClass == null) {
        break missingId;
      }

      id = R.id.mine_et_point;
      EditText mineEtPoint = rootView.findViewById(id);
      if (mineEtPoint == null) {
        break missingId;
      }

      id = R.id.mine_et_question;
      EditText mineEtQuestion = rootView.findViewById(id);
      if (mineEtQuestion == null) {
        break missingId;
      }

      id = R.id.mine_ll_class;
      LinearLayout mineLlClass = rootView.findViewById(id);
      if (mineLlClass == null) {
        break missingId;
      }

      id = R.id.mine_rl_book;
      LinearLayout mineRlBook = rootView.findViewById(id);
      if (mineRlBook == null) {
        break missingId;
      }

      id = R.id.mine_tv_class;
      TextView mineTvClass = rootView.findViewById(id);
      if (mineTvClass == null) {
        break missingId;
      }

      id = R.id.mine_tv_info;
      TextView mineTvInfo = rootView.findViewById(id);
      if (mineTvInfo == null) {
        break missingId;
      }

      id = R.id.mine_tv_name;
      TextView mineTvName = rootView.findViewById(id);
      if (mineTvName == null) {
        break missingId;
      }

      id = R.id.submit_loading;
      LinearLayout submitLoading = rootView.findViewById(id);
      if (submitLoading == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the root is cast once more for the
      // rootView field.
      return new MineFragmentPackageAnswerQuestionBinding((FrameLayout) rootView, bookCheckbox,
          classesCheckbox, frameLayout, linearLayout, loadingMsg, loadingProgress, mineAddImg,
          mineAddImgClose, mineBt, mineEtBook, mineEtClass, mineEtPoint, mineEtQuestion,
          mineLlClass, mineRlBook, mineTvClass, mineTvInfo, mineTvName, submitLoading);
    }
    // id still holds the last ID tried; if, say, mine_et_point is the first absent view,
    // getResourceName gives its full name in package:id/mine_et_point form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

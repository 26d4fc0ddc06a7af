/*
 * Binds the mine_fragment_mine_ask_question layout, whose root is a LinearLayout, and exposes its
 * six required child views as final fields. Both inflate methods inflate the layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind finds each child by
 * id in order and throws with the first missing id's resource name, so a returned binding never
 * has a null field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineFragmentMineAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mfmaqQuestionContent;

  @NonNull
  public final RecyclerView mfmaqQuestionImgList;

  @NonNull
  public final TextView mfmaqQuestionNumber;

  @NonNull
  public final FontTextView mfmaqSelectLawPre;

  @NonNull
  public final RecyclerView mfmaqSelectLawRv;

  @NonNull
  public final TextView mfmaqSubmit;

  private MineFragmentMineAskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mfmaqQuestionContent, @NonNull RecyclerView mfmaqQuestionImgList,
      @NonNull TextView mfmaqQuestionNumber, @NonNull FontTextView mfmaqSelectLawPre,
      @NonNull RecyclerView mfmaqSelectLawRv, @NonNull TextView mfmaqSubmit) {
    this.rootView = rootView;
    this.mfmaqQuestionContent = mfmaqQuestionContent;
    this.mfmaqQuestionImgList = mfmaqQuestionImgList;
    this.mfmaqQuestionNumber = mfmaqQuestionNumber;
    this.mfmaqSelectLawPre = mfmaqSelectLawPre;
    this.mfmaqSelectLawRv = mfmaqSelectLawRv;
    this.mfmaqSubmit = mfmaqSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMineAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMineAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only shapes the layout params; with a true
    // flag and a null parent the following addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.mine_fragment_mine_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMineAskQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still set to the id that failed, so the
    // error below names the first absent view in lookup order.
    missingId: {
      id = R.id.mfmaq_question_content;
      // The lookup result is cast to EditText, so a view with this id but an unrelated class
      // throws ClassCastException, not the missing-view error.
      EditText mfmaqQuestionContent = rootView.findViewById(id);
      if (mfmaqQuestionContent == null) {
        break missingId;
      }

      id = R.id.mfmaq_question_img_list;
      RecyclerView mfmaqQuestionImgList = rootView.findViewById(id);
      if (mfmaqQuestionImgList == null) {
        break missingId;
      }

      id = R.id.mfmaq_question_number;
      TextView mfmaqQuestionNumber = rootView.findViewById(id);
      if (mfmaqQuestionNumber == null) {
        break missingId;
      }

      id = R.id.mfmaq_select_law_pre;
      FontTextView mfmaqSelectLawPre = rootView.findViewById(id);
      if (mfmaqSelectLawPre == null) {
        break missingId;
      }

      id = R.id.mfmaq_select_law_rv;
      RecyclerView mfmaqSelectLawRv = rootView.findViewById(id);
      if (mfmaqSelectLawRv == null) {
        break missingId;
      }

      id = R.id.mfmaq_submit;
      TextView mfmaqSubmit = rootView.findViewById(id);
      if (mfmaqSubmit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new MineFragmentMineAskQuestionBinding((LinearLayout) rootView, mfmaqQuestionContent,
          mfmaqQuestionImgList, mfmaqQuestionNumber, mfmaqSelectLawPre, mfmaqSelectLawRv,
          mfmaqSubmit);
    }
    // getResourceName turns the saved int id into its package:type/entry name before it is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fourteen views of mine_activity_activation_code under a
 * LinearLayout root. inflate creates the root detached, optionally adds it to a parent, and hands
 * it to bind. bind resolves each ID in the order the fields are declared. It either returns a
 * binding with every field set or throws, naming the first ID it could not find. The root is cast
 * only at the end, so the layout's top element must be a LinearLayout for bind to succeed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineActivityActivationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FontTextView, so the view carrying this ID must be that class or a subclass for bind to
   * assign it.
   */
  @NonNull
  public final FontTextView mineActivationCodeActivation;

  @NonNull
  public final EditText mineActivationCodeEdit;

  /**
   * The only numbered text field typed FontTextView; mineActivationCodeText2 through
   * mineActivationCodeText5 are plain TextViews.
   */
  @NonNull
  public final FontTextView mineActivationCodeText1;

  /**
   * Declared as a plain View, unlike the other Pre fields, which are TextViews, so callers get no
   * text methods on it without a cast.
   */
  @NonNull
  public final View mineActivationCodeText1Pre;

  @NonNull
  public final TextView mineActivationCodeText2;

  @NonNull
  public final TextView mineActivationCodeText2Pre;

  @NonNull
  public final TextView mineActivationCodeText3;

  @NonNull
  public final TextView mineActivationCodeText3Pre;

  @NonNull
  public final TextView mineActivationCodeText4;

  @NonNull
  public final TextView mineActivationCodeText4Pre;

  @NonNull
  public final TextView mineActivationCodeText5;

  @NonNull
  public final TextView mineActivationCodeText5Pre;

  @NonNull
  public final AppCompatImageView mineActivationImg;

  /**
   * A ConstraintLayout found by ID beneath the root; it is a descendant, not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout mineActivationParent;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private MineActivityActivationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView mineActivationCodeActivation, @NonNull EditText mineActivationCodeEdit,
      @NonNull FontTextView mineActivationCodeText1, @NonNull View mineActivationCodeText1Pre,
      @NonNull TextView mineActivationCodeText2, @NonNull TextView mineActivationCodeText2Pre,
      @NonNull TextView mineActivationCodeText3, @NonNull TextView mineActivationCodeText3Pre,
      @NonNull TextView mineActivationCodeText4, @NonNull TextView mineActivationCodeText4Pre,
      @NonNull TextView mineActivationCodeText5, @NonNull TextView mineActivationCodeText5Pre,
      @NonNull AppCompatImageView mineActivationImg,
      @NonNull ConstraintLayout mineActivationParent) {
    this.rootView = rootView;
    this.mineActivationCodeActivation = mineActivationCodeActivation;
    this.mineActivationCodeEdit = mineActivationCodeEdit;
    this.mineActivationCodeText1 = mineActivationCodeText1;
    this.mineActivationCodeText1Pre = mineActivationCodeText1Pre;
    this.mineActivationCodeText2 = mineActivationCodeText2;
    this.mineActivationCodeText2Pre = mineActivationCodeText2Pre;
    this.mineActivationCodeText3 = mineActivationCodeText3;
    this.mineActivationCodeText3Pre = mineActivationCodeText3Pre;
    this.mineActivationCodeText4 = mineActivationCodeText4;
    this.mineActivationCodeText4Pre = mineActivationCodeText4Pre;
    this.mineActivationCodeText5 = mineActivationCodeText5;
    this.mineActivationCodeText5Pre = mineActivationCodeText5Pre;
    this.mineActivationImg = mineActivationImg;
    this.mineActivationParent = mineActivationParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a root with no parent and no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the parent only shapes layout params and
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.mine_activity_activation_code, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException, because
      // the inflate above never touches a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityActivationCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.mine_activation_code_activation;
      // findViewById returns its generic type through an unchecked cast, so a view of another
      // class under this ID throws ClassCastException here instead of taking the missing-view
      // path.
      FontTextView mineActivationCodeActivation = rootView.findViewById(id);
      if (mineActivationCodeActivation == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_edit;
      EditText mineActivationCodeEdit = rootView.findViewById(id);
      if (mineActivationCodeEdit == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text1;
      FontTextView mineActivationCodeText1 = rootView.findViewById(id);
      if (mineActivationCodeText1 == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text1_pre;
      // Looked up as View, so any view class with this ID passes, unlike the typed lookups around
      // it.
      View mineActivationCodeText1Pre = rootView.findViewById(id);
      if (mineActivationCodeText1Pre == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text2;
      TextView mineActivationCodeText2 = rootView.findViewById(id);
      if (mineActivationCodeText2 == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text2_pre;
      TextView mineActivationCodeText2Pre = rootView.findViewById(id);
      if (mineActivationCodeText2Pre == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text3;
      TextView mineActivationCodeText3 = rootView.findViewById(id);
      if (mineActivationCodeText3 == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text3_pre;
      TextView mineActivationCodeText3Pre = rootView.findViewById(id);
      if (mineActivationCodeText3Pre == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text4;
      TextView mineActivationCodeText4 = rootView.findViewById(id);
      if (mineActivationCodeText4 == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text4_pre;
      TextView mineActivationCodeText4Pre = rootView.findViewById(id);
      if (mineActivationCodeText4Pre == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text5;
      TextView mineActivationCodeText5 = rootView.findViewById(id);
      if (mineActivationCodeText5 == null) {
        break missingId;
      }

      id = R.id.mine_activation_code_text5_pre;
      TextView mineActivationCodeText5Pre = rootView.findViewById(id);
      if (mineActivationCodeText5Pre == null) {
        break missingId;
      }

      id = R.id.mine_activation_img;
      AppCompatImageView mineActivationImg = rootView.findViewById(id);
      if (mineActivationImg == null) {
        break missingId;
      }

      id = R.id.mine_activation_parent;
      ConstraintLayout mineActivationParent = rootView.findViewById(id);
      if (mineActivationParent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The LinearLayout cast happens last, so a
      // missing view is always reported before a wrong root type.
      return new MineActivityActivationCodeBinding((LinearLayout) rootView,
          mineActivationCodeActivation, mineActivationCodeEdit, mineActivationCodeText1,
          mineActivationCodeText1Pre, mineActivationCodeText2, mineActivationCodeText2Pre,
          mineActivationCodeText3, mineActivationCodeText3Pre, mineActivationCodeText4,
          mineActivationCodeText4Pre, mineActivationCodeText5, mineActivationCodeText5Pre,
          mineActivationImg, mineActivationParent);
    }
    // Example: if every view up to mineActivationImg is found but mine_activation_parent is not,
    // id still holds R.id.mine_activation_parent, and its package:id/name form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

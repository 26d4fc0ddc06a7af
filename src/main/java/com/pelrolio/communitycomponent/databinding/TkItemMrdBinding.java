/*
 * Holds typed references for a ConstraintLayout row built from a content TextView and two parallel
 * header sets. Each set is made of a Group, a data TextView, a RoundImageView and a FontTextView.
 * bind checks nine child ids one by one and constructs the binding only after every one resolves,
 * so callers can use any field without null checks. inflate creates the root and hands it to bind.
 * The binding keeps only these view references and holds no other state.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.RoundImageView;

public final class TkItemMrdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imContent;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Which views those are is set in the layout, not in this class.
   */
  @NonNull
  public final Group imMyGroup;

  @NonNull
  public final TextView imMyHeadData;

  @NonNull
  public final RoundImageView imMyHeadImg;

  @NonNull
  public final FontTextView imMyHeadName;

  @NonNull
  public final Group imTeacherGroup;

  @NonNull
  public final TextView imTeacherHeadData;

  @NonNull
  public final RoundImageView imTeacherHeadImg;

  @NonNull
  public final FontTextView imTeacherHeadName;

  /**
   * Parameter order matches the field order and the order in which bind resolves ids. Adding a
   * view means updating all three together.
   */
  private TkItemMrdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imContent,
      @NonNull Group imMyGroup, @NonNull TextView imMyHeadData, @NonNull RoundImageView imMyHeadImg,
      @NonNull FontTextView imMyHeadName, @NonNull Group imTeacherGroup,
      @NonNull TextView imTeacherHeadData, @NonNull RoundImageView imTeacherHeadImg,
      @NonNull FontTextView imTeacherHeadName) {
    this.rootView = rootView;
    this.imContent = imContent;
    this.imMyGroup = imMyGroup;
    this.imMyHeadData = imMyHeadData;
    this.imMyHeadImg = imMyHeadImg;
    this.imMyHeadName = imMyHeadName;
    this.imTeacherGroup = imTeacherGroup;
    this.imTeacherHeadData = imTeacherHeadData;
    this.imTeacherHeadImg = imTeacherHeadImg;
    this.imTeacherHeadName = imTeacherHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemMrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attaching is left to addView so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.tk_item_mrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMrdBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups, and each one overwrites id before its search, so id names the first
    // missing view. For example, a layout lacking im_teacher_group stops after five successful
    // lookups and reports that id.
    missingId: {
      id = R.id.im_content;
      TextView imContent = rootView.findViewById(id);
      if (imContent == null) {
        break missingId;
      }

      id = R.id.im_my_group;
      Group imMyGroup = rootView.findViewById(id);
      if (imMyGroup == null) {
        break missingId;
      }

      id = R.id.im_my_head_data;
      TextView imMyHeadData = rootView.findViewById(id);
      if (imMyHeadData == null) {
        break missingId;
      }

      id = R.id.im_my_head_img;
      RoundImageView imMyHeadImg = rootView.findViewById(id);
      if (imMyHeadImg == null) {
        break missingId;
      }

      id = R.id.im_my_head_name;
      // The generic return of findViewById is inferred as FontTextView here. A view with this id
      // but of another type fails with ClassCastException, not through the missing-id path.
      FontTextView imMyHeadName = rootView.findViewById(id);
      if (imMyHeadName == null) {
        break missingId;
      }

      id = R.id.im_teacher_group;
      Group imTeacherGroup = rootView.findViewById(id);
      if (imTeacherGroup == null) {
        break missingId;
      }

      id = R.id.im_teacher_head_data;
      TextView imTeacherHeadData = rootView.findViewById(id);
      if (imTeacherHeadData == null) {
        break missingId;
      }

      id = R.id.im_teacher_head_img;
      RoundImageView imTeacherHeadImg = rootView.findViewById(id);
      if (imTeacherHeadImg == null) {
        break missingId;
      }

      id = R.id.im_teacher_head_name;
      FontTextView imTeacherHeadName = rootView.findViewById(id);
      if (imTeacherHeadName == null) {
        break missingId;
      }

      return new TkItemMrdBinding((ConstraintLayout) rootView, imContent, imMyGroup, imMyHeadData,
          imMyHeadImg, imMyHeadName, imTeacherGroup, imTeacherHeadData, imTeacherHeadImg,
          imTeacherHeadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

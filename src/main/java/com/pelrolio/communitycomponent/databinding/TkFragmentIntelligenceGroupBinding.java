/*
 * Gives typed, final access to the six required child views of the tk_fragment_intelligence_group
 * layout. Inflation and binding follow one path: inflate builds the tree and delegates to bind,
 * which looks up each view by ID in a fixed order and hands them to the private constructor. bind
 * throws, naming the first missing ID, if any lookup fails. bind casts the root to RelativeLayout,
 * so the layout's top element must be one.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkFragmentIntelligenceGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View with no cast in bind, so any view class with this ID is accepted.
   */
  @NonNull
  public final View inteGroupLine1;

  @NonNull
  public final RadioButton inteGroupVolumesOne;

  @NonNull
  public final RadioGroup inteGroupVolumesRg;

  @NonNull
  public final RadioButton inteGroupVolumesTwo;

  @NonNull
  public final AppCompatImageView intelligenceGroupIcon;

  @NonNull
  public final FontTextView intelligenceGroupText;

  private TkFragmentIntelligenceGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull View inteGroupLine1, @NonNull RadioButton inteGroupVolumesOne,
      @NonNull RadioGroup inteGroupVolumesRg, @NonNull RadioButton inteGroupVolumesTwo,
      @NonNull AppCompatImageView intelligenceGroupIcon,
      @NonNull FontTextView intelligenceGroupText) {
    this.rootView = rootView;
    this.inteGroupLine1 = inteGroupLine1;
    this.inteGroupVolumesOne = inteGroupVolumesOne;
    this.inteGroupVolumesRg = inteGroupVolumesRg;
    this.inteGroupVolumesTwo = inteGroupVolumesTwo;
    this.intelligenceGroupIcon = intelligenceGroupIcon;
    this.intelligenceGroupText = intelligenceGroupText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentIntelligenceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentIntelligenceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.tk_fragment_intelligence_group, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentIntelligenceGroupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it identifies the missing
    // view.
    int id;
    // A null result from any lookup breaks straight to the throw; only full success reaches the
    // return.
    missingId: {
      id = R.id.inte_group_line_1;
      View inteGroupLine1 = rootView.findViewById(id);
      if (inteGroupLine1 == null) {
        break missingId;
      }

      id = R.id.inte_group_volumes_one;
      RadioButton inteGroupVolumesOne = (RadioButton) rootView.findViewById(id);
      if (inteGroupVolumesOne == null) {
        break missingId;
      }

      id = R.id.inte_group_volumes_rg;
      RadioGroup inteGroupVolumesRg = (RadioGroup) rootView.findViewById(id);
      if (inteGroupVolumesRg == null) {
        break missingId;
      }

      id = R.id.inte_group_volumes_two;
      RadioButton inteGroupVolumesTwo = (RadioButton) rootView.findViewById(id);
      if (inteGroupVolumesTwo == null) {
        break missingId;
      }

      id = R.id.intelligence_group_icon;
      AppCompatImageView intelligenceGroupIcon = (AppCompatImageView) rootView.findViewById(id);
      if (intelligenceGroupIcon == null) {
        break missingId;
      }

      id = R.id.intelligence_group_text;
      FontTextView intelligenceGroupText = (FontTextView) rootView.findViewById(id);
      if (intelligenceGroupText == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a RelativeLayout fails at
      // this cast with ClassCastException.
      return new TkFragmentIntelligenceGroupBinding((RelativeLayout) rootView, inteGroupLine1,
          inteGroupVolumesOne, inteGroupVolumesRg, inteGroupVolumesTwo, intelligenceGroupIcon,
          intelligenceGroupText);
    }
    // Example: if inte_group_line_1 and inte_group_volumes_one are found but inte_group_volumes_rg
    // is missing, id is R.id.inte_group_volumes_rg, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

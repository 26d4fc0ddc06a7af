/*
 * Binds the mine_item_practice_result_lv layout: one ImageView and one TextView under a
 * LinearLayout root, held in final fields. Both inflate overloads inflate without attaching, add
 * the root to the parent only on request, and pass it to bind. bind finds the two children in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemPracticeResultLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView practiceResultLvItemImg;

  @NonNull
  public final TextView practiceResultLvItemTv;

  private MineItemPracticeResultLvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView practiceResultLvItemImg, @NonNull TextView practiceResultLvItemTv) {
    this.rootView = rootView;
    this.practiceResultLvItemImg = practiceResultLvItemImg;
    this.practiceResultLvItemTv = practiceResultLvItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPracticeResultLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPracticeResultLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout parameters and
    // returns the layout root, which is the view bind needs.
    View root = inflater.inflate(R.layout.mine_item_practice_result_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPracticeResultLvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so if practice_result_lv_item_tv is absent, the break leaves
    // id at that ID and the image that was already found is discarded.
    missingId: {
      id = R.id.practice_result_lv_item_img;
      ImageView practiceResultLvItemImg = rootView.findViewById(id);
      if (practiceResultLvItemImg == null) {
        break missingId;
      }

      id = R.id.practice_result_lv_item_tv;
      TextView practiceResultLvItemTv = rootView.findViewById(id);
      if (practiceResultLvItemTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A root of another type throws ClassCastException
      // instead of returning a binding.
      return new MineItemPracticeResultLvBinding((LinearLayout) rootView, practiceResultLvItemImg,
          practiceResultLvItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

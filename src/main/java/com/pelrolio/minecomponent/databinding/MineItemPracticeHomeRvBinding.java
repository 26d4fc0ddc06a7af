/*
 * Binds the mine_item_practice_home_rv layout: five TextViews, an ImageView, an inner LinearLayout
 * and a plain View, each held in a final field next to the LinearLayout root. The inflate
 * overloads create the view tree and pass its root to bind, which can also take a root inflated
 * elsewhere. bind runs eight lookups in a fixed order and calls the private constructor only once
 * all of them have returned a view. The first absent ID ends the process with a
 * NullPointerException that carries its resource name.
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

public final class MineItemPracticeHomeRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView practiceHomeRvItemDate;

  @NonNull
  public final TextView practiceHomeRvItemFnum;

  @NonNull
  public final ImageView practiceHomeRvItemIswork;

  @NonNull
  public final TextView practiceHomeRvItemName;

  @NonNull
  public final LinearLayout practiceHomeRvItemParent;

  @NonNull
  public final TextView practiceHomeRvItemQnum;

  @NonNull
  public final TextView practiceHomeRvItemRnum;

  @NonNull
  public final View practiceHomeRvItemZw;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it only calls
   * this after every lookup has returned a view.
   */
  private MineItemPracticeHomeRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView practiceHomeRvItemDate, @NonNull TextView practiceHomeRvItemFnum,
      @NonNull ImageView practiceHomeRvItemIswork, @NonNull TextView practiceHomeRvItemName,
      @NonNull LinearLayout practiceHomeRvItemParent, @NonNull TextView practiceHomeRvItemQnum,
      @NonNull TextView practiceHomeRvItemRnum, @NonNull View practiceHomeRvItemZw) {
    this.rootView = rootView;
    this.practiceHomeRvItemDate = practiceHomeRvItemDate;
    this.practiceHomeRvItemFnum = practiceHomeRvItemFnum;
    this.practiceHomeRvItemIswork = practiceHomeRvItemIswork;
    this.practiceHomeRvItemName = practiceHomeRvItemName;
    this.practiceHomeRvItemParent = practiceHomeRvItemParent;
    this.practiceHomeRvItemQnum = practiceHomeRvItemQnum;
    this.practiceHomeRvItemRnum = practiceHomeRvItemRnum;
    this.practiceHomeRvItemZw = practiceHomeRvItemZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPracticeHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPracticeHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. The inflater does not
    // attach, so the value returned is the layout root, and addView attaches it only when the
    // caller asks for that.
    View root = inflater.inflate(R.layout.mine_item_practice_home_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPracticeHomeRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written: date, practice_home_rv_item_fnum,
    // practice_home_rv_item_iswork, name, parent, practice_home_rv_item_qnum,
    // practice_home_rv_item_rnum, practice_home_rv_item_zw. If practice_home_rv_item_iswork and
    // practice_home_rv_item_zw are both absent, the break happens at the third step and the
    // message names practice_home_rv_item_iswork only.
    missingId: {
      id = R.id.practice_home_rv_item_date;
      TextView practiceHomeRvItemDate = rootView.findViewById(id);
      if (practiceHomeRvItemDate == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_fnum;
      TextView practiceHomeRvItemFnum = rootView.findViewById(id);
      if (practiceHomeRvItemFnum == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_iswork;
      ImageView practiceHomeRvItemIswork = rootView.findViewById(id);
      if (practiceHomeRvItemIswork == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_name;
      TextView practiceHomeRvItemName = rootView.findViewById(id);
      if (practiceHomeRvItemName == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_parent;
      LinearLayout practiceHomeRvItemParent = rootView.findViewById(id);
      if (practiceHomeRvItemParent == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_qnum;
      TextView practiceHomeRvItemQnum = rootView.findViewById(id);
      if (practiceHomeRvItemQnum == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_rnum;
      TextView practiceHomeRvItemRnum = rootView.findViewById(id);
      if (practiceHomeRvItemRnum == null) {
        break missingId;
      }

      id = R.id.practice_home_rv_item_zw;
      View practiceHomeRvItemZw = rootView.findViewById(id);
      if (practiceHomeRvItemZw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException after all
      // eight lookups have succeeded.
      return new MineItemPracticeHomeRvBinding((LinearLayout) rootView, practiceHomeRvItemDate,
          practiceHomeRvItemFnum, practiceHomeRvItemIswork, practiceHomeRvItemName,
          practiceHomeRvItemParent, practiceHomeRvItemQnum, practiceHomeRvItemRnum,
          practiceHomeRvItemZw);
    }
    // id still holds the ID of the failed lookup, so getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

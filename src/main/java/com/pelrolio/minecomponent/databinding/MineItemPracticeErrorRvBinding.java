/*
 * Binds the mine_item_practice_error_rv layout: two TextViews, a RelativeLayout and a plain View,
 * stored as final fields beside the LinearLayout root. Both inflate overloads inflate without
 * attaching, add the root to the parent only on request, and then pass the root to bind. bind
 * looks up the four IDs in a fixed order and builds the binding only when all of them are present.
 * A missing ID leads to a NullPointerException that carries its resource name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemPracticeErrorRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView practiceErrorRvItemDate;

  @NonNull
  public final RelativeLayout practiceErrorRvItemParent;

  @NonNull
  public final TextView practiceErrorRvItemTitle;

  @NonNull
  public final View practiceErrorRvItemZw;

  private MineItemPracticeErrorRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView practiceErrorRvItemDate,
      @NonNull RelativeLayout practiceErrorRvItemParent,
      @NonNull TextView practiceErrorRvItemTitle,
      @NonNull View practiceErrorRvItemZw) {
    this.rootView = rootView;
    this.practiceErrorRvItemDate = practiceErrorRvItemDate;
    this.practiceErrorRvItemParent = practiceErrorRvItemParent;
    this.practiceErrorRvItemTitle = practiceErrorRvItemTitle;
    this.practiceErrorRvItemZw = practiceErrorRvItemZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPracticeErrorRvBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPracticeErrorRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here supplies only layout parameters. The inflater returns the layout root, and
    // the addView below is the only place attaching happens.
    View root = inflater.inflate(R.layout.mine_item_practice_error_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPracticeErrorRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup returns null, the break skips the constructor call while id still holds that
    // view's ID. If practice_error_rv_item_title is absent, for example, the message names that ID
    // even though the date and parent views were already found.
    missingId: {
      id = R.id.practice_error_rv_item_date;
      TextView practiceErrorRvItemDate = rootView.findViewById(id);
      if (practiceErrorRvItemDate == null) {
        break missingId;
      }

      id = R.id.practice_error_rv_item_parent;
      RelativeLayout practiceErrorRvItemParent = rootView.findViewById(id);
      if (practiceErrorRvItemParent == null) {
        break missingId;
      }

      id = R.id.practice_error_rv_item_title;
      TextView practiceErrorRvItemTitle = rootView.findViewById(id);
      if (practiceErrorRvItemTitle == null) {
        break missingId;
      }

      id = R.id.practice_error_rv_item_zw;
      View practiceErrorRvItemZw = rootView.findViewById(id);
      if (practiceErrorRvItemZw == null) {
        break missingId;
      }

      // The constructor gets the root cast to LinearLayout. A root of another type throws
      // ClassCastException at this point.
      return new MineItemPracticeErrorRvBinding((LinearLayout) rootView, practiceErrorRvItemDate,
          practiceErrorRvItemParent, practiceErrorRvItemTitle, practiceErrorRvItemZw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

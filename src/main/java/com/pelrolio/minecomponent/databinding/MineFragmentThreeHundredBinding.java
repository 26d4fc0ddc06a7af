/*
 * Collects the views of the mine_fragment_three_hundred layout into one object, so callers read
 * final fields instead of searching the tree each time. Both inflate overloads build the view tree
 * and end in bind, which resolves each child once by ID and then calls the private constructor.
 * bind returns a binding only when every required child was found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineFragmentThreeHundredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Points at the same object as rootView, not at a child, because bind takes it from the root
   * view itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout loadngView;

  @NonNull
  public final ImageView mineIvLeft;

  @NonNull
  public final ImageView mineIvRight;

  @NonNull
  public final TextView mineTvDate;

  @NonNull
  public final LinearLayout noClass;

  @NonNull
  public final RecyclerView recyclerView;

  private MineFragmentThreeHundredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout loadngView, @NonNull ImageView mineIvLeft,
      @NonNull ImageView mineIvRight, @NonNull TextView mineTvDate,
      @NonNull LinearLayout noClass, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.linearLayout = linearLayout;
    this.loadngView = loadngView;
    this.mineIvLeft = mineIvLeft;
    this.mineIvRight = mineIvRight;
    this.mineTvDate = mineTvDate;
    this.noClass = noClass;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentThreeHundredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentThreeHundredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the addView call below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mine_fragment_three_hundred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentThreeHundredBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.loadng_view;
      RelativeLayout loadngView = rootView.findViewById(id);
      if (loadngView == null) {
        break missingId;
      }

      id = R.id.mine_iv_left;
      ImageView mineIvLeft = rootView.findViewById(id);
      if (mineIvLeft == null) {
        break missingId;
      }

      id = R.id.mine_iv_right;
      ImageView mineIvRight = rootView.findViewById(id);
      if (mineIvRight == null) {
        break missingId;
      }

      id = R.id.mine_tv_date;
      TextView mineTvDate = rootView.findViewById(id);
      if (mineTvDate == null) {
        break missingId;
      }

      id = R.id.no_class;
      LinearLayout noClass = rootView.findViewById(id);
      if (noClass == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MineFragmentThreeHundredBinding((LinearLayout) rootView, emptyMessage,
          linearLayout, loadngView, mineIvLeft, mineIvRight, mineTvDate, noClass, recyclerView);
    }
    // id still holds the last ID tried before the break. For example, if mine_iv_left is absent,
    // empty_message and loadng_view were found, and the message names mine_iv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_fragment_package_answer_default layout to the same set of typed fields as
 * MineFragmentPackageAnswerBinding: a FrameLayout, the LinearLayout root, an XViewPager and a
 * SlidingTabLayout. inflate creates the layout and passes its root to bind, which checks the three
 * looked-up ids in order and throws naming the first missing one.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

public final class MineFragmentPackageAnswerDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flViewpagerRoot;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final XViewPager mineContainer;

  @NonNull
  public final SlidingTabLayout mineTlTop;

  private MineFragmentPackageAnswerDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flViewpagerRoot, @NonNull LinearLayout linearLayout,
      @NonNull XViewPager mineContainer, @NonNull SlidingTabLayout mineTlTop) {
    this.rootView = rootView;
    this.flViewpagerRoot = flViewpagerRoot;
    this.linearLayout = linearLayout;
    this.mineContainer = mineContainer;
    this.mineTlTop = mineTlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPackageAnswerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPackageAnswerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from MineFragmentPackageAnswerBinding; the rest of the flow
    // is the same, including the need for a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_package_answer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentPackageAnswerDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_viewpager_root;
      FrameLayout flViewpagerRoot = rootView.findViewById(id);
      if (flViewpagerRoot == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so linearLayout can never be missing; this cast
      // runs before the remaining lookups, so a wrong root class fails here with
      // ClassCastException even if mine_container or mine_tl_top is also absent.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.mine_container;
      XViewPager mineContainer = rootView.findViewById(id);
      if (mineContainer == null) {
        break missingId;
      }

      id = R.id.mine_tl_top;
      SlidingTabLayout mineTlTop = rootView.findViewById(id);
      if (mineTlTop == null) {
        break missingId;
      }

      return new MineFragmentPackageAnswerDefaultBinding((LinearLayout) rootView, flViewpagerRoot,
          linearLayout, mineContainer, mineTlTop);
    }
    // For example, without mine_tl_top the break leaves id at R.id.mine_tl_top, and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the mine_activity_three_hundred layout: a FrameLayout, an
 * inner LinearLayout, an XViewPager and a SlidingTabLayout. inflate builds the view tree from the
 * layout resource and passes it to bind. bind can also be used on its own for a tree built
 * elsewhere, and it either returns a fully populated binding or throws, never a partial one.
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

public final class MineActivityThreeHundredBinding implements ViewBinding {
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

  private MineActivityThreeHundredBinding(@NonNull LinearLayout rootView,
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
  public static MineActivityThreeHundredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityThreeHundredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_three_hundred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityThreeHundredBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set; falling off the end of the block cannot happen because its last statement returns.
    missingId: {
      id = R.id.fl_viewpager_root;
      FrameLayout flViewpagerRoot = rootView.findViewById(id);
      if (flViewpagerRoot == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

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

      // The root passed in is cast, not searched, so it must be the layout's top-level
      // LinearLayout; the linearLayout field is a separate child found by R.id.linearLayout.
      return new MineActivityThreeHundredBinding((LinearLayout) rootView, flViewpagerRoot,
          linearLayout, mineContainer, mineTlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

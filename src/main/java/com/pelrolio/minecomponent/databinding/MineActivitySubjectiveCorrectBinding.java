/*
 * Binds the mine_activity_subjective_correct layout's five child views under a LinearLayout root
 * to typed fields: a View under coustom_toolBar, two FreedomSlidingTabLayouts, a ConstraintLayout
 * and a ViewPager. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each ID in order, throws a NullPointerException naming the first missing one, and otherwise
 * constructs the binding.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivitySubjectiveCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View coustomToolBar;

  @NonNull
  public final FreedomSlidingTabLayout mineSubjectiveCorrectFirstTabLayout;

  /**
   * Filled by a lookup on R.id.mine_subjective_correct_root, not by casting the root view; getRoot
   * returns the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout mineSubjectiveCorrectRoot;

  @NonNull
  public final FreedomSlidingTabLayout mineSubjectiveCorrectSecondTabLayout;

  @NonNull
  public final ViewPager mineSubjectiveCorrectViewPager;

  private MineActivitySubjectiveCorrectBinding(@NonNull LinearLayout rootView,
      @NonNull View coustomToolBar,
      @NonNull FreedomSlidingTabLayout mineSubjectiveCorrectFirstTabLayout,
      @NonNull ConstraintLayout mineSubjectiveCorrectRoot,
      @NonNull FreedomSlidingTabLayout mineSubjectiveCorrectSecondTabLayout,
      @NonNull ViewPager mineSubjectiveCorrectViewPager) {
    this.rootView = rootView;
    this.coustomToolBar = coustomToolBar;
    this.mineSubjectiveCorrectFirstTabLayout = mineSubjectiveCorrectFirstTabLayout;
    this.mineSubjectiveCorrectRoot = mineSubjectiveCorrectRoot;
    this.mineSubjectiveCorrectSecondTabLayout = mineSubjectiveCorrectSecondTabLayout;
    this.mineSubjectiveCorrectViewPager = mineSubjectiveCorrectViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params.
   */
  @NonNull
  public static MineActivitySubjectiveCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectiveCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_subjective_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectiveCorrectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each break skips the rest. When several views are
    // missing, only the first is reported, for example coustom_toolBar.
    missingId: {
      id = R.id.coustom_toolBar;
      View coustomToolBar = rootView.findViewById(id);
      if (coustomToolBar == null) {
        break missingId;
      }

      id = R.id.mine_subjective_correct_firstTabLayout;
      FreedomSlidingTabLayout mineSubjectiveCorrectFirstTabLayout = rootView.findViewById(id);
      if (mineSubjectiveCorrectFirstTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_subjective_correct_root;
      ConstraintLayout mineSubjectiveCorrectRoot = rootView.findViewById(id);
      if (mineSubjectiveCorrectRoot == null) {
        break missingId;
      }

      id = R.id.mine_subjective_correct_secondTabLayout;
      FreedomSlidingTabLayout mineSubjectiveCorrectSecondTabLayout = rootView.findViewById(id);
      if (mineSubjectiveCorrectSecondTabLayout == null) {
        break missingId;
      }

      id = R.id.mine_subjective_correct_viewPager;
      ViewPager mineSubjectiveCorrectViewPager = rootView.findViewById(id);
      if (mineSubjectiveCorrectViewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new MineActivitySubjectiveCorrectBinding((LinearLayout) rootView, coustomToolBar,
          mineSubjectiveCorrectFirstTabLayout, mineSubjectiveCorrectRoot,
          mineSubjectiveCorrectSecondTabLayout, mineSubjectiveCorrectViewPager);
    }
    // Turns id into its full resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

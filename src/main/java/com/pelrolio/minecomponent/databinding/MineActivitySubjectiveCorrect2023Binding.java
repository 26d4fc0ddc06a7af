/*
 * Binds the mine_activity_subjective_correct_2023 layout to typed fields for eight child views
 * under a LinearLayout root, among them a FreedomSlidingTabLayout, a TabLayout, a FontTextView and
 * a ViewPager. The inflate overloads load the layout and hand the root to bind, which finds each
 * ID in a fixed order, stops at the first missing one and throws a NullPointerException naming it.
 * Only after all eight lookups succeed does bind cast the root and call the private constructor,
 * so no instance has a null field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivitySubjectiveCorrect2023Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FreedomSlidingTabLayout mascControllerTab;

  @NonNull
  public final TabLayout mascTabLayout;

  @NonNull
  public final FontTextView mascTitle;

  @NonNull
  public final ImageView mascTitleIcon;

  /**
   * Held apart from rootView and filled by its own lookup on R.id.masc_title_parent.
   */
  @NonNull
  public final LinearLayout mascTitleParent;

  @NonNull
  public final ConstraintLayout mascToolbar;

  @NonNull
  public final ViewPager mascViewPager;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private MineActivitySubjectiveCorrect2023Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull FreedomSlidingTabLayout mascControllerTab,
      @NonNull TabLayout mascTabLayout, @NonNull FontTextView mascTitle,
      @NonNull ImageView mascTitleIcon, @NonNull LinearLayout mascTitleParent,
      @NonNull ConstraintLayout mascToolbar, @NonNull ViewPager mascViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mascControllerTab = mascControllerTab;
    this.mascTabLayout = mascTabLayout;
    this.mascTitle = mascTitle;
    this.mascTitleIcon = mascTitleIcon;
    this.mascTitleParent = mascTitleParent;
    this.mascToolbar = mascToolbar;
    this.mascViewPager = mascViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static MineActivitySubjectiveCorrect2023Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectiveCorrect2023Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. addView below attaches it only on request and needs a non-null
    // parent when it does.
    View root = inflater.inflate(R.layout.mine_activity_subjective_correct_2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectiveCorrect2023Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. A break jumps past the return and
    // leaves id at the failing ID, so the exception names exactly that view. For example, it names
    // R.id.masc_title if the first three views were found and that one was not.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.masc_controller_tab;
      FreedomSlidingTabLayout mascControllerTab = rootView.findViewById(id);
      if (mascControllerTab == null) {
        break missingId;
      }

      id = R.id.masc_tabLayout;
      TabLayout mascTabLayout = rootView.findViewById(id);
      if (mascTabLayout == null) {
        break missingId;
      }

      id = R.id.masc_title;
      FontTextView mascTitle = rootView.findViewById(id);
      if (mascTitle == null) {
        break missingId;
      }

      id = R.id.masc_title_icon;
      ImageView mascTitleIcon = rootView.findViewById(id);
      if (mascTitleIcon == null) {
        break missingId;
      }

      id = R.id.masc_title_parent;
      LinearLayout mascTitleParent = rootView.findViewById(id);
      if (mascTitleParent == null) {
        break missingId;
      }

      id = R.id.masc_toolbar;
      ConstraintLayout mascToolbar = rootView.findViewById(id);
      if (mascToolbar == null) {
        break missingId;
      }

      id = R.id.masc_view_pager;
      ViewPager mascViewPager = rootView.findViewById(id);
      if (mascViewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-ID message.
      return new MineActivitySubjectiveCorrect2023Binding((LinearLayout) rootView, ivBack,
          mascControllerTab, mascTabLayout, mascTitle, mascTitleIcon, mascTitleParent, mascToolbar,
          mascViewPager);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

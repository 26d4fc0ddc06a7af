/*
 * Binds the tk_activity_brush_low_plan layout to typed fields: an AppCompatImageView, two
 * FreedomSlidingTabLayout instances, an ImageView, a FontTextView and a ViewPager under a
 * LinearLayout root. Both inflate methods build the view tree and hand it to bind. bind resolves
 * all six children by id before it constructs the object, so a returned binding never holds a null
 * field. The private constructor sets each final field once, so the binding stays tied to the one
 * view tree it was made from.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;

public final class TkActivityBrushLowPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ablpBack;

  @NonNull
  public final FreedomSlidingTabLayout brushPlanLowSecondTabLayout;

  @NonNull
  public final ImageView brushPlanSwitchSubjectImg1;

  @NonNull
  public final FontTextView brushPlanSwitchSubjectText2;

  @NonNull
  public final FreedomSlidingTabLayout brushPlanTabLayout;

  @NonNull
  public final ViewPager brushPlanViewpager;

  private TkActivityBrushLowPlanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ablpBack,
      @NonNull FreedomSlidingTabLayout brushPlanLowSecondTabLayout,
      @NonNull ImageView brushPlanSwitchSubjectImg1,
      @NonNull FontTextView brushPlanSwitchSubjectText2,
      @NonNull FreedomSlidingTabLayout brushPlanTabLayout, @NonNull ViewPager brushPlanViewpager) {
    this.rootView = rootView;
    this.ablpBack = ablpBack;
    this.brushPlanLowSecondTabLayout = brushPlanLowSecondTabLayout;
    this.brushPlanSwitchSubjectImg1 = brushPlanSwitchSubjectImg1;
    this.brushPlanSwitchSubjectText2 = brushPlanSwitchSubjectText2;
    this.brushPlanTabLayout = brushPlanTabLayout;
    this.brushPlanViewpager = brushPlanViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityBrushLowPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout_ attributes on the root element are
    // not turned into layout params until some container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityBrushLowPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_activity_brush_low_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityBrushLowPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The ids are checked in field order. If both the second tab layout and the view pager were
    // missing, id would hold brushPlanLow_secondTabLayout at the break, and only that name would
    // appear in the message.
    missingId: {
      id = R.id.ablp_back;
      AppCompatImageView ablpBack = rootView.findViewById(id);
      if (ablpBack == null) {
        break missingId;
      }

      id = R.id.brushPlanLow_secondTabLayout;
      FreedomSlidingTabLayout brushPlanLowSecondTabLayout = rootView.findViewById(id);
      if (brushPlanLowSecondTabLayout == null) {
        break missingId;
      }

      id = R.id.brushPlan_switchSubject_img1;
      ImageView brushPlanSwitchSubjectImg1 = rootView.findViewById(id);
      if (brushPlanSwitchSubjectImg1 == null) {
        break missingId;
      }

      id = R.id.brushPlan_switchSubject_text2;
      FontTextView brushPlanSwitchSubjectText2 = rootView.findViewById(id);
      if (brushPlanSwitchSubjectText2 == null) {
        break missingId;
      }

      id = R.id.brushPlan_tabLayout;
      FreedomSlidingTabLayout brushPlanTabLayout = rootView.findViewById(id);
      if (brushPlanTabLayout == null) {
        break missingId;
      }

      id = R.id.brushPlan_viewpager;
      ViewPager brushPlanViewpager = rootView.findViewById(id);
      if (brushPlanViewpager == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. bind on any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new TkActivityBrushLowPlanBinding((LinearLayout) rootView, ablpBack,
          brushPlanLowSecondTabLayout, brushPlanSwitchSubjectImg1, brushPlanSwitchSubjectText2,
          brushPlanTabLayout, brushPlanViewpager);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and the
    // failure surfaces as a NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

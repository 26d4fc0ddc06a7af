/*
 * Binds the appointment-class screen: a LinearLayout root holding a text view, a sliding tab strip
 * and a ViewPager. Callers get the holder from inflate or bind and then reach the three children
 * directly. Each child is looked up once, in that order, and a missing one ends binding with a
 * NullPointerException that names it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.minecomponent.R;

public final class MineActivityAppointmentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineActivityAppointmentMy;

  /**
   * The tab strip and the ViewPager are both bound here but not connected to each other; any
   * linking between them has to happen in the caller.
   */
  @NonNull
  public final SlidingTabLayout mineActivityAppointmentTablayout;

  @NonNull
  public final ViewPager mineActivityAppointmentViewpager;

  private MineActivityAppointmentClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineActivityAppointmentMy,
      @NonNull SlidingTabLayout mineActivityAppointmentTablayout,
      @NonNull ViewPager mineActivityAppointmentViewpager) {
    this.rootView = rootView;
    this.mineActivityAppointmentMy = mineActivityAppointmentMy;
    this.mineActivityAppointmentTablayout = mineActivityAppointmentTablayout;
    this.mineActivityAppointmentViewpager = mineActivityAppointmentViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAppointmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAppointmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent is used only for layout params. Attachment waits for the check below,
    // so the returned view is the inflated layout root.
    View root = inflater.inflate(R.layout.mine_activity_appointment_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAppointmentClassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so when a break lands after the block, id always
    // matches the view that was not found.
    missingId: {
      id = R.id.mine_activity_appointment_my;
      TextView mineActivityAppointmentMy = rootView.findViewById(id);
      if (mineActivityAppointmentMy == null) {
        break missingId;
      }

      id = R.id.mine_activity_appointment_tablayout;
      SlidingTabLayout mineActivityAppointmentTablayout = rootView.findViewById(id);
      if (mineActivityAppointmentTablayout == null) {
        break missingId;
      }

      id = R.id.mine_activity_appointment_viewpager;
      ViewPager mineActivityAppointmentViewpager = rootView.findViewById(id);
      if (mineActivityAppointmentViewpager == null) {
        break missingId;
      }

      return new MineActivityAppointmentClassBinding((LinearLayout) rootView,
          mineActivityAppointmentMy, mineActivityAppointmentTablayout,
          mineActivityAppointmentViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

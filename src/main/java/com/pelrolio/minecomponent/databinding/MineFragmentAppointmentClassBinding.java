/*
 * Binds the mine_fragment_appointment_class layout to typed view references. inflate builds the
 * tree and delegates to bind, which resolves four required children in a fixed order: icon,
 * message text, empty-state LinearLayout, then RecyclerView. bind stops at the first one that is
 * missing. The SmartRefreshLayout root is stored both as the private rootView and as
 * mineFragmentAppointmentRoot. All fields are final and set once in the private constructor, and
 * only bind calls that constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentAppointmentClassBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final LinearLayout mineFragmentAppointmentEmptyView;

  @NonNull
  public final RecyclerView mineFragmentAppointmentRecyclerView;

  /**
   * Holds the same reference as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final SmartRefreshLayout mineFragmentAppointmentRoot;

  private MineFragmentAppointmentClassBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView messageIcon, @NonNull TextView messageInfo,
      @NonNull LinearLayout mineFragmentAppointmentEmptyView,
      @NonNull RecyclerView mineFragmentAppointmentRecyclerView,
      @NonNull SmartRefreshLayout mineFragmentAppointmentRoot) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageInfo = messageInfo;
    this.mineFragmentAppointmentEmptyView = mineFragmentAppointmentEmptyView;
    this.mineFragmentAppointmentRecyclerView = mineFragmentAppointmentRecyclerView;
    this.mineFragmentAppointmentRoot = mineFragmentAppointmentRoot;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentAppointmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentAppointmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false; it is attached afterwards only when
    // asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_appointment_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentAppointmentClassBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    // For example, if message_icon resolves but message_info does not, the exception names
    // message_info, and the empty-view and RecyclerView lookups never run.
    int id;
    missingId: {
      id = R.id.message_icon;
      ImageView messageIcon = (ImageView) rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = (TextView) rootView.findViewById(id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.mine_fragment_appointment_emptyView;
      LinearLayout mineFragmentAppointmentEmptyView = (LinearLayout) rootView.findViewById(id);
      if (mineFragmentAppointmentEmptyView == null) {
        break missingId;
      }

      id = R.id.mine_fragment_appointment_recyclerView;
      RecyclerView mineFragmentAppointmentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mineFragmentAppointmentRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, after all four children were found.
      SmartRefreshLayout mineFragmentAppointmentRoot = (SmartRefreshLayout) rootView;

      return new MineFragmentAppointmentClassBinding((SmartRefreshLayout) rootView, messageIcon,
          messageInfo, mineFragmentAppointmentEmptyView, mineFragmentAppointmentRecyclerView,
          mineFragmentAppointmentRoot);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

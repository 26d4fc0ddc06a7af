/*
 * Wraps the tk_activity_vip_task_information layout, whose LinearLayout root holds one
 * RecyclerView. inflate builds the view tree and hands its root to bind, which finds the recycler
 * by id and returns a binding that exposes it as a public field and the root through getRoot.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityVipTaskInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vipTaskInformationRecycler;

  private TkActivityVipTaskInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vipTaskInformationRecycler) {
    this.rootView = rootView;
    this.vipTaskInformationRecycler = vipTaskInformationRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityVipTaskInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityVipTaskInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so what reaches bind is the layout root
    // itself, not the parent.
    View root = inflater.inflate(R.layout.tk_activity_vip_task_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityVipTaskInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.vip_task_information_recycler;
      RecyclerView vipTaskInformationRecycler = rootView.findViewById(id);
      if (vipTaskInformationRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new TkActivityVipTaskInformationBinding((LinearLayout) rootView,
          vipTaskInformationRecycler);
    }
    // Reached only when the recycler lookup returned null, so id always names
    // vip_task_information_recycler here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

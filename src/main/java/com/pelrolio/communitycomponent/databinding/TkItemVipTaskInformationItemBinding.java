/*
 * Binds the tk_item_vip_task_information_item layout, a ConstraintLayout root holding one required
 * TextView. bind makes a single lookup and either builds the instance or throws naming the absent
 * id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemVipTaskInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivtiItemSubName;

  private TkItemVipTaskInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivtiItemSubName) {
    this.rootView = rootView;
    this.ivtiItemSubName = ivtiItemSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemVipTaskInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemVipTaskInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only, then adds the root to it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_item_vip_task_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemVipTaskInformationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The only check: when this view is absent, id keeps this value and the break leads straight
      // to the throw.
      id = R.id.ivti_item_subName;
      TextView ivtiItemSubName = rootView.findViewById(id);
      if (ivtiItemSubName == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout, even when
      // the child was found.
      return new TkItemVipTaskInformationItemBinding((ConstraintLayout) rootView, ivtiItemSubName);
    }
    // The message carries the resource name of the one id this bind looks for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

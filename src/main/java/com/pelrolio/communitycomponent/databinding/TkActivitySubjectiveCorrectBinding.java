/*
 * Gives typed access to tk_activity_subjective_correct: an icon, a type container, the root
 * container, and a RecyclerView inside a SmartRefreshLayout. inflate builds the tree and calls
 * bind. bind finds four children by id and uses the root itself as llParent, so the root appears
 * in both rootView and llParent. A missing child throws a NullPointerException with its resource
 * name.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkActivitySubjectiveCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorrectIcon;

  @NonNull
  public final LinearLayout llCorrectType;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TkActivitySubjectiveCorrectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorrectIcon, @NonNull LinearLayout llCorrectType,
      @NonNull LinearLayout llParent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivCorrectIcon = ivCorrectIcon;
    this.llCorrectType = llCorrectType;
    this.llParent = llParent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivitySubjectiveCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivitySubjectiveCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching, when asked for, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tk_activity_subjective_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivitySubjectiveCorrectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_correct_icon;
      ImageView ivCorrectIcon = rootView.findViewById(id);
      if (ivCorrectIcon == null) {
        break missingId;
      }

      id = R.id.ll_correct_type;
      LinearLayout llCorrectType = rootView.findViewById(id);
      if (llCorrectType == null) {
        break missingId;
      }

      // No lookup for llParent: it is the root, so it cannot be missing. The value of id is left
      // unchanged, and the next line resets it before any break.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and llParent are the same object. The cast throws ClassCastException if that root
      // is not a LinearLayout.
      return new TkActivitySubjectiveCorrectBinding((LinearLayout) rootView, ivCorrectIcon,
          llCorrectType, llParent, recyclerView, refreshLayout);
    }
    // Example: if iv_correct_icon and ll_correct_type exist but recycler_view does not, id equals
    // R.id.recycler_view and refresh_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tk_item_vip_task_information layout, whose root is a LinearLayout, to five typed child
 * fields. inflate builds the layout and passes it to bind, or a caller can pass an existing root
 * to bind directly. bind checks each child in declaration order and throws with the first absent
 * id's name, so a returned instance never holds a null field.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemVipTaskInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ictiCk;

  @NonNull
  public final AppCompatImageView ivtiJt;

  @NonNull
  public final ConstraintLayout ivtiLawLayout;

  @NonNull
  public final FontTextView ivtiLawName;

  @NonNull
  public final RecyclerView ivtiRecycler;

  private TkItemVipTaskInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView ictiCk,
      @NonNull AppCompatImageView ivtiJt, @NonNull ConstraintLayout ivtiLawLayout,
      @NonNull FontTextView ivtiLawName, @NonNull RecyclerView ivtiRecycler) {
    this.rootView = rootView;
    this.ictiCk = ictiCk;
    this.ivtiJt = ivtiJt;
    this.ivtiLawLayout = ivtiLawLayout;
    this.ivtiLawName = ivtiLawName;
    this.ivtiRecycler = ivtiRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemVipTaskInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemVipTaskInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tk_item_vip_task_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemVipTaskInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A break from any check jumps past the return to the throw, with id still naming the view
    // that was not found.
    missingId: {
      // Lookups run in this order, so if icti_ck and ivti_recycler are both absent, only icti_ck
      // is reported.
      id = R.id.icti_ck;
      TextView ictiCk = rootView.findViewById(id);
      if (ictiCk == null) {
        break missingId;
      }

      id = R.id.ivti_jt;
      AppCompatImageView ivtiJt = rootView.findViewById(id);
      if (ivtiJt == null) {
        break missingId;
      }

      id = R.id.ivti_law_layout;
      ConstraintLayout ivtiLawLayout = rootView.findViewById(id);
      if (ivtiLawLayout == null) {
        break missingId;
      }

      id = R.id.ivti_lawName;
      FontTextView ivtiLawName = rootView.findViewById(id);
      if (ivtiLawName == null) {
        break missingId;
      }

      id = R.id.ivti_recycler;
      RecyclerView ivtiRecycler = rootView.findViewById(id);
      if (ivtiRecycler == null) {
        break missingId;
      }

      // The cast comes after all five lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new TkItemVipTaskInformationBinding((LinearLayout) rootView, ictiCk, ivtiJt,
          ivtiLawLayout, ivtiLawName, ivtiRecycler);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

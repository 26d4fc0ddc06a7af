/*
 * Binds a list row whose RelativeLayout root holds a single tv_year TextView. inflate loads the
 * layout, and bind looks up that one view, throwing with its resource name if it is absent.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemSubjectiveZtRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvYear;

  private TkItemSubjectiveZtRvBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemSubjectiveZtRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemSubjectiveZtRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, addView below needs it
    // to be non-null.
    View root = inflater.inflate(R.layout.tk_item_subjective_zt_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemSubjectiveZtRvBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if replaces the labeled block used where several
    // lookups share one throw.
    int id = R.id.tv_year;
    TextView tvYear = rootView.findViewById(id);
    if (tvYear == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after tv_year is found and throws ClassCastException if the root is not a
    // RelativeLayout.
    return new TkItemSubjectiveZtRvBinding((RelativeLayout) rootView, tvYear);
  }
}

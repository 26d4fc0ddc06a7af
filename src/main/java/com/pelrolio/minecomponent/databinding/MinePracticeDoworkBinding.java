/*
 * Binds the mine_practice_dowork layout: a LinearLayout root around a single XViewPager. The
 * inflate overloads create the tree and hand it to bind, which finds the pager by id and throws
 * with its resource name if it is absent. The only field set from a lookup is the pager, so a
 * returned binding always holds a non-null one.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.minecomponent.R;

public final class MinePracticeDoworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XViewPager viewpager;

  private MinePracticeDoworkBinding(@NonNull LinearLayout rootView,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePracticeDoworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePracticeDoworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the root itself; attaching is done below only when
    // requested.
    View root = inflater.inflate(R.layout.mine_practice_dowork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePracticeDoworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.viewpager;
      // The assignment casts to XViewPager, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      XViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new MinePracticeDoworkBinding((LinearLayout) rootView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

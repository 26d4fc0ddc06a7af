/*
 * Typed view holder for tk_activity_mock_exams, pairing a Material TabLayout with a ViewPager
 * under a LinearLayout root. bind checks both ids and returns a binding whose fields are never
 * null. The inflate overloads only add inflation and optional attachment in front of bind.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrolio.communitycomponent.R;

public final class TkActivityMockExamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mockTabLayout;

  @NonNull
  public final ViewPager mockVP;

  private TkActivityMockExamsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mockTabLayout, @NonNull ViewPager mockVP) {
    this.rootView = rootView;
    this.mockTabLayout = mockTabLayout;
    this.mockVP = mockVP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityMockExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityMockExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment is the separate addView step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tk_activity_mock_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityMockExamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mock_tabLayout is checked before mock_VP. The first null breaks out with id still set to
    // that view's id, and the code after the block turns it into a name for the exception.
    missingId: {
      id = R.id.mock_tabLayout;
      TabLayout mockTabLayout = rootView.findViewById(id);
      if (mockTabLayout == null) {
        break missingId;
      }

      id = R.id.mock_VP;
      ViewPager mockVP = rootView.findViewById(id);
      if (mockVP == null) {
        break missingId;
      }

      return new TkActivityMockExamsBinding((LinearLayout) rootView, mockTabLayout, mockVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

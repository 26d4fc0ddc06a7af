/*
 * Holds the views of tk_activity_my_notes: a TabLayout and a ViewPager inside a LinearLayout root.
 * Callers either inflate, which creates the tree and then binds, or call bind on an existing root.
 * Both paths check every required id before any field is set, so a returned binding is always
 * complete.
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

public final class TkActivityMyNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout myNotesTabLayout;

  @NonNull
  public final ViewPager myNotesViewPager;

  private TkActivityMyNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout myNotesTabLayout, @NonNull ViewPager myNotesViewPager) {
    this.rootView = rootView;
    this.myNotesTabLayout = myNotesTabLayout;
    this.myNotesViewPager = myNotesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached. If attachToParent is true, it is added to
    // parent, which must be non-null, and then bound.
    View root = inflater.inflate(R.layout.tk_activity_my_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityMyNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth.
    // The order here, tab layout then view pager, decides which id is reported when both are
    // missing.
    missingId: {
      id = R.id.my_notes_tabLayout;
      TabLayout myNotesTabLayout = rootView.findViewById(id);
      if (myNotesTabLayout == null) {
        break missingId;
      }

      id = R.id.my_notes_viewPager;
      ViewPager myNotesViewPager = rootView.findViewById(id);
      if (myNotesViewPager == null) {
        break missingId;
      }

      return new TkActivityMyNotesBinding((LinearLayout) rootView, myNotesTabLayout,
          myNotesViewPager);
    }
    // Reachable only through a break. id holds the id that returned null, for example
    // R.id.my_notes_viewPager when the tab layout exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

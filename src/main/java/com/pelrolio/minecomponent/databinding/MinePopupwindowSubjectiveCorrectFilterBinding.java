/*
 * Binds the mine_popupwindow_subjective_correct_filter layout: a RelativeLayout root with a single
 * RecyclerView. Both inflate overloads finish in bind, which can also wrap an existing tree. With
 * only one view to find, bind checks it directly and throws if it is absent, so the returned
 * binding never holds a null RecyclerView.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MinePopupwindowSubjectiveCorrectFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterRecycler;

  private MinePopupwindowSubjectiveCorrectFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filterRecycler) {
    this.rootView = rootView;
    this.filterRecycler = filterRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePopupwindowSubjectiveCorrectFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePopupwindowSubjectiveCorrectFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent, if given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.mine_popupwindow_subjective_correct_filter, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePopupwindowSubjectiveCorrectFilterBinding bind(@NonNull View rootView) {
    // With one lookup, no labelled block is needed; the check below throws straight away with this
    // id's resource name.
    int id = R.id.filter_recycler;
    RecyclerView filterRecycler = rootView.findViewById(id);
    if (filterRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a RelativeLayout, otherwise
    // ClassCastException is thrown.
    return new MinePopupwindowSubjectiveCorrectFilterBinding((RelativeLayout) rootView,
        filterRecycler);
  }
}

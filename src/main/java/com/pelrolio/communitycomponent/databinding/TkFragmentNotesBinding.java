/*
 * Binds the tk_fragment_notes layout, whose root is a SmartRefreshLayout, to three typed fields:
 * two TextViews and a RecyclerView. The inflate overloads build the layout and defer to bind. bind
 * looks the three ids up in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkFragmentNotesBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to SmartRefreshLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView allIn;

  @NonNull
  public final TextView export;

  @NonNull
  public final RecyclerView noteRecyclerView;

  private TkFragmentNotesBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView allIn,
      @NonNull TextView export, @NonNull RecyclerView noteRecyclerView) {
    this.rootView = rootView;
    this.allIn = allIn;
    this.export = export;
    this.noteRecyclerView = noteRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout parameters against it without attaching. The
    // attach, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If allIn is found but export is not, id is left at R.id.export and the message below names
      // export.
      id = R.id.allIn;
      TextView allIn = rootView.findViewById(id);
      if (allIn == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.note_recycler_view;
      RecyclerView noteRecyclerView = rootView.findViewById(id);
      if (noteRecyclerView == null) {
        break missingId;
      }

      return new TkFragmentNotesBinding((SmartRefreshLayout) rootView, allIn, export,
          noteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

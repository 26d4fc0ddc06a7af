/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView, a LinearLayout container and
 * two TextViews. inflate builds the tree and hands its root to bind. bind looks up the four views
 * by id in a fixed order and returns them together. The first id it fails to find is named in a
 * NullPointerException, so every public field of a returned instance is non-null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * The constructor is private, so instances come only from bind. Each instance holds references to
 * views inside one inflated tree.
 */
public final class TkFragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectAllIn;

  @NonNull
  public final LinearLayout collectBtnLayout;

  @NonNull
  public final TextView collectExport;

  @NonNull
  public final RecyclerView collectRecyclerView;

  private TkFragmentRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectAllIn, @NonNull LinearLayout collectBtnLayout,
      @NonNull TextView collectExport, @NonNull RecyclerView collectRecyclerView) {
    this.rootView = rootView;
    this.collectAllIn = collectAllIn;
    this.collectBtnLayout = collectBtnLayout;
    this.collectExport = collectExport;
    this.collectRecyclerView = collectRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method gets the layout root back rather than parent.
    // When attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.tk_fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order allIn, button layout, export, list. A break leaves id on the first
    // view found missing, for example R.id.collect_export if only that text view is absent.
    missingId: {
      id = R.id.collect_allIn;
      TextView collectAllIn = rootView.findViewById(id);
      if (collectAllIn == null) {
        break missingId;
      }

      id = R.id.collect_btn_layout;
      LinearLayout collectBtnLayout = rootView.findViewById(id);
      if (collectBtnLayout == null) {
        break missingId;
      }

      id = R.id.collect_export;
      TextView collectExport = rootView.findViewById(id);
      if (collectExport == null) {
        break missingId;
      }

      id = R.id.collect_recycler_view;
      RecyclerView collectRecyclerView = rootView.findViewById(id);
      if (collectRecyclerView == null) {
        break missingId;
      }

      return new TkFragmentRecyclerviewBinding((ConstraintLayout) rootView, collectAllIn,
          collectBtnLayout, collectExport, collectRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout row with a FontTextView, a TextView and a nested
 * RecyclerView. inflate produces the root view and passes it to bind. bind finds the three
 * children in order and builds the binding only when all exist, otherwise throwing with the
 * missing id's resource name.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemMyvipclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView imvcClassName;

  @NonNull
  public final TextView imvcIsStudying;

  /**
   * This binding sets no adapter or layout manager on the list. A RecyclerView shows no items
   * until both are set.
   */
  @NonNull
  public final RecyclerView imvcRecycler;

  private TkItemMyvipclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView imvcClassName, @NonNull TextView imvcIsStudying,
      @NonNull RecyclerView imvcRecycler) {
    this.rootView = rootView;
    this.imvcClassName = imvcClassName;
    this.imvcIsStudying = imvcIsStudying;
    this.imvcRecycler = imvcRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMyvipclassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemMyvipclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_myvipclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMyvipclassBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after the block can report which view was
    // missing. For example, it reports imvc_recycler if only the list is absent.
    missingId: {
      id = R.id.imvc_className;
      FontTextView imvcClassName = rootView.findViewById(id);
      if (imvcClassName == null) {
        break missingId;
      }

      id = R.id.imvc_isStudying;
      TextView imvcIsStudying = rootView.findViewById(id);
      if (imvcIsStudying == null) {
        break missingId;
      }

      id = R.id.imvc_recycler;
      RecyclerView imvcRecycler = rootView.findViewById(id);
      if (imvcRecycler == null) {
        break missingId;
      }

      return new TkItemMyvipclassBinding((ConstraintLayout) rootView, imvcClassName, imvcIsStudying,
          imvcRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

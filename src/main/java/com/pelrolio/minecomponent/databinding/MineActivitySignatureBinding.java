/*
 * Gives typed access to the mine_activity_signature layout: a LinearLayout root, a Button and a
 * ClearEditText. inflate builds the tree and calls bind, which casts the root, finds the two views
 * by id and throws naming the first one absent.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.minecomponent.R;

public final class MineActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final ClearEditText mineEtSignature;

  private MineActivitySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull Button mineBt,
      @NonNull ClearEditText mineEtSignature) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mineBt = mineBt;
    this.mineEtSignature = mineEtSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the root itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.mine_bt;
      Button mineBt = rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_et_signature;
      // A view with this id that is not a ClearEditText fails the assignment cast here with
      // ClassCastException.
      ClearEditText mineEtSignature = rootView.findViewById(id);
      if (mineEtSignature == null) {
        break missingId;
      }

      return new MineActivitySignatureBinding((LinearLayout) rootView, linearLayout, mineBt,
          mineEtSignature);
    }
    // If mine_bt and mine_et_signature are both missing, only mine_bt is named, since the block
    // exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

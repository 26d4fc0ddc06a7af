/*
 * Wraps the mine_activity_name layout, exposing its root LinearLayout, a Button and a
 * ClearEditText as final fields. Both inflate methods inflate the layout and then call bind, which
 * can also be used directly on an already inflated root. bind throws a NullPointerException naming
 * the first required ID it cannot find.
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

public final class MineActivityNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root in both places.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final ClearEditText mineEtNickname;

  private MineActivityNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull Button mineBt,
      @NonNull ClearEditText mineEtNickname) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mineBt = mineBt;
    this.mineEtNickname = mineEtNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.mine_activity_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as linearLayout, so it needs no lookup and cannot trigger the
      // missing-ID path; a root of another type fails this cast with ClassCastException instead.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Lookups run in order and stop at the first miss, so if mine_bt is absent the nickname
      // field is never searched and the message names mine_bt.
      id = R.id.mine_bt;
      Button mineBt = (Button) rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_et_nickname;
      ClearEditText mineEtNickname = (ClearEditText) rootView.findViewById(id);
      if (mineEtNickname == null) {
        break missingId;
      }

      return new MineActivityNameBinding((LinearLayout) rootView, linearLayout, mineBt,
          mineEtNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

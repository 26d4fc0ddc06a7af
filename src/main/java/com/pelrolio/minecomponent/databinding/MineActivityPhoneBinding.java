/*
 * Binds the views of the mine_activity_phone layout to typed fields. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up seven descendants by id and gives them,
 * with the root, to the private constructor, so an instance only exists once every field holds a
 * view. A missing view ends binding with a NullPointerException carrying that id's resource name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forgetLlCode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mineBt;

  @NonNull
  public final EditText mineEtCode;

  @NonNull
  public final EditText mineEtPhone;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvCode;

  private MineActivityPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forgetLlCode, @NonNull LinearLayout linearLayout,
      @NonNull Button mineBt, @NonNull EditText mineEtCode, @NonNull EditText mineEtPhone,
      @NonNull RelativeLayout rlCode, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.forgetLlCode = forgetLlCode;
    this.linearLayout = linearLayout;
    this.mineBt = mineBt;
    this.mineEtCode = mineEtCode;
    this.mineEtPhone = mineEtPhone;
    this.rlCode = rlCode;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, because an attached inflate returns
    // the parent instead of the layout root that bind needs; parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.mine_activity_phone, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw below, and the lookups stop at the first miss; if
    // mine_et_code is absent, id is R.id.mine_et_code at that point and the later views are never
    // checked.
    missingId: {
      id = R.id.forget_ll_code;
      LinearLayout forgetLlCode = rootView.findViewById(id);
      if (forgetLlCode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mine_bt;
      Button mineBt = rootView.findViewById(id);
      if (mineBt == null) {
        break missingId;
      }

      id = R.id.mine_et_code;
      EditText mineEtCode = rootView.findViewById(id);
      if (mineEtCode == null) {
        break missingId;
      }

      id = R.id.mine_et_phone;
      EditText mineEtPhone = rootView.findViewById(id);
      if (mineEtPhone == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new MineActivityPhoneBinding((LinearLayout) rootView, forgetLlCode, linearLayout,
          mineBt, mineEtCode, mineEtPhone, rlCode, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

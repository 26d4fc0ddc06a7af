/*
 * Holds typed references to the views of the mine_activity_update_address layout: a ScrollView,
 * six EditText fields, two TextViews and a RelativeLayout under a LinearLayout root. Callers get
 * an instance from inflate, which inflates the resource and optionally attaches it, or from bind
 * on an existing tree. bind resolves the ten children one id at a time and builds the object
 * through the private constructor only after all ten are found. So every public field is non-null
 * for the life of the binding, and each instance holds its own view references.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityUpdateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView mineUpdateAddressParentView;

  @NonNull
  public final EditText updateAddressAddress;

  @NonNull
  public final EditText updateAddressAddressee;

  @NonNull
  public final EditText updateAddressAddresseeOld;

  @NonNull
  public final TextView updateAddressCommit;

  @NonNull
  public final TextView updateAddressExpress;

  @NonNull
  public final RelativeLayout updateAddressExpressParent;

  @NonNull
  public final EditText updateAddressOrderNum;

  @NonNull
  public final EditText updateAddressPhone;

  @NonNull
  public final EditText updateAddressPhoneOld;

  /**
   * Private so that the null checks in bind cannot be bypassed; the parameter order must match the
   * argument order at the single call in bind.
   */
  private MineActivityUpdateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView mineUpdateAddressParentView, @NonNull EditText updateAddressAddress,
      @NonNull EditText updateAddressAddressee, @NonNull EditText updateAddressAddresseeOld,
      @NonNull TextView updateAddressCommit, @NonNull TextView updateAddressExpress,
      @NonNull RelativeLayout updateAddressExpressParent, @NonNull EditText updateAddressOrderNum,
      @NonNull EditText updateAddressPhone, @NonNull EditText updateAddressPhoneOld) {
    this.rootView = rootView;
    this.mineUpdateAddressParentView = mineUpdateAddressParentView;
    this.updateAddressAddress = updateAddressAddress;
    this.updateAddressAddressee = updateAddressAddressee;
    this.updateAddressAddresseeOld = updateAddressAddresseeOld;
    this.updateAddressCommit = updateAddressCommit;
    this.updateAddressExpress = updateAddressExpress;
    this.updateAddressExpressParent = updateAddressExpressParent;
    this.updateAddressOrderNum = updateAddressOrderNum;
    this.updateAddressPhone = updateAddressPhone;
    this.updateAddressPhoneOld = updateAddressPhoneOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated without a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind expects to receive; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_activity_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityUpdateAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The ten checks run in declaration order and the first null one ends the search, so later
    // views are not looked up at all when an earlier one is missing.
    missingId: {
      id = R.id.mine_update_address_parent_view;
      ScrollView mineUpdateAddressParentView = rootView.findViewById(id);
      if (mineUpdateAddressParentView == null) {
        break missingId;
      }

      id = R.id.update_address_address;
      EditText updateAddressAddress = rootView.findViewById(id);
      if (updateAddressAddress == null) {
        break missingId;
      }

      id = R.id.update_address_addressee;
      EditText updateAddressAddressee = rootView.findViewById(id);
      if (updateAddressAddressee == null) {
        break missingId;
      }

      id = R.id.update_address_addressee_old;
      EditText updateAddressAddresseeOld = rootView.findViewById(id);
      if (updateAddressAddresseeOld == null) {
        break missingId;
      }

      id = R.id.update_address_commit;
      TextView updateAddressCommit = rootView.findViewById(id);
      if (updateAddressCommit == null) {
        break missingId;
      }

      id = R.id.update_address_express;
      TextView updateAddressExpress = rootView.findViewById(id);
      if (updateAddressExpress == null) {
        break missingId;
      }

      id = R.id.update_address_express_parent;
      RelativeLayout updateAddressExpressParent = rootView.findViewById(id);
      if (updateAddressExpressParent == null) {
        break missingId;
      }

      id = R.id.update_address_order_num;
      EditText updateAddressOrderNum = rootView.findViewById(id);
      if (updateAddressOrderNum == null) {
        break missingId;
      }

      id = R.id.update_address_phone;
      EditText updateAddressPhone = rootView.findViewById(id);
      if (updateAddressPhone == null) {
        break missingId;
      }

      id = R.id.update_address_phone_old;
      EditText updateAddressPhoneOld = rootView.findViewById(id);
      if (updateAddressPhoneOld == null) {
        break missingId;
      }

      // The LinearLayout cast matches the type that getRoot returns; a root of any other class
      // throws ClassCastException even though every child lookup succeeded.
      return new MineActivityUpdateAddressBinding((LinearLayout) rootView,
          mineUpdateAddressParentView, updateAddressAddress, updateAddressAddressee,
          updateAddressAddresseeOld, updateAddressCommit, updateAddressExpress,
          updateAddressExpressParent, updateAddressOrderNum, updateAddressPhone,
          updateAddressPhoneOld);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, for example
    // one ending in id/update_address_phone when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

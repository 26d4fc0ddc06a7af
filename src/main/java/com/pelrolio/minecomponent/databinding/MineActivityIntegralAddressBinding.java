/*
 * Binds the mine_activity_integral_address layout to typed final fields. Its LinearLayout root
 * holds nine EditText fields, an ImageView paired with each of them, a Button and a nested
 * LinearLayout. The inflate methods create the view tree and pass it to bind, which resolves all
 * twenty children by id in a fixed order and passes them to the private constructor in that same
 * order. If any lookup returns null, bind stops at once and throws NullPointerException naming
 * that id, so an instance exists only when every listed view was found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

/**
 * Holds direct references to the views so callers skip repeated findViewById calls. All fields are
 * final and are set once through bind.
 */
public final class MineActivityIntegralAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mineAddressAddress;

  /**
   * Each EditText field has a matching ImageView field named with a Line suffix. bind looks up
   * each pair together, EditText first.
   */
  @NonNull
  public final ImageView mineAddressAddressLine;

  @NonNull
  public final EditText mineAddressCity;

  @NonNull
  public final ImageView mineAddressCityLine;

  @NonNull
  public final Button mineAddressCommit;

  @NonNull
  public final EditText mineAddressCountry;

  @NonNull
  public final ImageView mineAddressCountryLine;

  @NonNull
  public final EditText mineAddressHeight;

  @NonNull
  public final ImageView mineAddressHeightLine;

  /**
   * A child LinearLayout found by id, separate from rootView unless the layout gives the root this
   * id.
   */
  @NonNull
  public final LinearLayout mineAddressLin;

  @NonNull
  public final EditText mineAddressName;

  @NonNull
  public final ImageView mineAddressNameLine;

  @NonNull
  public final EditText mineAddressPhone;

  @NonNull
  public final ImageView mineAddressPhoneLine;

  @NonNull
  public final EditText mineAddressProvice;

  @NonNull
  public final ImageView mineAddressProviceLine;

  @NonNull
  public final EditText mineAddressSex;

  @NonNull
  public final ImageView mineAddressSexLine;

  @NonNull
  public final EditText mineAddressWeight;

  @NonNull
  public final ImageView mineAddressWeightLine;

  /**
   * Parameters arrive in alphabetical field order, matching the bind call. Many share the type
   * EditText or ImageView, so swapping two of the same type would compile but bind the wrong
   * views.
   */
  private MineActivityIntegralAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mineAddressAddress, @NonNull ImageView mineAddressAddressLine,
      @NonNull EditText mineAddressCity, @NonNull ImageView mineAddressCityLine,
      @NonNull Button mineAddressCommit, @NonNull EditText mineAddressCountry,
      @NonNull ImageView mineAddressCountryLine, @NonNull EditText mineAddressHeight,
      @NonNull ImageView mineAddressHeightLine, @NonNull LinearLayout mineAddressLin,
      @NonNull EditText mineAddressName, @NonNull ImageView mineAddressNameLine,
      @NonNull EditText mineAddressPhone, @NonNull ImageView mineAddressPhoneLine,
      @NonNull EditText mineAddressProvice, @NonNull ImageView mineAddressProviceLine,
      @NonNull EditText mineAddressSex, @NonNull ImageView mineAddressSexLine,
      @NonNull EditText mineAddressWeight, @NonNull ImageView mineAddressWeightLine) {
    this.rootView = rootView;
    this.mineAddressAddress = mineAddressAddress;
    this.mineAddressAddressLine = mineAddressAddressLine;
    this.mineAddressCity = mineAddressCity;
    this.mineAddressCityLine = mineAddressCityLine;
    this.mineAddressCommit = mineAddressCommit;
    this.mineAddressCountry = mineAddressCountry;
    this.mineAddressCountryLine = mineAddressCountryLine;
    this.mineAddressHeight = mineAddressHeight;
    this.mineAddressHeightLine = mineAddressHeightLine;
    this.mineAddressLin = mineAddressLin;
    this.mineAddressName = mineAddressName;
    this.mineAddressNameLine = mineAddressNameLine;
    this.mineAddressPhone = mineAddressPhone;
    this.mineAddressPhoneLine = mineAddressPhoneLine;
    this.mineAddressProvice = mineAddressProvice;
    this.mineAddressProviceLine = mineAddressProviceLine;
    this.mineAddressSex = mineAddressSex;
    this.mineAddressSexLine = mineAddressSexLine;
    this.mineAddressWeight = mineAddressWeight;
    this.mineAddressWeightLine = mineAddressWeightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the inflated layout root and the view to
    // attach or display.
    return rootView;
  }

  @NonNull
  public static MineActivityIntegralAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityIntegralAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind.
    // Attachment is done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_integral_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityIntegralAddressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // For example, if mine_address_city is missing, the address pair has already been found, id
      // holds the city id, and the error names mine_address_city.
      id = R.id.mine_address_address;
      EditText mineAddressAddress = rootView.findViewById(id);
      if (mineAddressAddress == null) {
        break missingId;
      }

      id = R.id.mine_address_address_line;
      ImageView mineAddressAddressLine = rootView.findViewById(id);
      if (mineAddressAddressLine == null) {
        break missingId;
      }

      id = R.id.mine_address_city;
      EditText mineAddressCity = rootView.findViewById(id);
      if (mineAddressCity == null) {
        break missingId;
      }

      id = R.id.mine_address_city_line;
      ImageView mineAddressCityLine = rootView.findViewById(id);
      if (mineAddressCityLine == null) {
        break missingId;
      }

      id = R.id.mine_address_commit;
      // The only Button in this binding. A view with this id but another type makes the assignment
      // throw ClassCastException instead of breaking.
      Button mineAddressCommit = rootView.findViewById(id);
      if (mineAddressCommit == null) {
        break missingId;
      }

      id = R.id.mine_address_country;
      EditText mineAddressCountry = rootView.findViewById(id);
      if (mineAddressCountry == null) {
        break missingId;
      }

      id = R.id.mine_address_country_line;
      ImageView mineAddressCountryLine = rootView.findViewById(id);
      if (mineAddressCountryLine == null) {
        break missingId;
      }

      id = R.id.mine_address_height;
      EditText mineAddressHeight = rootView.findViewById(id);
      if (mineAddressHeight == null) {
        break missingId;
      }

      id = R.id.mine_address_height_line;
      ImageView mineAddressHeightLine = rootView.findViewById(id);
      if (mineAddressHeightLine == null) {
        break missingId;
      }

      id = R.id.mine_address_lin;
      // Checked after the height pair and before the name pair, following the alphabetical order
      // of the ids.
      LinearLayout mineAddressLin = rootView.findViewById(id);
      if (mineAddressLin == null) {
        break missingId;
      }

      id = R.id.mine_address_name;
      EditText mineAddressName = rootView.findViewById(id);
      if (mineAddressName == null) {
        break missingId;
      }

      id = R.id.mine_address_name_line;
      ImageView mineAddressNameLine = rootView.findViewById(id);
      if (mineAddressNameLine == null) {
        break missingId;
      }

      id = R.id.mine_address_phone;
      EditText mineAddressPhone = rootView.findViewById(id);
      if (mineAddressPhone == null) {
        break missingId;
      }

      id = R.id.mine_address_phone_line;
      ImageView mineAddressPhoneLine = rootView.findViewById(id);
      if (mineAddressPhoneLine == null) {
        break missingId;
      }

      id = R.id.mine_address_provice;
      EditText mineAddressProvice = rootView.findViewById(id);
      if (mineAddressProvice == null) {
        break missingId;
      }

      id = R.id.mine_address_provice_line;
      ImageView mineAddressProviceLine = rootView.findViewById(id);
      if (mineAddressProviceLine == null) {
        break missingId;
      }

      id = R.id.mine_address_sex;
      EditText mineAddressSex = rootView.findViewById(id);
      if (mineAddressSex == null) {
        break missingId;
      }

      id = R.id.mine_address_sex_line;
      ImageView mineAddressSexLine = rootView.findViewById(id);
      if (mineAddressSexLine == null) {
        break missingId;
      }

      id = R.id.mine_address_weight;
      EditText mineAddressWeight = rootView.findViewById(id);
      if (mineAddressWeight == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty views were found non-null.
      id = R.id.mine_address_weight_line;
      ImageView mineAddressWeightLine = rootView.findViewById(id);
      if (mineAddressWeightLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // runs only after all twenty lookups have succeeded.
      return new MineActivityIntegralAddressBinding((LinearLayout) rootView, mineAddressAddress,
          mineAddressAddressLine, mineAddressCity, mineAddressCityLine, mineAddressCommit,
          mineAddressCountry, mineAddressCountryLine, mineAddressHeight, mineAddressHeightLine,
          mineAddressLin, mineAddressName, mineAddressNameLine, mineAddressPhone,
          mineAddressPhoneLine, mineAddressProvice, mineAddressProviceLine, mineAddressSex,
          mineAddressSexLine, mineAddressWeight, mineAddressWeightLine);
    }
    // With several views absent, only the first in lookup order is reported. For example, a layout
    // missing both mine_address_sex and mine_address_phone names mine_address_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

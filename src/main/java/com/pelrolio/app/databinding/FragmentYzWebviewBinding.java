/*
 * Holds typed references to the views of the fragment_yz_webview layout so callers look each one
 * up only once. Both inflate overloads produce the layout's root view and pass it to bind. bind
 * finds seven child views by id and hands them, with the root, to the private constructor. A
 * binding therefore exists only when every required view was found; the first absent one ends bind
 * with a NullPointerException naming its id. bind also casts the root to LinearLayout, so a layout
 * with another root type fails with ClassCastException.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;
import com.pelrolio.app.widgets.FontTextView;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class FragmentYzWebviewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the child fields are public but final, so after bind none
   * of them can be reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout customTitleBar;

  @NonNull
  public final TextView geGold;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FontTextView pageName;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YouzanBrowser youzanBrowser;

  /**
   * Private, so bind is the only way to get an instance, and the lookups in bind are what make
   * every field non-null.
   */
  private FragmentYzWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout customTitleBar, @NonNull TextView geGold,
      @NonNull AppCompatImageView imgClose, @NonNull FontTextView pageName,
      @NonNull View statusView, @NonNull TextView tvTitle, @NonNull YouzanBrowser youzanBrowser) {
    this.rootView = rootView;
    this.customTitleBar = customTitleBar;
    this.geGold = geGold;
    this.imgClose = imgClose;
    this.pageName = pageName;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
    this.youzanBrowser = youzanBrowser;
  }

  /**
   * Returns the LinearLayout that bind received, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYzWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so LayoutInflater has no parent to build the root's layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYzWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true, LayoutInflater returns the parent instead of
    // the layout root, and bind needs the root. The parent is still passed so the root's layout
    // parameters fit it.
    View root = inflater.inflate(R.layout.fragment_yz_webview, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYzWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the id that was just looked up.
    missingId: {
      id = R.id.custom_title_bar;
      ConstraintLayout customTitleBar = rootView.findViewById(id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.ge_gold;
      TextView geGold = rootView.findViewById(id);
      if (geGold == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.page_name;
      FontTextView pageName = rootView.findViewById(id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.youzan_browser;
      YouzanBrowser youzanBrowser = rootView.findViewById(id);
      if (youzanBrowser == null) {
        break missingId;
      }

      return new FragmentYzWebviewBinding((LinearLayout) rootView, customTitleBar, geGold, imgClose,
          pageName, statusView, tvTitle, youzanBrowser);
    }
    // Example: if custom_title_bar, ge_gold and img_close are found but page_name is not, id
    // equals R.id.page_name here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

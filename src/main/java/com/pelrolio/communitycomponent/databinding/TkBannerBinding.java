/*
 * Binds the tk_banner layout: a LinearLayout root containing an XBanner with id banner. inflate
 * creates the views and calls bind, which resolves the XBanner and keeps it and the root in final
 * fields.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.stx.xhb.xbanner.XBanner;

public final class TkBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner banner;

  private TkBannerBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.tk_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and its descendants; a null result means no view in this
      // tree has this id.
      XBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new TkBannerBinding((LinearLayout) rootView, banner);
    }
    // Reached only after a failed lookup; the id's resource name goes into the thrown
    // NullPointerException instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

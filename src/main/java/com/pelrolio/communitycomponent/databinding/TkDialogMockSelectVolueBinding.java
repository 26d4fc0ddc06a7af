/*
 * Wraps the tk_dialog_mock_select_volue layout, whose root must be a LinearLayout, and gives typed
 * access to four required TextViews. inflate inflates the layout and calls bind. bind looks up
 * each id, throws on the first one missing, and otherwise builds the binding through the private
 * constructor, so all fields are set once and never change.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkDialogMockSelectVolueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three numbered views are declared as TextView, so only TextView methods are reachable
   * through these fields without a cast.
   */
  @NonNull
  public final TextView dmsvRgRb1;

  @NonNull
  public final TextView dmsvRgRb2;

  @NonNull
  public final TextView dmsvRgRb3;

  @NonNull
  public final TextView dmsvTitle;

  private TkDialogMockSelectVolueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dmsvRgRb1, @NonNull TextView dmsvRgRb2, @NonNull TextView dmsvRgRb3,
      @NonNull TextView dmsvTitle) {
    this.rootView = rootView;
    this.dmsvRgRb1 = dmsvRgRb1;
    this.dmsvRgRb2 = dmsvRgRb2;
    this.dmsvRgRb3 = dmsvRgRb3;
    this.dmsvTitle = dmsvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkDialogMockSelectVolueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkDialogMockSelectVolueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; if asked, attaching happens next through addView on a
    // parent that must then be non-null.
    View root = inflater.inflate(R.layout.tk_dialog_mock_select_volue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkDialogMockSelectVolueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookup order is rb_1, rb_2, rb_3, then title, and each failure leaves id at the view just
    // tried.
    missingId: {
      id = R.id.dmsv_rg_rb_1;
      TextView dmsvRgRb1 = rootView.findViewById(id);
      if (dmsvRgRb1 == null) {
        break missingId;
      }

      id = R.id.dmsv_rg_rb_2;
      TextView dmsvRgRb2 = rootView.findViewById(id);
      if (dmsvRgRb2 == null) {
        break missingId;
      }

      id = R.id.dmsv_rg_rb_3;
      TextView dmsvRgRb3 = rootView.findViewById(id);
      if (dmsvRgRb3 == null) {
        break missingId;
      }

      id = R.id.dmsv_title;
      TextView dmsvTitle = rootView.findViewById(id);
      if (dmsvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new TkDialogMockSelectVolueBinding((LinearLayout) rootView, dmsvRgRb1, dmsvRgRb2,
          dmsvRgRb3, dmsvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

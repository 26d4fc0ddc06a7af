/*
 * Binds the fragment_yz_webview_scroll layout to typed fields. It looks up the same seven ids as
 * FragmentYzWebviewBinding, but in a different layout resource. inflate builds the view tree and
 * passes its root to bind. bind checks each id in a fixed order and builds the binding only when
 * all seven were found; otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a LinearLayout, or the cast in bind throws ClassCastException.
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

public final class FragmentYzWebviewScrollBinding implements ViewBinding {
  /**
   * Not public; callers get this view from getRoot, which returns it as a LinearLayout.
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
   * Reached only from bind, after every lookup succeeded, which is why each argument can be marked
   * non-null.
   */
  private FragmentYzWebviewScrollBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYzWebviewScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYzWebviewScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so this returns the layout's own root, not the
    // parent, which is what bind requires.
    View root = inflater.inflate(R.layout.fragment_yz_webview_scroll, parent, false);
    // A true flag with a null parent throws, since parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYzWebviewScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block, so control reaches the return only after all
    // seven views were found in order.
    missingId: {
      id = R.id.custom_title_bar;
      // findViewById infers ConstraintLayout from the variable, so a view with this id of another
      // type throws ClassCastException, not the missing-view error.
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

      return new FragmentYzWebviewScrollBinding((LinearLayout) rootView, customTitleBar, geGold,
          imgClose, pageName, statusView, tvTitle, youzanBrowser);
    }
    // Example: if the first six views exist but youzan_browser does not, id is R.id.youzan_browser
    // here and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_title_layout layout. It holds the root LinearLayout, a menu ImageView, a
 * RelativeLayout container and two TextViews, each resolved once by id. The inflate overloads feed
 * the inflated root into bind. bind verifies each required child in order and either builds the
 * immutable holder or throws for the first id it cannot find.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class SearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Declared as RelativeLayout, so the view at search_class must be that class or a subclass.
   * Otherwise the checked cast in bind's assignment throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout searchClass;

  @NonNull
  public final TextView searchTips;

  @NonNull
  public final TextView timeNum;

  private SearchTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout searchClass, @NonNull TextView searchTips,
      @NonNull TextView timeNum) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.searchClass = searchClass;
    this.searchTips = searchTips;
    this.timeNum = timeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching is done by the
    // explicit addView. Passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.search_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The four lookups run in field order and stop at the first null. With search_tips and
    // time_num both missing, only search_tips is named.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.search_class;
      RelativeLayout searchClass = rootView.findViewById(id);
      if (searchClass == null) {
        break missingId;
      }

      id = R.id.search_tips;
      TextView searchTips = rootView.findViewById(id);
      if (searchTips == null) {
        break missingId;
      }

      id = R.id.time_num;
      TextView timeNum = rootView.findViewById(id);
      if (timeNum == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root of another type surfaces as
      // ClassCastException at this point.
      return new SearchTitleLayoutBinding((LinearLayout) rootView, ivMenu, searchClass, searchTips,
          timeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the mine_activity_set_suggest layout, whose root must be a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind looks up five views by id and
 * fails on the first absent one; otherwise it wraps them, together with the root, in a new
 * instance.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivitySetSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commonToolbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final EditText mineEtContent;

  @NonNull
  public final TextView mineTvSend;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private MineActivitySetSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull View commonToolbar, @NonNull LinearLayout linearLayout, @NonNull ListView listview,
      @NonNull EditText mineEtContent, @NonNull TextView mineTvSend,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.linearLayout = linearLayout;
    this.listview = listview;
    this.mineEtContent = mineEtContent;
    this.mineTvSend = mineTvSend;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySetSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySetSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_activity_set_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySetSuggestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // Typed as a plain View, so the class of whatever carries common_toolbar is not checked.
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      // A descendant found by id, not the root, unlike the linearLayout field of the other
      // LinearLayout-rooted layouts here.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.mine_et_content;
      EditText mineEtContent = rootView.findViewById(id);
      if (mineEtContent == null) {
        break missingId;
      }

      id = R.id.mine_tv_send;
      TextView mineTvSend = rootView.findViewById(id);
      if (mineTvSend == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported before a
      // wrong root type could raise ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new MineActivitySetSuggestBinding((RelativeLayout) rootView, commonToolbar,
          linearLayout, listview, mineEtContent, mineTvSend, relativeLayout);
    }
    // For example, without mine_et_content the break leaves id at R.id.mine_et_content, and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

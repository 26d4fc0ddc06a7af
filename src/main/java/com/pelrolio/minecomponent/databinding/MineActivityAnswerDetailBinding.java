/*
 * Binds the answer-detail screen: a RelativeLayout root holding a toolbar view, an input field, a
 * frame and a linear container, a ListView and two text actions. bind verifies all seven required
 * children before building the holder, so a holder either has every reference or is never created.
 * inflate builds the tree and delegates to bind, and getRoot returns the RelativeLayout.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers that need toolbar-specific methods must cast it themselves;
   * bind checks only that some view with this id exists.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSend;

  private MineActivityAnswerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View commonToolbar, @NonNull EditText etContent,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull ListView listview, @NonNull TextView tvCancle, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.etContent = etContent;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.listview = listview;
    this.tvCancle = tvCancle;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static MineActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order common_toolbar, et_content, frameLayout, linearLayout,
    // listview, tv_cancle, tv_send. The first null breaks out with id still naming that view, and
    // the ids after it are never searched.
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed; otherwise
      // ClassCastException is thrown after all seven lookups have passed.
      return new MineActivityAnswerDetailBinding((RelativeLayout) rootView, commonToolbar,
          etContent, frameLayout, linearLayout, listview, tvCancle, tvSend);
    }
    // The int id is converted to its resource name, so the exception shows which entry is absent
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

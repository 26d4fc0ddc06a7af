/*
 * Binds the item_subjective_history layout: bind finds eight child views under a LinearLayout root
 * and stores them in final fields for a caller to fill. These are a RelativeLayout, a plain View,
 * five TextViews and a FontTextView. inflate builds the tree from the layout and passes it to
 * bind, so both entry points run the same checks. A missing view stops binding with an exception
 * instead of leaving a field null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class ItemSubjectiveHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed as a plain View, so bind accepts any widget under top_tag.
   */
  @NonNull
  public final View topTag;

  @NonNull
  public final TextView tvCorrectAi;

  @NonNull
  public final TextView tvCorrectTk;

  @NonNull
  public final TextView tvCorrectZz;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private; bind calls it only after every view is found.
   */
  private ItemSubjectiveHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull View topTag, @NonNull TextView tvCorrectAi,
      @NonNull TextView tvCorrectTk, @NonNull TextView tvCorrectZz, @NonNull TextView tvTime,
      @NonNull FontTextView tvTitle, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.topTag = topTag;
    this.tvCorrectAi = tvCorrectAi;
    this.tvCorrectTk = tvCorrectTk;
    this.tvCorrectZz = tvCorrectZz;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subjective_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectiveHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in layout order, with id set before each one. A break leaves id on the
    // first missing view; for example, if tv_time is absent, the message names tv_time and the
    // last two views are never looked up.
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_correct_ai;
      TextView tvCorrectAi = rootView.findViewById(id);
      if (tvCorrectAi == null) {
        break missingId;
      }

      id = R.id.tv_correct_tk;
      TextView tvCorrectTk = rootView.findViewById(id);
      if (tvCorrectTk == null) {
        break missingId;
      }

      id = R.id.tv_correct_zz;
      TextView tvCorrectZz = rootView.findViewById(id);
      if (tvCorrectZz == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemSubjectiveHistoryBinding((LinearLayout) rootView, rlRoot, topTag, tvCorrectAi,
          tvCorrectTk, tvCorrectZz, tvTime, tvTitle, tvUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

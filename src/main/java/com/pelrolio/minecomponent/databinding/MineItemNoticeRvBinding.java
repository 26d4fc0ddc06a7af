/*
 * Gives typed access to the views of the mine_item_notice_rv layout: a date TextView, a
 * FontTextView title, a FrameLayout and a plain View, held in final fields next to the
 * LinearLayout root. Both inflate overloads create the view tree and pass its root to bind, which
 * can also be called directly on a root that was inflated elsewhere. bind finds all four children
 * before it calls the private constructor, so a returned binding holds every view and a missing
 * one causes an exception instead.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemNoticeRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineNoticeItemDate;

  @NonNull
  public final FontTextView mineNoticeItemTitle;

  @NonNull
  public final FrameLayout noticeRvItemParent;

  @NonNull
  public final View noticeRvItemZw;

  private MineItemNoticeRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineNoticeItemDate, @NonNull FontTextView mineNoticeItemTitle,
      @NonNull FrameLayout noticeRvItemParent, @NonNull View noticeRvItemZw) {
    this.rootView = rootView;
    this.mineNoticeItemDate = mineNoticeItemDate;
    this.mineNoticeItemTitle = mineNoticeItemTitle;
    this.noticeRvItemParent = noticeRvItemParent;
    this.noticeRvItemZw = noticeRvItemZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemNoticeRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout parameters for the root, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemNoticeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // parameters and still return the layout's own root. Attaching happens by hand afterwards, so
    // bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.mine_item_notice_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemNoticeRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before it searches. On a miss, the break leaves id set to
    // the first absent view, and the code after the block turns that ID into its resource name for
    // the exception message.
    missingId: {
      id = R.id.mine_notice_item_date;
      TextView mineNoticeItemDate = rootView.findViewById(id);
      if (mineNoticeItemDate == null) {
        break missingId;
      }

      id = R.id.mine_notice_item_title;
      FontTextView mineNoticeItemTitle = rootView.findViewById(id);
      if (mineNoticeItemTitle == null) {
        break missingId;
      }

      id = R.id.notice_rv_item_parent;
      FrameLayout noticeRvItemParent = rootView.findViewById(id);
      if (noticeRvItemParent == null) {
        break missingId;
      }

      id = R.id.notice_rv_item_zw;
      View noticeRvItemZw = rootView.findViewById(id);
      if (noticeRvItemZw == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root. Any other root type fails with ClassCastException
      // here, after every lookup has succeeded.
      return new MineItemNoticeRvBinding((LinearLayout) rootView, mineNoticeItemDate,
          mineNoticeItemTitle, noticeRvItemParent, noticeRvItemZw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

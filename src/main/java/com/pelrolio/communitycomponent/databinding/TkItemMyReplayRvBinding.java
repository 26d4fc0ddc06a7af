/*
 * Binds a ConstraintLayout row containing a plain View, a FontTextView and two TextViews. bind
 * resolves the children in order and uses the root itself as llMyReplayParent. It throws an
 * exception naming the first absent id. The inflate overloads create the root and pass it to bind.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemMyReplayRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View isRead;

  /**
   * Always the same object as rootView, since bind assigns the root itself rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout llMyReplayParent;

  @NonNull
  public final FontTextView tvChapter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private TkItemMyReplayRvBinding(@NonNull ConstraintLayout rootView, @NonNull View isRead,
      @NonNull ConstraintLayout llMyReplayParent, @NonNull FontTextView tvChapter,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.isRead = isRead;
    this.llMyReplayParent = llMyReplayParent;
    this.tvChapter = tvChapter;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMyReplayRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemMyReplayRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. An attachToParent of true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.tk_item_my_replay_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMyReplayRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.is_read;
      View isRead = rootView.findViewById(id);
      if (isRead == null) {
        break missingId;
      }

      // The root is used directly, so this step can never hit the missing-id path. A root of
      // another type fails with ClassCastException.
      ConstraintLayout llMyReplayParent = (ConstraintLayout) rootView;

      id = R.id.tv_chapter;
      FontTextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new TkItemMyReplayRvBinding((ConstraintLayout) rootView, isRead, llMyReplayParent,
          tvChapter, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

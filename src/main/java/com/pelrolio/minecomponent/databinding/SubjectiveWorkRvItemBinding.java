/*
 * Wraps the views of the subjective_work_rv_item layout in typed, final fields. The inflate
 * overloads build the view tree detached, add it to the parent only when asked, then hand the root
 * to bind. bind looks up each required child by id and throws if any of them is absent. The root
 * LinearLayout is reused as workItemParent, so getRoot() and workItemParent return the same
 * object.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class SubjectiveWorkRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView workIsCorrectTv;

  @NonNull
  public final LinearLayout workItemParent;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final TextView workTitleTv;

  private SubjectiveWorkRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView workIsCorrectTv, @NonNull LinearLayout workItemParent,
      @NonNull TextView workTime, @NonNull TextView workTitleTv) {
    this.rootView = rootView;
    this.workIsCorrectTv = workIsCorrectTv;
    this.workItemParent = workItemParent;
    this.workTime = workTime;
    this.workTitleTv = workTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveWorkRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectiveWorkRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent is passed only so the root's XML
    // layout params can be built, and the view is added by hand below, so a true attachToParent
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.subjective_work_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectiveWorkRvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order below, so when several children are absent the exception names
    // the one checked first.
    missingId: {
      id = R.id.work_is_correct_tv;
      TextView workIsCorrectTv = rootView.findViewById(id);
      if (workIsCorrectTv == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id lookup, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view error.
      LinearLayout workItemParent = (LinearLayout) rootView;

      id = R.id.work_time;
      TextView workTime = rootView.findViewById(id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_title_tv;
      TextView workTitleTv = rootView.findViewById(id);
      if (workTitleTv == null) {
        break missingId;
      }

      return new SubjectiveWorkRvItemBinding((LinearLayout) rootView, workIsCorrectTv,
          workItemParent, workTime, workTitleTv);
    }
    // Turns the remembered id into its resource name for the message, so the exception names the
    // layout child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

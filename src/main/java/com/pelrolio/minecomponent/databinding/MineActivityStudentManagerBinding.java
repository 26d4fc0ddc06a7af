/*
 * Gives typed access to the mine_activity_student_manager layout, whose root must be a
 * LinearLayout containing a BLEditText, a RecyclerView and a SmartRefreshLayout somewhere in its
 * tree. inflate builds the tree and passes it to bind. bind finds the three views by id in order,
 * then either returns them wrapped with the root or throws, naming the first id not found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineActivityStudentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private MineActivityStudentManagerBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText editText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityStudentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityStudentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root itself; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_activity_student_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityStudentManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // Lookups stop at the first absent view, so if recyclerView and smart_refresh are both
      // missing, only recyclerView is named.
      id = R.id.editText;
      BLEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of another type fails with
      // ClassCastException only once all three views were found.
      return new MineActivityStudentManagerBinding((LinearLayout) rootView, editText, recyclerView,
          smartRefresh);
    }
    // The message uses the entry's resource name rather than the raw int, so a log shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

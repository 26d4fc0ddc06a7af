/*
 * Wraps the mine_item_evaluate_type_input layout, a LinearLayout root with an EditText and a text
 * view. Either inflate overload inflates it and calls bind, which finds both children by id and
 * builds the instance, or throws NullPointerException naming the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemEvaluateTypeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineEvaluateInputCommit;

  @NonNull
  public final EditText mineEvaluateInputEt;

  private MineItemEvaluateTypeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineEvaluateInputCommit, @NonNull EditText mineEvaluateInputEt) {
    this.rootView = rootView;
    this.mineEvaluateInputCommit = mineEvaluateInputCommit;
    this.mineEvaluateInputEt = mineEvaluateInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemEvaluateTypeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemEvaluateTypeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_evaluate_type_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemEvaluateTypeInputBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // The commit view is resolved before the EditText; that order decides which id the exception
      // names when both are missing.
      id = R.id.mine_evaluate_input_commit;
      TextView mineEvaluateInputCommit = rootView.findViewById(id);
      if (mineEvaluateInputCommit == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_input_et;
      // A view with this id that is not an EditText fails the implicit cast with
      // ClassCastException rather than reaching the null check.
      EditText mineEvaluateInputEt = rootView.findViewById(id);
      if (mineEvaluateInputEt == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new MineItemEvaluateTypeInputBinding((LinearLayout) rootView,
          mineEvaluateInputCommit, mineEvaluateInputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

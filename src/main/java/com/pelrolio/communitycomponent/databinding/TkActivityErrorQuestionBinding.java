/*
 * Binds the tk_activity_error_question layout: a LinearLayout root holding the allIn and export
 * TextViews and a RecyclerView. Either inflate method inflates the layout and passes the root to
 * bind. bind resolves the three children in field order and either returns a fully populated
 * binding or throws, naming the first absent id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityErrorQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allIn;

  @NonNull
  public final RecyclerView errorQuestionRv;

  @NonNull
  public final TextView export;

  private TkActivityErrorQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView allIn,
      @NonNull RecyclerView errorQuestionRv, @NonNull TextView export) {
    this.rootView = rootView;
    this.allIn = allIn;
    this.errorQuestionRv = errorQuestionRv;
    this.export = export;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityErrorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityErrorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added as the parent's last child, so parent must be
    // non-null in that case. With false, adding the root is left to the caller.
    View root = inflater.inflate(R.layout.tk_activity_error_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityErrorQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run allIn, then error_question_rv, then export. A layout missing only export still
    // makes the first two findViewById calls before it fails on the third.
    missingId: {
      id = R.id.allIn;
      TextView allIn = rootView.findViewById(id);
      if (allIn == null) {
        break missingId;
      }

      id = R.id.error_question_rv;
      RecyclerView errorQuestionRv = rootView.findViewById(id);
      if (errorQuestionRv == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      return new TkActivityErrorQuestionBinding((LinearLayout) rootView, allIn, errorQuestionRv,
          export);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

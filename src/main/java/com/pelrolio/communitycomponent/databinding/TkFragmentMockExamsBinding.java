/*
 * Binds the tk_fragment_mock_exams layout, exposing its root as a FrameLayout and one RecyclerView
 * found by id. inflate builds the tree and hands it to bind. Bind throws if the RecyclerView is
 * missing rather than returning a binding with a null field.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * 模拟考试
 *
 */
public final class TkFragmentMockExamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mockRv;

  private TkFragmentMockExamsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView mockRv) {
    this.rootView = rootView;
    this.mockRv = mockRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentMockExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentMockExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root is the layout root. The parent, if given,
    // only supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tk_fragment_mock_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentMockExamsBinding bind(@NonNull View rootView) {
    // The lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.mock_rv;
      RecyclerView mockRv = rootView.findViewById(id);
      if (mockRv == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException.
      return new TkFragmentMockExamsBinding((FrameLayout) rootView, mockRv);
    }
    // Only reached when mock_rv is absent, so the message always names mock_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

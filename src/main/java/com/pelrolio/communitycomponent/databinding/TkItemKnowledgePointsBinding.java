/*
 * Wraps layout tk_item_knowledge_points, a LinearLayout root with a single TextView, ikpStr. Both
 * inflate overloads build the tree and pass it to bind. bind returns the holder only if ikpStr is
 * found and otherwise throws a NullPointerException naming that resource.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemKnowledgePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ikpStr;

  private TkItemKnowledgePointsBinding(@NonNull LinearLayout rootView, @NonNull TextView ikpStr) {
    this.rootView = rootView;
    this.ikpStr = ikpStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, with parent used only for layout params. If attachToParent is
   * true it is then added to parent, which must be non-null in that case.
   */
  @NonNull
  public static TkItemKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemKnowledgePointsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ikp_str;
      TextView ikpStr = rootView.findViewById(id);
      if (ikpStr == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the text
      // view was already found.
      return new TkItemKnowledgePointsBinding((LinearLayout) rootView, ikpStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

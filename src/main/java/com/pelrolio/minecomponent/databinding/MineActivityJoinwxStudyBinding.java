/*
 * Binds a layout resource to typed references for one image view and six text views under a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child by id
 * and only then builds the object through the private constructor. A child missing from the layout
 * stops the search and raises an exception naming its id, so a returned instance never holds a
 * null child.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityJoinwxStudyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is LinearLayout rather than
   * View, so callers get the concrete root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineJoinwxStudyCopy;

  @NonNull
  public final ImageView mineJoinwxStudyQrCode;

  @NonNull
  public final TextView mineJoinwxStudyText1;

  @NonNull
  public final TextView mineJoinwxStudyText2;

  @NonNull
  public final TextView mineJoinwxStudyTips1;

  @NonNull
  public final TextView mineJoinwxStudyTips2;

  @NonNull
  public final TextView mineJoinwxStudyWx;

  private MineActivityJoinwxStudyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineJoinwxStudyCopy, @NonNull ImageView mineJoinwxStudyQrCode,
      @NonNull TextView mineJoinwxStudyText1, @NonNull TextView mineJoinwxStudyText2,
      @NonNull TextView mineJoinwxStudyTips1, @NonNull TextView mineJoinwxStudyTips2,
      @NonNull TextView mineJoinwxStudyWx) {
    this.rootView = rootView;
    this.mineJoinwxStudyCopy = mineJoinwxStudyCopy;
    this.mineJoinwxStudyQrCode = mineJoinwxStudyQrCode;
    this.mineJoinwxStudyText1 = mineJoinwxStudyText1;
    this.mineJoinwxStudyText2 = mineJoinwxStudyText2;
    this.mineJoinwxStudyTips1 = mineJoinwxStudyTips1;
    this.mineJoinwxStudyTips2 = mineJoinwxStudyTips2;
    this.mineJoinwxStudyWx = mineJoinwxStudyWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityJoinwxStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityJoinwxStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed instead of attachToParent so that inflate returns the layout's own root
    // rather than parent, which is the view bind needs. The parent still supplies layout params,
    // and the root is attached by hand below only when asked.
    View root = inflater.inflate(R.layout.mine_activity_joinwx_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityJoinwxStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup leaves this block and falls to the throw. The only normal
    // exit is the return at its end, so at the throw id is always the id that was just not found.
    missingId: {
      id = R.id.mine_joinwx_study_copy;
      TextView mineJoinwxStudyCopy = rootView.findViewById(id);
      if (mineJoinwxStudyCopy == null) {
        break missingId;
      }

      id = R.id.mine_joinwx_study_qrCode;
      ImageView mineJoinwxStudyQrCode = rootView.findViewById(id);
      if (mineJoinwxStudyQrCode == null) {
        break missingId;
      }

      id = R.id.mine_joinwx_study_text1;
      TextView mineJoinwxStudyText1 = rootView.findViewById(id);
      if (mineJoinwxStudyText1 == null) {
        break missingId;
      }

      id = R.id.mine_joinwx_study_text2;
      TextView mineJoinwxStudyText2 = rootView.findViewById(id);
      if (mineJoinwxStudyText2 == null) {
        break missingId;
      }

      id = R.id.mine_joinwx_study_tips1;
      TextView mineJoinwxStudyTips1 = rootView.findViewById(id);
      if (mineJoinwxStudyTips1 == null) {
        break missingId;
      }

      id = R.id.mine_joinwx_study_tips2;
      TextView mineJoinwxStudyTips2 = rootView.findViewById(id);
      if (mineJoinwxStudyTips2 == null) {
        break missingId;
      }

      id = R.id.mine_joinwx_study_wx;
      TextView mineJoinwxStudyWx = rootView.findViewById(id);
      if (mineJoinwxStudyWx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // after all seven children were found.
      return new MineActivityJoinwxStudyBinding((LinearLayout) rootView, mineJoinwxStudyCopy,
          mineJoinwxStudyQrCode, mineJoinwxStudyText1, mineJoinwxStudyText2, mineJoinwxStudyTips1,
          mineJoinwxStudyTips2, mineJoinwxStudyWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

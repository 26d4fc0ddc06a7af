/*
 * Gives typed access to the eight child views of the mine_item_qa_details_teacher_voice_right
 * layout under a RelativeLayout root. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id, then either calls the private constructor with all of
 * them or throws on the first one it cannot find. The resulting object stores only these final
 * references.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemQaDetailsTeacherVoiceRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView miqdtaA2T;

  @NonNull
  public final LinearLayout miqdtaBgParent;

  @NonNull
  public final TextView miqdtaDate;

  @NonNull
  public final RoundImageView miqdtaHead;

  @NonNull
  public final FontTextView miqdtaName;

  @NonNull
  public final ImageView miqdtaVoiceIcon;

  @NonNull
  public final LinearLayout miqdtaVoiceParent;

  @NonNull
  public final TextView miqdtaVoiceTv;

  private MineItemQaDetailsTeacherVoiceRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView miqdtaA2T, @NonNull LinearLayout miqdtaBgParent,
      @NonNull TextView miqdtaDate, @NonNull RoundImageView miqdtaHead,
      @NonNull FontTextView miqdtaName, @NonNull ImageView miqdtaVoiceIcon,
      @NonNull LinearLayout miqdtaVoiceParent, @NonNull TextView miqdtaVoiceTv) {
    this.rootView = rootView;
    this.miqdtaA2T = miqdtaA2T;
    this.miqdtaBgParent = miqdtaBgParent;
    this.miqdtaDate = miqdtaDate;
    this.miqdtaHead = miqdtaHead;
    this.miqdtaName = miqdtaName;
    this.miqdtaVoiceIcon = miqdtaVoiceIcon;
    this.miqdtaVoiceParent = miqdtaVoiceParent;
    this.miqdtaVoiceTv = miqdtaVoiceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemQaDetailsTeacherVoiceRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemQaDetailsTeacherVoiceRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params that suit it, but attachToRoot
    // stays false and attaching happens below; this keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.mine_item_qa_details_teacher_voice_right, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null one throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemQaDetailsTeacherVoiceRightBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Checks run in this order and stop at the first null. If miqdta_a_2_t and miqdta_bg_parent
    // resolve but miqdta_date does not, id stays R.id.miqdta_date and the remaining five ids are
    // never looked up.
    missingId: {
      id = R.id.miqdta_a_2_t;
      TextView miqdtaA2T = rootView.findViewById(id);
      if (miqdtaA2T == null) {
        break missingId;
      }

      id = R.id.miqdta_bg_parent;
      LinearLayout miqdtaBgParent = rootView.findViewById(id);
      if (miqdtaBgParent == null) {
        break missingId;
      }

      id = R.id.miqdta_date;
      TextView miqdtaDate = rootView.findViewById(id);
      if (miqdtaDate == null) {
        break missingId;
      }

      id = R.id.miqdta_head;
      RoundImageView miqdtaHead = rootView.findViewById(id);
      if (miqdtaHead == null) {
        break missingId;
      }

      id = R.id.miqdta_name;
      FontTextView miqdtaName = rootView.findViewById(id);
      if (miqdtaName == null) {
        break missingId;
      }

      id = R.id.miqdta_voice_icon;
      ImageView miqdtaVoiceIcon = rootView.findViewById(id);
      if (miqdtaVoiceIcon == null) {
        break missingId;
      }

      id = R.id.miqdta_voice_parent;
      LinearLayout miqdtaVoiceParent = rootView.findViewById(id);
      if (miqdtaVoiceParent == null) {
        break missingId;
      }

      id = R.id.miqdta_voice_tv;
      TextView miqdtaVoiceTv = rootView.findViewById(id);
      if (miqdtaVoiceTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new MineItemQaDetailsTeacherVoiceRightBinding((RelativeLayout) rootView, miqdtaA2T,
          miqdtaBgParent, miqdtaDate, miqdtaHead, miqdtaName, miqdtaVoiceIcon, miqdtaVoiceParent,
          miqdtaVoiceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tk_material_text_head layout, a ScrollView root with one required TextView. The root
 * is exposed both through getRoot and as materialTextHeadParent. bind either returns an instance
 * with both set or throws naming the absent view's id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkMaterialTextHeadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ScrollView materialTextHeadParent;

  @NonNull
  public final TextView tvMaterialContent;

  private TkMaterialTextHeadBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView materialTextHeadParent, @NonNull TextView tvMaterialContent) {
    this.rootView = rootView;
    this.materialTextHeadParent = materialTextHeadParent;
    this.tvMaterialContent = tvMaterialContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TkMaterialTextHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkMaterialTextHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching uses addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tk_material_text_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkMaterialTextHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException even if tv_material_content is absent too.
      ScrollView materialTextHeadParent = (ScrollView) rootView;

      // The only lookup; if it returns null, id keeps this value for the error below.
      id = R.id.tv_material_content;
      TextView tvMaterialContent = rootView.findViewById(id);
      if (tvMaterialContent == null) {
        break missingId;
      }

      return new TkMaterialTextHeadBinding((ScrollView) rootView, materialTextHeadParent,
          tvMaterialContent);
    }
    // Reached only by the break above, so the name always belongs to tv_material_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

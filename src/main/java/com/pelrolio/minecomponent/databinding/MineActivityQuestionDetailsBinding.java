/*
 * Holds direct, typed references to the views of the question details layout, so callers can reach
 * them without doing their own lookups. Either inflate overload creates the root view and hands it
 * to bind. bind resolves every required child id inside that root and calls the private
 * constructor only when all of them are found. The first id that resolves to nothing stops binding
 * with a NullPointerException naming that id, so a returned binding always has every field set.
 * The fields are final and never change after construction.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.CustomVideoSimple;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineActivityQuestionDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; every public view field is looked up inside
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView classLook;

  @NonNull
  public final TextView className;

  @NonNull
  public final LinearLayout classNameLayout;

  @NonNull
  public final RecyclerView maqdAppraiseRv;

  @NonNull
  public final LinearLayout maqdAppraiseRvParent;

  @NonNull
  public final TextView maqdAppraiseTv;

  @NonNull
  public final FontTextView maqdAskAddition;

  @NonNull
  public final LinearLayout maqdAskAppraiseParent;

  @NonNull
  public final RecyclerView qaDetailsRecycler;

  @NonNull
  public final TextView questionMaterial;

  @NonNull
  public final ConstraintLayout questionMaterialLayout;

  @NonNull
  public final LinearLayout questionMaterialLook;

  @NonNull
  public final CustomVideoSimple videoSimple;

  @NonNull
  public final ConstraintLayout videoSimpleParent;

  /**
   * Only bind calls this, after checking each view for null, so the NonNull annotations on the
   * fields hold for every instance.
   */
  private MineActivityQuestionDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView classLook,
      @NonNull TextView className, @NonNull LinearLayout classNameLayout,
      @NonNull RecyclerView maqdAppraiseRv, @NonNull LinearLayout maqdAppraiseRvParent,
      @NonNull TextView maqdAppraiseTv, @NonNull FontTextView maqdAskAddition,
      @NonNull LinearLayout maqdAskAppraiseParent, @NonNull RecyclerView qaDetailsRecycler,
      @NonNull TextView questionMaterial, @NonNull ConstraintLayout questionMaterialLayout,
      @NonNull LinearLayout questionMaterialLook, @NonNull CustomVideoSimple videoSimple,
      @NonNull ConstraintLayout videoSimpleParent) {
    this.rootView = rootView;
    this.classLook = classLook;
    this.className = className;
    this.classNameLayout = classNameLayout;
    this.maqdAppraiseRv = maqdAppraiseRv;
    this.maqdAppraiseRvParent = maqdAppraiseRvParent;
    this.maqdAppraiseTv = maqdAppraiseTv;
    this.maqdAskAddition = maqdAskAddition;
    this.maqdAskAppraiseParent = maqdAskAppraiseParent;
    this.qaDetailsRecycler = qaDetailsRecycler;
    this.questionMaterial = questionMaterial;
    this.questionMaterialLayout = questionMaterialLayout;
    this.questionMaterialLook = questionMaterialLook;
    this.videoSimple = videoSimple;
    this.videoSimpleParent = videoSimpleParent;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, which matches the cast made at the end of
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout parameters,
    // so the caller has to give the view its own parameters when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become parameters for that parent.
    // Attaching is still false here and is done by addView below, because inflate with attaching
    // on would return the parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.mine_activity_question_details, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityQuestionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the return, landing on the throw below with
    // id still holding the failed lookup. For example, if class_look is found but class_name is
    // not, id equals R.id.class_name at the break and the message names that resource.
    missingId: {
      id = R.id.class_look;
      // findViewById searches rootView itself and its descendants. Its generic result is cast at
      // this assignment, so a view with this id but an unrelated type throws ClassCastException
      // instead of reaching the null check.
      TextView classLook = rootView.findViewById(id);
      if (classLook == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_name_layout;
      LinearLayout classNameLayout = rootView.findViewById(id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.maqd_appraise_rv;
      RecyclerView maqdAppraiseRv = rootView.findViewById(id);
      if (maqdAppraiseRv == null) {
        break missingId;
      }

      id = R.id.maqd_appraise_rv_parent;
      LinearLayout maqdAppraiseRvParent = rootView.findViewById(id);
      if (maqdAppraiseRvParent == null) {
        break missingId;
      }

      id = R.id.maqd_appraise_tv;
      TextView maqdAppraiseTv = rootView.findViewById(id);
      if (maqdAppraiseTv == null) {
        break missingId;
      }

      id = R.id.maqd_ask_addition;
      FontTextView maqdAskAddition = rootView.findViewById(id);
      if (maqdAskAddition == null) {
        break missingId;
      }

      id = R.id.maqd_ask_appraise_parent;
      LinearLayout maqdAskAppraiseParent = rootView.findViewById(id);
      if (maqdAskAppraiseParent == null) {
        break missingId;
      }

      id = R.id.qa_details_recycler;
      RecyclerView qaDetailsRecycler = rootView.findViewById(id);
      if (qaDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.question_material;
      TextView questionMaterial = rootView.findViewById(id);
      if (questionMaterial == null) {
        break missingId;
      }

      id = R.id.question_material_layout;
      ConstraintLayout questionMaterialLayout = rootView.findViewById(id);
      if (questionMaterialLayout == null) {
        break missingId;
      }

      id = R.id.question_material_look;
      LinearLayout questionMaterialLook = rootView.findViewById(id);
      if (questionMaterialLook == null) {
        break missingId;
      }

      id = R.id.video_simple;
      CustomVideoSimple videoSimple = rootView.findViewById(id);
      if (videoSimple == null) {
        break missingId;
      }

      id = R.id.video_simple_parent;
      ConstraintLayout videoSimpleParent = rootView.findViewById(id);
      if (videoSimpleParent == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A layout whose root is not a
      // FrameLayout therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new MineActivityQuestionDetailsBinding((FrameLayout) rootView, classLook, className,
          classNameLayout, maqdAppraiseRv, maqdAppraiseRvParent, maqdAppraiseTv, maqdAskAddition,
          maqdAskAppraiseParent, qaDetailsRecycler, questionMaterial, questionMaterialLayout,
          questionMaterialLook, videoSimple, videoSimpleParent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

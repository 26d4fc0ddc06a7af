/*
 * Gives typed access to the views of the teacher variant of the question details layout, whose
 * root is a LinearLayout. The inflate overloads create the root and pass it to bind. bind looks up
 * each required child id in turn and builds the binding only when every one is present; otherwise
 * it throws a NullPointerException naming the first absent id, so no partly bound instance ever
 * exists. Several id names, such as qa_details_recycler and video_simple, are also used by the
 * other question details binding. Each binding searches only the root it is given, so sharing a
 * name never lets one binding pick up the other's views.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class MineActivityQuestionDetailsTeacherBinding implements ViewBinding {
  /**
   * Root of this hierarchy and the only private field; every public view field is found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final LinearLayout classNameLayout;

  @NonNull
  public final ImageView maqdtChangeInput;

  @NonNull
  public final ImageView maqdtChangeSpeak;

  @NonNull
  public final EditText maqdtEt;

  @NonNull
  public final ImageView maqdtMenuCamera;

  @NonNull
  public final ImageView maqdtMenuMore;

  @NonNull
  public final LinearLayout maqdtMenuParent;

  @NonNull
  public final ImageView maqdtMenuPicture;

  @NonNull
  public final TextView maqdtMenuSendText;

  @NonNull
  public final FontTextView maqdtSpeak;

  @NonNull
  public final LinearLayout qaBottomLayout;

  @NonNull
  public final RecyclerView qaDetailsRecycler;

  @NonNull
  public final FrameLayout qaSpeakBgSpeeking;

  @NonNull
  public final FrameLayout qaSpeakBgSpeekingFill;

  @NonNull
  public final ImageButton qaSpeakCancel;

  @NonNull
  public final ImageView qaSpeakLoading;

  @NonNull
  public final ImageView qaSpeakRecording;

  @NonNull
  public final ImageButton qaSpeakSendText;

  @NonNull
  public final ImageButton qaSpeakSendVoice;

  @NonNull
  public final TextView qaSpeakShowText;

  @NonNull
  public final TextView qaSpeakText1;

  @NonNull
  public final TextView qaSpeakText2;

  @NonNull
  public final TextView qaSpeakText3;

  @NonNull
  public final TextView qaSpeakText4;

  @NonNull
  public final FontTextView qaSpeakTips;

  @NonNull
  public final ConstraintLayout qaSpeakTipsParent;

  @NonNull
  public final ImageView qaSpeakToText;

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
   * Private so that instances come only from bind, which passes views already checked for null, in
   * the same order as these parameters.
   */
  private MineActivityQuestionDetailsTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView className, @NonNull LinearLayout classNameLayout,
      @NonNull ImageView maqdtChangeInput, @NonNull ImageView maqdtChangeSpeak,
      @NonNull EditText maqdtEt, @NonNull ImageView maqdtMenuCamera,
      @NonNull ImageView maqdtMenuMore, @NonNull LinearLayout maqdtMenuParent,
      @NonNull ImageView maqdtMenuPicture, @NonNull TextView maqdtMenuSendText,
      @NonNull FontTextView maqdtSpeak, @NonNull LinearLayout qaBottomLayout,
      @NonNull RecyclerView qaDetailsRecycler, @NonNull FrameLayout qaSpeakBgSpeeking,
      @NonNull FrameLayout qaSpeakBgSpeekingFill, @NonNull ImageButton qaSpeakCancel,
      @NonNull ImageView qaSpeakLoading, @NonNull ImageView qaSpeakRecording,
      @NonNull ImageButton qaSpeakSendText, @NonNull ImageButton qaSpeakSendVoice,
      @NonNull TextView qaSpeakShowText, @NonNull TextView qaSpeakText1,
      @NonNull TextView qaSpeakText2, @NonNull TextView qaSpeakText3, @NonNull TextView qaSpeakText4,
      @NonNull FontTextView qaSpeakTips, @NonNull ConstraintLayout qaSpeakTipsParent,
      @NonNull ImageView qaSpeakToText, @NonNull TextView questionMaterial,
      @NonNull ConstraintLayout questionMaterialLayout, @NonNull LinearLayout questionMaterialLook,
      @NonNull CustomVideoSimple videoSimple, @NonNull ConstraintLayout videoSimpleParent) {
    this.rootView = rootView;
    this.className = className;
    this.classNameLayout = classNameLayout;
    this.maqdtChangeInput = maqdtChangeInput;
    this.maqdtChangeSpeak = maqdtChangeSpeak;
    this.maqdtEt = maqdtEt;
    this.maqdtMenuCamera = maqdtMenuCamera;
    this.maqdtMenuMore = maqdtMenuMore;
    this.maqdtMenuParent = maqdtMenuParent;
    this.maqdtMenuPicture = maqdtMenuPicture;
    this.maqdtMenuSendText = maqdtMenuSendText;
    this.maqdtSpeak = maqdtSpeak;
    this.qaBottomLayout = qaBottomLayout;
    this.qaDetailsRecycler = qaDetailsRecycler;
    this.qaSpeakBgSpeeking = qaSpeakBgSpeeking;
    this.qaSpeakBgSpeekingFill = qaSpeakBgSpeekingFill;
    this.qaSpeakCancel = qaSpeakCancel;
    this.qaSpeakLoading = qaSpeakLoading;
    this.qaSpeakRecording = qaSpeakRecording;
    this.qaSpeakSendText = qaSpeakSendText;
    this.qaSpeakSendVoice = qaSpeakSendVoice;
    this.qaSpeakShowText = qaSpeakShowText;
    this.qaSpeakText1 = qaSpeakText1;
    this.qaSpeakText2 = qaSpeakText2;
    this.qaSpeakText3 = qaSpeakText3;
    this.qaSpeakText4 = qaSpeakText4;
    this.qaSpeakTips = qaSpeakTips;
    this.qaSpeakTipsParent = qaSpeakTipsParent;
    this.qaSpeakToText = qaSpeakToText;
    this.questionMaterial = questionMaterial;
    this.questionMaterialLayout = questionMaterialLayout;
    this.questionMaterialLook = questionMaterialLook;
    this.videoSimple = videoSimple;
    this.videoSimpleParent = videoSimpleParent;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which agrees with the cast performed at
   * the end of bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityQuestionDetailsTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root therefore carries no layout
    // parameters from a container, and the caller decides where and how it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityQuestionDetailsTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false even when a parent is given. The parent only supplies layout
    // parameters, and bind needs the inflated root, which inflate would not return if it attached.
    View root = inflater.inflate(R.layout.mine_activity_question_details_teacher, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException and bind never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityQuestionDetailsTeacherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and each break skips the return, so only the
    // first absent view is reported. For example, if qa_speak_cancel and video_simple were both
    // absent, id would still hold R.id.qa_speak_cancel when control reaches the throw.
    missingId: {
      id = R.id.class_name;
      // Each generic findViewById result is cast at its assignment, so an id that matches a view
      // of an incompatible type throws ClassCastException here instead of reaching the null check.
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_name_layout;
      LinearLayout classNameLayout = rootView.findViewById(id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.maqdt_change_input;
      ImageView maqdtChangeInput = rootView.findViewById(id);
      if (maqdtChangeInput == null) {
        break missingId;
      }

      id = R.id.maqdt_change_speak;
      ImageView maqdtChangeSpeak = rootView.findViewById(id);
      if (maqdtChangeSpeak == null) {
        break missingId;
      }

      id = R.id.maqdt_et;
      // Bound as an EditText, so the view with this id must be an EditText or a subclass; a plain
      // TextView under this id makes the assignment throw.
      EditText maqdtEt = rootView.findViewById(id);
      if (maqdtEt == null) {
        break missingId;
      }

      id = R.id.maqdt_menu_camera;
      ImageView maqdtMenuCamera = rootView.findViewById(id);
      if (maqdtMenuCamera == null) {
        break missingId;
      }

      id = R.id.maqdt_menu_more;
      ImageView maqdtMenuMore = rootView.findViewById(id);
      if (maqdtMenuMore == null) {
        break missingId;
      }

      id = R.id.maqdt_menu_parent;
      LinearLayout maqdtMenuParent = rootView.findViewById(id);
      if (maqdtMenuParent == null) {
        break missingId;
      }

      id = R.id.maqdt_menu_picture;
      ImageView maqdtMenuPicture = rootView.findViewById(id);
      if (maqdtMenuPicture == null) {
        break missingId;
      }

      id = R.id.maqdt_menu_send_text;
      TextView maqdtMenuSendText = rootView.findViewById(id);
      if (maqdtMenuSendText == null) {
        break missingId;
      }

      id = R.id.maqdt_speak;
      // The view must be a FontTextView or a subclass of it. A plain TextView under this id passes
      // the lookup but fails the implicit cast.
      FontTextView maqdtSpeak = rootView.findViewById(id);
      if (maqdtSpeak == null) {
        break missingId;
      }

      id = R.id.qa_bottom_layout;
      LinearLayout qaBottomLayout = rootView.findViewById(id);
      if (qaBottomLayout == null) {
        break missingId;
      }

      id = R.id.qa_details_recycler;
      // Found within this binding's own root, so it is a different RecyclerView from the one held
      // by the other question details binding, even though both use the same id.
      RecyclerView qaDetailsRecycler = rootView.findViewById(id);
      if (qaDetailsRecycler == null) {
        break missingId;
      }

      // findViewById ignores visibility, so views that are gone or invisible are still found. Only
      // removing this frame or the fill frame below from the layout makes bind throw.
      id = R.id.qa_speak_bg_speeking;
      FrameLayout qaSpeakBgSpeeking = rootView.findViewById(id);
      if (qaSpeakBgSpeeking == null) {
        break missingId;
      }

      id = R.id.qa_speak_bg_speeking_fill;
      FrameLayout qaSpeakBgSpeekingFill = rootView.findViewById(id);
      if (qaSpeakBgSpeekingFill == null) {
        break missingId;
      }

      id = R.id.qa_speak_cancel;
      ImageButton qaSpeakCancel = rootView.findViewById(id);
      if (qaSpeakCancel == null) {
        break missingId;
      }

      // The loading and recording images are separate required ids, so both must exist in the
      // layout, whichever one the screen shows at a given moment.
      id = R.id.qa_speak_loading;
      ImageView qaSpeakLoading = rootView.findViewById(id);
      if (qaSpeakLoading == null) {
        break missingId;
      }

      id = R.id.qa_speak_recording;
      ImageView qaSpeakRecording = rootView.findViewById(id);
      if (qaSpeakRecording == null) {
        break missingId;
      }

      id = R.id.qa_speak_send_text;
      ImageButton qaSpeakSendText = rootView.findViewById(id);
      if (qaSpeakSendText == null) {
        break missingId;
      }

      id = R.id.qa_speak_send_voice;
      ImageButton qaSpeakSendVoice = rootView.findViewById(id);
      if (qaSpeakSendVoice == null) {
        break missingId;
      }

      id = R.id.qa_speak_show_text;
      TextView qaSpeakShowText = rootView.findViewById(id);
      if (qaSpeakShowText == null) {
        break missingId;
      }

      // The four numbered text views each have their own id and are all required. A layout with
      // fewer than four fails at the first absent number; for example, lacking qa_speak_text_3
      // stops binding there, even though texts 1 and 2 were found.
      id = R.id.qa_speak_text_1;
      TextView qaSpeakText1 = rootView.findViewById(id);
      if (qaSpeakText1 == null) {
        break missingId;
      }

      id = R.id.qa_speak_text_2;
      TextView qaSpeakText2 = rootView.findViewById(id);
      if (qaSpeakText2 == null) {
        break missingId;
      }

      id = R.id.qa_speak_text_3;
      TextView qaSpeakText3 = rootView.findViewById(id);
      if (qaSpeakText3 == null) {
        break missingId;
      }

      id = R.id.qa_speak_text_4;
      TextView qaSpeakText4 = rootView.findViewById(id);
      if (qaSpeakText4 == null) {
        break missingId;
      }

      id = R.id.qa_speak_tips;
      FontTextView qaSpeakTips = rootView.findViewById(id);
      if (qaSpeakTips == null) {
        break missingId;
      }

      id = R.id.qa_speak_tips_parent;
      ConstraintLayout qaSpeakTipsParent = rootView.findViewById(id);
      if (qaSpeakTipsParent == null) {
        break missingId;
      }

      id = R.id.qa_speak_to_text;
      ImageView qaSpeakToText = rootView.findViewById(id);
      if (qaSpeakToText == null) {
        break missingId;
      }

      // The question material views are looked up the same way here as in the other question
      // details binding, so both layouts must define all three ids.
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

      // The view must be a CustomVideoSimple or a subclass; any other view type under this id
      // throws ClassCastException at the assignment.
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

      // The LinearLayout root cast runs only after every lookup has succeeded, so a root of
      // another type is reported as a ClassCastException rather than as a missing view.
      return new MineActivityQuestionDetailsTeacherBinding((LinearLayout) rootView, className,
          classNameLayout, maqdtChangeInput, maqdtChangeSpeak, maqdtEt, maqdtMenuCamera,
          maqdtMenuMore, maqdtMenuParent, maqdtMenuPicture, maqdtMenuSendText, maqdtSpeak,
          qaBottomLayout, qaDetailsRecycler, qaSpeakBgSpeeking, qaSpeakBgSpeekingFill,
          qaSpeakCancel, qaSpeakLoading, qaSpeakRecording, qaSpeakSendText, qaSpeakSendVoice,
          qaSpeakShowText, qaSpeakText1, qaSpeakText2, qaSpeakText3, qaSpeakText4, qaSpeakTips,
          qaSpeakTipsParent, qaSpeakToText, questionMaterial, questionMaterialLayout,
          questionMaterialLook, videoSimple, videoSimpleParent);
    }
    // Reached only through a break. getResourceName resolves the stored id into a name such as one
    // ending in :id/maqdt_et, which the exception message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

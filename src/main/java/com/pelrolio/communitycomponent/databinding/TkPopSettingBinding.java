/*
 * Holds typed references to the views of the tk_pop_setting layout, whose root must be a
 * LinearLayout. The one-argument inflate creates the layout with no parent. The three-argument
 * inflate passes parent only so that the root gets layout parameters, and it adds the root itself
 * when attachToParent is true. Both versions end in bind, which looks up fifteen child views in a
 * fixed order. It stops at the first missing view and throws with its resource name; otherwise it
 * hands the views and the root to the private constructor.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.switchbtn.SegmentedRadioGroup;

/**
 * ViewBinding 类，对应视图 [R.layout.tk_pop_setting]
 */
public final class TkPopSettingBinding implements ViewBinding {

    /**
     * Typed as LinearLayout, so bind's casts fail with ClassCastException if the root view passed
     * in is any other type.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RadioButton buttonOne;

    @androidx.annotation.NonNull
    public final RadioButton buttonThree;

    @androidx.annotation.NonNull
    public final RadioButton buttonTwo;

    @androidx.annotation.NonNull
    public final ImageView ivDay;

    @androidx.annotation.NonNull
    public final ImageView ivNight;

    @androidx.annotation.NonNull
    public final ImageView ivProtectEyes;

    @androidx.annotation.NonNull
    public final LinearLayout llCelected;

    @androidx.annotation.NonNull
    public final LinearLayout llDayParent;

    @androidx.annotation.NonNull
    public final LinearLayout llNightParent;

    @androidx.annotation.NonNull
    public final SegmentedRadioGroup popSettingFontGroup;

    /**
     * This is the same LinearLayout as rootView and getRoot(), because bind takes it from the root
     * itself rather than looking it up by ID.
     */
    @androidx.annotation.NonNull
    public final LinearLayout popSettingParent;

    @androidx.annotation.NonNull
    public final TextView tvDay;

    @androidx.annotation.NonNull
    public final TextView tvLineFirst;

    @androidx.annotation.NonNull
    public final TextView tvLineSecond;

    @androidx.annotation.NonNull
    public final TextView tvNight;

    @androidx.annotation.NonNull
    public final TextView tvProtectEyes;

    /**
     * buttonThree comes before buttonTwo in this parameter list, so any new argument must go in
     * the matching position in bind's call. Only bind calls this, after checking that every view
     * is non-null.
     */
    private TkPopSettingBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RadioButton buttonOne,
            @androidx.annotation.NonNull RadioButton buttonThree,
            @androidx.annotation.NonNull RadioButton buttonTwo,
            @androidx.annotation.NonNull ImageView ivDay,
            @androidx.annotation.NonNull ImageView ivNight,
            @androidx.annotation.NonNull ImageView ivProtectEyes,
            @androidx.annotation.NonNull LinearLayout llCelected,
            @androidx.annotation.NonNull LinearLayout llDayParent,
            @androidx.annotation.NonNull LinearLayout llNightParent,
            @androidx.annotation.NonNull SegmentedRadioGroup popSettingFontGroup,
            @androidx.annotation.NonNull LinearLayout popSettingParent,
            @androidx.annotation.NonNull TextView tvDay,
            @androidx.annotation.NonNull TextView tvLineFirst,
            @androidx.annotation.NonNull TextView tvLineSecond,
            @androidx.annotation.NonNull TextView tvNight,
            @androidx.annotation.NonNull TextView tvProtectEyes) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonThree = buttonThree;
        this.buttonTwo = buttonTwo;
        this.ivDay = ivDay;
        this.ivNight = ivNight;
        this.ivProtectEyes = ivProtectEyes;
        this.llCelected = llCelected;
        this.llDayParent = llDayParent;
        this.llNightParent = llNightParent;
        this.popSettingFontGroup = popSettingFontGroup;
        this.popSettingParent = popSettingParent;
        this.tvDay = tvDay;
        this.tvLineFirst = tvLineFirst;
        this.tvLineSecond = tvLineSecond;
        this.tvNight = tvNight;
        this.tvProtectEyes = tvProtectEyes;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater does not turn layout attributes on the layout's root into
     * layout parameters.
     */
    @androidx.annotation.NonNull
    public static TkPopSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TkPopSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching happens in the next step. The returned
        // view is therefore the layout root, not parent, and bind searches only within the layout.
        View root = inflater.inflate(R.layout.tk_pop_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TkPopSettingBinding bind(@androidx.annotation.NonNull View rootView) {
        // Records the ID being searched, so that when the block is left early it names the first
        // missing view.
        int id;
        // Any null lookup breaks out to the throw below; the return inside is reached only when
        // every lookup succeeds.
        missingId: {
            // findViewById matches rootView and any of its descendants. The order of the lookups
            // decides only which missing ID gets reported, not which views are found.
            id = R.id.button_one;
            RadioButton buttonOne = rootView.findViewById(id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.button_three;
            RadioButton buttonThree = rootView.findViewById(id);
            if (buttonThree == null) {
                break missingId;
            }

            id = R.id.button_two;
            RadioButton buttonTwo = rootView.findViewById(id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.iv_day;
            ImageView ivDay = rootView.findViewById(id);
            if (ivDay == null) {
                break missingId;
            }

            id = R.id.iv_night;
            ImageView ivNight = rootView.findViewById(id);
            if (ivNight == null) {
                break missingId;
            }

            id = R.id.iv_protect_eyes;
            ImageView ivProtectEyes = rootView.findViewById(id);
            if (ivProtectEyes == null) {
                break missingId;
            }

            id = R.id.ll_celected;
            LinearLayout llCelected = rootView.findViewById(id);
            if (llCelected == null) {
                break missingId;
            }

            id = R.id.ll_day_parent;
            LinearLayout llDayParent = rootView.findViewById(id);
            if (llDayParent == null) {
                break missingId;
            }

            id = R.id.ll_night_parent;
            LinearLayout llNightParent = rootView.findViewById(id);
            if (llNightParent == null) {
                break missingId;
            }

            id = R.id.pop_setting_font_group;
            SegmentedRadioGroup popSettingFontGroup = rootView.findViewById(id);
            if (popSettingFontGroup == null) {
                break missingId;
            }

            // The root itself serves as popSettingParent, so it needs no lookup or null check.
            // This cast runs before the tv_* lookups, so a root that is not a LinearLayout fails
            // here even if those views are also missing.
            LinearLayout popSettingParent = (LinearLayout) rootView;

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_line_first;
            TextView tvLineFirst = rootView.findViewById(id);
            if (tvLineFirst == null) {
                break missingId;
            }

            id = R.id.tv_line_second;
            TextView tvLineSecond = rootView.findViewById(id);
            if (tvLineSecond == null) {
                break missingId;
            }

            id = R.id.tv_night;
            TextView tvNight = rootView.findViewById(id);
            if (tvNight == null) {
                break missingId;
            }

            id = R.id.tv_protect_eyes;
            TextView tvProtectEyes = rootView.findViewById(id);
            if (tvProtectEyes == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object as popSettingParent, so both
            // fields point to one view.
            return new TkPopSettingBinding((LinearLayout) rootView, buttonOne, buttonThree,
                    buttonTwo, ivDay, ivNight, ivProtectEyes, llCelected, llDayParent, llNightParent,
                    popSettingFontGroup, popSettingParent, tvDay, tvLineFirst, tvLineSecond, tvNight,
                    tvProtectEyes);
        }
        // Example: if tv_night is absent but every earlier view is present, id still equals
        // R.id.tv_night and the message ends with its name in package:id/tv_night form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a binding never has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the sign-in screen's nine views to its fields: the two month arrows with the date text
 * between them, the calendar widget, a linear layout, the count, streak and points texts, and the
 * area that leads to conversion. unbind nulls the same nine fields, so the activity keeps no view
 * references afterwards. Both steps run in that order, and each exactly once.
 */
package com.pelrolio.judicial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;
import com.pelrolio.library.widgets.CurrencyCalendar;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Lookups start from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Every lookup below throws with its quoted field description if the id is missing or the view
    // is not of the stated class. The first failure stops the binding, and later fields stay
    // unset.
    target.leftArrows = Utils.findRequiredViewAsType(source, R.id.sign_in_iv_left, "field 'leftArrows'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_date, "field 'tvDate'", TextView.class);
    target.rightArrows = Utils.findRequiredViewAsType(source, R.id.sign_in_iv_right, "field 'rightArrows'", ImageView.class);
    target.currencyCalendar = Utils.findRequiredViewAsType(source, R.id.sign_in_calendar, "field 'currencyCalendar'", CurrencyCalendar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContinuity = Utils.findRequiredViewAsType(source, R.id.tv_continuity, "field 'tvContinuity'", TextView.class);
    target.integrals = Utils.findRequiredViewAsType(source, R.id.integrals, "field 'integrals'", TextView.class);
    target.goConvert = Utils.findRequiredViewAsType(source, R.id.go_convert, "field 'goConvert'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Reading the target into a local first lets the method null the shared field before clearing
    // views, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields set in the constructor are cleared here; a field added above also needs a
    // matching line here, or the view stays referenced.
    target.leftArrows = null;
    target.tvDate = null;
    target.rightArrows = null;
    target.currencyCalendar = null;
    target.linearLayout = null;
    target.tvCount = null;
    target.tvContinuity = null;
    target.integrals = null;
    target.goConvert = null;
  }
}

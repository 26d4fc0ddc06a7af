/*
 * ButterKnife-style binding for EvaluationActivity's eleven view fields. The constructor assigns
 * each field from its id under a root view. unbind nulls them all after a one-time check, so the
 * activity holds no views once bindings are cleared.
 */
package com.pelrolio.judicial.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.widgets.ExpandListView;
import com.pelrolio.library.widgets.RoundImageView;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // The one-argument form binds against the window's decor view, so views must already be set
    // through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type. One missing view fails
    // the whole binding, and fields after it stay unset.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    // The field name differs from its id: roundImageView is found under R.id.icon.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'roundImageView'", RoundImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.btAgain = Utils.findRequiredViewAsType(source, R.id.bt_again, "field 'btAgain'", Button.class);
    target.btClose = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'btClose'", Button.class);
    // Bound as the app's ExpandListView, so the view under R.id.listview must be that class or a
    // subclass.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of clearing twice.
    this.target = null;

    target.tvHint = null;
    target.scrollView = null;
    target.tvTest = null;
    target.roundImageView = null;
    target.tvHintContent = null;
    target.tvDay = null;
    target.tvTime = null;
    target.ivBg = null;
    target.btAgain = null;
    target.btClose = null;
    target.listView = null;
  }
}

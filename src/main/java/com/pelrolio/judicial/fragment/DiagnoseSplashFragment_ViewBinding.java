/*
 * Butter Knife binder that wires DiagnoseSplashFragment's two button views and its title and
 * content texts from the inflated source view. It sets all four back to null in unbind.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;

public class DiagnoseSplashFragment_ViewBinding implements Unbinder {
  private DiagnoseSplashFragment target;

  @UiThread
  public DiagnoseSplashFragment_ViewBinding(DiagnoseSplashFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted field name
    // only labels that error.
    target.btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'btn'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'btnFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseSplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.btnFinish = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}

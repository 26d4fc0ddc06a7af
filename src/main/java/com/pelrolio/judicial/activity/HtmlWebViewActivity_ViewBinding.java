/*
 * Binds HtmlWebViewActivity's eight view fields from their ids and clears them in unbind. It
 * follows the same one-time unbind rule as the other generated bindings: a second call throws.
 */
package com.pelrolio.judicial.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;

public class HtmlWebViewActivity_ViewBinding implements Unbinder {
  private HtmlWebViewActivity target;

  @UiThread
  public HtmlWebViewActivity_ViewBinding(HtmlWebViewActivity target) {
    // Binds from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlWebViewActivity_ViewBinding(HtmlWebViewActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // A missing web view or wrong type throws here, before the like and navigation views below are
    // bound.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    // The ids last and next map to fields of the same names, both TextViews.
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no activity, and a repeated unbind throws above.
    this.target = null;

    target.scrollView = null;
    target.mWebView = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.last = null;
    target.next = null;
    target.tvRead = null;
  }
}

/*
 * Butter Knife binding for DiagnoseFragment. The constructor finds four views under source by id
 * and assigns them to the fragment's fields, and unbind sets those fields back to null. Each
 * instance binds one fragment once and can be unbound only once.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;

public class DiagnoseFragment_ViewBinding implements Unbinder {
  private DiagnoseFragment target;

  @UiThread
  public DiagnoseFragment_ViewBinding(DiagnoseFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'next'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'age'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseFragment target = this.target;
    // The first unbind nulled target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.listView = null;
    target.age = null;
  }
}

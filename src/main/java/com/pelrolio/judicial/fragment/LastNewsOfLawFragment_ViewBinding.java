/*
 * Binds the single RecyclerView of LastNewsOfLawFragment on construction and clears it on unbind.
 * Calling unbind a second time throws.
 */
package com.pelrolio.judicial.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;

public class LastNewsOfLawFragment_ViewBinding implements Unbinder {
  private LastNewsOfLawFragment target;

  @UiThread
  public LastNewsOfLawFragment_ViewBinding(LastNewsOfLawFragment target, View source) {
    this.target = target;

    // Fails fast, with an error naming 'recycler', when the layout lacks R.id.recycler or holds a
    // different view type there.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastNewsOfLawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}

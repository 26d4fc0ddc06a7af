/*
 * Binds the one RecyclerView of the preparations screen to the activity's field and nulls it again
 * in unbind, which may run only once per binding.
 */
package com.pelrolio.judicial.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.judicial.R;

public class PreparationsActivity_ViewBinding implements Unbinder {
  private PreparationsActivity target;

  @UiThread
  public PreparationsActivity_ViewBinding(PreparationsActivity target) {
    // Looks the view up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreparationsActivity_ViewBinding(PreparationsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreparationsActivity target = this.target;
    // Throws on a repeat call because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

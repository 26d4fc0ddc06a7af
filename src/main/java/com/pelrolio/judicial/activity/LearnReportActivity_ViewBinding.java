/*
 * Binds the thirteen view fields of LearnReportActivity to their views by resource id and releases
 * them again. The one-argument constructor searches the activity's decor view, while the
 * two-argument one accepts any root. Both assign each field directly, which is why those fields in
 * the activity are not private. unbind can run only once; afterwards every bound field is null.
 */
package com.pelrolio.judicial.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;

public class LearnReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private LearnReportActivity target;

  @UiThread
  public LearnReportActivity_ViewBinding(LearnReportActivity target) {
    // Searching the decor view finds ids anywhere in the window, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnReportActivity_ViewBinding(LearnReportActivity target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, findRequiredViewAsType throws an exception
    // that names the quoted field. A layout lacking any of these ids therefore cannot open the
    // screen.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    // The six figure views are cast to FontTextView, so their layout entries must use that widget.
    target.tvRateToday = Utils.findRequiredViewAsType(source, R.id.tv_rate_today, "field 'tvRateToday'", FontTextView.class);
    target.tvTimeToday = Utils.findRequiredViewAsType(source, R.id.tv_time_today, "field 'tvTimeToday'", FontTextView.class);
    target.tvNumToday = Utils.findRequiredViewAsType(source, R.id.tv_num_today, "field 'tvNumToday'", FontTextView.class);
    target.tvRateAll = Utils.findRequiredViewAsType(source, R.id.tv_rate_all, "field 'tvRateAll'", FontTextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", FontTextView.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", FontTextView.class);
    target.tvTimeTranscend = Utils.findRequiredViewAsType(source, R.id.tv_time_transcend, "field 'tvTimeTranscend'", TextView.class);
    target.tvNumTranscend = Utils.findRequiredViewAsType(source, R.id.tv_num_transcend, "field 'tvNumTranscend'", TextView.class);
    target.tvRateTranscend = Utils.findRequiredViewAsType(source, R.id.tv_rate_transcend, "field 'tvRateTranscend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnReportActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released. Because
    // LearnReportActivity.loadData checks ibBack for null, it posts no load after this.
    target.ibBack = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCurrency = null;
    target.tvRateToday = null;
    target.tvTimeToday = null;
    target.tvNumToday = null;
    target.tvRateAll = null;
    target.tvTimeAll = null;
    target.tvNumAll = null;
    target.tvTimeTranscend = null;
    target.tvNumTranscend = null;
    target.tvRateTranscend = null;
  }
}

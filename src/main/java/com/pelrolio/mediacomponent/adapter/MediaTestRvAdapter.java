/*
 * Binds practice entries to rows that show either a plain single test name or a test row with a
 * practice button, a report link and a lock marker. An entry with a test link uses the single row.
 * An entry without one uses the test row, where access comes from the entry's power flag or from
 * the adapter-wide hasPer flag set through setHasPer. With access and a report flag of "1" the row
 * gets a filled button and the report link; with access and no report it gets an outlined button;
 * without access the row shows the lock marker and a greyed name.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaTestEntity;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class MediaTestRvAdapter extends BaseRecycleViewAdapter<MediaTestEntity.VideoListBean> {

    private Context mContext;

    public MediaTestRvAdapter(List<MediaTestEntity.VideoListBean> mData) {
        super(mData);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.media_item_player_test;
    }

    /**
     * Applies to every row at once: when true, each test row counts as accessible whatever its own
     * power flag says. setHasPer does not refresh the list, so rows already bound keep their old
     * state until they bind again.
     */
    private boolean hasPer = false;

    public void setHasPer(boolean hasPer) {
        this.hasPer = hasPer;
    }

    /**
     * convert converts dip sizes through DensityUtils with this context, so it is set before rows
     * bind.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void convert(BaseRVViewHolder viewHolder, MediaTestEntity.VideoListBean videoListBean, int position) {
        TextView tvZhang = (TextView) viewHolder.getView(R.id.tv_zhang);
        LinearLayout llTest = (LinearLayout) viewHolder.getView(R.id.ll_test);
        TextView tvTestName = (TextView) viewHolder.getView(R.id.tv_test_name);
        TextView flClock = (TextView) viewHolder.getView(R.id.fl_clock);
        TextView tvTest = (TextView) viewHolder.getView(R.id.tv_test);
        TextView tvReport = (TextView) viewHolder.getView(R.id.tv_report);
        LinearLayout llTestSingle = (LinearLayout) viewHolder.getView(R.id.ll_test_single);
        TextView tvNameSingle = (TextView) viewHolder.getView(R.id.tv_test_name_single);
        // The name colour is reset first because the locked branch below turns it grey, and a
        // reused row would otherwise keep that grey.
        tvTestName.setTextColor(Color.parseColor("#333333"));
        // An empty or null chapter name hides the chapter header.
        if (TextUtils.isEmpty(videoListBean.getZhangName())) {
            tvZhang.setVisibility(View.GONE);
        } else {
            tvZhang.setVisibility(View.VISIBLE);
            tvZhang.setText(videoListBean.getZhangName());
        }
        if (TextUtils.isEmpty(videoListBean.getTestLink())) {
            llTestSingle.setVisibility(View.GONE);
            llTest.setVisibility(View.VISIBLE);
            tvTestName.setText(videoListBean.getName());
            // The 25dp corner radius is converted to pixels once and shared by both button
            // backgrounds.
            int radius = DensityUtils.dip2px(mContext, 25);
            if (TextUtils.equals(videoListBean.getPowerFlag(), "1") || hasPer) {
                flClock.setVisibility(View.GONE);
                tvTest.setVisibility(View.VISIBLE);
                Drawable drawable;
                // Written as "1".equals, so a null report flag counts as no report.
                if ("1".equals(videoListBean.getIsbg())) {
                    tvReport.setVisibility(View.VISIBLE);
                    drawable = new DrawableCreator.Builder()
                            .setSolidColor(Color.parseColor("#EEF5FE"))
                            .setCornersRadius(radius)
                            .build();
                    tvTest.setText("再次练习");
                } else {
                    tvReport.setVisibility(View.GONE);
                    drawable = new DrawableCreator.Builder()
                            .setStrokeColor(Color.parseColor("#217ff3"))
                            .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                            .setSolidColor(Color.parseColor("#ffffff"))
                            .setCornersRadius(radius)
                            .build();
                    tvTest.setText("立即做题");
                }
                // A new drawable is built on every bind and is not shared between rows.
                tvTest.setBackground(drawable);
            } else {
                flClock.setVisibility(View.VISIBLE);
                tvTest.setVisibility(View.GONE);
                tvReport.setVisibility(View.GONE);
                tvTestName.setTextColor(Color.parseColor("#E6666666"));
            }
        } else {
            llTest.setVisibility(View.GONE);
            llTestSingle.setVisibility(View.VISIBLE);
            tvNameSingle.setText(videoListBean.getName());
        }
    }
}

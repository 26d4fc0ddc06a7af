/*
 * Binds bookable one-to-one time slots, each showing a time range, the teacher's name and a
 * booking button styled by slot status. The connector lines follow the same rule as the lesson
 * list: the top line is hidden at row 0 and the bottom line at lastPosition. A context must be set
 * through setContext before binding, because every color and background is loaded through it.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.OneForOneEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class OneForOneRvAdapter extends BaseRecycleViewAdapter<OneForOneEntity> {

    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public OneForOneRvAdapter(List<OneForOneEntity> dataList) {
        super(dataList);
    }

    /**
     * Defaults to 0 until set, so without a call the first row also hides its bottom line.
     */
    private int lastPosition;

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final OneForOneEntity oneForOneEntity, final int position) {
        View topLine = holder.getView(R.id.top_line);
        View bottomLine = holder.getView(R.id.bottom_line);
        TextView tvTime = (FontTextView) holder.getView(R.id.tv_time);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvYy = (TextView) holder.getView(R.id.tv_yy);


        topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        bottomLine.setVisibility(position != lastPosition ? View.VISIBLE : View.INVISIBLE);

        tvTime.setText(oneForOneEntity.getStartTime() + "-" + oneForOneEntity.getEndTime());
        tvName.setText(oneForOneEntity.getTeacherName());

        // Status "0" shows the booking label on a grey background, and status "2" shows the cancel
        // label with a blue outline.
        if (TextUtils.equals(oneForOneEntity.getStatus(),"0")) {
            tvYy.setText("预约");
            tvYy.setTextColor(mContext.getResources().getColor(R.color.white));
            tvYy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_d7d7d7_radio_13));
        } else if (TextUtils.equals(oneForOneEntity.getStatus(),"2")) {
            tvYy.setText("取消预约");
            tvYy.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvYy.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_308dff_radio_13));
        } else {
            tvYy.setText("预约");
            tvYy.setTextColor(mContext.getResources().getColor(R.color.white));
            tvYy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_radio_13));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_one_for_one_rv;
    }

}

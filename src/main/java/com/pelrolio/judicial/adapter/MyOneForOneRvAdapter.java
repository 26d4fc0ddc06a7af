/*
 * Binds one-to-one lesson rows, each showing a time range, a date, an action label chosen from the
 * play flag and a remarks indicator. Top and bottom connector lines are hidden at the first row
 * and at lastPosition, so the rows read as one connected timeline. Both setContext and
 * setLastPosition are meant to be called before binding, because convert reads the context for
 * every resource and compares each position with lastPosition.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MyOneForOneEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class MyOneForOneRvAdapter extends BaseRecycleViewAdapter<MyOneForOneEntity> {

    /**
     * Set through setContext and used for all drawables and colors in convert. It is not taken
     * from the holder.
     */
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public MyOneForOneRvAdapter(List<MyOneForOneEntity> dataList) {
        super(dataList);
    }

    /**
     * Defaults to 0 until set, so an adapter that never sets it also hides the bottom line of the
     * first row.
     */
    private int lastPosition;

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final MyOneForOneEntity myInAreaEntity, final int position) {
        View topLine = holder.getView(R.id.top_line);
        View bottomLine = holder.getView(R.id.bottom_line);
        TextView tvTime = (FontTextView) holder.getView(R.id.tv_time);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        FrameLayout flLearn = (FrameLayout) holder.getView(R.id.fl_learn);
        TextView tvLearn = (TextView) holder.getView(R.id.tv_learn);
        TextView tvEvaluate = (TextView) holder.getView(R.id.tv_evaluate);

        // With five rows and lastPosition 4, row 0 hides only its top line and row 4 hides only
        // its bottom line, so the middle rows connect on both sides.
        topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        bottomLine.setVisibility(position != lastPosition ? View.VISIBLE : View.INVISIBLE);

        tvTime.setText(myInAreaEntity.getStartTime() + "-" + myInAreaEntity.getEndTime());
        tvDate.setText(myInAreaEntity.getWorkDate());

        // Play flag "0" gets the learning background with an icon. Flag "1" gets the
        // cancel-booking style, and every other value, null included, gets the replay style.
        if (TextUtils.equals(myInAreaEntity.playFlag(),"0")) {
            flLearn.setBackground(mContext.getResources().getDrawable(R.drawable.learn_item_learning));
            tvLearn.setTextColor(mContext.getResources().getColor(R.color.white));
            tvLearn.setText("上课中");
            tvLearn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.learn_home_learning),null,null,null);
            tvLearn.setCompoundDrawablePadding(10);
        } else if (TextUtils.equals(myInAreaEntity.playFlag(),"1")) {
            flLearn.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_308dff_radio_13));
            tvLearn.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvLearn.setText("取消预约");
            // Icon and padding are cleared in the non-learning branches so a recycled view does
            // not keep the learning icon.
            tvLearn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tvLearn.setCompoundDrawablePadding(0);
        } else {
            flLearn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eef5fe_radio_20));
            tvLearn.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvLearn.setText("观看回放");
            tvLearn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tvLearn.setCompoundDrawablePadding(0);
        }

        //判断评论
        if (TextUtils.isEmpty(myInAreaEntity.getRemarks())) {
            tvEvaluate.setVisibility(View.GONE);
        } else {
            tvEvaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_one_for_one_rv;
    }

}

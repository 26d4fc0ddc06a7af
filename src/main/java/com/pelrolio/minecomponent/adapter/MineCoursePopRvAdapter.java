/*
 * Binds each MineCourseStageLawEntity to a single title row and colors it by its select flag:
 * selected rows get blue text on a light background, and the others get the normal text color on
 * white. The row at lastPosition gets a drawable background, while other rows get a flat color.
 * setContext must be called before rows are bound, because convert reads colors and drawables
 * through mContext.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCourseStageLawEntity;

import java.util.List;

public class MineCoursePopRvAdapter extends BaseRecycleViewAdapter<MineCourseStageLawEntity> {
    private Context mContext;

    public MineCoursePopRvAdapter(List<MineCourseStageLawEntity> list) {
        super(list);
        // Computed once from the list size given here. An empty list yields -1, which matches no
        // position, so every row then takes the flat-color branch.
        lastPosition = list.size() - 1;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }


    @Override
    public int getLayoutId(int index) {
        return R.layout.mine_item_course_pop;
    }

    private int lastPosition;

    @Override
    public void convert(BaseRVViewHolder holder, MineCourseStageLawEntity mineCourseStageLawEntity, int position) {
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(mineCourseStageLawEntity.getName());
        if (mineCourseStageLawEntity.isSelect()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            if (position == lastPosition) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eef5fe_radio_22_bottom));
            } else {
                textView.setBackgroundColor(Color.parseColor("#eef5fe"));
            }
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            if (position == lastPosition) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_22_bottom));
            } else {
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }
}

/*
 * Binds class names in a popup list, marking selected entries with blue text on a light blue
 * background and others with normal text on white. The last row uses a drawable resource instead
 * of a flat colour so it can differ from the rows above it. setContext must be called before
 * binding, because convert reads colours and drawables through mContext.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineUserClassesEntity;

import java.util.List;

public class MineClassPopRvAdapter extends BaseRecycleViewAdapter<MineUserClassesEntity> {

    private Context mContext;
    /**
     * Index of the last row, fixed when the adapter is built: 4 entries give 3, and an empty list
     * gives -1, so no row matches.
     */
    private int lastPosition;

    public MineClassPopRvAdapter(List<MineUserClassesEntity> dataList) {
        super(dataList);
        lastPosition = dataList.size() - 1;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_course_pop;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MineUserClassesEntity entity, int Position) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(entity.getName());
        // The selection flag comes from each entity, so changing it needs a rebind before the
        // colours update.
        if (entity.isSelect()) {
            title.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            // The last row gets bg_eef5fe_radio_22_bottom when selected and
            // bg_white_radio_22_bottom when not; other rows get the matching flat colour.
            if (Position == lastPosition) {
                title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eef5fe_radio_22_bottom));
            } else {
                title.setBackgroundColor(Color.parseColor("#eef5fe"));
            }
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));
            if (Position == lastPosition) {
                title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_22_bottom));
            } else {
                title.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

}

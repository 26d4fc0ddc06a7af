/*
 * Shows the media history list with an edit mode in which each row gets a checkbox. Check state
 * lives on each MediaHistoryEntity, so it survives row recycling; toggles come from either the
 * checkbox click inside convert or setCheckBoxChecked for a row tap, and both report id, position
 * and new state to the CheckListenter. Ids are appended to idList when an item becomes checked.
 * Each row shows a type badge, the played length and the time remaining.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryMediaAdapter extends BaseRecycleViewAdapter<MediaHistoryEntity> {
    private Context context;
    CheckListenter listenter;
    /**
     * Edit mode flag: true shows the checkbox on every row, set through editor.
     */
    boolean flag;

    public HistoryMediaAdapter(List<MediaHistoryEntity> dataList, CheckListenter listenter) {
        super(dataList);
        this.listenter = listenter;
        // Field initializers run after super but before this body, so this assignment replaces the
        // empty list from the field initializer with the caller's list, which setCheckBoxChecked
        // indexes by position.
        this.dataList = dataList;
        idList.clear();
    }

    List<MediaHistoryEntity> dataList = new ArrayList<>();

    private List<String> idList = new ArrayList<>();

    public void editor(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.history_media_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final MediaHistoryEntity mediaHistoryEntity, final int position) {
        final CheckBox cbUpdate = holder.getView(R.id.cb_update);

        TextView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvTimeRemaining = holder.getView(R.id.tv_time_remaining);
        if (flag) {
            cbUpdate.setVisibility(View.VISIBLE);
        } else {
            cbUpdate.setVisibility(View.GONE);
        }
        // The checkbox is reset from the entity on each bind because a recycled row still holds
        // the previous item's state.
        if (mediaHistoryEntity.isCheck()) {
            cbUpdate.setChecked(true);
        } else {
            cbUpdate.setChecked(false);
        }
        // The click toggles the entity flag, not just the widget, so the state stays correct after
        // rebinding; the reported position is the one captured at bind time.
        cbUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaHistoryEntity.isCheck()) {
                    cbUpdate.setChecked(false);
                    mediaHistoryEntity.setCheck(false);
                    listenter.checkItem(mediaHistoryEntity.getId(), position, false);
                } else {
                    cbUpdate.setChecked(true);
                    mediaHistoryEntity.setCheck(true);
                    idList.add(mediaHistoryEntity.getId());
                    listenter.checkItem(mediaHistoryEntity.getId(), position, true);
                }
            }
        });
        tvTime.setText(CommonUtils.getTimeFormat(mediaHistoryEntity.getCompleteLength()));

        String name = mediaHistoryEntity.getName();
        Resources resources = ivIcon.getContext().getResources();
        // Type 1 gets the blue audio badge; every other type value falls through to the orange
        // video badge.
        if (mediaHistoryEntity.getType() == 1) {
            tvTitle.setText(" " + name.trim());
            ivIcon.setText("音");
            ivIcon.setTextColor(ResourcesCompat.getColor(resources, R.color.text_blue_2022, null));
            ivIcon.setBackground(ResourcesCompat.getDrawable(resources,R.drawable.bg_audio_blue,null));
        } else {
            tvTitle.setText(" " + name.trim());
            ivIcon.setText("视");
            ivIcon.setTextColor(ResourcesCompat.getColor(resources, R.color.text_orange_2022, null));
            ivIcon.setBackground(ResourcesCompat.getDrawable(resources,R.drawable.bg_video_orange,null));
        }
        // Remaining time is total minus completed length, formatted the same way as the played
        // time; e.g. 600 and 150 give the format of 450.
        tvTimeRemaining.setText("剩余:"+CommonUtils.getTimeFormat(mediaHistoryEntity.getTotalSize()-mediaHistoryEntity.getCompleteLength()));
    }

    public void setCheckBoxChecked(int position) {
        MediaHistoryEntity mediaHistoryEntity = dataList.get(position);
        if (mediaHistoryEntity.isCheck()) {
            mediaHistoryEntity.setCheck(false);
            listenter.checkItem(mediaHistoryEntity.getId(), position, false);
        } else {
            mediaHistoryEntity.setCheck(true);
            idList.add(mediaHistoryEntity.getId());
            listenter.checkItem(mediaHistoryEntity.getId(), position, true);
        }

        // Refreshes all rows so the toggled checkbox is redrawn from the entity.
        notifyDataSetChanged();
    }

    public interface CheckListenter {
        void checkItem(String id, int position, boolean flag);
    }
}

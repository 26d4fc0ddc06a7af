/*
 * Binds the user's replies to a single row layout through BaseRecycleViewAdapter, which asks
 * getLayoutId for the layout and calls convert for each row. Each row shows the chapter name,
 * content, time and a read marker.
 */
package com.pelrolio.communitycomponent.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.MyReplayEntity;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.communitycomponent.util.TipsUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class MyReplayRvAdapter extends BaseRecycleViewAdapter<MyReplayEntity> {

    public MyReplayRvAdapter(List<MyReplayEntity> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_my_replay_rv;
    }

    @Override
    public void convert(BaseRVViewHolder holder, MyReplayEntity data, int position) {
        View isRead = holder.getView(R.id.is_read);
        TextView chapter = (TextView) holder.getView(R.id.tv_chapter);
        TextView time = (TextView) holder.getView(R.id.tv_time);
        TextView content = (TextView) holder.getView(R.id.tv_content);
        chapter.setText(data.getChapterName());
        // When TipsUtils.getTipsText returns an array, its element 1 is shown; when it returns
        // null, the raw content is shown.
        String[] tipsText = TipsUtils.getTipsText(data.getQtContent());
        if (tipsText != null) {
            content.setText(tipsText[1]);
        } else {
            content.setText(data.getQtContent());
        }
        // Each "-" in the text from TimeUtil.getTimeNewest is replaced by ".".
        time.setText(TimeUtil.getTimeNewest(data.getUpdateDate()).replace("-", "."));
        // ReadFlag "1" hides the unread marker and uses the first content color. Any other value,
        // null included, shows the marker with the second color.
        if (TextUtils.equals(data.getReadFlag(), "1")) {
            //已读
            isRead.setVisibility(View.GONE);
            content.setTextColor(Color.parseColor("#bec3ca"));
        } else {
            //未读
            isRead.setVisibility(View.VISIBLE);
            content.setTextColor(Color.parseColor("#818995"));
        }
    }
}

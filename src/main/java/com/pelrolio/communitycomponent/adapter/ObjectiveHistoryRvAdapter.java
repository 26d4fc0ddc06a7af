/*
 * Binds the rows of an objective-question history list, showing a title, a time line and a count
 * line whose wording depends on historyType. TASKCARD_KG prefixes the time with a generated-time
 * label and removes the time view's drawables. Types containing ZNDK or ZNZJ show the elapsed
 * answer time instead of a count.
 */
package com.pelrolio.communitycomponent.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

/**
 * 客观题历史记录Adapter
 */
public class ObjectiveHistoryRvAdapter extends BaseRecycleViewAdapter<ObjectiveHistoryEntity> {

    /**
     * Fixed for the life of the adapter and used to choose the texts for every row.
     */
    private String historyType;

    public ObjectiveHistoryRvAdapter(List<ObjectiveHistoryEntity> dataList, String historyType) {
        super(dataList);
        this.historyType = historyType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_history_new;
    }

    @Override
    public void convert(BaseRVViewHolder holder, ObjectiveHistoryEntity o, int position) {
        TextView title = holder.getView(R.id.tv_title);
        TextView time = holder.getView(R.id.tv_time);
        TextView num = holder.getView(R.id.tv_num);

        //标题
        title.setText(o.getTitle());
        StringBuilder timeText = new StringBuilder();
        if (TextUtils.equals(historyType,"TASKCARD_KG")) {
            timeText.append("生成时间：");
            // Clears the compound drawables only for this type; because historyType is the same
            // for every row, recycled rows never need them restored.
            time.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        timeText.append(o.getSubmitDate());//时间
        StringBuilder numText = new StringBuilder();
        // The attempted count is right plus wrong answers; for example, 7 right and 2 wrong out of
        // 20 gives "9/20".
        int count = o.getRightNum() + o.getWrongNum();
        String totalNum=count + "/" + o.getTotalNum();
        //ZNDK、ZNZJ类型显示用时，其他显示答题数
        if (historyType.contains("ZNDK") || historyType.contains("ZNZJ")) {
            numText.append("用时：");
            numText.append(TimeUtil.getTime(o.getAnswerTime()));
        } else {
            // Task cards prefix the count with a completed label, while other types append the
            // question unit, for example "9/20题".
            if(TextUtils.equals(historyType,"TASKCARD_KG")){
                numText.append("已完成：");
                numText.append(totalNum);
            }else {
                numText.append(totalNum);
                numText.append("题");
            }
        }
        time.setText(timeText);
        num.setText(numText);
    }
}

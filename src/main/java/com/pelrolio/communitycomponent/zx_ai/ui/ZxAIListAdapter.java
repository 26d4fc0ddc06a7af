/*
 * Binds each volume row: the title, the end time with hyphens shown as dots, and a set of action
 * buttons chosen by exercise status. Status "0" shows start or continue depending on isContinue,
 * plus a tip when the current time is past the end date. Any other status shows the again and
 * report buttons. Every button and the tip get an explicit visibility in both branches, so
 * recycled rows keep no state from earlier rows.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.zx_ai.QuestionListEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.StrUtil;

import java.util.List;

public class ZxAIListAdapter extends BaseRecycleViewAdapter<QuestionListEntity> {
    public ZxAIListAdapter(List<QuestionListEntity> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_zx_item_ai_list;
    }

    @Override
    public void convert(BaseRVViewHolder baseRVViewHolder, QuestionListEntity questionListEntity, int position) {
        FontTextView title = (FontTextView) baseRVViewHolder.getView(R.id.tv_title);
        TextView date = (TextView) baseRVViewHolder.getView(R.id.tv_date);
        TextView start = (TextView) baseRVViewHolder.getView(R.id.tv_start);
        TextView continueX = (TextView) baseRVViewHolder.getView(R.id.tv_continue);
        TextView again = (TextView) baseRVViewHolder.getView(R.id.tv_again);
        TextView report = (TextView) baseRVViewHolder.getView(R.id.tv_report);
        LinearLayout tips = (LinearLayout) baseRVViewHolder.getView(R.id.ll_tips);

        if(TextUtils.equals(questionListEntity.getExerciseStatus(),"0")){
            // Both times are compared as plain numbers from the entity. A row past its end date
            // still shows start or continue; only the tip is added.
            if(questionListEntity.getCurrentTime()>questionListEntity.getEndDate()){
                tips.setVisibility(View.VISIBLE);
            } else {
                tips.setVisibility(View.GONE);
            }

            again.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            if(questionListEntity.isContinue()){
                start.setVisibility(View.GONE);
                continueX.setVisibility(View.VISIBLE);
            } else {
                start.setVisibility(View.VISIBLE);
                continueX.setVisibility(View.GONE);
            }
        } else{
            tips.setVisibility(View.GONE);
            again.setVisibility(View.VISIBLE);
            report.setVisibility(View.VISIBLE);
            start.setVisibility(View.GONE);
            continueX.setVisibility(View.GONE);
        }

        title.setText(StrUtil.isEmptyResultString(questionListEntity.getTitle()));
        // Each '-' in the end time becomes '.', and no other reformatting is done.
        date.setText(questionListEntity.getEndTime().replace("-","."));
    }
}

/*
 * Binds practice-history rows whose look depends on a historyType fixed at construction. For
 * "TASKCARD_ZG" the submit time gets a "生成时间：" prefix and no icon; for other types a clock icon
 * precedes it. For "TASKCARD_ZG" and "WM,MN" the three correction badges stay hidden, while other
 * types show at most one badge, chosen by the entry's drill form. setContext must be called before
 * binding.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;

import java.util.List;

public class SubjectiveHistoryRvAdapter extends BaseRecycleViewAdapter<PastSubjectiveHistoryEntity> {
    private Context mContext;
    /**
     * Compared as an exact string; "WM,MN" is one literal value including the comma.
     */
    private String historyType;

    public SubjectiveHistoryRvAdapter(List<PastSubjectiveHistoryEntity> dataList, String historyType) {
        super(dataList);
        this.historyType = historyType;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subjective_history;
    }

    @Override
    public void convert(BaseRVViewHolder holder, PastSubjectiveHistoryEntity mntHistoryEntity, int position) {
        TextView tv_correct_zz = holder.getView(R.id.tv_correct_zz);
        TextView tv_correct_tk = holder.getView(R.id.tv_correct_tk);
        TextView tv_correct_ai = holder.getView(R.id.tv_correct_ai);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_use_time = holder.getView(R.id.tv_use_time);

        tv_title.setText(mntHistoryEntity.getTitle());
        if (TextUtils.equals(historyType, "TASKCARD_ZG")) {
            tv_time.setText("生成时间：" + DateUtil.getTime(mntHistoryEntity.getSubmitDate(), "yyyy.MM.dd HH:mm"));
            // Passing four nulls removes any compound drawable, including one set in the layout.
            tv_time.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            tv_time.setText(DateUtil.getTime(mntHistoryEntity.getSubmitDate(), "yyyy.MM.dd HH:mm"));
            tv_time.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.tk_history_time_icon,null),null,null,null);
        }
        // The answer time is formatted by TimeUtil.getTime after the "用时：" label.
        tv_use_time.setText("用时：" + TimeUtil.getTime(mntHistoryEntity.getAnswerTime()));

        if (TextUtils.equals(historyType, "TASKCARD_ZG") || TextUtils.equals(historyType,"WM,MN")) {
            // Without badges the title gets 2 dp top padding; the other branch sets 0 explicitly.
            tv_title.setPadding(0, DensityUtils.dip2px(mContext, 2), 0, 0);
            tv_correct_zz.setVisibility(View.GONE);
            tv_correct_tk.setVisibility(View.GONE);
            tv_correct_ai.setVisibility(View.GONE);

        } else {
            tv_title.setPadding(0, 0, 0, 0);
            // drillForm "1", "2" and "3" each show exactly one of the zz, tk and ai badges, and
            // any other value hides all three. Each branch sets all three visibilities because
            // holders are reused between entries.
            if (TextUtils.equals("1", mntHistoryEntity.getDrillForm())) {
                tv_correct_zz.setVisibility(View.VISIBLE);
                tv_correct_tk.setVisibility(View.GONE);
                tv_correct_ai.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", mntHistoryEntity.getDrillForm())) {
                tv_correct_zz.setVisibility(View.GONE);
                tv_correct_tk.setVisibility(View.VISIBLE);
                tv_correct_ai.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", mntHistoryEntity.getDrillForm())) {
                tv_correct_zz.setVisibility(View.GONE);
                tv_correct_tk.setVisibility(View.GONE);
                tv_correct_ai.setVisibility(View.VISIBLE);
            } else {
                tv_correct_zz.setVisibility(View.GONE);
                tv_correct_tk.setVisibility(View.GONE);
                tv_correct_ai.setVisibility(View.GONE);
            }
        }
    }
}

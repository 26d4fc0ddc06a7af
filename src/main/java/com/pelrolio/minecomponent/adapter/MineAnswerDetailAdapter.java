/*
 * Feeds a ListView with a question-and-answer thread, using one of two row layouts for each entry.
 * addList replaces the whole list and addCollect stores the collection flag; both call
 * notifyDataSetChanged, so getView rebinds every visible row. getItemViewType picks the layout
 * from the last character of each entry's position string, and getView reuses convertView through
 * a tagged holder of the matching kind. Only the row at index 0 shows the title, divider and
 * collect icon, and tapping that icon hands the current flag to the CollectClickListener given at
 * construction.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQuestionDetailEntity;
import com.pelrolio.minecomponent.utils.MineFileUtils;

import java.util.ArrayList;
import java.util.List;

public class MineAnswerDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Adapter-owned list: addList copies entries into it, so later changes to the caller's list
     * are not seen until addList is called again.
     */
    private List<MineQuestionDetailEntity.QuestAnsListEntity> arrayList = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * View type ids must stay within 0..getViewTypeCount()-1, as BaseAdapter requires.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    /**
     * Collection flag string from addCollect; a value ending in "1" shows the collected icon, and
     * null, empty or anything else shows the not-collected icon.
     */
    private String ifCollect;
    private CollectClickListener listener;
    /**
     * When true, question rows show only the first character of the user name followed by "**".
     */
    private boolean personal = false;

    public MineAnswerDetailAdapter(Context context, CollectClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }

    public void addCollect(String collect) {
        this.ifCollect = collect;
        notifyDataSetChanged();
    }

    public void addList(List<MineQuestionDetailEntity.QuestAnsListEntity> questAnsList) {
        arrayList.clear();
        arrayList.addAll(questAnsList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * Two types make the ListView keep separate recycle pools, so a convertView passed to getView
     * always came from the same layout as the requested position.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Chooses by suffix of the position string: "1" or "3" give TYPE1 (question layout), "2" gives
     * TYPE2 (answer layout), and any other suffix falls back to TYPE1; for example "13" gives
     * TYPE1 and "22" gives TYPE2.
     */
    @Override
    public int getItemViewType(int position) {
        MineQuestionDetailEntity.QuestAnsListEntity entity = arrayList.get(position);
        String position1 = entity.getPosition();
        if (position1.endsWith("1") || position1.endsWith("3")) {
            return TYPE1;
        } else if (position1.endsWith("2")) {
            return TYPE2;
        }
        return TYPE1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MineQuestionDetailEntity.QuestAnsListEntity entity = arrayList.get(position);
        int type = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        if (convertView == null) {
            if (type == TYPE1) {
                holder1 = new ViewHolder1();
                convertView = inflater.inflate(R.layout.mine_item_detail_question, null);
                holder1.icon = convertView.findViewById(R.id.item_icon);
                holder1.tvName = convertView.findViewById(R.id.item_tv_name);
                holder1.tvTitle = convertView.findViewById(R.id.item_tv_title);
                holder1.isCollect = convertView.findViewById(R.id.item_iv_collect);
                holder1.tvContent = convertView.findViewById(R.id.item_tv_content);
                holder1.tvTime = convertView.findViewById(R.id.item_tv_time);
                holder1.line = convertView.findViewById(R.id.item_line);
                convertView.setTag(holder1);
            } else if (type == TYPE2) {
                holder2 = new ViewHolder2();
                convertView = inflater.inflate(R.layout.mine_item_detail_answer, null);
                holder2.icon = convertView.findViewById(R.id.item_icon);
                holder2.tvName = convertView.findViewById(R.id.item_tv_name);
                holder2.tvContent = convertView.findViewById(R.id.item_tv_content);
                holder2.tvTime = convertView.findViewById(R.id.item_tv_time);
                convertView.setTag(holder2);
            }
        } else {
            // The holder cast matches the type because the ListView only recycles views of the
            // same view type.
            if (type == TYPE1) {
                holder1 = (ViewHolder1) convertView.getTag();
            } else if (type == TYPE2) {
                holder2 = (ViewHolder2) convertView.getTag();
            }
        }
        if (type == TYPE1) {
            // Title, divider and collect icon belong to the head of the thread, so they are hidden
            // again on every other row, including recycled ones.
            if (position == (0)) {
                holder1.isCollect.setVisibility(View.VISIBLE);
                holder1.tvTitle.setVisibility(View.VISIBLE);
                holder1.line.setVisibility(View.VISIBLE);
            } else {
                holder1.isCollect.setVisibility(View.GONE);
                holder1.tvTitle.setVisibility(View.GONE);
                holder1.line.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(ifCollect)) {
                if (ifCollect.endsWith("1")) {
                    holder1.isCollect.setImageResource(R.mipmap.mine_iscollect);
                } else {
                    holder1.isCollect.setImageResource(R.mipmap.mine_nocollect);
                }
            } else {
                holder1.isCollect.setImageResource(R.mipmap.mine_nocollect);
            }
            if (!TextUtils.isEmpty(entity.getTitle())) {
                holder1.tvTitle.setText(entity.getTitle());
            }
            GlideUtils.imageLoader(context, entity.getLoadImage(), holder1.icon);
            // Masking example: a user name "abc" is shown as "a**".
            if(personal){
                holder1.tvName.setText(entity.getUserName().charAt(0)+"**");
            }else{
                holder1.tvName.setText(entity.getUserName());
            }
            holder1.tvContent.setText(entity.getContent());
            // Both branches format through getDate, which returns a relative form for today and a
            // trimmed timestamp otherwise.
            boolean isToday = TimeUtils.isToday(entity.getQuestionTime());
            if (isToday) {
                holder1.tvTime.setText(getDate(isToday, entity.getQuestionTime()));
            } else {
                holder1.tvTime.setText(getDate(isToday, entity.getQuestionTime()));
            }
            // The listener reads ifCollect when the icon is tapped, so it receives the latest
            // value set by addCollect rather than the value at bind time.
            holder1.isCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.goCollect(ifCollect);
                }
            });
        } else if (type == TYPE2) {
            GlideUtils.imageLoader(context, entity.getLoadImage(), holder2.icon);
            holder2.tvName.setText(entity.getUserName());
            // Answer rows show getAnswer, while question rows show getContent.
            holder2.tvContent.setText(entity.getAnswer());
            boolean isToday = TimeUtils.isToday(entity.getQuestionTime());
            if (isToday) {
                holder2.tvTime.setText(getDate(isToday, entity.getQuestionTime()));
            } else {
                holder2.tvTime.setText(getDate(isToday, entity.getQuestionTime()));
            }
        }
        return convertView;
    }

    /**
     * For today's timestamps, formatting is delegated to MineFileUtils.getTimeCompareSize; for any
     * other day, the last three characters are cut, so a string ending "12:30:45" becomes
     * "…12:30".
     */
    public String getDate(boolean isToday, String time) {
        if (isToday) {
            return MineFileUtils.getTimeCompareSize(time);
        } else {
            return time.substring(0, time.length() - 3);
        }
    }

    private class ViewHolder1 {
        RoundImageView icon;
        TextView tvName;
        TextView tvTitle;
        ImageView isCollect;
        TextView tvContent;
        TextView tvTime;
        View line;
    }

    private class ViewHolder2 {
        RoundImageView icon;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
    }

    /**
     * Implemented by the host to react to a tap on the collect icon; it receives the flag string
     * currently held by the adapter.
     */
    public interface CollectClickListener {
        void goCollect(String ifCollect);
    }
}

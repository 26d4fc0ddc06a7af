/*
 * Lists the questions of a practice result. Each row shows the question number, its content and an
 * image for a right or wrong answer. The adapter holds the caller's list by reference, and getView
 * reuses the view binding kept in each recycled view's tag.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineItemPracticeResultLvBinding;
import com.pelrolio.minecomponent.entity.MinePracticeEntity;

import java.util.List;

/**
 * After-class practice result: one row per question, marked right ("1") or wrong.
 * The list is the caller's own; it changes it and calls notifyDataSetChanged.
 */
public class MinePracticeResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MinePracticeEntity.QtListBean> list;

    public MinePracticeResultListAdapter(Context context, List<MinePracticeEntity.QtListBean> list) {
        mContext = context;
        // Neither copied nor null-checked, so list must be non-null before the ListView calls
        // getCount.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineItemPracticeResultLvBinding binding;
        if (convertView == null) {
            binding = MineItemPracticeResultLvBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MineItemPracticeResultLvBinding) convertView.getTag();
        }
        MinePracticeEntity.QtListBean bean = list.get(position);
        // Numbering is one-based: position 0 shows "1." before its content, and position 4 shows
        // "5.".
        binding.practiceResultLvItemTv.setText((position + 1) + "." + bean.getContent());
        // TextUtils.equals accepts a null isRight. A null, like any value other than "1", picks
        // the wrong-answer image.
        binding.practiceResultLvItemImg.setImageResource(TextUtils.equals(bean.getIsRight(), "1")
                ? R.drawable.practice_answer_right_bg : R.drawable.practice_answer_error_bg);
        return convertView;
    }
}

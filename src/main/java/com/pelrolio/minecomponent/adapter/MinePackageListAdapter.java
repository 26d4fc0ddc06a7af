/*
 * Feeds a ListView with MinePackageListEntity rows. addList replaces the whole data set and
 * triggers a redraw. getView binds each entity's title, question time, content and solved state
 * into a view-binding layout. Rows are recycled through the binding stored as the view's tag, so a
 * new row is inflated only when the list has no view to reuse.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineItemPackageListBinding;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Q&A list of a service package: title, time, solved state and the question text.
 */
public class MinePackageListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty, so the list shows nothing until addList is first called.
     */
    private List<MinePackageListEntity> list = new ArrayList<>();

    public MinePackageListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows exactly the rows given, replacing the previous ones.
     */
    public void addList(ArrayList<MinePackageListEntity> data) {
        // Copies data, so later changes to the caller's list are not shown until addList is called
        // again; data must not be null.
        list = new ArrayList<>(data);
        notifyDataSetChanged();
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
        // Ids are plain positions, so they do not stay with a row across addList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineItemPackageListBinding binding;
        if (convertView == null) {
            binding = MineItemPackageListBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            // The binding rides on the tag, so a recycled view is rebound without inflating or
            // looking up its children again.
            convertView.setTag(binding);
        } else {
            binding = (MineItemPackageListBinding) convertView.getTag();
        }
        MinePackageListEntity entity = list.get(position);
        binding.mineTvTitle.setText(entity.getTitle());
        binding.mineTvTime.setText(entity.getQuestionTime());
        binding.mineTvInfo.setText(entity.getContent());
        // Type "1" is solved; any other non-empty type is unsolved, in red.
        String type = entity.getType();
        if (TextUtils.isEmpty(type)) {
            binding.mineTvSolve.setText("");
        } else if ("1".equals(type)) {
            binding.mineTvSolve.setText("已解决");
            binding.mineTvSolve.setTextColor(mContext.getResources().getColor(R.color.title_bg));
        } else {
            binding.mineTvSolve.setText("未解决");
            binding.mineTvSolve.setTextColor(mContext.getResources().getColor(R.color.pale_red));
        }
        return convertView;
    }
}

/*
 * Grid adapter over a list of PublicPermissionEntity items, one cell per item showing its name.
 * The list is taken once at construction, and null becomes an empty list, so the grid then shows
 * no cells. Cells are recycled through the binding kept in each view's tag.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.minecomponent.databinding.MinePermisionGvItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of one class group on my page, one grid cell each.
 */
public class MinePermisionGradViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublicPermissionEntity> list;

    public MinePermisionGradViewAdapter(Context context, List<PublicPermissionEntity> list) {
        mContext = context;
        // Keeps the caller's list by reference, so the caller's changes show after
        // notifyDataSetChanged.
        this.list = list != null ? list : new ArrayList<>();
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
        MinePermisionGvItemBinding binding;
        if (convertView == null) {
            binding = MinePermisionGvItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MinePermisionGvItemBinding) convertView.getTag();
        }
        binding.minePermisionServiceTv.setText(list.get(position).getName());
        // The red dot is hidden in every cell, recycled ones included.
        binding.minePermisionRedDot.setVisibility(View.GONE);
        return convertView;
    }
}

/*
 * Adapts a list of store types for an AdapterView, each row showing the type's name in the
 * platform's single-line item layout.
 */
package com.pelrolio.storecomponent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.storecomponent.entity.StoreTypeEntity;

import java.util.ArrayList;

/**
 * The face-to-face class types as a grid of their names.
 */
public class StoreFace2FaceTeachAdapter extends BaseAdapter {
    private final ArrayList<StoreTypeEntity> types;
    private final Context context;

    public StoreFace2FaceTeachAdapter(ArrayList<StoreTypeEntity> types, Context context) {
        // A null list is replaced by an empty one, so the adapter shows no rows instead of
        // failing.
        this.types = types != null ? types : new ArrayList<StoreTypeEntity>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public StoreTypeEntity getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only their text is reset.
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}

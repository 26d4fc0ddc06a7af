/*
 * Shows law subjects as centred text cells and marks the selected one with the selected state and
 * a blue colour. The selection comes from each entity, so changing a selection means updating the
 * entities and refreshing the adapter.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.entity.MineLibraryEntity;

import java.util.List;

/**
 * Grid of the law subjects of the material list; the selected subject is shown selected.
 */
public class LearnMaterialLawAdapter extends BaseAdapter {
    private Context context;
    private List<MineLibraryEntity> list;

    public LearnMaterialLawAdapter(Context context, List<MineLibraryEntity> list) {
        this.context = context;
        // The list is stored as given and may be null.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so getItem and getView are never asked for any
        // position.
        return list == null ? 0 : list.size();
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
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        MineLibraryEntity entity = list.get(position);
        textView.setText(entity.getName());
        // Both the selected flag and the colour are set on every call, so a recycled cell does not
        // keep the previous subject's highlight.
        textView.setSelected(entity.isSelect());
        textView.setTextColor(entity.isSelect() ? 0xFF3C7CFC : 0xFF333333);
        return textView;
    }
}

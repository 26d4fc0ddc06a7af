/*
 * Shows permission groups as a vertical list where each row has an optional group title and a grid
 * of that group's child entries. addData replaces the rows and clearData empties them. Each bind
 * builds a fresh MinePermisionGradViewAdapter over the row's twoMenuList. A tap in any grid goes
 * to the single OnChildItemClickListener with the child PublicPermissionEntity at the tapped
 * position.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePermisionEntity;

import java.util.ArrayList;

public class MinePermisionListAdapter extends RecyclerView.Adapter<MinePermisionListAdapter.ViewHolder> {
    /**
     * Backing rows, filled and emptied in place by addData and clearData.
     */
    ArrayList<MinePermisionEntity> list = new ArrayList<>();
    private Context mContext;
    private  OnChildItemClickListener onChildItemClickListener;
    public MinePermisionListAdapter(Context context) {
        mContext=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_permision_lv_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final MinePermisionEntity permisionEntity = list.get(position);
        // A showFlag of "0" hides the group title and "1" shows it with the name; any other value
        // leaves the title exactly as the recycled holder had it.
        if (TextUtils.equals(permisionEntity.getShowFlag(), "0")) {
            viewHolder.textView.setVisibility(View.GONE);
        } else if (TextUtils.equals(permisionEntity.getShowFlag(), "1")) {
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText(StrUtil.isEmptyResultString(permisionEntity.getName()));
        }
        // A new grid adapter is built on every bind, so a row scrolled back into view rebuilds its
        // grid from the entity's current twoMenuList.
        MinePermisionGradViewAdapter adapter = new MinePermisionGradViewAdapter(mContext, permisionEntity.getTwoMenuList());
        viewHolder.gridView.setAdapter(adapter);
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener field is read at tap time, so one set after binding still receives
                // clicks; with none set the tap is ignored.
                if(onChildItemClickListener!=null){
                    // The grid position is used directly as an index into twoMenuList, the same
                    // list the grid adapter was given.
                    onChildItemClickListener.onChildItemClick(permisionEntity.getTwoMenuList().get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }
    public void addData(ArrayList<MinePermisionEntity> functionList){
        // A null or empty list is ignored and the current rows stay, so emptying the list goes
        // through clearData.
        if(functionList!=null&&functionList.size()>0){
            list.clear();
            list.addAll(functionList);
            notifyDataSetChanged();
        }
    }
    public void clearData(){
        if(list!=null){
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(OnChildItemClickListener childItemClickListener){
        this.onChildItemClickListener = childItemClickListener;
    }
    public interface OnChildItemClickListener{
        public void onChildItemClick(PublicPermissionEntity entity);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        FontTextView textView;
        WrapHeightGridView gridView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.mine_permision_pacage_name);
            gridView = itemView.findViewById(R.id.mine_permision_gv);
        }
    }
}

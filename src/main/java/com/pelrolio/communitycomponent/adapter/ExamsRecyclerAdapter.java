/*
 * Lists exam years, each row holding a title and a nested RecyclerView that shows that year's
 * parts through ExamRecyclePartAdapter. This adapter is the callback of every nested adapter, so a
 * tap on any part card reaches the single Callback given to the constructor. addData replaces the
 * whole list and redraws, and a shared view pool lets part cards be reused across rows.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamsEntity;

import java.util.ArrayList;
import java.util.List;

public class ExamsRecyclerAdapter extends RecyclerView.Adapter<ExamsRecyclerAdapter.MyViewHolder> implements
        ExamRecyclePartAdapter.Callback {

    private List<PastExamsEntity> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every inner RecyclerView, which works because they all use the same item layout.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private Callback callback;
    private LayoutInflater inflater;

    public ExamsRecyclerAdapter(Context mContext, Callback callback) {
        this.mContext = mContext;
        this.callback =callback;
        viewPool = new RecyclerView.RecycledViewPool();
        inflater=LayoutInflater.from(mContext);
    }

    /**
     * Replaces rather than appends: the list is cleared first. A null argument makes addAll throw
     * NullPointerException.
     */
    public void addData(List<PastExamsEntity> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; callers that change it must notify the adapter themselves.
     */
    public List<PastExamsEntity> getmDatas() {
        return mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.tk_item_past_exam_list, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        myViewHolder.recyclerView.setRecycledViewPool(viewPool);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // A fresh horizontal layout manager and inner adapter are made on each bind. mContext is
        // passed on and must be an Activity, because ExamRecyclePartAdapter casts it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myViewHolder.recyclerView.setLayoutManager(layoutManager);
        if (null != mDatas && mDatas.size() > 0) {
            PastExamsEntity entity = mDatas.get(position);
            ExamRecyclePartAdapter adapter = new ExamRecyclePartAdapter(entity.getSubList(), mContext,entity.getYear(),this);
            myViewHolder.recyclerView.setAdapter(adapter);
            // A four-character year such as "2019" becomes "2019年"; longer labels are shown as
            // they are.
            if (entity.getYear().length() > 4) {
                myViewHolder.title.setText(entity.getYear());
            } else {
                myViewHolder.title.setText(entity.getYear() + "年");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Passes clicks from the nested adapters straight to the outer Callback, if one is set.
     */
    @Override
    public void click(String year, String exerciseId, boolean isContinue, int lastPosition) {
        if (null != callback) {
            callback.click(year, exerciseId, isContinue, lastPosition);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.part_title);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_exam_part);
        }
    }

    public interface Callback {
        public void click(String year, String exerciseId, boolean isContinue, int lastPosition);
    }
}

/*
 * Feeds a RecyclerView with strings, each shown as a bare TextView whose text is the string at
 * that position.
 */
package com.pelrolio.judicial.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * News titles, one line each. Nothing fills it yet, so the list starts empty.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    /**
     * The list starts empty and the adapter has no method that changes it, so getItemCount returns
     * 0.
     */
    private List<String> list = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a TextView built with the parent's context and no layout parameters of its
        // own.
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        /**
         * The item view is the text view itself, so the holder keeps it twice under two names.
         */
        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}

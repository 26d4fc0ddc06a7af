/*
 * Shows search history entries in a RecyclerView and reports taps to a listener. setItems diffs
 * the incoming list against the current one, copies it into the adapter's own list and dispatches
 * the resulting change set. Binding reads that list, and the click handlers look entries up by the
 * holder's current position. A row tap reports the entry's text, and the delete icon reports the
 * whole entity.
 */
package com.pelrolio.storecomponent.searchviewhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.entity.SearchEntity;
import com.pelrolio.storecomponent.R;

import java.util.ArrayList;
import java.util.List;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.SearchViewHolder> {

    private Context mContext;
    private SearchRecyclerInterface listener;
    /**
     * Owned by the adapter: setItems copies into it, so later edits to the caller's list show only
     * after another setItems.
     */
    private List<SearchEntity> itemList = new ArrayList<>();

    public SearchRecyclerAdapter(Context mContext, SearchRecyclerInterface listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public void setItems(final List<SearchEntity> items) {

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return itemList.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                SearchEntity newEntity = items.get(newItemPosition);
                SearchEntity oldEntity = itemList.get(oldItemPosition);
                // Entries with equal text count as the same item, so text acts as the identity
                // key.
                return oldEntity.getText().equals(newEntity.getText());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                SearchEntity old = itemList.get(oldItemPosition);
                SearchEntity newItem = items.get(newItemPosition);
                // Same text with a new timestamp counts as a change, so the row is rebound rather
                // than removed and reinserted.
                return old.getText().equals(newItem.getText())
                        && newItem.getTimestamp() == old.getTimestamp();
            }
        });

        // The diff above was computed against the old contents; replacing them before dispatch
        // means the notified positions and getItemCount already match the new list. For example,
        // old ["x", "y"] and new ["y", "z"] remove "x", insert "z" and keep "y".
        itemList.clear();
        itemList.addAll(items);
        result.dispatchUpdatesTo(this);

    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(mContext).inflate(R.layout.store_recycler_search_item, parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, final int position) {

        holder.textView.setText(itemList.get(position).getText());

        // the bound position goes stale after diff updates, so read the current one on click
        holder.itemHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    listener.onSearchItemClicked(itemList.get(current).getText());
                }
            }
        });

        holder.delate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    // Deletion passes the full entity, while a row tap passes only its text.
                    listener.onSearchDeleteClicked(itemList.get(current));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holds the row container, text and delete icon, found once per inflated row.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemHolder;
        TextView textView;
        ImageView delate;

        private SearchViewHolder(View itemView) {
            super(itemView);
            itemHolder = (RelativeLayout) itemView.findViewById(R.id.itemHolder);
            textView = (TextView) itemView.findViewById(R.id.tv_content);
            delate = (ImageView) itemView.findViewById(R.id.imgDelete);
        }
    }

    public interface SearchRecyclerInterface {
        void onSearchItemClicked(String item);

        void onSearchDeleteClicked(SearchEntity item);
    }


}

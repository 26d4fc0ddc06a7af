/*
 * Shows a list of store commodities as cards with an image, name and study count. setData copies
 * the given list into the adapter's own list. Tapping a card opens the item's free detail page
 * built from the base URL and the item id, raises the shown study count by one locally, and then
 * posts a browse record for that id to the server, whose result is ignored.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.library.utils.GlideUtils;

import java.util.ArrayList;

public class Home360Adapter extends RecyclerView.Adapter<Home360Adapter.ViewHolder> {

    private ArrayList<StoreCommodityEntity> data = new ArrayList<>();

    public void setData(ArrayList<StoreCommodityEntity> source) {
        // Clears first, so a null or empty source leaves the adapter empty rather than keeping the
        // old items.
        data.clear();
        if (!CollectionUtils.isEmpty(source)) {
            data.addAll(source);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_360, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreCommodityEntity entity = data.get(position);
        GlideUtils.loadCornerImage(holder.itemView.getContext(), entity.getSmPic(), holder.ih3_img, 6);
        holder.ih3_title.setText(entity.getName());
        holder.ih3_title_sub.setText(entity.getStudyNum() + "人次");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ih3_img;
        TextView ih3_title, ih3_title_sub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ih3_img = itemView.findViewById(R.id.ih3_img);
            ih3_title = itemView.findViewById(R.id.ih3_title);
            ih3_title_sub = itemView.findViewById(R.id.ih3_title_sub);

            // Set once per holder here rather than in onBindViewHolder, so the listener looks up
            // the entity by the row's current position on each click.
            itemView.setOnClickListener(v -> {
                StoreCommodityEntity entity = data.get(getLayoutPosition());
                String spproductId = Integer.toString(entity.getId());

                AdvertIntentUtils.intent(v.getContext(),
                        AdvertIntentUtils.NBTZ,
                        HttpClient.BASE_URL + "/site/hd/resources/app/freeDetail.html?id=" + spproductId);

                // 学习人数加一，非数字时保持不变
                try {
                    // Parses the stored count and writes back one more, e.g. "41" becomes "42"; a
                    // non-numeric count makes parseInt throw and leaves it unchanged.
                    entity.setStudyNum(String.valueOf(Integer.parseInt(entity.getStudyNum()) + 1));
                } catch (NumberFormatException e) {
                    // 保持原值
                }
                // Rebinds only this row so the new count shows without redrawing the list.
                notifyItemChanged(getLayoutPosition());

                setClickAdd(itemView.getContext(), spproductId);
            });
        }

    }

    /**
     * Posts the item id to the browse endpoint; all three callbacks are empty, so a failed request
     * neither retries nor undoes the local count increase.
     */
    private void setClickAdd(Context context, String id) {
        new HttpClient.Builder().url("/api/sp/product/spProduct/anon/browse")
                .params("id", id)
                .bodyType(3, new TypeToken<BaseResultEntity<Object>>() {
                }.getType())
                .build().post(context, new OnResultListener<BaseResultEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<Object> result) {

                    }

                    @Override
                    public void onError(int errorId, String showMessage) {

                    }

                    @Override
                    public void onFailure(String msg) {


                    }
                });
    }
}

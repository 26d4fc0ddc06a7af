/*
 * Shows the cart's items in a RecyclerView and turns each row's edits into saved changes. The
 * adapter owns one list, which setItems replaces. Each edit in a row (quantity change, checkbox
 * tap, coupon choice) writes into the item's StoreCommodityEntity, saves it through
 * StoreCommodityModel and posts an EventCenter with code 205 and TRUE on the default EventBus.
 * Quantity changes are also passed to MyQuantityChangeListener. A long press deletes one item
 * after a confirmation dialog, and delete() removes every checked item. The coupon row sends
 * clicks to the adapter's own onClick, which finds the item from the position stored in the row's
 * tag.
 */
package com.pelrolio.storecomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolio.app.entity.storeentity.StoreCommodityEntity;
import com.pelrolio.app.entity.storeentity.StoreSpecialOffersEntity;
import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.app.widgets.StoreDialog;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.QuantityView;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.listener.MyQuantityChangeListener;
import com.pelrolio.storecomponent.viewmodel.StoreCommodityModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreCartAdapter extends RecyclerView.Adapter<StoreCartAdapter.CartViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Holds the items shown by the adapter. The list is created once in the constructor and is
     * never replaced, so getItemCount sees 0 until setItems is called.
     */
    private ArrayList<StoreCommodityEntity> storeCommodityEntities;
    private StoreCommodityModel storeCommodityModel;
    private MyQuantityChangeListener myQuantityChangeListener;

    public StoreCartAdapter(Context context, StoreCommodityModel storeCommodityModel, MyQuantityChangeListener quantityChangeListener) {
        this.storeCommodityEntities = new ArrayList<>();
        this.context = context;
        this.storeCommodityModel = storeCommodityModel;
        this.myQuantityChangeListener = quantityChangeListener;
    }


    /**
     * Returns the adapter's own list, not a copy. A caller that changes it alters what the rows
     * bind, but no notify call happens.
     */
    public ArrayList<StoreCommodityEntity> getStoreCommodityEntities() {
        return storeCommodityEntities;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_cart_item, parent, false);
        return new CartViewHolder(view);
    }

    /**
     * A null argument leaves the current items and the display unchanged. Otherwise the references
     * are copied into the adapter's list, so later changes to the caller's list do not show here.
     */
    public void setItems(final List<StoreCommodityEntity> items) {
        if (items != null) {
            storeCommodityEntities.clear();
            storeCommodityEntities.addAll(items);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final CartViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final StoreCommodityEntity storeCommodityEntity = storeCommodityEntities.get(position);
        // The long-press confirm reads this tag, not the captured position, to find which item to
        // delete.
        holder.root.setTag(position);
        holder.checkBox.setChecked(storeCommodityEntity.isChecked());
        Glide.with(context).load(storeCommodityEntity.getSmPic()).into(holder.imageView);
        // The label image is only loaded when a URL is present. Otherwise the view is cleared.
        if (!StringUtils.isEmpty(storeCommodityEntity.getLabelUrl())) {
            Glide.with(context).load(storeCommodityEntity.getLabelUrl()).into(holder.imageTag);
        } else {
            Glide.with(context).clear(holder.imageTag);
        }
        holder.title.setText(storeCommodityEntity.getName());
        holder.content.setText(storeCommodityEntity.getRemarks());
        // The raw getYhj value is shown with no currency sign.
        holder.price.setText(String.valueOf(storeCommodityEntity.getYhj()));
        holder.quantityView.setQuantity(storeCommodityEntity.getQuantity());
        // A new listener is set on every bind, so a recycled QuantityView reports only for the
        // item it currently shows.
        holder.quantityView.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically) {
                // Looks the item up again by the position captured when the row was bound, then
                // saves the new quantity before the listener and the event are notified.
                StoreCommodityEntity storeCommodityEntity = storeCommodityEntities.get(position);
                storeCommodityEntity.setQuantity(newQuantity);
                storeCommodityModel.updateStoreCommodityEntity(storeCommodityEntity, programmatically);
                myQuantityChangeListener.onQuantityChanged(position, oldQuantity, newQuantity, programmatically);
                EventBus.getDefault().post(new EventCenter<>(205, Boolean.TRUE));
            }

            @Override
            public void onLimitReached() {
                myQuantityChangeListener.onLimitReached(position);
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreCommodityEntity storeCommodityEntity = storeCommodityEntities.get(position);
                // Flips the checked state in the entity and then writes the whole cart to the
                // model as an array, not only the tapped item.
                storeCommodityEntity.setChecked(!storeCommodityEntity.isChecked());
                storeCommodityModel.updateStoreCommodityEntity(storeCommodityEntities.toArray(new StoreCommodityEntity[storeCommodityEntities.size()]));
                EventBus.getDefault().post(new EventCenter<>(205, Boolean.TRUE));
            }
        });
        holder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Shows a confirmation dialog. Returning true consumes the long press, so no
                // ordinary click follows it.
                Dialog.showSelectDialog(context, "你确认要删除本商品吗？", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Reads the index from the root's tag at confirm time, which reflects the
                        // most recent bind of this view.
                        int position = (int) v.getTag();
                        StoreCommodityEntity storeCommodityEntity = storeCommodityEntities.get(position);
                        // The item is deleted from the model first, then removed from the list.
                        // notifyDataSetChanged rebinds every row, so each row's tag matches the
                        // shifted indices.
                        storeCommodityModel.deleteSearchEntity(storeCommodityEntity);
                        storeCommodityEntities.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return true;
            }
        });
        // The coupon row only responds when the item has at least one coupon. Otherwise its click
        // listener and tag are cleared, so a recycled row cannot open the coupons of an item it
        // showed before.
        ArrayList<StoreSpecialOffersEntity> productCouponList = storeCommodityEntity.getProductCouponList();
        if (productCouponList != null && productCouponList.size() > 0) {
            holder.specialOffersRoot.setOnClickListener(this);
            holder.specialOffersRoot.setTag(position);
            // -1 marks "no coupon chosen". For any other id, the text is set to the name of the
            // coupon with that id. If no coupon matches, the text view keeps whatever it showed
            // before.
            if (storeCommodityEntity.getSpecialOffersId() != -1) {
                for (StoreSpecialOffersEntity storeSpecialOffersEntity : productCouponList) {
                    if (storeCommodityEntity.getSpecialOffersId() == storeSpecialOffersEntity.getId()) {
                        holder.specialOffersTv.setText(storeSpecialOffersEntity.getName());
                        break;
                    }
                }

            } else {
                holder.specialOffersTv.setText("不使用优惠券");
            }

        } else {
            holder.specialOffersRoot.setOnClickListener(null);
            holder.specialOffersRoot.setTag(null);
            holder.specialOffersTv.setText("暂无优惠券");
        }

    }


    /**
     * Works in two passes. The first pass collects the ids of checked items. The second removes
     * every item whose id is in that set, including unchecked items that share an id. Example: ids
     * [7, 8, 7] with only the first checked gives delete = [7], and both 7s are removed, leaving
     * [8].
     */
    public void delete() {
        ArrayList<Integer> delete = new ArrayList<>();
        for (int i = 0; i < storeCommodityEntities.size(); i++) {
            if (storeCommodityEntities.get(i).isChecked()) {
                delete.add(storeCommodityEntities.get(i).getId());
            }
        }

        for (int i = 0; i < storeCommodityEntities.size(); i++) {
            for (int j = 0; j < delete.size(); j++) {
                if (storeCommodityEntities.get(i).getId() == delete.get(j)) {
                    storeCommodityModel.deleteSearchEntity(storeCommodityEntities.get(i));
                    storeCommodityEntities.remove(i);
                    // the next item has moved into slot i, so check it again
                    i--;
                    break;
                }
            }
        }

        // One full refresh after all the removals, instead of one per item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return storeCommodityEntities == null ? 0 : storeCommodityEntities.size();
    }

    @Override
    public void onClick(final View v) {
        // Only the coupon row registers this adapter as its click listener in onBindViewHolder.
        if (v.getId() == R.id.ll_special_offers) {
            final int position = (int) v.getTag();
            final StoreCommodityEntity storeCommodityEntity = storeCommodityEntities.get(position);
            if (storeCommodityEntity != null) {
                final ArrayList<StoreSpecialOffersEntity> productCouponList = storeCommodityEntity.getProductCouponList();
                if (productCouponList != null) {
                    String[] strings = new String[productCouponList.size()];
                    int index = 0;
                    for (StoreSpecialOffersEntity storeSpecialOffersEntity : productCouponList) {
                        strings[index++] = storeSpecialOffersEntity.getName();
                    }

                    // The dialog lists the coupons. confirm returns the chosen name and id, and
                    // notUse returns the text to show when no coupon is used.
                    StoreDialog.showListViewDialog(context, "商品优惠券", productCouponList, new StoreDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String result, int id) {
                            // Updates the clicked row's text directly, without rebinding the row.
                            TextView tv = (TextView) v.findViewById(R.id.tv_special_offers);
                            StoreCommodityEntity storeCommodityEntity = storeCommodityEntities.get(position);
                            // Stores the chosen id. Later binds match it against the coupon ids to
                            // show the coupon's name.
                            storeCommodityEntity.setSpecialOffersId(id);
                            storeCommodityModel.updateStoreCommodityEntity(storeCommodityEntities.get(position));
                            tv.setText(result);
                            EventBus.getDefault().post(new EventCenter<>(205, Boolean.TRUE));
                        }

                        @Override
                        public void notUse(String result) {
                            TextView tv = (TextView) v.findViewById(R.id.tv_special_offers);
                            tv.setText(result);
                            // Sets the -1 marker that onBindViewHolder treats as "no coupon". This
                            // uses the entity found when the row was clicked.
                            storeCommodityEntity.setSpecialOffersId(-1);

                            storeCommodityModel.updateStoreCommodityEntity(storeCommodityEntities.get(position));
                            EventBus.getDefault().post(new EventCenter<>(205, Boolean.TRUE));
                        }
                    });

                }
            }
        }
    }

    /**
     * Looks up each child view once when the row is created, so binding does no findViewById
     * calls.
     */
    class CartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        CheckBox checkBox;
        ImageView imageView;
        ImageView imageTag;
        TextView title;
        TextView content;
        QuantityView quantityView;
        TextView price;
        RelativeLayout specialOffersRoot;
        TextView specialOffersTv;

        private CartViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            imageTag = (ImageView) itemView.findViewById(R.id.image_tag);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            quantityView = (QuantityView) itemView.findViewById(R.id.quantityView_count);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            specialOffersRoot = (RelativeLayout) itemView.findViewById(R.id.ll_special_offers);
            specialOffersTv = (TextView) itemView.findViewById(R.id.tv_special_offers);
        }

    }
}

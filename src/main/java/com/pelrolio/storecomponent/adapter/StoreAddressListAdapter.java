/*
 * Binds a list of AddressEntity to rows showing a default checkbox, name, phone and address, with
 * delete and edit actions. Each row caches its child views in a ViewHolder stored as the view tag.
 * Delete, edit and default clicks pass the row position to the matching listener. A default click
 * also rewrites the isDefault flags in the shared list so that exactly the clicked entry is "1",
 * then redraws.
 */
package com.pelrolio.storecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.listener.StoreAddressDefaultListener;
import com.pelrolio.storecomponent.listener.StoreAddressDeleteListener;
import com.pelrolio.storecomponent.listener.StoreAddressEditListener;

import java.util.ArrayList;

public class StoreAddressListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, and getAddressEntities returns this same list. The caller's
     * edits and the default flags changed here are visible on both sides.
     */
    private ArrayList<AddressEntity> addressEntities;
    private StoreAddressDeleteListener deleteListener;
    private StoreAddressDefaultListener defaultListener;
    private StoreAddressEditListener editListener;
    private Context context;
    private LayoutInflater layoutInflater;

    public StoreAddressListAdapter(ArrayList<AddressEntity> addressEntities, Context context, StoreAddressDeleteListener deleteListener, StoreAddressEditListener editListener, StoreAddressDefaultListener defaultListener) {
        this.addressEntities = addressEntities;
        this.context = context;
        this.deleteListener = deleteListener;
        this.editListener = editListener;
        this.defaultListener = defaultListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public ArrayList<AddressEntity> getAddressEntities() {
        return addressEntities;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows. getItem and getView index the list directly and rely on
        // positions staying below this count.
        return addressEntities == null ? 0 : addressEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return addressEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the item layout's root layout params are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.store_address_item, null);
            viewHolder.defaultCb = (CheckBox) convertView.findViewById(R.id.cb_default);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.phoneNumTv = (TextView) convertView.findViewById(R.id.tv_phone_num);
            viewHolder.addressTv = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.deleteTv = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.editTv = (TextView) convertView.findViewById(R.id.tv_edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddressEntity entity = addressEntities.get(position);
        // Set on every bind because rows are reused. Only "1" checks the box; any other value,
        // including null, unchecks it.
        viewHolder.defaultCb.setChecked("1".equals(entity.getIsDefault()));
        viewHolder.nameTv.setText(entity.getName());
        // The mobile phone is preferred. The fixed-line number is shown only when the mobile phone
        // is null or empty.
        if (!TextUtils.isEmpty(entity.getPhone())) {
            viewHolder.phoneNumTv.setText(entity.getPhone());
        } else {
            viewHolder.phoneNumTv.setText(entity.getFixPhone());
        }
        viewHolder.addressTv.setText(entity.getReceiverAddress());

        // Listeners are reattached on each bind so that a recycled row reports its current
        // position rather than the one it was created for.
        viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.addressDelete(position);
            }
        });
        viewHolder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editListener.editAddress(position);
            }
        });
        viewHolder.defaultCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the local flags are rewritten. For example,
                // with three entries and row 1 clicked, the flags become "0", "1", "0".
                defaultListener.addressDefault(position);
                for (int i = 0; i < addressEntities.size(); i++) {
                    if (i == position) {
                        addressEntities.get(position).setIsDefault("1");
                    } else {
                        addressEntities.get(i).setIsDefault("0");
                    }
                }
                // Redraws every row so that the previously default row's checkbox is unchecked.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the child views of one inflated row so that findViewById runs only when the row is
     * created.
     */
    class ViewHolder {

        /**
         * 默认
         */
        CheckBox defaultCb;
        /**
         * 收货人
         */
        TextView nameTv;
        /**
         * 电话
         */
        TextView phoneNumTv;
        /**
         * 地址
         */
        TextView addressTv;
        /**
         * 删除
         */
        TextView deleteTv;
        /**
         * 编辑
         */
        TextView editTv;
    }

}

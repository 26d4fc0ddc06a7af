/*
 * Shows a bottom-anchored dialog that lists coupons in up to three groups, each under a header
 * row, and keeps the coupons' selection flags consistent as checkboxes are clicked.
 * ShowListViewDialog wraps each non-empty input list in a StoreCouponCategoryEntity tagged "1",
 * "2" or "3", hands the groups to CategoryAdapter, then sizes and shows the window.
 * CategoryAdapter maps a flat ListView position onto a group and an index within it, treating
 * index 0 of each group as its header. A checkbox click clears the isSelected flag on coupons that
 * conflict with the clicked one, sets the clicked one from the checkbox state and refreshes the
 * list.
 */
package com.pelrolio.storecomponent.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolio.app.entity.CouponEntity;
import com.pelrolio.library.R;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.storecomponent.entity.StoreCouponCategoryEntity;

import java.util.ArrayList;

public class BottomListDialog {
    /**
     * Created eagerly and shared; the class has no instance fields, so reusing one object carries
     * no state from one dialog to the next.
     */
    private static BottomListDialog instance = new BottomListDialog();


    private BottomListDialog() {

    }

    /**
     * Returns the same shared object on every call, not a new one.
     */
    public static BottomListDialog newInstance() {
        return instance;
    }


    /**
     * Any of the three lists may be null or empty, and that group is then left out. The dialog is
     * already showing when it is returned, so the caller only has to keep it in order to dismiss
     * it.
     */
    public Dialog ShowListViewDialog(Context context, ArrayList<CouponEntity> couponEntitiesOne, ArrayList<CouponEntity> couponEntitiesTwo, ArrayList<CouponEntity> couponEntitiesThree) {

        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(com.pelrolio.storecomponent.R.layout.store_bottom_list_dialog, null);
        dialog.setContentView(view);
        ListView listView = (ListView) view.findViewById(com.pelrolio.storecomponent.R.id.bottom_listview);
        ArrayList<StoreCouponCategoryEntity> data = new ArrayList<StoreCouponCategoryEntity>();
        // 按单个商品、整个订单、类型商品分组
        fillData(couponEntitiesOne, data, "1");
        // The call order fixes the order of the groups on screen: single product, whole order,
        // then type.
        fillData(couponEntitiesTwo, data, "2");
        fillData(couponEntitiesThree, data, "3");
        // The adapter keeps the data list itself, so the selection flags changed by clicks are set
        // on the CouponEntity objects placed in these groups.
        listView.setAdapter(new CategoryAdapter(context, data));
        Window window = dialog.getWindow();
        //获得当前窗体的布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽度为屏幕宽度，高度固定
        lp.width = getScreenWidth(context);
        lp.height = DensityUtils.dip2px(context, 400);
        //设置窗体从屏幕底部弹出
        window.setGravity(Gravity.BOTTOM);
        //添加动画
        window.setWindowAnimations(com.pelrolio.storecomponent.R.style.dialogAnim);
        //窗口对齐屏幕宽度
        window.setAttributes(lp);
        // The window attributes are applied before show so the dialog opens already sized and
        // anchored to the bottom.
        dialog.show();
        return dialog;
    }

    /**
     * Adds a group only when the list has at least one coupon, so no header ever appears with
     * nothing under it; the type string becomes the group tag read later by getmType and by the
     * header text.
     */
    private void fillData(ArrayList<CouponEntity> couponEntitiesOne, ArrayList<StoreCouponCategoryEntity> data,
                          String type) {
        if (couponEntitiesOne != null && couponEntitiesOne.size() > 0) {
            StoreCouponCategoryEntity categoryOne = new StoreCouponCategoryEntity(type);
            for (CouponEntity couponEntity : couponEntitiesOne) {
                categoryOne.addItem(couponEntity);
            }
            data.add(categoryOne);
        }
    }

    /**
     * Flattens the groups into one ListView, where the rows of each group are its header followed
     * by its coupons.
     */
    class CategoryAdapter extends BaseAdapter {

        private static final int TYPE_CATEGORY_ITEM = 0;
        private static final int TYPE_ITEM = 1;
        private ArrayList<StoreCouponCategoryEntity> mListData;
        private LayoutInflater mInflater;

        public CategoryAdapter(Context context, ArrayList<StoreCouponCategoryEntity> pData) {
            //这里初始化数据 其实就是给mListData赋值
            mListData = pData;
            //这里固定写法
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Sums getItemCount over all groups. Headers are read through getItem at offset 0, so
            // each group's count must include its header row; groups reporting 3 and 2 give 5
            // rows.
            int total = 0;
            if (mListData != null) {
                for (StoreCouponCategoryEntity category : mListData) {
                    total += category.getItemCount();
                }
            }
            return total;
        }

        @Override
        public Object getItem(int position) {
            // Walks the groups and subtracts each one's count until the position falls inside a
            // group. With counts 3 and 2, position 3 fails 3 - 0 < 3 in the first group, index
            // becomes 3, and 3 - 3 = 0 < 2 returns the second group's item 0, its header. A
            // position past the last group returns null.
            if (mListData != null) {
                if (position >= 0 && position <= getCount()) {
                    int index = 0;
                    int tempCount;
                    Object item;
                    for (StoreCouponCategoryEntity category : mListData) {
                        tempCount = category.getItemCount();
                        if (position - index < tempCount) {
                            item = category.getItem(position - index);
                            return item;
                        }
                        index += tempCount;
                    }
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes ListView ask isEnabled for each row, which is how header rows
            // become unclickable.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) != TYPE_CATEGORY_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            // The two view types make ListView recycle header views only into header rows and
            // coupon views only into coupon rows, so the tag cast in TYPE_ITEM always finds a
            // ViewHolder.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A position is a header when it equals the running total of the earlier groups'
            // counts; with counts 3 and 2, positions 0 and 3 are headers and 1, 2 and 4 are
            // coupons. Any other position, including an out-of-range one, falls through to
            // TYPE_ITEM.
            if (mListData != null) {
                if (position >= 0 && position <= getCount()) {
                    int index = 0;
                    int tempCount;
                    StoreCouponCategoryEntity category;
                    for (int i = 0; i < mListData.size(); i++) {
                        category = mListData.get(i);
                        tempCount = category.getItemCount();
                        // 每组的第一项是分组标题
                        if (position - index == 0) {
                            return TYPE_CATEGORY_ITEM;
                        }
                        index += tempCount;
                    }
                }
            }
            return TYPE_ITEM;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_CATEGORY_ITEM:
                    if (convertView == null) {
                        convertView = mInflater.inflate(com.pelrolio.storecomponent.R.layout.store_bottom_dialog_line,
                                null);
                    }
                    TextView tv = (TextView) convertView.findViewById(com.pelrolio.storecomponent.R.id.tv_root_name);
                    // For a header row getItem returns the group's tag string, which picks the
                    // heading text; an unknown tag leaves whatever text the recycled view already
                    // had.
                    String mType = (String) getItem(position);
                    if ("1".equals(mType)) {
                        tv.setText("单个商品可用");
                    } else if ("2".equals(mType)) {
                        tv.setText("整个订单可用");
                    } else if ("3".equals(mType)) {
                        tv.setText("类型商品可用");
                    }
                    break;
                case TYPE_ITEM:
                    // The holder caches the two child views on the row's tag so a recycled row
                    // skips findViewById.
                    ViewHolder holder = null;
                    if (convertView == null) {
                        convertView = mInflater.inflate(com.pelrolio.storecomponent.R.layout.store_bottom_dialog_item,
                                null);
                        holder = new ViewHolder();
                        holder.content = (TextView) convertView.findViewById(com.pelrolio.storecomponent.R.id.tv_name);
                        holder.checkBox = (CheckBox) convertView.findViewById(com.pelrolio.storecomponent.R.id.cb_bottom_dialog);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }

                    holder.content.setText(((CouponEntity) getItem(position)).getName());
                    // The box is checked only when isSelected is exactly "1"; any other value,
                    // null included, shows it unchecked.
                    holder.checkBox.setChecked("1".equals(((CouponEntity) getItem(position)).getIsSelected()));
                    // A new listener is set on every bind because it captures this row's position;
                    // a recycled row must not keep acting on its old position.
                    holder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TLog.e("+++++++position+++++++", position + "");
                            if (getItemViewType(position) != TYPE_CATEGORY_ITEM) {
                                String type = ((CouponEntity) getItem(position)).getType();
                                String productIds = ((CouponEntity) getItem(position)).getProductIds();
                                // Whole-order coupon: every coupon in every group is cleared
                                // first, so at most this one stays selected.
                                if ("2".equals(type)) {
                                    for (StoreCouponCategoryEntity entity : mListData) {
                                        int count = entity.getItemCount();
                                        for (int i = 0; i < count; i++) {
                                            Object item = entity.getItem(i);
                                            if (item instanceof CouponEntity) {
                                                CouponEntity couponEntity = (CouponEntity) item;
                                                couponEntity.setIsSelected("0");
                                            }
                                        }
                                    }
                                    // By the time onClick runs the checkbox has already toggled,
                                    // so its state is the user's new choice; it is applied after
                                    // the clearing loop so the loop cannot undo it.
                                    CheckBox checkBox = (CheckBox) view;
                                    if (checkBox.isChecked()) {
                                        ((CouponEntity) getItem(position)).setIsSelected("1");
                                    } else {
                                        ((CouponEntity) getItem(position)).setIsSelected("0");
                                    }
                                    // Refreshes every visible row so the checkboxes cleared above
                                    // redraw unchecked.
                                    notifyDataSetChanged();
                                } else if ("1".equals(type)) {
                                    // Single-product coupon: whole-order coupons are cleared,
                                    // single-product coupons with the same productIds string are
                                    // cleared, and type coupons whose id list contains this id are
                                    // cleared.
                                    for (StoreCouponCategoryEntity entity : mListData) {
                                        if ("2".equals(entity.getmType())) {
                                            int count = entity.getItemCount();
                                            for (int i = 0; i < count; i++) {
                                                Object item = entity.getItem(i);
                                                if (item instanceof CouponEntity) {
                                                    CouponEntity couponEntity = (CouponEntity) item;
                                                    couponEntity.setIsSelected("0");
                                                }
                                            }
                                        } else if ("1".equals(entity.getmType())) {
                                            int count = entity.getItemCount();
                                            for (int i = 0; i < count; i++) {
                                                Object item = entity.getItem(i);
                                                if (item instanceof CouponEntity) {
                                                    CouponEntity couponEntity = (CouponEntity) item;
                                                    if (productIds.equals(couponEntity.getProductIds())) {
                                                        couponEntity.setIsSelected("0");
                                                    }
                                                }
                                            }
                                            ((CouponEntity) getItem(position)).setIsSelected("1");
                                        } else if ("3".equals(entity.getmType())) {
                                            // Clicked productIds "5" clears a type coupon with ids
                                            // "3,5,8", because ",3,5,8," contains ",5,"; the added
                                            // commas keep "5" from matching "15".
                                            int count = entity.getItemCount();
                                            for (int i = 0; i < count; i++) {
                                                Object item = entity.getItem(i);
                                                if (item instanceof CouponEntity) {
                                                    CouponEntity couponEntity = (CouponEntity) item;
                                                    if (("," + couponEntity.getProductIds() + ",").contains("," + productIds + ",")) {
                                                        couponEntity.setIsSelected("0");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The clicked coupon may have been cleared or set by the loop
                                    // above, so its final flag is taken from the checkbox here.
                                    CheckBox checkBox = (CheckBox) view;
                                    if (checkBox.isChecked()) {
                                        ((CouponEntity) getItem(position)).setIsSelected("1");
                                    } else {
                                        ((CouponEntity) getItem(position)).setIsSelected("0");
                                    }
                                    notifyDataSetChanged();

                                } else if ("3".equals(type)) {
                                    // Type coupon: whole-order coupons are cleared, single-product
                                    // coupons whose id is in this coupon's list are cleared, and
                                    // other type coupons sharing an id are cleared.
                                    for (StoreCouponCategoryEntity entity : mListData) {
                                        if ("2".equals(entity.getmType())) {
                                            int count = entity.getItemCount();
                                            for (int i = 0; i < count; i++) {
                                                Object item = entity.getItem(i);
                                                if (item instanceof CouponEntity) {
                                                    CouponEntity couponEntity = (CouponEntity) item;
                                                    couponEntity.setIsSelected("0");
                                                }
                                            }
                                        } else if ("1".equals(entity.getmType())) {
                                            int count = entity.getItemCount();
                                            for (int i = 0; i < count; i++) {
                                                Object item = entity.getItem(i);
                                                if (item instanceof CouponEntity) {
                                                    CouponEntity couponEntity = (CouponEntity) item;
                                                    // A single-product coupon with ids "5" is cleared
                                                    // when the clicked ids "3,5,8" give ",3,5,8,", which
                                                    // contains ",5,".
                                                    if (("," + productIds + ",").contains("," + couponEntity.getProductIds() + ",")) {
                                                        couponEntity.setIsSelected("0");
                                                    }
                                                }
                                            }
                                        } else if ("3".equals(entity.getmType())) {
                                            int count = entity.getItemCount();
                                            for (int i = 0; i < count; i++) {
                                                Object item = entity.getItem(i);
                                                if (item instanceof CouponEntity) {
                                                    CouponEntity couponEntity = (CouponEntity) item;
                                                    String[] productId = couponEntity.getProductIds().split(",");
                                                    for (int j = 0; j < productId.length; j++) {
                                                        // Each id of the other type coupon is wrapped in
                                                        // commas and searched for in the clicked coupon's
                                                        // productIds string as it is, without added commas;
                                                        // the first hit clears that coupon and ends its id
                                                        // loop.
                                                        if (productIds.contains("," + productId[j] + ",")) {
                                                            couponEntity.setIsSelected("0");
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // As in the other branches, the checkbox state sets the
                                    // clicked coupon's flag last, after every conflicting flag has
                                    // been cleared.
                                    CheckBox checkBox = (CheckBox) view;
                                    if (checkBox.isChecked()) {
                                        ((CouponEntity) getItem(position)).setIsSelected("1");
                                    } else {
                                        ((CouponEntity) getItem(position)).setIsSelected("0");
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    break;
            }
            return convertView;
        }

        private class ViewHolder {
            CheckBox checkBox;
            TextView content;
        }
    }


    /**
     * Needs an Activity context because of the cast; it returns the default display's width in
     * pixels, which becomes the dialog width.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Like getScreenWidth, but returns the height in pixels; it also requires an Activity context.
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}

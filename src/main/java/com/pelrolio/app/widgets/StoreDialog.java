/*
 * Builds a plain list dialog whose rows are the coupon names in list order plus a trailing NOT_USE
 * row, and routes a tap either to confirm, with that coupon's name and id, or to notUse.
 */
package com.pelrolio.app.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelrolio.app.entity.storeentity.StoreSpecialOffersEntity;

import java.util.List;

/**
 * The shop's choice of a coupon: one row per coupon, and a last row to use none.
 */
public class StoreDialog {

    private static final String NOT_USE = "不使用优惠";

    public static void showListViewDialog(Context context, String title, final List<StoreSpecialOffersEntity> list, final DialogItemClickListener listener) {
        // One slot more than the list, for the trailing row: with two coupons, rows 0 and 1 are
        // coupons and row 2 is NOT_USE, and an empty list leaves only the NOT_USE row.
        final String[] items = new String[list.size() + 1];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getName();
        }
        items[list.size()] = NOT_USE;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which < list.size()) {
                            listener.confirm(items[which], list.get(which).getId());
                        } else {
                            listener.notUse(NOT_USE);
                        }
                    }
                })
                .show();
    }

    public interface DialogItemClickListener {
        void confirm(String result, int id);

        void notUse(String result);
    }
}

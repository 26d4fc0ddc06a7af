/*
 * A vertical row built in code, an avatar over a centered name, filled by setData and restyled by
 * setItemSelected. It starts in the unselected style.
 */
package com.bokecc.livemodule.live.function.lottery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.LotteryUserInfo;

/**
 * One row of the lottery wheel: a user's avatar and name; the selected row is bold and dark.
 */
public class TimeChooseItemView extends LinearLayout {

    private final ImageView avatarView;
    private final TextView nameView;
    private LotteryUserInfo data;

    public TimeChooseItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        avatarView = new ImageView(context);
        addView(avatarView);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView);
        setItemSelected(false);
    }

    /**
     * Sets only a minimum, so taller content still grows the row past it.
     */
    public void setItemHeight(int height) {
        setMinimumHeight(height);
    }

    public void setData(LotteryUserInfo data) {
        this.data = data;
        nameView.setText(data == null ? "" : data.getUserName());
        // A local avatar of 0 means no resource; any other id goes straight to setImageResource.
        if (data != null && data.getLocalavatar() != 0) {
            avatarView.setImageResource(data.getLocalavatar());
        } else {
            // Cleared so a reused row never keeps the previous user's avatar.
            avatarView.setImageDrawable(null);
        }
    }

    public LotteryUserInfo getData() {
        return data;
    }

    public void setItemSelected(boolean selected) {
        nameView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Selected text is #333333, otherwise #999999, parsed anew on each call.
        nameView.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }
}

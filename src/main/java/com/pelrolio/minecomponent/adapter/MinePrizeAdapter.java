/*
 * Feeds a ListView of exchangeable prizes. Each row shows an image, name and point cost, plus an
 * exchange state worked out from the remaining quota and the user's points. The backing list is
 * filled through getMinePrizeEntities, and setIntegral supplies the points balance used in each
 * comparison. All exchange buttons share the constructor's click listener. Each button carries its
 * row index as a tag so that listener can tell which prize was tapped.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePrizeEntity;

import java.util.ArrayList;

public class MinePrizeAdapter extends BaseAdapter {

    private ArrayList<MinePrizeEntity> minePrizeEntities = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    private View.OnClickListener listener;
    /**
     * User's points balance. It is unboxed in getView for every prize with a positive spNum, so it
     * must be set before such rows are bound.
     */
    private Long mIntegral;

    public MinePrizeAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.listener = onClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live backing list rather than a copy, so callers add prizes through it and then
     * notify the adapter.
     */
    public ArrayList<MinePrizeEntity> getMinePrizeEntities() {
        return minePrizeEntities;
    }

    @Override
    public int getCount() {
        return minePrizeEntities == null ? 0 : minePrizeEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return minePrizeEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.mine_item_prize, null);
            holder.img = (ImageView) view.findViewById(R.id.iv_img);
            holder.commit = (TextView) view.findViewById(R.id.btn_commit);
            holder.residue = (TextView) view.findViewById(R.id.tv_residue);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.num = (TextView) view.findViewById(R.id.tv_num);
            holder.mEmptye = (TextView) view.findViewById(R.id.btn_mptye);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MinePrizeEntity minePrizeEntity = minePrizeEntities.get(i);
        GlideUtils.imageLoader(context, minePrizeEntity.getImageUrl(), holder.img);
        holder.name.setText(minePrizeEntity.getPrizeName());
        // getIntegrals is a string; it is shown directly here and parsed to an int further down
        // for the points check.
        holder.num.setText(minePrizeEntity.getIntegrals());
        // The row index tag lets the shared click listener find the prize by calling getTag on the
        // clicked view.
        holder.commit.setTag(i);
        // Visibility is reset to the default first because a recycled row may still show a
        // previous prize's sold-out state.
        holder.mEmptye.setVisibility(View.GONE);
        holder.commit.setVisibility(View.VISIBLE);
        holder.residue.setVisibility(View.VISIBLE);
        // A positive spNum means a limited quota. Zero or less takes the unlimited branch, where
        // exchange is always enabled and the points balance is not compared.
        if (minePrizeEntity.getSpNum() > 0) {
            // Remaining places are the quota minus those already exchanged. For example, spNum 10
            // with spChangeNum 7 gives 3, and the label shows 3 places left. At 10 and 10 the
            // result is 0, and the sold-out label replaces the button and the remaining count.
            int residue = minePrizeEntity.getSpNum() - minePrizeEntity.getSpChangeNum();
            if (residue > 0) {
                holder.residue.setText("剩余" + (residue) + "个名额");
                holder.commit.setVisibility(View.VISIBLE);
                holder.residue.setVisibility(View.VISIBLE);
                holder.mEmptye.setVisibility(View.GONE);
            } else {
                holder.mEmptye.setEnabled(false);
                holder.mEmptye.setText("名额已用完");
                holder.commit.setVisibility(View.GONE);
                holder.residue.setVisibility(View.GONE);
                holder.mEmptye.setVisibility(View.VISIBLE);
            }
            // With places left, enough points enable the button with the exchange text and
            // background. Too few points disable it and switch to the insufficient-points text and
            // the overdue background. For example, 500 points against a cost of 800 gives the
            // disabled state.
            if (mIntegral >= Integer.parseInt(minePrizeEntity.getIntegrals())) {
                if (residue > 0) {
                    holder.commit.setEnabled(true);
                    holder.commit.setText("兑换");
                    holder.commit.setBackgroundResource(R.drawable.mine_bg_exchange);
                    holder.commit.setVisibility(View.VISIBLE);
                    holder.residue.setVisibility(View.VISIBLE);
                    holder.mEmptye.setVisibility(View.GONE);
                } else {
                    holder.commit.setVisibility(View.GONE);
                    holder.residue.setVisibility(View.GONE);
                    holder.mEmptye.setEnabled(false);
                    holder.mEmptye.setVisibility(View.VISIBLE);
                }
            } else {
                if (residue > 0) {
                    holder.commit.setEnabled(false);
                    holder.commit.setText("积分不足");
                    holder.commit.setBackgroundResource(R.drawable.mine_bg_overdue);
                    holder.commit.setVisibility(View.VISIBLE);
                    holder.residue.setVisibility(View.VISIBLE);
                    holder.mEmptye.setVisibility(View.GONE);
                } else {
                    holder.residue.setVisibility(View.GONE);
                    holder.commit.setVisibility(View.GONE);
                    holder.mEmptye.setVisibility(View.VISIBLE);
                    holder.mEmptye.setEnabled(false);
                    holder.mEmptye.setText("名额已用完");
                    holder.mEmptye.setBackgroundResource(R.drawable.mine_bg_overdue);
                }
            }
        } else {
            holder.residue.setText("不限名额");
            holder.commit.setEnabled(true);
            holder.commit.setText("兑换");
            holder.commit.setBackgroundResource(R.drawable.mine_bg_exchange);
            holder.commit.setVisibility(View.VISIBLE);
            holder.residue.setVisibility(View.VISIBLE);
            holder.mEmptye.setVisibility(View.GONE);
        }
        if (listener != null) {
            // The same shared listener is attached on each bind; when none was given, the buttons
            // get no click handler.
            holder.commit.setOnClickListener(listener);
        }
        return view;
    }

    public void setIntegral(Long integral) {
        this.mIntegral = integral;
    }

    private class ViewHolder {
        // 图片
        ImageView img;
        // 名称
        TextView name;
        // 积分
        TextView num;
        // 兑换
        TextView commit;
        // 剩余
        TextView residue;
        // 用完
        TextView mEmptye;

    }
}

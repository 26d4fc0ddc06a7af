/*
 * Lists the user's prize exchange records in a ListView. Each row shows the prize name and start
 * date, and, depending on the record type, an end date, a tip and an action button. For types 2
 * and 3, the tip and a button that opens MineIntegralAddressActivity for the record id are shown.
 * Type 1 shows a button whose label follows the record state and which opens the store details
 * page through UIRouter. Other types show the name and start date only.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineIntegralAddressActivity;
import com.pelrolio.minecomponent.entity.MinePrizeHistoryEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MineRecordLvAdapter extends BaseAdapter {

    private Context mContext;
    ArrayList<MinePrizeHistoryEntity> recordList = new ArrayList<MinePrizeHistoryEntity>();

    public MineRecordLvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills the list without calling notifyDataSetChanged, so the owner must notify
     * the ListView afterwards.
     */
    public void addData(ArrayList<MinePrizeHistoryEntity> minePrizeHistoryEntities) {
        recordList.clear();
        recordList.addAll(minePrizeHistoryEntities);
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int i) {
        return recordList.get(i);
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
            view = View.inflate(mContext, R.layout.mine_item_record, null);
            holder.name = (TextView) view.findViewById(R.id.record_tv_name);
            holder.startTime = (TextView) view.findViewById(R.id.record_tv_start_time);
            holder.endTime = (TextView) view.findViewById(R.id.record_tv_end_time);
            holder.tips = (TextView) view.findViewById(R.id.record_tv_tips);
            holder.button = (Button) view.findViewById(R.id.record_button);
            // The button's layout text and background are saved once per holder. A type 2 or 3 row
            // can then restore them after the same recycled view was relabelled for a type 1
            // record.
            holder.buttonText = holder.button.getText();
            holder.buttonBackground = holder.button.getBackground();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

       final MinePrizeHistoryEntity mineRecordEntity = recordList.get(i);
        holder.name.setText(StrUtil.isEmptyResultString(mineRecordEntity.getPrizeName()));
        holder.startTime.setText("获取日期:" + StrUtil.isEmptyResultString(mineRecordEntity.getStartDate()));
        holder.endTime.setText("截止日期:" + StrUtil.isEmptyResultString(mineRecordEntity.getEndDate()));
        // 判断类型：2、3 显示提示和按钮，1 根据状态设置按钮内容
        String type = recordList.get(i).getType();
        // For types 2 and 3 the button gets back its layout text and background and is enabled,
        // then hidden when ifUpdate is "1". A null or empty ifUpdate keeps it visible.
        if ("2".equals(type)||"3".equals(type)){
            holder.endTime.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.VISIBLE);
            holder.tips.setVisibility(View.VISIBLE);
            holder.button.setText(holder.buttonText);
            holder.button.setBackgroundDrawable(holder.buttonBackground);
            holder.button.setClickable(true);
            holder.button.setEnabled(true);
            String ifUpdate = mineRecordEntity.getIfUpdate();
            if (ifUpdate != null && !"".equals(ifUpdate)) {
                if ("1".equals(ifUpdate)) {
                    holder.button.setVisibility(View.GONE);
                }else {
                    holder.button.setVisibility(View.VISIBLE);
                }
            }
        } else if ("1".equals(type)) {
            holder.endTime.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.VISIBLE);
            holder.tips.setVisibility(View.GONE);
            // State 0 shows an enabled use-now button with the exchange background and 1 a
            // disabled used button. State 2 shows an expired label that stays clickable, with the
            // overdue background.
            String state = StrUtil.isEmptyResult0(mineRecordEntity.getState());
            if ("0".equals(state)) {
                holder.button.setText("立即使用");
                holder.button.setClickable(true);
                holder.button.setEnabled(true);
                holder.button.setBackgroundResource(R.drawable.mine_bg_exchange);
            } else if ("1".equals(state)) {
                holder.button.setText("已使用");
                holder.button.setBackgroundResource(R.drawable.mine_bg_overdue);
                holder.button.setClickable(false);
                holder.button.setEnabled(false);
            } else if ("2".equals(state)) {
                holder.button.setText("已过期");
                holder.button.setBackgroundResource(R.drawable.mine_bg_overdue);
                holder.button.setClickable(true);
                holder.button.setEnabled(true);
            }
        }else {
            // Records of any other type, including a null type, hide the end date, tip and button.
            holder.endTime.setVisibility(View.GONE);
            holder.button.setVisibility(View.GONE);
            holder.tips.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so it captures this row's record rather than the one
        // a recycled view last showed.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               String key = "pxcpid"+mineRecordEntity.getPxcpId();
                String key1 = "pxcptype"+mineRecordEntity.getType();
                // Without an id nothing opens and a long toast is shown, whatever the type.
                if(mineRecordEntity.getId()==null){
                    Toast.makeText(mContext, "当前商品的id不正确", Toast.LENGTH_LONG).show();
                }else{
                    // Types 2 and 3 pass the record id as the ifPrizeId extra to the address
                    // activity.
                    if ("2".equals(mineRecordEntity.getType())||"3".equals(mineRecordEntity.getType())) {
                        Intent intent = new Intent(mContext, MineIntegralAddressActivity.class);
                        intent.putExtra("ifPrizeId", mineRecordEntity.getId());
                        mContext.startActivity(intent);
                    } else if ("1".equals(mineRecordEntity.getType())) {
                        // Type 1 opens the store details route only when pxcpId is non-empty,
                        // passing the type as productType and pxcpId as productId. Otherwise the
                        // tap does nothing.
                        if (mineRecordEntity.getPxcpId() != null && !"".equals(mineRecordEntity.getPxcpId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productType", mineRecordEntity.getType());
                            bundle.putString("productId", mineRecordEntity.getPxcpId());
                            UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
                        }
                    }
                }
            }
        });
        return view;


    }

    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone; for example,
     * 0 gives 1970-01-01 when that zone is UTC.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd");
        return format.format(date);
    }

    class ViewHolder {
        TextView name;    //名称
        TextView startTime;//获取时间
        TextView endTime;//截止时间
        TextView tips;//提示信息
        Button button;//查看详情
        CharSequence buttonText;
        Drawable buttonBackground;
    }
}

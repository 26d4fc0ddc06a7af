/*
 * Renders a list of text rows, each with an optional icon, and highlights the one row whose index
 * matches clickPosition. Rows come from the parallel arrays passed in, so the icon array, when
 * present, is indexed by the same position as the text array. A non-empty age replaces the text of
 * every row.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.judicial.R;

public class DiagnoseAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    //点击的位置
    private int clickPosition = -1;
    //图标
    private int[] nowIcons;
    //显示的文字
    private String[] infos;

    private String age;

    public DiagnoseAdapter(Context context, int[] nowIcon, String[] info) {
        nowIcons = nowIcon;
        infos = info;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Only stores the index and does not refresh the list; the highlight shows on the next getView
     * pass, so callers refresh the list afterwards.
     */
    public void setClickPosition(int position) {
        clickPosition = position;
    }

    public void setAge(String age) {
        this.age = age;
        // Rebinds all rows so the new age text appears at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos.length;
    }

    @Override
    public Object getItem(int i) {
        return infos[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view_temp = view;
        if (view_temp == null) {
            view_temp = layoutInflater.inflate(R.layout.diagnoes_item, null, false);
        }
        RelativeLayout relativeLayout = view_temp.findViewById(R.id.rl_root);
        ImageView mIconImageView = view_temp.findViewById(R.id.iv_icon);
        TextView mInfoTextView = view_temp.findViewById(R.id.info);
        // A null or empty icon array leaves the image unset; otherwise it must have at least as
        // many entries as infos, since it is read at the same index.
        if (nowIcons != null && nowIcons.length > 0){
            mIconImageView.setImageResource(nowIcons[i]);
        }
        mInfoTextView.setText(infos[i]);
        if (i == clickPosition) {
            relativeLayout.setBackgroundResource(R.drawable.diagnose_btn_bg);
            mInfoTextView.setTextColor(Color.WHITE);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.diagnose_btn_bg_normal);
            mInfoTextView.setTextColor(Color.BLACK);
        }
        // Runs after the info text is set, so a non-empty age overrides the text on every row,
        // selected or not.
        if (!TextUtils.isEmpty(age)){
            mInfoTextView.setText(age);
        }
        return view_temp;
    }
}

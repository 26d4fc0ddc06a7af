/*
 * Shows years as toggleable chips and keeps the chosen years in shared preferences as one
 * comma-separated string under the key in localYears. The constructor builds one entity per given
 * year and marks as selected those found in the stored string. Taps change only the in-memory
 * flags, and the choice is written back only when the caller invokes saveYears.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.DialogSelectYearEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectYearsRvAdapter extends RecyclerView.Adapter<DialogSelectYearsRvAdapter.ViewHolder>{
    private List<DialogSelectYearEntity> list;
    private Context mContext;

    /**
     * Preference key for the stored selection. initData reads it and saveYears writes it.
     */
    private String localYears = "user_select_years";

    public DialogSelectYearsRvAdapter(Context context, List<String> yearlist) {
        list = new ArrayList<>();
        mContext = context;
        initData(yearlist);
    }

    private void initData(List<String> yearlist) {
        // A stored value of length zero means no year starts selected. Otherwise each given year
        // is compared with every stored piece, so stored "2021,2023" with years 2021, 2022 and
        // 2023 selects the first and last. Stored years absent from yearlist get no entry, so the
        // next saveYears leaves them out.
        String localyear = SharePreferencesUtil.getPreferences(localYears, "", mContext);
        if (localyear.length() > 0) {
            String[] listY = localyear.split(",");
            for (int i = 0; i < yearlist.size(); i++) {
                String s = yearlist.get(i);
                DialogSelectYearEntity dialogSelectYearEntity = new DialogSelectYearEntity();
                dialogSelectYearEntity.setYear(s);
                for (int k = 0; k < listY.length; k++) {
                    if (TextUtils.equals(listY[k], s)) {
                        dialogSelectYearEntity.setSelect(true);
                        break;
                    }
                }
                list.add(dialogSelectYearEntity);
            }
        } else {
            for (int i = 0; i < yearlist.size(); i++) {
                DialogSelectYearEntity dialogSelectYearEntity = new DialogSelectYearEntity();
                dialogSelectYearEntity.setYear(yearlist.get(i));
                list.add(dialogSelectYearEntity);
            }
        }
    }

    public void saveYears() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the selected years in list order, each followed by a comma, and then removes the
        // last comma. Selecting 2021 and 2023 stores "2021,2023". With none selected an empty
        // string is stored, which initData reads as no selection.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                stringBuilder.append(list.get(i).getYear() + ",");
            }
        }
        if (stringBuilder.length()>0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            String s = stringBuilder.toString();
            SharePreferencesUtil.putPreferences(localYears, s, mContext);
        }else {
            SharePreferencesUtil.putPreferences(localYears, "", mContext);
        }
    }

    @Override
    public DialogSelectYearsRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tk_item_dialog_select_year_rv, parent, false);
        return new DialogSelectYearsRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DialogSelectYearsRvAdapter.ViewHolder holder, int position) {
        // A value longer than four characters gets the year character inserted after its fourth
        // character, and a shorter one gets it appended, so "2020" shows as "2020年".
        String s = list.get(holder.getAdapterPosition()).getYear();
        if (s.length() > 4) {
            StringBuilder stringBuilder = new StringBuilder(s);
            stringBuilder.insert(4, "年");
            holder.textView.setText(stringBuilder.toString());
        } else {
            holder.textView.setText(s + "年");
        }
        // The selection state picks one of two background and text-colour resource pairs.
        if (list.get(holder.getAdapterPosition()).isSelect()) {
            holder.textView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_f2f8ff_radio_6, null));
            holder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.tv_default_blue, null));
        } else {
            holder.textView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_f5f5f5_radio_6, null));
            holder.textView.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_666666, null));
        }
        // The listener is replaced on every bind. It reads the holder's adapter position at click
        // time, so it toggles the entry the chip currently shows, and ignores a click while the
        // holder has no position.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (list.get(pos).isSelect()) {
                    list.get(pos).setSelect(false);
                } else {
                    list.get(pos).setSelect(true);
                }
                // Rebinds every row so the toggled chip redraws in its new style.
                notifyChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void notifyChanged() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_year);
        }
    }
}

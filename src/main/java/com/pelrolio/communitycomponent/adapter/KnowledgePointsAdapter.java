/*
 * Lists knowledge-point strings at a text size that follows the saved "text_size" preference. The
 * size offset is read at construction and again through setGap, which also rebinds every row so a
 * changed preference shows at once.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.List;

public class KnowledgePointsAdapter extends RecyclerView.Adapter<KnowledgePointsAdapter.ViewHolder> {

    private List<String> data;
    private Context mContext;
    /**
     * Sp offset added to the 14sp base size in onBindViewHolder.
     */
    private int gap = 0;

    /**
     * With null or empty data the constructor returns early. data stays null, gap stays 0, and
     * getItemCount reports 0.
     */
    public KnowledgePointsAdapter(Context context, List<String> data) {
        this.mContext = context;
        if (null == data || data.size() == 0)
            return;
        this.data = data;
        initGap();
    }

    /**
     * Call after the text-size preference changes. It also works when construction returned early,
     * though data stays null and no rows show.
     */
    public void setGap() {
        initGap();
        notifyDataSetChanged();
    }

    /**
     * 初始化字号增量
     */
    private void initGap() {
        // A missing preference defaults to 1, medium. 0 gives 12sp, 2 gives 18sp, and any other
        // value gives 14sp.
        int textSize = SharePreferencesUtil.getPreferences("text_size",
                1, mContext).intValue();
        if (textSize == 0) {  //小
            gap = -2;
        } else if (textSize == 2) { //大
            gap = 4;
        } else {  //中
            gap = 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_item_knowledge_points, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // data is non-null here, since getItemCount returns 0 when it is null.
        holder.ikpStr.setText(data.get(position));
        // The size is converted from sp to pixels first, so the unit must be COMPLEX_UNIT_PX;
        // passing sp here would scale the value twice.
        holder.ikpStr.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14 + gap));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ikpStr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ikpStr = (TextView) itemView.findViewById(R.id.ikp_str);
        }
    }
}

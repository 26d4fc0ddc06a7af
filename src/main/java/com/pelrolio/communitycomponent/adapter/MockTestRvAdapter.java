/*
 * Shows a vertical list of mock-test groups followed by one footer row that carries a tip text.
 * Each group row holds a nested two-column grid built by ChildRvAdapter, which lists the group's
 * free papers first and its paid papers after them. Taps on the history image and on grid cells go
 * back to the host through the OnClickListenerr registered with setOnItemClinckListener. A paid
 * paper is only passed on when its permission is "1" and the current time lies inside its answer
 * window; otherwise a toast explains why. addData replaces all groups and setTip changes the
 * footer, and both redraw every row.
 */
package com.pelrolio.communitycomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.MockTestRvEntity;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.communitycomponent.widget.RecycleGridDivider;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MockTestRvAdapter extends RecyclerView.Adapter {

    /**
     * Groups in display order. The footer is not stored here; it is always the position just past
     * the last group.
     */
    private List<MockTestRvEntity> datalist;
    private Context mContext;
    private OnClickListenerr mOnClickListener;
    private static final int FOOT_VIEW = 2;
    private static final int ITEM_VIEW = 1;
    /**
     * Footer text. While it is empty, binding leaves the footer's text view untouched.
     */
    private String tip = "";

    public MockTestRvAdapter(Context context) {
        datalist = new ArrayList<>();
        this.mContext = context;
    }

    public void setTip(String text) {
        this.tip = text;
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: the old groups are cleared before the new list is copied in.
     */
    public void addData(List<MockTestRvEntity> list) {
        datalist.clear();
        datalist.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows the footer alone. For
        // example, 3 groups give 4 rows, with rows 0 to 2 being groups and row 3 the footer.
        return datalist.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row just past the last group is the footer. Every other position keeps the default
        // type from RecyclerView.Adapter, which onCreateViewHolder treats as a group row.
        if (position == datalist.size()) return FOOT_VIEW;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.tk_item_mock_test_footview, null);
            return new FootViewHolder(view, viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.tk_item_mock_test_rv, parent, false);
        return new ItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.title.setText(datalist.get(position).getName());
            itemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The history tap reports the group's type string, read from the position
                    // captured when this row was bound.
                    mOnClickListener.onHistoryClickListener(datalist.get(position).getType());
                }
            });

            MockTestRvEntity mockTestRvEntity = datalist.get(position);
            ArrayList<MockTestRvEntity.ListBean> listBeans = mockTestRvEntity.getList();
            ArrayList<MockTestRvEntity.ListBean2> listBeans2 = mockTestRvEntity.getList2();
            // A new child adapter and layout manager are made on every bind, so a recycled row
            // always shows the grid of the group now bound to it.
            ChildRvAdapter childRvAdapter = new ChildRvAdapter(listBeans, listBeans2);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            itemHolder.recyclerView.setLayoutManager(gridLayoutManager);
            RecycleGridDivider recycleGridDivider = new RecycleGridDivider(40);
            // The divider is added only once per nested RecyclerView; without this check each
            // rebind of a recycled row would stack another divider.
            if (itemHolder.recyclerView.getItemDecorationCount() == 0) {
                itemHolder.recyclerView.addItemDecoration(recycleGridDivider);
            }
            itemHolder.recyclerView.setAdapter(childRvAdapter);
            childRvAdapter.setOnItemClickListener(new BaseRecycleViewAdapter.ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // Child positions are split in two. Indexes below the free count are
                    // ListBeans, and the rest index into listBeans2 after the free count is
                    // subtracted. With 2 free and 3 paid papers, cell 3 maps to listBeans2 index
                    // 1. A null free list counts as zero, matching the child adapter, which treats
                    // null as empty.
                    int freeCount = listBeans == null ? 0 : listBeans.size();
                    if (position < freeCount) {
                        mOnClickListener.onItemClickListener(mockTestRvEntity.getType(), listBeans.get(position).getTitle(), listBeans.get(position).getData());
                    } else {
                        int temp = position - freeCount;
                        MockTestRvEntity.ListBean2 listBean2 = listBeans2.get(temp);
                        // Only permission "1" goes on to the window check. Any other value, null
                        // included, shows the not-purchased toast.
                        if (TextUtils.equals(listBean2.getPermission(), "1")) {
                            //已购买
                            if (checkTodayIsDurningDate(listBean2.getStartDate(), listBean2.getEndDate())) {
                                //已到作答时间
                                mOnClickListener.onItemVipClickListener(mockTestRvEntity.getType(), listBeans2.get(temp).getName(), listBeans2.get(temp).getId());
                            } else {
                                //未到作答时间
                                String jurisdictionInformation = "未到作答时间，请耐心等待。\n起止时间：" + listBean2.getStartDate() + " - " + listBean2.getEndDate();
                                // The toast quotes the start and end strings exactly as received.
                                ToastUtils.showShortToast(mContext, jurisdictionInformation);
                            }
                        } else {
                            //未购买
                            ToastUtils.showShortToast(mContext, "您还未购买此卷！");
                        }
                    }

                }
            });
        } else if (holder instanceof FootViewHolder) {
            if (!TextUtils.isEmpty(tip)) {
                String indentedTip = tip.replaceAll("\n", "\n　　");
                ((FootViewHolder) holder).content.setText(indentedTip);
            }
        }
    }

    /**
     * 判断是否在作答时间范围之内
     */
    private boolean checkTodayIsDurningDate(String start, String end) {
        // The current time is formatted with the same pattern and parsed back, so now, start and
        // end all carry second precision before DateUtil.isEffectiveDate compares them. Start and
        // end must follow yyyy-MM-dd HH:mm:ss, and any ParseException makes the paper count as
        // outside its window.
        Date date = null;
        Date date1 = null;
        Date date2 = null;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
            date1 = sdf.parse(start);
            date2 = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return DateUtil.isEffectiveDate(date, date1, date2);
    }

    /**
     * Must be called before the first tap, because the click handlers call the listener without a
     * null check.
     */
    public void setOnItemClinckListener(OnClickListenerr Listener) {
        mOnClickListener = Listener;
    }

    /**
     * Grid for one group: free ListBean titles first, then paid ListBean2 names with a status
     * image. The item count is the sum of both list sizes.
     */
    class ChildRvAdapter extends RecyclerView.Adapter<ChildRvAdapter.ChildRvViewHolder> {  // Child RecyclerView

        private BaseRecycleViewAdapter.ItemClickListener itemClickListener;
        private int itemLayoutId = R.layout.tk_item_mock_test_child;
        private ArrayList<MockTestRvEntity.ListBean> list;
        private ArrayList<MockTestRvEntity.ListBean2> list2;

        /**
         * Both lists are copied into fresh ArrayLists, with null treated as empty, so later
         * changes to the entity's lists do not alter this adapter's count.
         */
        public ChildRvAdapter(ArrayList<MockTestRvEntity.ListBean> list, ArrayList<MockTestRvEntity.ListBean2> list2) {
            this.list = new ArrayList<>();
            this.list2 = new ArrayList<>();
            if (list != null) {
                this.list.addAll(list);
            }
            if (list2 != null) {
                this.list2.addAll(list2);
            }
        }

        @Override
        public ChildRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false);
            return new ChildRvViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChildRvViewHolder holder, int position) {
            if (position < list.size()) {
                MockTestRvEntity.ListBean listBean = list.get(position);
                TextView textView = (TextView) holder.itemView.findViewById(R.id.content);
                textView.setText(listBean.getTitle());
            } else {
                if (list2 == null || list2.size() == 0)
                    return;
                MockTestRvEntity.ListBean2 listBean2 = list2.get(position - list.size());
                TextView textView = (TextView) holder.itemView.findViewById(R.id.content);
                textView.setText(listBean2.getName());
                // Paid cells show the image view. Inside the answer window the view gets the
                // available icon; outside it, the title is recolored instead.
                holder.imageView.setVisibility(View.VISIBLE);
                if (checkTodayIsDurningDate(listBean2.getStartDate(), listBean2.getEndDate())) {
                    holder.imageView.setImageResource(R.mipmap.tk_item_mock_test_child_true);
                } else {
                    textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), R.color.tk_study_record_Alpha, null));
                }
            }

        }

        @Override
        public int getItemCount() {
            return list.size() + list2.size();
        }

        /**
         * The outer adapter sets this right after creating the child adapter, and
         * ChildRvViewHolder calls it on every tap.
         */
        public void setOnItemClickListener(BaseRecycleViewAdapter.ItemClickListener onItemClickListener) {
            itemClickListener = onItemClickListener;
        }

        class ChildRvViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView textView;
            ImageView imageView;

            public ChildRvViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.content);
                imageView = itemView.findViewById(R.id.image);
                // Only the title text view takes taps, not the whole cell.
                textView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Reports the layout position, which the outer handler splits into a free index or
                // a paid index.
                itemClickListener.onItemClicked(v, getLayoutPosition());
            }
        }
    }

    /**
     * Group row: title, history image and the nested grid's RecyclerView.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title = null;
        private ImageView imageView = null;
        private RecyclerView recyclerView;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            imageView = itemView.findViewById(R.id.history_img);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        private TextView content = null;

        public FootViewHolder(View itemView, int viewType) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_tip);
        }
    }

    /**
     * Host callbacks: a history tap passes the group type, a free paper passes its title and data,
     * and a paid paper passes its name and id.
     */
    public interface OnClickListenerr {
        void onHistoryClickListener(String examType);

        void onItemClickListener(String examType, String title, MockTestRvEntity.ListBean.DataBean dataBean);

        void onItemVipClickListener(String examType, String mockTestName, String guid);
    }
}

/*
 * Shows a two-level checklist. Each outer row is a law with its question count, and tapping its
 * title bar expands or collapses a nested list of that law's chapters. A shared showCheckBox flag
 * switches both levels between browsing and selection mode. One CheckedChangedListener receives
 * every check toggle from either level, and also chapter taps made outside selection mode.
 * setContext must be called before binding, because each dp-to-pixel conversion and the child
 * layout manager use mContext.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.RememberBookEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.shadow.ShadowView;

import java.util.List;

public class RememberBookAdapter extends BaseRecycleViewAdapter<RememberBookEntity> {

    private Context mContext;
    /**
     * Read at bind time by both levels, so a change appears only on rows bound after it.
     */
    private boolean showCheckBox;

    public void showCheckBox(boolean select) {
        this.showCheckBox = select;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public RememberBookAdapter(List<RememberBookEntity> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_remember_book;
    }

    @Override
    public void convert(BaseRVViewHolder holder, RememberBookEntity rememberBookEntity, int position) {
        // Every view state is set on each bind, with both branches of each choice covered, because
        // holders are reused across laws.
        FrameLayout flRoot = holder.getView(R.id.fl_root);
        ShadowView shadowView = holder.getView(R.id.shadow_view);
        RelativeLayout rlTitle = holder.getView(R.id.rl_title);
        ImageView iv_checkBox = holder.getView(R.id.iv_checkBox);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_num = holder.getView(R.id.tv_num);
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);
        LinearLayout ll_recycler_root = holder.getView(R.id.ll_recycler_root);
        RecyclerView item_rv = holder.getView(R.id.item_rv);
        tv_title.setText(rememberBookEntity.getLawName());
        // The count is followed by the character 题; for example, a getQtNum() of 12 shows "12题".
        tv_num.setText(rememberBookEntity.getQtNum() + "题");
        iv_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the law's current checked state to setChildCheckAll, so a
                // tap on a checked law sends false. The icon itself is redrawn only when this row
                // is next bound.
                rememberBookEntity.setChildCheckAll(!rememberBookEntity.isChecked());
                if (checkedChangedListener != null) {
                    checkedChangedListener.onCheckedChanged();
                }
            }
        });
        iv_checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        iv_checkBox.setSelected(rememberBookEntity.isChecked());

        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expansion state lives on the entity rather than the holder, so it survives
                // recycling. notifyDataSetChanged rebinds the rows so the branch below runs again
                // with the new state.
                rememberBookEntity.setShowChild(!rememberBookEntity.isShowChild());
                notifyDataSetChanged();
            }
        });

        // Expanded rows get 8 dp title padding, a 4 dp shadow margin on each side, 30 dp above the
        // chapter list and 2 dp root top padding. Collapsed rows get 12 dp, no shadow margin, 26
        // dp and 6 dp. The root keeps 6 dp bottom padding in both cases.
        if (rememberBookEntity.isShowChild()) {
            ll_recycler_root.setVisibility(View.VISIBLE);
            iv_arrow.setRotation(180);

            rlTitle.setPadding(DensityUtils.dip2px(mContext, 8), 0, DensityUtils.dip2px(mContext, 8), 0);
            shadowView.setShadowMargin(DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4));
            ll_recycler_root.setPadding(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 30), DensityUtils.dip2px(mContext, 12), 0);
            flRoot.setPadding(0, DensityUtils.dip2px(mContext, 2), 0, DensityUtils.dip2px(mContext, 6));
        } else {
            ll_recycler_root.setVisibility(View.GONE);
            iv_arrow.setRotation(0);

            rlTitle.setPadding(DensityUtils.dip2px(mContext, 12), 0, DensityUtils.dip2px(mContext, 12), 0);
            shadowView.setShadowMargin(0, 0, 0, 0);
            ll_recycler_root.setPadding(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 26), DensityUtils.dip2px(mContext, 12), 0);
            flRoot.setPadding(0, DensityUtils.dip2px(mContext, 6), 0, DensityUtils.dip2px(mContext, 6));
        }

        // A new child adapter is built on every bind, so chapter rows always match this law's
        // list. setLawId runs before any chapter tap can read the law id.
        RememberBookChildAdapter childAdapter = new RememberBookChildAdapter(rememberBookEntity.getLawSecList());
        childAdapter.setLawId(rememberBookEntity.getLawId());
        item_rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        item_rv.setAdapter(childAdapter);
    }

    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    /**
     * Null until set, and every use checks for null first. Without a listener, taps only change
     * the entity state.
     */
    private CheckedChangedListener checkedChangedListener;

    /**
     * onClick carries the law id and chapter id of a chapter row tapped outside selection mode.
     * onCheckedChanged fires after any law- or chapter-level toggle and carries no data, so the
     * listener reads the state back from the entities.
     */
    public interface CheckedChangedListener {
        void onClick(String lawId, String chapterId);

        void onCheckedChanged();
    }

    /**
     * Non-static, so it shares the outer adapter's showCheckBox and checkedChangedListener and
     * both levels behave alike.
     */
    class RememberBookChildAdapter extends BaseRecycleViewAdapter<RememberBookEntity.LawSecListBean> {

        public RememberBookChildAdapter(List<RememberBookEntity.LawSecListBean> dataList) {
            super(dataList);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.tk_item_remember_book_child;
        }

        /**
         * The law the chapters belong to, passed back with each chapter tap; it is null if
         * setLawId was never called.
         */
        private String lawId;

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        @Override
        public void convert(BaseRVViewHolder holder, RememberBookEntity.LawSecListBean lawSecListBean, int position) {
            RelativeLayout rlRoot = holder.getView(R.id.rl_root);
            ImageView iv_checkbox_child = holder.getView(R.id.iv_checkbox_child);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_num = holder.getView(R.id.tv_num);

            tv_title.setText(lawSecListBean.getChapterName());
            tv_num.setText(lawSecListBean.getQtNum() + "题");

            iv_checkbox_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lawSecListBean.setChecked(!lawSecListBean.isChecked());
                    if (checkedChangedListener != null) {
                        checkedChangedListener.onCheckedChanged();
                    }
                }
            });
            iv_checkbox_child.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            iv_checkbox_child.setSelected(lawSecListBean.isChecked());

            // A tap anywhere on the row toggles the check in selection mode, matching the
            // checkbox. Otherwise it reports lawId and this chapter's id through onClick.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showCheckBox) {
                        lawSecListBean.setChecked(!lawSecListBean.isChecked());
                        if (checkedChangedListener != null) {
                            checkedChangedListener.onCheckedChanged();
                        }
                    } else {
                        if (checkedChangedListener != null) {
                            checkedChangedListener.onClick(lawId, lawSecListBean.getChapterId());
                        }
                    }
                }
            });
        }
    }
}

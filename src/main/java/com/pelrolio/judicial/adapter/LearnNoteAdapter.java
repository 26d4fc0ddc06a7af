/*
 * Shows a two-level list of laws, each with a question count and an expandable child list of
 * chapters. The expanded and checked states live on the entities, so they survive row recycling.
 * In selection mode (showCheckBox), checkboxes are visible and any check change is reported
 * through CheckedChangedListener.onCheckedChanged. Outside that mode, tapping a chapter reports
 * its law id and chapter id through onClick. Each parent bind builds a fresh child adapter that
 * shares the outer adapter's mode flag and listener, and setContext must be called before binding
 * because the dp conversions use that context.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnNoteEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.shadow.ShadowView;

import java.util.List;

public class LearnNoteAdapter extends BaseRecycleViewAdapter<LearnNoteEntity> {

    private Context mContext;
    /**
     * Setting this does not redraw rows; the change appears on the next bind.
     */
    private boolean showCheckBox;

    public LearnNoteAdapter(List<LearnNoteEntity> dataList) {
        super(dataList);
    }

    public void showCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Binds a law row. It sets the texts, wires the checkbox and the expand toggle, applies
     * expanded or collapsed spacing, and attaches a new chapter list.
     */
    @Override
    public void convert(BaseRVViewHolder baseRVViewHolder, final LearnNoteEntity rememberBookEntity, int position) {
        FrameLayout flRoot = (FrameLayout) baseRVViewHolder.getView(R.id.fl_root);
        ShadowView shadowView = (ShadowView) baseRVViewHolder.getView(R.id.shadow_view);
        RelativeLayout titleLayout = (RelativeLayout) baseRVViewHolder.getView(R.id.rl_title);
        ImageView ivCheckBox = (ImageView) baseRVViewHolder.getView(R.id.iv_checkBox);
        TextView tvTitle = (TextView) baseRVViewHolder.getView(R.id.tv_title);
        TextView tvNum = (TextView) baseRVViewHolder.getView(R.id.tv_num);
        ImageView ivArrow = (ImageView) baseRVViewHolder.getView(R.id.iv_arrow);
        LinearLayout childRoot = (LinearLayout) baseRVViewHolder.getView(R.id.ll_recycler_root);
        RecyclerView itemRv = (RecyclerView) baseRVViewHolder.getView(R.id.item_rv);
        tvTitle.setText(rememberBookEntity.getLawName());
        tvNum.setText(rememberBookEntity.getQtNum() + "题");
        ivCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is passed to setChildCheckAll as the inverse of the parent's
                // current checked state. The icon's selected state is read only during bind, so it
                // updates on screen once rows are rebound.
                rememberBookEntity.setChildCheckAll(!rememberBookEntity.isChecked());

                if (checkedChangedListener != null) {
                    checkedChangedListener.onCheckedChanged();
                }
            }
        });
        ivCheckBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        ivCheckBox.setSelected(rememberBookEntity.isChecked());
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberBookEntity.setShowChild(!rememberBookEntity.isShowChild());
                // Rebinds every row, since the toggled state is stored on the entity and the
                // padding, shadow and arrow all depend on it.
                notifyDataSetChanged();
            }
        });

        // Expanded rows turn the arrow 180°, add a 4 dp shadow margin on all sides, narrow the
        // title padding from 12 to 8 dp, raise the child top padding from 26 to 30 dp, and reduce
        // the root top padding from 6 to 2 dp.
        if (rememberBookEntity.isShowChild()) {
            //展示child
            childRoot.setVisibility(View.VISIBLE);
            ivArrow.setRotation(180f);
            titleLayout.setPadding(DensityUtils.dip2px(mContext, 8), 0, DensityUtils.dip2px(mContext, 8), 0);
            shadowView.setShadowMargin(DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 4));
            childRoot.setPadding(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 30), DensityUtils.dip2px(mContext, 12), 0);
            flRoot.setPadding(0, DensityUtils.dip2px(mContext, 2), 0, DensityUtils.dip2px(mContext, 6));
        } else {
            //隐藏child
            childRoot.setVisibility(View.GONE);
            ivArrow.setRotation(0f);
            titleLayout.setPadding(DensityUtils.dip2px(mContext, 12), 0, DensityUtils.dip2px(mContext, 12), 0);
            shadowView.setShadowMargin(0, 0, 0, 0);
            childRoot.setPadding(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 26), DensityUtils.dip2px(mContext, 12), 0);
            flRoot.setPadding(0, DensityUtils.dip2px(mContext, 6), 0, DensityUtils.dip2px(mContext, 6));
        }

        // A new child adapter is built on every bind so the nested list always reflects this
        // entity's chapters. The law id is passed so that chapter clicks can report their parent.
        RememberBookChildAdapter adapter = new RememberBookChildAdapter(rememberBookEntity.getLawSecList());
        adapter.setLawId(rememberBookEntity.getLawId());
        // Turning off vertical scrolling lets the nested list lay out all of its chapters while
        // the outer list handles scrolling.
        itemRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        itemRv.setAdapter(adapter);
    }

    private CheckedChangedListener checkedChangedListener;

    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    public interface CheckedChangedListener {

        void onCheckedChanged();

        /**
         * Called with the parent law id and the tapped chapter's id, and only when selection mode
         * is off.
         */
        void onClick(String id, String childId);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_learn_note;
    }

    /**
     * Inner class that reads the outer adapter's showCheckBox flag and listener, so changing them
     * affects the chapters too.
     */
    class RememberBookChildAdapter extends BaseRecycleViewAdapter<LearnNoteEntity.LawSecListBean> {

        private String lawId;

        public RememberBookChildAdapter(List<LearnNoteEntity.LawSecListBean> dataList) {
            super(dataList);
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        @Override
        public void convert(BaseRVViewHolder baseRVViewHolder, final LearnNoteEntity.LawSecListBean lawSecListBean, int position) {
            RelativeLayout rlRoot = (RelativeLayout) baseRVViewHolder.getView(R.id.rl_root);
            ImageView ivCheckBox = (ImageView) baseRVViewHolder.getView(R.id.iv_checkbox_child);
            TextView tvTitle = (TextView) baseRVViewHolder.getView(R.id.tv_title);
            TextView tvNum = (TextView) baseRVViewHolder.getView(R.id.tv_num);
            tvTitle.setText(lawSecListBean.getChapterName());
            tvNum.setText(lawSecListBean.getQtNum() + "题");
            ivCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lawSecListBean.setChecked(!lawSecListBean.isChecked());

                    if (checkedChangedListener != null) {
                        checkedChangedListener.onCheckedChanged();
                    }
                }
            });
            ivCheckBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            ivCheckBox.setSelected(lawSecListBean.isChecked());
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap anywhere on the row toggles the chapter, just like
                    // its checkbox. Otherwise the tap is reported as a chapter open.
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

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_learn_note_child;
        }
    }
}

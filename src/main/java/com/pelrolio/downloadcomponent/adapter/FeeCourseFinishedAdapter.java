/*
 * Renders finished fee-course downloads as a three-level nested list: each class row holds a
 * RecyclerView of stages, and each stage row holds a RecyclerView of laws. Every bind builds a
 * fresh child adapter and LinearLayoutManager, passing the class name down and then the stage
 * name. As a result, a law row knows its full path. Tapping a law reports class, stage and law
 * names through OnClickListenter. The inner adapters are non-static, so they read the outer
 * mContext and listener, which must be set before binding and before the first tap.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.entity.FeeCourseFinishedEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class FeeCourseFinishedAdapter extends BaseRecycleViewAdapter<FeeCourseFinishedEntity> {
    private Context mContext;
    private OnClickListenter onClickListenter;

    public FeeCourseFinishedAdapter(List<FeeCourseFinishedEntity> dataList){
        super(dataList);
    }

    public void setContext(Context context){
        mContext=context;
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.download_item_feecourse_finished;
    }

    @Override
    public void convert(BaseRVViewHolder holder, FeeCourseFinishedEntity feeCourseFinishedEntity, int position) {
        View topTag=holder.getView(R.id.top_tag);
        // The top tag shows only above the first class row and is hidden on all others, including
        // recycled ones.
        if(position==0){
            topTag.setVisibility(View.VISIBLE);
        }else{
            topTag.setVisibility(View.GONE);
        }
        FontTextView tvClassName=(FontTextView)holder.getView(R.id.tv_class_name);
        RecyclerView rvStage=(RecyclerView)holder.getView(R.id.rv_stage);
        tvClassName.setText(feeCourseFinishedEntity.getClassName());
        // Nothing is cached in the holder. A rebound class row always gets a new layout manager
        // and a new StageAdapter built from that entity's stage list.
        rvStage.setLayoutManager(new LinearLayoutManager(mContext));
        StageAdapter stageAdapter=new StageAdapter(feeCourseFinishedEntity.getStageList());
        // The class name is handed over before setAdapter, so the field is filled by the time
        // stage rows bind and pass it on to their law adapters.
        stageAdapter.setClassName(feeCourseFinishedEntity.getClassName());
        rvStage.setAdapter(stageAdapter);
    }

    /**
     * This is an inner class rather than a static nested one, so convert can use the outer
     * adapter's mContext for the law list's layout manager.
     */
    class StageAdapter extends BaseRecycleViewAdapter<FeeCourseFinishedEntity.StageListBean>{
        private String className;

        public void setClassName(String className) {
            this.className = className;
        }

        public StageAdapter(List<FeeCourseFinishedEntity.StageListBean> dataList){
            super(dataList);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.download_item_feecourse_finished_second;
        }

        @Override
        public void convert(BaseRVViewHolder holder, FeeCourseFinishedEntity.StageListBean stageListBean, int position) {
            FontTextView tvStage=(FontTextView)holder.getView(R.id.tv_stage_name);
            RecyclerView rvLaw=(RecyclerView)holder.getView(R.id.rv_law);
            tvStage.setText(stageListBean.getStageName());
            rvLaw.setLayoutManager(new LinearLayoutManager(mContext));
            // Each stage row builds its own LawAdapter and gives it the class name inherited from
            // the parent and this stage's name. These are the two values a law click needs.
            LawAdapter lawAdapter=new LawAdapter(stageListBean.getLawList());
            lawAdapter.setClassName(className);
            lawAdapter.setStageName(stageListBean.getStageName());
            rvLaw.setAdapter(lawAdapter);
        }
    }

    /**
     * Leaf level of the nested list. className and stageName are context only, used in the click
     * callback and not displayed.
     */
    class LawAdapter extends BaseRecycleViewAdapter<FeeCourseFinishedEntity.StageListBean.LawListBean>{
        private String className;
        private String stageName;

        public void setClassName(String className) {
            this.className = className;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public LawAdapter(List<FeeCourseFinishedEntity.StageListBean.LawListBean> dataList){
            super(dataList);

        }



        @Override
        public int getLayoutId(int viewType) {
            return R.layout.download_item_feecourse_finished_thrid;
        }

        @Override
        public void convert(BaseRVViewHolder holder, final FeeCourseFinishedEntity.StageListBean.LawListBean lawListBean, int position) {
            LinearLayout llLawName=(LinearLayout)holder.getView(R.id.ll_law_name);
            TextView tvLaw=(TextView)holder.getView(R.id.tv_law_name);
            tvLaw.setText(lawListBean.getLawName());
            // The click handler captures the final lawListBean. It reads the outer
            // onClickListenter only when tapped, so the listener can be set after binding but must
            // exist before the first tap.
            llLawName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListenter.onclickLaw(className,stageName,lawListBean.getLawName());
                }
            });
        }
    }

    public void setOnClickListenter(OnClickListenter onClickListenter){
        this.onClickListenter=onClickListenter;
    }

    /**
     * Receives the class, stage and law names of the tapped law row, in that order.
     */
    public interface OnClickListenter{
        void onclickLaw(String className, String stageName,String lawName);
    }
}

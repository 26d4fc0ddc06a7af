/*
 * Shows a teacher's question-and-answer statistics: a cumulative count, maximum, minimum and
 * average times, and five star-rating counts. On setup it binds the views, subscribes to the view
 * model's error and data streams, starts a load behind a loading dialog, and wires pull-to-refresh
 * to the same request. Each data result closes both the dialog and any pull-to-refresh spinner. A
 * null result shows an empty page and an error shows an error page, and both offer a retry that
 * repeats the initial load.
 */
package com.pelrolio.minecomponent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.TeacherStatisticsEntity;
import com.pelrolio.minecomponent.viewmodel.QaStatisticsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QaStatisticsFragment extends BaseFragment {
    private TextView mfqs_cumulative_num;

    private TextView mfqs_maximum_num;
    private TextView mfqs_minimum_num;
    private TextView mfqs_average_num;
    private TextView mfqs_star_1;
    private TextView mfqs_star_2;
    private TextView mfqs_star_3;
    private TextView mfqs_star_4;
    private TextView mfqs_star_5;
    private QaStatisticsViewModel viewModel;

    @Override
    protected View getLoadingTargetView() {
        // The fragment's root view is the loading target and is also cast to SmartRefreshLayout
        // below, so the layout's root must be a SmartRefreshLayout or those casts throw
        // ClassCastException.
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(QaStatisticsViewModel.class);

        // findViews runs first because the data observer writes into those fields, and the request
        // in initData starts only after the observers are attached.
        findViews();
        initModel();
        initData();
        initClick();
    }

    private void initClick() {
        ((SmartRefreshLayout) view).setOnRefreshListener(layout -> viewModel.getTeacherStatisticsData());
    }

    private void initData() {
        // Retries from the error page and the empty page both come back through here, so each
        // retry shows the dialog again before requesting.
        showDialogLoading();
        viewModel.getTeacherStatisticsData();
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(ModelErrorEntity modelErrorEntity) {
                // Replaces the content with an error page whose retry reruns initData.
                toggleShowError(true, modelErrorEntity.getMessage(), view -> {
                    initData();
                });
            }
        });

        viewModel.tsData.observe(this, (TeacherStatisticsEntity entity) -> {
            // Runs for both a real and a null result, so the dialog and the refresh spinner stop
            // either way.
            hideDialogLoading();
            if (entity != null) {
                mfqs_cumulative_num.setText(entity.getTotal());
                mfqs_maximum_num.setText(entity.getMaxTime());
                mfqs_minimum_num.setText(entity.getMinTime());
                mfqs_average_num.setText(entity.getAvgTime());

                mfqs_star_1.setText(entity.getOneStar());
                mfqs_star_2.setText(entity.getTwoStar());
                mfqs_star_3.setText(entity.getThreeStar());
                mfqs_star_4.setText(entity.getFourStar());
                mfqs_star_5.setText(entity.getFiveStar());
            } else {
                // A null entity is treated as having no data, and the retry calls initData.
                toggleShowEmpty(true, "暂无数据，请稍候点击重试", view -> {
                    initData();
                });
            }
        });
    }

    @Override
    public void hideDialogLoading() {
        // Extends the base behaviour so that the same call also ends a pull-to-refresh started
        // from initClick.
        super.hideDialogLoading();
        ((SmartRefreshLayout) view).finishRefresh();
    }

    private void findViews() {
        mfqs_cumulative_num = (TextView) view.findViewById(R.id.mfqs_cumulative_num);

        mfqs_maximum_num = (TextView) view.findViewById(R.id.mfqs_maximum_num);
        mfqs_minimum_num = (TextView) view.findViewById(R.id.mfqs_minimum_num);
        mfqs_average_num = (TextView) view.findViewById(R.id.mfqs_average_num);

        mfqs_star_1 = (TextView) view.findViewById(R.id.mfqs_star_1);
        mfqs_star_2 = (TextView) view.findViewById(R.id.mfqs_star_2);
        mfqs_star_3 = (TextView) view.findViewById(R.id.mfqs_star_3);
        mfqs_star_4 = (TextView) view.findViewById(R.id.mfqs_star_4);
        mfqs_star_5 = (TextView) view.findViewById(R.id.mfqs_star_5);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_qa_statistics;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This fragment does not subscribe to the event bus, so onEventComming receives nothing
        // here.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}

/*
 * Shows the teachers of one class and lets the user book a time slot with one of them. On first
 * visibility it reads the class id from its arguments, builds the list and asks the presenter for
 * teachers, which come back through getTeachers. Tapping a row's booking view asks the presenter
 * for that teacher's slots, and getAppointmentList fills a two-column picker of dates and times.
 * Confirming a slot sends its id to the presenter, and the booking result arrives in
 * getAppointmentResult, which opens the success screen. The presenter, dataList and pickerData are
 * shared by these callbacks, and the click handlers index directly into the two lists.
 */
package com.pelrolio.minecomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CustomOptionsPickerView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineAppointmentSuccessActivity;
import com.pelrolio.minecomponent.activity.MineCourseDetailActivity;
import com.pelrolio.minecomponent.adapter.MineTeachersAdapter;
import com.pelrolio.minecomponent.entity.MineAppointmentEntity;
import com.pelrolio.minecomponent.entity.MineAppointmentResultEntity;
import com.pelrolio.minecomponent.entity.MineCourseTeachersEntity;
import com.pelrolio.minecomponent.presenter.MineTeachersPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineTeachersPresenterImp;
import com.pelrolio.minecomponent.view.MineTeachersView;

import java.util.ArrayList;
import java.util.List;

public class MineCourseTeachersFragment extends BaseFragment implements MineTeachersView, BaseRecycleViewAdapter.ItemClickListener {

    private RecyclerView recyclerView;

    private MineTeachersAdapter adapter;

    /**
     * Backs the adapter directly. getTeachers mutates this same list and then notifies the
     * adapter, so it must not be reassigned.
     */
    private List<MineCourseTeachersEntity> dataList = new ArrayList<>();

    private String classId;

    private MineTeachersPresenter presenter;

    /**
     * Holds the slots of the last teacher tapped. The picker's confirm callback maps its column
     * indices back into this list, so it has to stay unchanged while the picker is open.
     */
    private ArrayList<MineAppointmentEntity> pickerData = new ArrayList<>();

    private CustomOptionsPickerView<String> pickerView;

    /**
     * The class id travels in the arguments bundle rather than in a field, so it is still there
     * when Android recreates the fragment. It is read back in onFirstUserVisible.
     */
    public static MineCourseTeachersFragment getInstance(String name, String classId) {
        MineCourseTeachersFragment fragment = new MineCourseTeachersFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString(MineCourseDetailActivity.CLASS_ID, classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // initView has to run before initData, because initData only schedules the load when
        // recyclerView is already set.
        classId = getArguments().getString(MineCourseDetailActivity.CLASS_ID);
        initView();
        initData();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 40));
        adapter = new MineTeachersAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Only taps on the tv_yy child view of a row reach onItemClicked, not taps on the whole
        // row.
        adapter.setOnItemClickListener(R.id.tv_yy, this);
    }

    private void initData() {
        // Created once and then reused by every retry listener and by row clicks.
        if (presenter == null) {
            presenter = new MineTeachersPresenterImp(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // Posting with zero delay runs the load on a later pass of the main thread's
                // message queue rather than inside this call.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadTeachers(TAG_LOG, classId);
                    }
                }, 0);
            }
        } else {
            // When offline nothing is requested now, and the teacher load only starts when the
            // retry view is clicked.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadTeachers(TAG_LOG, classId);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadTeachers(TAG_LOG, classId);
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        if (presenter != null) {
            // position indexes dataList, the same list the adapter displays. The slots come back
            // through getAppointmentList.
            presenter.loadAppointmentList(TAG_LOG, dataList.get(position).getTeacherId(), classId);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.recyclerView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_course_teachers;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void getTeachers(ArrayList<MineCourseTeachersEntity> datas) {
        // A null or empty reply leaves the previous rows on screen instead of clearing them.
        if (datas != null && datas.size() > 0) {
            dataList.clear();
            dataList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAppointmentList(ArrayList<MineAppointmentEntity> datas) {
        // With no slots nothing is shown and the old pickerData is kept.
        if (datas != null && datas.size() > 0) {
            pickerData.clear();
            pickerData.addAll(datas);
            showPickerView();
        }
    }

    public void showPickerView() {
        // The picker is built once and reused. Its listener and data are reset on every call, so
        // it reflects the current pickerData.
        if (pickerView == null) {
            pickerView = new CustomOptionsPickerView<>(recyclerView);
        }
        pickerView.setTitle("请选择预约时间");
        pickerView.setBottomText("立即预约");
        pickerView.setOnPickerViewSelectClick(new CustomOptionsPickerView.OnPickerViewSelectClick<String>() {
            @Override
            public void onConfim(int firstIndex, int secondIndex, String firstData, String secondDate) {
                // firstIndex selects the date entry and secondIndex a slot within it. For example,
                // firstIndex 1 with secondIndex 0 books the first slot of the second date.
                String id = pickerData.get(firstIndex).getTimeList().get(secondIndex).getId();
                if (presenter != null) {
                    presenter.goAppointment(TAG_LOG, id);
                }
            }

            @Override
            public void onSelect(int firstIndex, int secondInde, String firstData, String secondDate) {

            }
        });

        List<String> options1Items = new ArrayList<>(pickerData.size());
        List<List<String>> options2Items = new ArrayList<>(pickerData.size());
        // Each date becomes one entry of the first column, and its slots' display times become the
        // matching list of the second column. This keeps both columns in the same order as
        // pickerData.
        for (MineAppointmentEntity entity : pickerData) {
            options1Items.add(entity.getWorkDate());
            List<String> list = new ArrayList<>(pickerData.size());
            for (MineAppointmentEntity.TimeListBean bean : entity.getTimeList()) {
                list.add(bean.getShowTime());
            }
            options2Items.add(list);
        }
        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }

    @Override
    public void getAppointmentResult(MineAppointmentResultEntity entity) {
        Bundle bundle = new Bundle();
        // Class and stage names are joined with a tab, and the date and time with a tab-dash-tab
        // separator.
        bundle.putString("SUBJECT_NAME", entity.getClassName() + "\t" + entity.getStageName());
        bundle.putString("TEACHER_NAME", entity.getShowTitle());
        bundle.putString("SUBJECT_DATE", entity.getWorkDate() + "\t-\t" + entity.getShowTime());
        readyGo(MineAppointmentSuccessActivity.class, bundle);
    }
}

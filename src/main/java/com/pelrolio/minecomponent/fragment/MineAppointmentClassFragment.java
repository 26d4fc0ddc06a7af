/*
 * Lets the user book a live class for one classId: it lists the stages with their teachers, offers
 * dates and times for a chosen teacher, and books the chosen slot. Each onStart and each
 * pull-to-refresh requests the stage list through getClassPhase. Three view-model LiveData streams
 * feed one result observer, which switches on the type tag ("phaseList", "courseList",
 * "addCourse"); errors go to a separate observer that uses the same tags. Tapping a teacher
 * requests that teacher's course dates. These are cached in courseEntitis and shown in a two-level
 * date/time picker, whose confirm books the chosen time slot by id. A booking result opens either
 * the success activity or the failure activity.
 */
package com.pelrolio.minecomponent.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.CustomOptionsPickerView;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineAppointmentFailedActivity;
import com.pelrolio.minecomponent.activity.MineAppointmentSuccessActivity;
import com.pelrolio.minecomponent.adapter.MineAppointmentCounselingFragmentAdapter;
import com.pelrolio.minecomponent.entity.MineAppiontmentCourseEntiti;
import com.pelrolio.minecomponent.entity.MineAppointmentPhaseListEntity;
import com.pelrolio.minecomponent.entity.MineAppointmentResultEntity;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineAppointmentClassFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约直播课
 */
public class MineAppointmentClassFragment extends BaseFragment {
    private SmartRefreshLayout mineFragmentAppointmentRoot;
    private RecyclerView mineFragmentAppointmentRecyclerViwe;
    private LinearLayout mineFragmentAppointmentEmptyView;
    private TextView messageInfo;
    private MineAppointmentCounselingFragmentAdapter adapter;
    private MineAppointmentClassFragmentViewModel viewModel;
    private CustomOptionsPickerView<String> pickerView;
    /**
     * Copy of the last course list shown in the picker; the picker's indices in onConfim are
     * resolved against it, so it must always match the data passed to setPicker.
     */
    private ArrayList<MineAppiontmentCourseEntiti> courseEntitis;
    public static final String ID_CLASS = "classId";
    /**
     * Starts empty; getBundle replaces it with the argument value, which is null if the arguments
     * lack the key.
     */
    private String classId = "";

    // 下拉刷新时重新获取数据
    private final OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh reruns the same stage request as onStart; the refresh animation is ended in
            // setAdapterData or the error observer.
            initData();
        }
    };

    // 点击课程列表获取时间数据
    private OnRecyclerClickListener<MineAppointmentPhaseListEntity> adapterListener = new OnRecyclerClickListener<MineAppointmentPhaseListEntity>() {
        @Override
        public void onClick(View view, int pos, MineAppointmentPhaseListEntity mineAppointmentPhaseListEntity) {
            // pos is used as an index into this entity's teacher list, not as a row position in
            // the RecyclerView.
            String teacherId = mineAppointmentPhaseListEntity.getTeacherList().get(pos).getTeacherId();
            String classId = mineAppointmentPhaseListEntity.getClassId();
            String stageId = mineAppointmentPhaseListEntity.getStageId();
            // Built by hand, e.g. teacherId t1, classId c1, stageId s1 gives
            // {"teacherId":"t1","classId":"c1","stageId":"s1"}.
            String params = "{\"teacherId\":\"" + teacherId + "\",\"classId\":\"" + classId + "\",\"stageId\":\"" + stageId + "\"}";
            viewModel.getCourseList(params);
        }
    };

    // 错误提示
    private Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity errorEntity) {
            // Every error ends the refresh animation, whichever request failed.
            mineFragmentAppointmentRoot.finishRefresh();
            switch (errorEntity.getType()) {
                case "phaseList": // 课程
                    showError(errorEntity.getMessage());
                    break;
                case "addCourse":
                    // An addCourse failure with code "0" opens the failure page, and the break
                    // skips the empty view; other codes show the message in the empty view.
                    if (TextUtils.equals(errorEntity.getCode(), "0")) {
                        readyGo(MineAppointmentFailedActivity.class);
                        break;
                    }
                    showError(errorEntity.getMessage());
                    break;
                default:
                    showToast(errorEntity.getMessage());
            }
        }
    };

    // 正确结果
    private Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            // The tag decides how getData() is cast; an unknown tag is ignored.
            switch (liveDataResultBean.getType()) {
                case "phaseList":
                    ArrayList<MineAppointmentPhaseListEntity> listEntities = (ArrayList<MineAppointmentPhaseListEntity>) liveDataResultBean.getData();
                    setAdapterData(listEntities);
                    break;
                case "courseList":
                    ArrayList<MineAppiontmentCourseEntiti> courseEntitis = (ArrayList<MineAppiontmentCourseEntiti>) liveDataResultBean.getData();
                    showCourseList(courseEntitis);
                    break;
                case "addCourse":
                    MineAppointmentResultEntity mineAppointmentResultEntity = (MineAppointmentResultEntity) liveDataResultBean.getData();
                    toMineAppointmentSuccessActivity(mineAppointmentResultEntity);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_appointment_class;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 数据获取错误
     */
    @Override
    public void showError(String msg) {
        mineFragmentAppointmentEmptyView.setVisibility(View.VISIBLE);
        // Shows the empty view with the message; toggleRestore hides it again.
        messageInfo.setText(msg);
    }

    /**
     * 重置控件
     */
    @Override
    protected void toggleRestore() {
        mineFragmentAppointmentEmptyView.setVisibility(View.GONE);
    }

    /**
     * 显示课程
     */
    private void setAdapterData(ArrayList<MineAppointmentPhaseListEntity> listEntities) {
        mineFragmentAppointmentRoot.finishRefresh(); // 刷新结束
        toggleRestore();  // 控件重置
        // 显示错误的情况
        if (listEntities.size() == 0) {
            showError("没有可预约讲师");
        }
        // 课程适配
        adapter.setData(listEntities);
    }

    /**
     * 显示课程列表
     */
    private void showCourseList(ArrayList<MineAppiontmentCourseEntiti> courseEntitis) {
        mineFragmentAppointmentRoot.finishRefresh();
        // Created on first use, then cleared and refilled rather than replaced, so the onConfim
        // lookup reads the same items the picker shows.
        if (this.courseEntitis == null) {
            this.courseEntitis = new ArrayList<>();
        }
        this.courseEntitis.clear();
        this.courseEntitis.addAll(courseEntitis);
        // 加载课程
        List<String> dateList = new ArrayList<>(courseEntitis.size());
        List<List<String>> timeList = new ArrayList<>(courseEntitis.size());
        for (MineAppiontmentCourseEntiti item : courseEntitis) {
            // 获取日期
            dateList.add(item.getWorkDate());
            List<String> itemTimes = new ArrayList<>(courseEntitis.size());
            // 课程时间
            for (MineAppiontmentCourseEntiti.TimeListDTO time : item.getTimeList()) {
                itemTimes.add(time.getShowTime());
            }
            timeList.add(itemTimes);
        }
        // A new picker is created each time, replacing the one built in initViewsAndEvents, and is
        // then filled and shown.
        initPickerView();
        pickerView.setPicker(dateList, timeList);
        pickerView.show();
    }

    /**
     * 到成功页面
     */
    private void toMineAppointmentSuccessActivity(MineAppointmentResultEntity mineAppointmentResultEntity) {
        Bundle bundle = new Bundle();
        // The success page gets the class and stage names joined by a tab, the show title as
        // teacher name, and the date and time joined by two tabs.
        bundle.putString("SUBJECT_NAME", mineAppointmentResultEntity.getClassName() + "\t" + mineAppointmentResultEntity.getStageName());
        bundle.putString("TEACHER_NAME", mineAppointmentResultEntity.getShowTitle());
        bundle.putString("SUBJECT_DATE", mineAppointmentResultEntity.getWorkDate() + "\t\t" + mineAppointmentResultEntity.getShowTime());
        readyGo(MineAppointmentSuccessActivity.class, bundle);
    }


    /**
     * 创建实例
     */
    public static MineAppointmentClassFragment getInstance(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_CLASS, classId);
        MineAppointmentClassFragment fragment = new MineAppointmentClassFragment();
        fragment.setArguments(bundle);
        return fragment;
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

    @Override
    protected View getLoadingTargetView() {
        return mineFragmentAppointmentRecyclerViwe;// 设置加载的目标View
    }


    @Override
    protected void initViewsAndEvents() {
        // The order matters: findIds must fill the view fields before initView uses them, and
        // initView must create the adapter before initClick sets its listener.
        getBundle();
        // Passing a null factory makes ViewModelProviders use its default factory, and the view
        // model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this, null).get(MineAppointmentClassFragmentViewModel.class);
        findIds();
        initView();
        initModel();
        initClick();
        initPickerView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the stage list is also fetched again when the user returns from
        // the success or failure page.
        initData();
    }

    private void initPickerView() {
        pickerView = new CustomOptionsPickerView<>(mineFragmentAppointmentRecyclerViwe);
        pickerView.setTitle("请选择预约时间");
        pickerView.setBottomText("立即预约");
        pickerView.setOnPickerViewSelectClick(new CustomOptionsPickerView.OnPickerViewSelectClick<String>() {
            @Override
            public void onSelect(int option1, int option2, String s1, String s2) {
                // Moving the wheels only logs the selection; nothing is booked until confirm.
                System.out.println(option1 + "-" + option2 + "-" + s1 + "-" + s2);
            }

            @Override
            public void onConfim(int option1, int option2, String s1, String s2) {
                // 确定中的日期
                System.out.println(option1 + "-" + option2 + "-" + s1 + "-" + s2);
                // option1 picks the date and option2 the time within that date, both resolved
                // against courseEntitis; the slot's id is what gets booked.
                String id = courseEntitis.get(option1).getTimeList().get(option2).getId();
                viewModel.addCourse(id);
            }
        });
    }

    private void initModel() {
        // All three result streams share one observer, which uses the type tag to tell which
        // request answered.
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.phassList.observe(this, resultBeanObserver);
        viewModel.courseList.observe(this, resultBeanObserver);
        viewModel.addCourse.observe(this, resultBeanObserver);
    }


    private void getBundle() {
        // If the arguments are missing, the exception is caught and classId keeps its empty
        // default.
        try {
            Bundle bundle = getArguments();
            classId = bundle.getString(ID_CLASS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {
        viewModel.getClassPhase(classId);
    }

    private void initClick() {
        mineFragmentAppointmentRoot.setOnRefreshListener(onRefreshListener);
        adapter.setOnClickListener(adapterListener);
    }

    private void initView() {
        mineFragmentAppointmentRecyclerViwe.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineAppointmentCounselingFragmentAdapter();
        // Adds a bottom gap taken from the dimen resource "twenty" under every row.
        mineFragmentAppointmentRecyclerViwe.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 条目底部间距
                outRect.bottom = (int) getResources().getDimension(R.dimen.twenty);
            }
        });
        mineFragmentAppointmentRecyclerViwe.setAdapter(adapter);

    }


    private void findIds() {
        // Uses the base class's inflated root view, so this method only works once that view
        // exists.
        mineFragmentAppointmentRoot = view.findViewById(R.id.mine_fragment_appointment_root);
        mineFragmentAppointmentRecyclerViwe = view.findViewById(R.id.mine_fragment_appointment_recyclerView);
        mineFragmentAppointmentEmptyView = view.findViewById(R.id.mine_fragment_appointment_emptyView);
        messageInfo = view.findViewById(R.id.message_info);
    }
}

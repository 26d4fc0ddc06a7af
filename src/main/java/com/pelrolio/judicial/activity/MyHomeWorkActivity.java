/*
 * Android screen that lists a learner's homework and narrows it by class, stage, subject and
 * submission state. Startup binds the views, wires the listeners, registers observers on the view
 * model's LiveData and then asks for the class data; in sparta mode it skips that and asks for the
 * list directly. The classData observer fills the class dropdown and the stage and subject tab
 * rows. Each tab pick updates the shared classId, stageId, lawId and status fields and calls
 * getListData. The rvList observer keeps the result in dataList, and setRvData applies the
 * optional overtime filter before handing it to the adapter.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.MyHwAndExamAdapter;
import com.pelrolio.judicial.entity.MyHwClassEntity;
import com.pelrolio.judicial.entity.MyHwClassEntity.StageListDTO;
import com.pelrolio.judicial.interactor.OnGetItemStringListener;
import com.pelrolio.judicial.utils.TitleBarFilter;
import com.pelrolio.judicial.viewmodel.MyHomeWorkViewModel;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RouteNode(desc = "我的作业",path = "/learnHomeWork")
public class MyHomeWorkActivity extends BaseActivity {

    /**
     * Labels of the state tab row; getListData switches on these same constants to choose the
     * request code.
     */
    public static final String LIST_ALL = "全部";
    public static final String LIST_WAITING_SUBMIT = "待提交";
    public static final String LIST_WAITING_CORRECTING = "待批改";
    public static final String LIST_SUCCESS = "已完成";
    /**
     * The order must match the tab positions, because the state listener maps a selected position
     * straight into this list. For example, position 2 gives LIST_WAITING_CORRECTING, which
     * getListData sends as "2".
     */
    final public static List<String> STATE_LIST = Arrays.asList(LIST_ALL,LIST_WAITING_SUBMIT,LIST_WAITING_CORRECTING,LIST_SUCCESS);

    private FrameLayout amhw_toolbar;
    private ImageView iv_back;
    private LinearLayout amhw_title_parent;
    private TextView amhw_title;
    private ImageView amhw_title_icon;
    private FreedomSlidingTabLayout amhw_stage;
    private FreedomSlidingTabLayout amhw_subjects;
    private FreedomSlidingTabLayout amhw_state;
    private RecyclerView amhw_rv;
    private TextView tvOvertime;
    private LinearLayout llStageContent;
    private LinearLayout llSubjectContent;
    private LinearLayout llStateContent;

    /**
     * Dropdown shown under the toolbar for picking a class. It is created with classList once the
     * class data arrives.
     */
    private TitleBarFilter<MyHwClassEntity> filter=new TitleBarFilter<>();
    private ArrayList<MyHwClassEntity> classList=new ArrayList<>();
    private MyHwAndExamAdapter adapter=new MyHwAndExamAdapter("homeWork");

    private MyHomeWorkViewModel viewModel;

    /**
     * classId, stageId and lawId are passed to getHwRvData as they are, empty strings included.
     * status holds a STATE_LIST label rather than the request code.
     */
    private String classId="";
    private String stageId="";
    private String lawId="";
    private String status="";
    /**
     * When true and status is LIST_WAITING_SUBMIT, setRvData shows only the items that report
     * isOvertime.
     */
    private boolean showOvertime=false;
    /**
     * Unfiltered copy of the last rvList delivery, so toggling overtime can filter again without a
     * new request.
     */
    private List<LearnExamEntity> dataList=new ArrayList<>();

    /**
     * isFree and isSparta are stamped onto each item before navigating; isSparta also hides the
     * filter rows and skips loading classes.
     */
    private boolean isFree=false;
    private boolean isSparta;
    private String className;

    /**
     * Only classId is put in the bundle, so is_free, is_sparta and class_name fall back to the
     * defaults read in getBundleExtras.
     */
    public static Bundle getBundle(String classId){
        Bundle bundle = new Bundle();
        bundle.putString("classId",classId);
        return bundle;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("classId");
        isFree = getIntent().getExtras().getBoolean("is_free", false);
        isSparta = getIntent().getExtras().getBoolean("is_sparta", false);
        className = getIntent().getExtras().getString("class_name", "");
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading and empty states over the list.
        return amhw_rv;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Reloads the list with the current filters when the user comes back to this screen, such as
     * after leaving a question set.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getListData();
    }

    @Override
    protected void initViewsAndEvents() {
        // The view model has to exist before initModel registers observers, and findViews must run
        // before initClick, which attaches listeners to those views.
        viewModel = ViewModelProviders.of(this).get(MyHomeWorkViewModel.class);
        mToolbar.setVisibility(View.GONE);
        findViews();
        initClick();
        initModel();
        getTopData();
    }

    private void initModel() {
        // A failure typed "getListData" while the list is empty shows the empty state; any other
        // error, or one arriving while items are shown, only shows a toast.
        viewModel.errorMsg.observe(this, error -> {
            hideDialogLoading();
            if (error != null) {
                if (TextUtils.equals(error.getType(), "getListData") && adapter.getItemCount() == 0) {
                    toggleShowEmpty(true, "暂无作业", null);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
        // Replaces classList, builds the filter and state tabs, then picks which class drives the
        // stage and subject tabs.
        viewModel.classData.observe(this, list -> {
            hideDialogLoading();
            if (list == null || list.size() == 0) {
                toggleShowEmpty(true, "暂无作业", null);
            } else {
                classList.clear();
                classList.addAll(list);
                initViews();
                // With one class and no classId, this fills classId, so the else branch below runs
                // and hides the dropdown arrow. With three classes and no classId, the first class
                // is shown and the arrow stays.
                if (classList.size()==1 && TextUtils.isEmpty(classId))//只有一个班级时默认选中该班级
                    classId = classList.get(0).getId();
                if (TextUtils.isEmpty(classId)) {//如果classId为空则显示第一个班级数据
                    classId = classList.get(0).getId();
                    amhw_title.setText(classList.get(0).getName());
                    initData_Class(classList.get(0));
                } else {//不为空则应该只显示一个班级
                    amhw_title_icon.setVisibility(View.GONE);
                    MyHwClassEntity item = null;
                    // If ids are duplicated, the last matching class wins. If none match, the
                    // empty state is shown.
                    for (MyHwClassEntity data : classList) {
                        if (classId.equals(data.getId())) {
                            item = data;
                        }
                    }
                    if (item != null) {
                        amhw_title.setText(item.getName());
                        initData_Class(item);
                    }else {
                        toggleShowEmpty(true, "暂无作业", null);
                    }
                }
            }
        });
        // A null or empty list shows the empty state. dataList then keeps its previous contents,
        // which the overtime toggle can show again.
        viewModel.rvList.observe(this, list -> {
            hideDialogLoading();
            if (list == null || list.size() == 0) {
                toggleShowEmpty(true, "暂无作业", null);
            } else {
                toggleShowEmpty(false, null, null);
                dataList.clear();
                dataList.addAll(list);
                setRvData();
            }
        });
    }

    private void setRvData() {
        // The overtime filter applies only on the 待提交 state. If every item is filtered out, the
        // adapter gets an empty list and no empty-state view is shown.
        if (TextUtils.equals(status,LIST_WAITING_SUBMIT) && showOvertime) {
            List<LearnExamEntity> currentList = new ArrayList<>();
            for (LearnExamEntity data:dataList){
                if (data.isOvertime()) {
                    currentList.add(data);
                }
            }
            adapter.setData(currentList);
            if (currentList.size() > 0) {
                amhw_rv.post(() -> amhw_rv.scrollToPosition(0));
            }
        } else {
            adapter.setData(dataList);
            amhw_rv.post(() -> amhw_rv.scrollToPosition(0));
        }
    }

    private void initViews() {
        amhw_state.setTabDataWithString(STATE_LIST);
        // Posted so the toolbar has been measured. The popup height is the toolbar height times
        // the class count, capped at 5: for 3 classes it is 3 toolbar heights, and for 8 classes
        // it is 5.
        amhw_toolbar.post(() ->{
            int count=5;//可以同时显示标签的数量
            if (classList == null || classList.size() < 5) {
                count=classList == null ? 1 : classList.size();
            }
            filter.create(amhw_toolbar,amhw_toolbar.getWidth(),amhw_toolbar.getHeight()*count)
                    .setData(classList);
        });
    }

    private void getTopData() {
        showDialogLoading();
        // Sparta mode skips the class request, shows the passed class name with no dropdown arrow,
        // and loads the list using only classId.
        if (isSparta){//直接获取列表
            amhw_title_icon.setVisibility(View.GONE);
            amhw_title.setText(className);
            getListData();
            return;
        }
        viewModel.getTopData();
    }

    /**
     * Chain for a chosen class: fill the stage tabs, then the subject tabs of the first stage,
     * then reset the state row to its first tab. Each step stops quietly if its list is null or
     * empty.
     */
    private void initData_Class(MyHwClassEntity data) {
        initData_Stage(data.getStageList());
    }

    private void initData_Stage(List<StageListDTO> data) {
        if (data==null || data.size()<=0) return;
        amhw_stage.setTabData(data);
        initData_State(data.get(0).getLawList());
    }

    private void initData_State(List<StageListDTO.LawListDTO> data) {
        if (data==null || data.size()<=0) return;
        amhw_subjects.setTabData(data);
        amhw_state.setCurrentItem(0,false);
    }

    private void initClick() {
        iv_back.setOnClickListener(v -> finish());
        filter.setListener(new OnGetItemStringListener<MyHwClassEntity>() {
            @Override
            public void itemClick(MyHwClassEntity data, int position) {
                amhw_title.setText(data.getName());
                classId = data.getId();
                // A class marked "1" is loaded directly: the stage, subject and state rows are
                // hidden and their filters are cleared, so only classId narrows the request.
                if("1".equals(data.getIsSparta())){
                    setSelectContentGone(true);
                    stageId = "";
                    lawId = "";
                    status = "";
                    getListData();
                }else {
                    setSelectContentGone(false);
                    // Other classes keep their filter rows and rebuild the stage tabs, leaving the
                    // list request to the tab listener.
                    initData_Stage(data.getStageList());//选择班级后阶段数据加载
                }
            }

            @Override
            public String getItemString(MyHwClassEntity data, int position) {
                return data.getName();
            }

        });
        amhw_title_parent.setOnClickListener(v -> {
            // A hidden arrow marks the single-class or sparta mode, where the title does not open
            // the dropdown.
            if (amhw_title_icon.getVisibility() == View.GONE) return;
            // The arrow points up while the dropdown is open; the dismiss callback set below turns
            // it back down.
            amhw_title_icon.setImageResource(R.mipmap.app_icon_arrow_top);
            filter.showFilter();
        });
        // start and report go through onPracticeClick, while continu and again go through
        // go2Question. Every action first copies this screen's isFree and isSparta onto the item.
        adapter.setOnItemClickListener(new MyHwAndExamAdapter.OnItemClickListener() {

            @Override
            public void start(LearnExamEntity data) {
                JAnalyticsUtil.task_begin(data.getTitle());
                data.setFree(isFree);
                data.setSparta(isSparta);
                Go2QuestionUtils.onPracticeClick(MyHomeWorkActivity.this, data,false);
            }

            @Override
            public void continu(LearnExamEntity data) {
                data.setFree(isFree);
                data.setSparta(isSparta);
                Go2QuestionUtils.go2Question(MyHomeWorkActivity.this,data,false);
            }

            @Override
            public void again(LearnExamEntity data) {
                JAnalyticsUtil.task_again(data.getTitle());
                data.setFree(isFree);
                data.setSparta(isSparta);
                Go2QuestionUtils.go2Question(MyHomeWorkActivity.this, data,false);
            }

            @Override
            public void report(LearnExamEntity data) {
                JAnalyticsUtil.task_report(data.getTitle());
                data.setFree(isFree);
                data.setSparta(isSparta);
                Go2QuestionUtils.onPracticeClick(MyHomeWorkActivity.this,data,false);
            }
        });
        filter.setDismiss(()-> amhw_title_icon.setImageResource(R.mipmap.app_icon_arrow_bottom));
        amhw_stage.setOnItemChangeListener(itemListener);
        amhw_subjects.setOnItemChangeListener(itemListener);
        amhw_state.setOnItemChangeListener(itemListener);
        // Toggles the overtime filter and its colour and icon, then filters the cached dataList
        // locally without a new request.
        tvOvertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showOvertime) {
                    showOvertime =false;
                    tvOvertime.setTextColor(getResources().getColor(R.color.color_707d8c));
                    tvOvertime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.img_work_unselect),null,null,null);
                } else {
                    showOvertime =true;
                    tvOvertime.setTextColor(getResources().getColor(R.color.tv_default_blue));
                    tvOvertime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.img_work_select),null,null,null);
                }
                setRvData();
            }
        });
    }

    private void findViews() {
        amhw_toolbar = (FrameLayout) findViewById(R.id.amhw_toolbar);
        iv_back = findViewById(R.id.iv_back);
        amhw_title_parent = (LinearLayout) findViewById(R.id.amhw_title_parent);
        amhw_title = (TextView) findViewById(R.id.amhw_title);
        amhw_title_icon = (ImageView) findViewById(R.id.amhw_title_icon);
        amhw_stage = (FreedomSlidingTabLayout) findViewById(R.id.amhw_stage);
        amhw_subjects = (FreedomSlidingTabLayout) findViewById(R.id.amhw_subjects);
        amhw_state = (FreedomSlidingTabLayout) findViewById(R.id.amhw_state);
        amhw_rv = (RecyclerView) findViewById(R.id.amhw_rv);
        tvOvertime = findViewById(R.id.tv_overtime);
        llStageContent = findViewById(R.id.amhw_stage_layout);
        llSubjectContent = findViewById(R.id.amhw_subjects_layout);
        llStateContent = findViewById(R.id.amhw_state_layout);
        // Hides the filter rows in sparta mode before any data arrives.
        setSelectContentGone(isSparta);
        amhw_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Spacing is 12dp above the first card, 15dp between cards and 12dp on both sides. The dip
        // values are converted on each call.
        amhw_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int hs_12_dp = DensityUtils.dip2px(mContext,12f);
                int hs_15_dp = DensityUtils.dip2px(mContext,15f);

                int viewPosition = parent.getChildAdapterPosition(view);
                if (viewPosition == 0) {
                    outRect.top = hs_12_dp;
                } else {
                    outRect.top = hs_15_dp;
                }

                outRect.left = hs_12_dp;
                outRect.right = hs_12_dp;

            }
        });
        amhw_rv.setAdapter(adapter);
    }

    private void setSelectContentGone(boolean isGone) {
        llStageContent.setVisibility(isGone?View.GONE:View.VISIBLE);
        llSubjectContent.setVisibility(isGone?View.GONE:View.VISIBLE);
        llStateContent.setVisibility(isGone?View.GONE:View.VISIBLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_home_work;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * One listener serves all three tab rows and tells them apart by the type of the selected
     * data. Picking a stage clears lawId and status and rebuilds the subject tabs. Picking a
     * subject resets the state row to 全部 and clears status. For the state row, the tab position
     * indexes STATE_LIST.
     */
    private FreedomSlidingTabLayout.OnItemChangeListener itemListener=new FreedomSlidingTabLayout.OnItemChangeListener() {
        @Override
        public void onItemSelset(View v, int position,Object data) {
            if (data instanceof StageListDTO){//阶段
                stageId =((StageListDTO) data).getId();
                lawId="";
                status="";
                initData_State(((StageListDTO) data).getLawList());
            } else if (data instanceof StageListDTO.LawListDTO){//科目
                status="";
                amhw_state.setCurrentItem(0,false);
                lawId = ((StageListDTO.LawListDTO) data).getId();//科目
            }else {//全部/待提交/待批改/已完成
                status=STATE_LIST.get(position);
            }


            // Every tab pick issues one request with the updated filters.
            getListData();
        }
    };

    private void getListData(){
        showDialogLoading();
        String listStatus="";
        // default shares LIST_ALL's branch, so an empty or unknown status sends "" and hides the
        // overtime toggle. For example, 待批改 sends "2". The toggle is shown only for 待提交, and
        // showOvertime keeps its value while hidden.
        switch (status) {
            default:
            case LIST_ALL:
                listStatus="";
                tvOvertime.setVisibility(View.GONE);
                break;
            case LIST_WAITING_SUBMIT:
                listStatus="1";
                tvOvertime.setVisibility(View.VISIBLE);
                break;
            case LIST_WAITING_CORRECTING:
                listStatus="2";
                tvOvertime.setVisibility(View.GONE);
                break;
            case LIST_SUCCESS:
                listStatus="3";
                tvOvertime.setVisibility(View.GONE);
                break;
        }
        // The result comes back through the rvList or errorMsg observers registered in initModel.
        viewModel.getHwRvData(classId, stageId, lawId, listStatus);
    }

}

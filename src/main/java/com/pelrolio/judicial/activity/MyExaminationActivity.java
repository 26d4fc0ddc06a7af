/*
 * Shows the user's exams for one class, with a title-bar popup to switch class and two horizontal
 * chip rows that filter by law and by question type. Startup wires views, adapters, observers and
 * clicks, then asks the view model for the class list. The lawList observer picks the current
 * class, sets the title and filter rows, and calls getRvData, whose result reaches the rvList
 * observer and fills the exam list. The fields classId, lawId and typeId are shared query state:
 * chip taps change one of them and refetch, while a class pick resets the other two.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.adapter.ClassSelectLawAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.entity.LawEntity;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.MyHwAndExamAdapter;
import com.pelrolio.judicial.interactor.OnGetItemStringListener;
import com.pelrolio.judicial.utils.TitleBarFilter;
import com.pelrolio.judicial.viewmodel.MyHomeWorkViewModel;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 我的考试
 */
@RouteNode(path = "/learnExam", desc = "我的考试")
public class MyExaminationActivity extends BaseActivity {

    /**
     * These three strings are passed together to getExaminationRvData; an empty value means that
     * filter is not set, and an empty classId makes the class-list observer choose a class itself.
     */
    private String classId = "";
    private String lawId = "";
    private String typeId = "";

    /**
     * Only classId is put in the bundle, so is_free and is_sparta fall back to false when this
     * bundle is used alone.
     */
    public static Bundle getBundle(String course_id) {
        Bundle bundle = new Bundle();
        bundle.putString("classId", course_id);
        return bundle;
    }

    private LinearLayout ameTitleParent;
    private TextView ameTitle;
    private ImageView ameTitleIcon;
    private ImageView ivBack;
    private RecyclerView ameSelectLawRv;
    private RecyclerView ameRv;
    private RecyclerView ameSelectTypeRv;
    private LinearLayout llLawContent;
    private LinearLayout llTypeContent;

    private MyHomeWorkViewModel viewModel;
    /**
     * Popup list of classes shown under the title; its data is set in initViews and its selection
     * handled in initClick.
     */
    private TitleBarFilter<ExaminationLawListEntity> filter = new TitleBarFilter<>();

    /**
     * Cleared and refilled on every class-list update, then given to the filter popup.
     */
    private ArrayList<ExaminationLawListEntity> classList = new ArrayList<>();
    private MyHwAndExamAdapter adapter = new MyHwAndExamAdapter("examination");

    /**
     * Both flags come from the intent and are copied onto each exam entity before opening a
     * question screen.
     */
    private boolean isFree = false;//是否免费
    private boolean isSparta = false;//是否斯巴达课程

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("classId");
        // Read from the intent's own extras rather than the extras argument; a missing key yields
        // false.
        isFree = getIntent().getExtras().getBoolean("is_free", false);
        isSparta = getIntent().getExtras().getBoolean("is_sparta", false);
    }

    @Override
    protected View getLoadingTargetView() {
        return ameRv;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_examination;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The view model must exist before initModel registers observers and before getClassList
        // calls it, and findViews must run before initView uses the RecyclerViews.
        viewModel = ViewModelProviders.of(MyExaminationActivity.this).get(MyHomeWorkViewModel.class);
        mToolbar.setVisibility(View.GONE);
        findViews();
        initView();
        initModel();
        initClick();
        getClassList();
    }

    /**
     * Two instances of the same adapter type: one holds law chips, the other question-type chips.
     */
    private ClassSelectLawAdapter lawAdapter = new ClassSelectLawAdapter();
    private ClassSelectLawAdapter typeAdapter = new ClassSelectLawAdapter();

    private void initView() {
        //div距离
        int mSize = DensityUtils.dip2px(mContext, 6);
        //法律
        ameSelectLawRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ameSelectLawRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = outRect.left = mSize;
            }
        });
        ameSelectLawRv.setAdapter(lawAdapter);
        // Changing the law keeps the current typeId, so both chip filters apply together in the
        // refetch.
        lawAdapter.setOnRecyclerClickListener((v, position, entity) -> {
            lawId = entity.getId();
            getRvData();
        });
        //题型
        ameSelectTypeRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ameSelectTypeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = outRect.left = mSize;
            }
        });
        ameSelectTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnRecyclerClickListener((v, position, entity) -> {
            typeId = entity.getId();
            getRvData();
        });
    }

    private void initModel() {
        // A "getListData" error while the exam list is empty shows the empty view; every other
        // error, including "getListData" when items are already shown, becomes a toast. A null
        // entity only hides the loading dialog.
        viewModel.errorMsg.observe(this, entity -> {
            hideDialogLoading();
            if (entity == null) return;
            if (TextUtils.equals(entity.getType(), "getListData") && adapter.getItemCount() == 0) {
                toggleShowEmpty(true, "暂无作业", null);
            } else {
                showToast(entity.getMessage());
            }
        });
        viewModel.rvList.observe(this, list -> {
            hideDialogLoading();
            // A null or empty result shows the empty state; the adapter is only given data when
            // the list has items.
            if (list == null || list.size() == 0) {
                toggleShowEmpty(true, "暂无考试", null);
            } else {
                toggleShowEmpty(false, null, null);
                adapter.setData(list);
            }
        });
        viewModel.lawList.observe(this, list -> {
            hideDialogLoading();
            // With no classes at all, both filter rows and the title arrow are hidden, which also
            // disables the title popup.
            if (list == null || list.size() == 0) {
                llLawContent.setVisibility(View.GONE);
                llTypeContent.setVisibility(View.GONE);
                ameTitleIcon.setVisibility(View.GONE);
                ameTitle.setText("我的考试");
                toggleShowEmpty(true, "暂无考试", null);
            } else {
                classList.clear();
                classList.addAll(list);
                initViews();
                // Local string that shadows the boolean field; "1" marks a Sparta class and "0" is
                // the default.
                String isSparta = "0";
                // One class and no classId from the bundle: that class is chosen here. Because
                // classId is now set, the next branch runs and hides the arrow, so a single class
                // cannot be switched.
                if (classList.size() == 1 && TextUtils.isEmpty(classId)) {
                    classId = classList.get(0).getId();
                    isSparta = classList.get(0).getIsSparta();
                }

                // A preset classId fixes the class: the arrow is hidden, so the title click
                // returns early. If the id matches no class in the list, the empty view is shown
                // and no exams are requested.
                if (!TextUtils.isEmpty(classId)) {
                    ameTitleIcon.setVisibility(View.GONE);
                    ExaminationLawListEntity entity = null;
                    for (ExaminationLawListEntity e : classList) {
                        if (classId.equals(e.getId())) {
                            entity = e;
                            break;
                        }
                    }
                    if (entity != null) {
                        ameTitle.setText(entity.getName());
                        isSparta = entity.getIsSparta();
                        getRvData();
                    } else {
                        toggleShowEmpty(true, "暂无考试", null);
                    }

                } else {
                    // No preset class and several classes: the first one is selected and the
                    // arrow's visibility is left unchanged, so the popup can be opened.
                    classId = classList.get(0).getId();
                    ameTitle.setText(classList.get(0).getName());
                    isSparta = classList.get(0).getIsSparta();
                    getRvData();
                }

                // Sparta classes hide both chip rows. Other classes show each row only when the
                // view model has entries for the chosen classId.
                if ("1".equals(isSparta)) {
                    llLawContent.setVisibility(View.GONE);
                    llTypeContent.setVisibility(View.GONE);
                } else {
                    List<LawEntity> lawList = viewModel.getClassLawList(classId);
                    if (lawList != null && lawList.size() > 0) {
                        lawAdapter.setData(lawList);
                        llLawContent.setVisibility(View.VISIBLE);
                    } else {
                        llLawContent.setVisibility(View.GONE);
                    }

                    List<LawEntity> typeList = viewModel.getClassTypeList(classId);
                    if (typeList != null && typeList.size() > 0) {
                        typeAdapter.setData(typeList);
                        llTypeContent.setVisibility(View.VISIBLE);
                    } else {
                        llTypeContent.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    private void getClassList() {
        // Every observer starts with hideDialogLoading, so each response or error closes this
        // dialog.
        showDialogLoading();
        viewModel.getClassListData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads exams when the user comes back to this screen, but only after a class has been
        // chosen.
        if (!TextUtils.isEmpty(classId)) {
            getRvData();
        }
    }

    private void getRvData() {
        showDialogLoading();
        viewModel.getExaminationRvData(classId, lawId, typeId);
    }

    private void initViews() {

        // Posting waits for layout so the title's width and height are measured. Popup height is
        // the title height times the row count, capped at 5: three classes give height×3 and eight
        // classes give height×5.
        ameTitleParent.post(() -> {
            int size = 5;
            if (classList == null || classList.size() < 5) {
                size = classList == null ? 1 : classList.size();
            }

            filter.create(ameTitleParent, ameTitleParent.getWidth(), ameTitleParent.getHeight() * size).setData(classList);
        });

        ameRv.setLayoutManager(new LinearLayoutManager(mContext));
        // initViews runs on each class-list update; the count check stops decorations from
        // stacking. The first item gets a 12 dp top margin and later items 15 dp, with 12 dp on
        // both sides.
        if (ameRv.getItemDecorationCount() == 0) ameRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int size = DensityUtils.dip2px(mContext, 12);
                int top_diff = DensityUtils.dip2px(mContext, 15);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = size;
                } else {
                    outRect.top = top_diff;
                }
                outRect.left = size;
                outRect.right = size;
            }
        });
        ameRv.setAdapter(adapter);
    }

    private void initClick() {
        ivBack.setOnClickListener(v -> finish());

        adapter.setOnItemClickListener(new MyHwAndExamAdapter.OnItemClickListener() {
            @Override
            public void start(LearnExamEntity entity) {
                JAnalyticsUtil.exam_begin(entity.getTitle());
                // Each action copies the screen's free and Sparta flags onto the entity before
                // navigating; start, continu and report go through onPracticeClick.
                entity.setFree(isFree);
                entity.setSparta(isSparta);
                Go2QuestionUtils.onPracticeClick(MyExaminationActivity.this, entity, true);
            }

            @Override
            public void continu(LearnExamEntity entity) {
                JAnalyticsUtil.exam_continue(entity.getTitle());
                entity.setFree(isFree);
                entity.setSparta(isSparta);
                Go2QuestionUtils.onPracticeClick(MyExaminationActivity.this, entity, true);
            }

            @Override
            public void again(LearnExamEntity entity) {
                JAnalyticsUtil.exam_again(entity.getTitle());
                entity.setFree(isFree);
                entity.setSparta(isSparta);
                // Retaking an exam calls go2Question directly instead of onPracticeClick.
                Go2QuestionUtils.go2Question(MyExaminationActivity.this, entity, true);
            }

            @Override
            public void report(LearnExamEntity entity) {
                JAnalyticsUtil.exam_report(entity.getTitle());
                entity.setFree(isFree);
                entity.setSparta(isSparta);
                Go2QuestionUtils.onPracticeClick(MyExaminationActivity.this, entity, true);
            }
        });

        // Picking a class updates the title and chip rows, clears the law and type filters and
        // refetches. An empty id leaves the chip rows as they were, but classId and the fetch
        // still follow.
        filter.setListener(new OnGetItemStringListener<ExaminationLawListEntity>() {
            @Override
            public void itemClick(ExaminationLawListEntity data, int position) {
                ameTitle.setText(data.getName());
                if ("1".equals(data.getIsSparta())) {
                    llLawContent.setVisibility(View.GONE);
                    llTypeContent.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(data.getId())) {
                        List<LawEntity> lawList = viewModel.getClassLawList(data.getId());
                        if (lawList != null && lawList.size() > 0) {
                            lawAdapter.setData(lawList);
                            llLawContent.setVisibility(View.VISIBLE);
                        } else {
                            llLawContent.setVisibility(View.GONE);
                        }

                        List<LawEntity> typeList = viewModel.getClassTypeList(data.getId());
                        if (typeList != null && typeList.size() > 0) {
                            typeAdapter.setData(typeList);
                            llTypeContent.setVisibility(View.VISIBLE);
                        } else {
                            llTypeContent.setVisibility(View.GONE);
                        }
                    }
                }
                // Law and type ids belong to the previous class's chip lists, so they are cleared
                // before the new class is queried.
                lawId = "";
                typeId = "";
                classId = data.getId();
                getRvData();
            }

            @Override
            public String getItemString(ExaminationLawListEntity data, int position) {
                return data.getName();
            }
        });
        ameTitleParent.setOnClickListener(v -> {
            // A hidden arrow marks a fixed class, so the tap is ignored. Otherwise the arrow
            // points up while the popup is open, and the dismiss callback turns it back down.
            if (ameTitleIcon.getVisibility() == View.GONE) {
                return;
            }
            ameTitleIcon.setImageResource(R.mipmap.app_icon_arrow_top);
            filter.showFilter();
        });
        filter.setDismiss(() -> ameTitleIcon.setImageResource(R.mipmap.app_icon_arrow_bottom));
    }

    private void findViews() {
        ameTitleParent = (LinearLayout) findViewById(R.id.ame_title_parent);
        ameTitle = (TextView) findViewById(R.id.ame_title);
        ameTitleIcon = (ImageView) findViewById(R.id.ame_title_icon);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ameSelectLawRv = (RecyclerView) findViewById(R.id.ame_select_law_rv);
        ameRv = (RecyclerView) findViewById(R.id.ame_rv);
        ameSelectTypeRv = (RecyclerView) findViewById(R.id.ame_select_type_rv);
        llLawContent = (LinearLayout) findViewById(R.id.ll_law);
        llTypeContent = (LinearLayout) findViewById(R.id.ll_type);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

/*
 * Shows a paged list of practice reports for one course and volume, in an objective list when
 * pagerType is "1" and in a subjective list otherwise. initData advances the shared pageNum and
 * asks the view model for that page. The LiveData observers registered in initModel then fill,
 * extend or empty the matching adapter, and step pageNum back when a page fails or comes back
 * empty. The loadMore flag, set by the load-more listener, decides whether objective rows are
 * appended or replaced. The "再次练习" button either fetches an answer report, whose arrival triggers
 * doAgain, or opens the subjective question screen directly.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.PractiseObject2023Adapter;
import com.pelrolio.minecomponent.adapter.PractiseSubject2023Adapter;
import com.pelrolio.minecomponent.entity.MineObjectReportListEntity;
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean;
import com.pelrolio.minecomponent.viewmodel.MinePractiseReportViewModel;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

@RouteNode(desc = "答题报告列表页", path = "/MinePractiseReport2023Activity")
public class MinePractiseReport2023Activity extends BaseActivity {

    /**
     * Extra keys for this screen and for the screens it opens; a pagerType of "1" selects the
     * objective list, and any other value selects the subjective list.
     */
    public static final String COURSE_ID = "courseId";
    public static final String TYPE_PAGER = "pagerType";
    public static final String COUNT_DOWN = "countDown";
    public static final String IS_TEST = "isTest";
    public static final String VOLUME_ID = "volumeId";

    private String isFree;
    private String roleId;
    private String courseId;
    private String pagerType;
    private String volumeId;
    private static final int pageSize = 10;
    /**
     * Last requested page number. It starts at 0, so the first initData asks for page 1. It is
     * stepped back when a page fails or comes back empty, so the same page is asked for again.
     */
    private int pageNum = 0;
    private RecyclerView prRecycler;
    private Long countDown;
    private boolean isTest = false;
    /**
     * Set by the load-more listener. While it is true, the objective observer appends rows and the
     * error observer rolls pageNum back.
     */
    private boolean loadMore = false;
    private boolean isSparta = false;
    /**
     * Id of the first record of the latest non-empty objective page, used by the button when the
     * current page value is empty.
     */
    private String lastRecordId;
    private SmartRefreshLayout prRecyclerParent;

    private MinePractiseReportViewModel viewModel;
    private PractiseObject2023Adapter objectAdapter;
    private PractiseSubject2023Adapter subjectAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 463 carrying true reloads from page 1; pageNum is reset to 0 because initData
        // increments it before requesting.
        if (null != eventCenter && eventCenter.getEventCode() == 463) {
            boolean flag = (boolean) eventCenter.getData();
            if (flag) {
                pageNum = 0;
                initData();
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isFree = extras.getString("is_free");
        pagerType = extras.getString(TYPE_PAGER);
        courseId = extras.getString(COURSE_ID);
        // Falls back to "1" when no volumeId was passed; the value goes into every list request
        // and into whichever adapter is created.
        volumeId = extras.getString(VOLUME_ID, "1");
        countDown = extras.getLong(COUNT_DOWN, 0);
        isTest = extras.getBoolean(IS_TEST, false);
        roleId = extras.getString("roleId", "");
        isSparta = extras.getBoolean("is_sparta", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_practise_report;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.pr_recycler);
    }


    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this).get(MinePractiseReportViewModel.class);
        // findViews must run before initView, which configures both views and creates the adapter
        // that the observers and the click handler read. initData's request goes out before
        // initModel observes, relying on LiveData delivering its latest value once an observer is
        // attached.
        findViews();
        initView();
        initData();
        initClick();
        initModel();
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, entity -> {
            // A failed load-more undoes its increment. For example, with pages 1 and 2 shown,
            // pageNum is 2; scrolling raises it to 3, the failure brings it back to 2, and the
            // next load-more asks for page 3 again.
            if (loadMore && "getReportListData".equals(entity.getType())) {
                pageNum--;
            }
            loadMore = false;

            prRecyclerParent.finishLoadMore();
            hideDialogLoading();
            if ("getReportListData".equals(entity.getType())) {
                int size;
                // Only the adapter matching pagerType is created, so the other one is null and
                // counts as empty here.
                if (TextUtils.equals(pagerType, "1")) {
                    size = objectAdapter != null ? objectAdapter.getItemCount() : 0;
                } else {
                    size = subjectAdapter != null ? subjectAdapter.getItemCount() : 0;
                }
                // With nothing on screen, the error replaces the list and its retry restarts at
                // page 1. With rows already shown, only a toast appears, the rows stay and a
                // failed load-more page is requested again next time.
                if (size == 0) {
                    //如果没有加载到数据，是用状态页面显示错误
                    toggleShowError(true, entity.getMessage(), view -> {
                        pageNum = 0;
                        initData();
                    });
                    return;
                }
            }
            showToast(entity.getMessage());
        });

        viewModel.getObjectList().observe(this, entity -> {
            toggleRestore();
            hideDialogLoading();
            prRecyclerParent.finishLoadMore();
            // With no rows on screen, an empty page shows the empty state. Otherwise pageNum is
            // stepped back, so the next load-more asks for the same page again.
            if (entity.getQtRecordList().size() == 0) {
                loadMore = false;
                if (objectAdapter.getItemCount() == 0) {
                    toggleShowEmpty(true, "暂无报告", null);
                } else {
                    pageNum--;
                }
            } else {
                lastRecordId = entity.getQtRecordList().get(0).getId();
                if (loadMore) {
                    objectAdapter.addData(entity.getQtRecordList());
                    loadMore = false;
                } else {
                    // Without load-more this is a first load, or a reload after event 463 or an
                    // error retry, so the rows are replaced.
                    objectAdapter.setData(entity.getQtRecordList());
                }
            }
        });

        viewModel.getSujectListTop().observe(this, entity -> {
            toggleRestore();
            hideDialogLoading();
            prRecyclerParent.finishLoadMore();
            if (entity.size() == 0) {
                if (subjectAdapter.getItemCount() == 0) {
                    toggleShowEmpty(true, "暂无报告", null);
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }
            // Load-more is switched off for the subjective list. The subject entries are requested
            // only after the top list has arrived, using the current pageNum.
            prRecyclerParent.setEnableLoadMore(false);
            subjectAdapter.setHasPg(entity.size() != 0);
            viewModel.getSubjectListData(courseId, volumeId, pageNum, pageSize);
        });

        viewModel.getSujectList().observe(this, entity -> {
            toggleRestore();
            hideDialogLoading();
            // On page 1 or lower the adapter is reset to the top list followed by this page's
            // entries; later pages are appended. If reading the top value as a Collection throws,
            // the exception is printed and only this page's entries are shown.
            if (pageNum <= 1) {
                ArrayList lastEntity = new ArrayList<>();
                try {
                    if (!CollectionUtils.isEmpty((Collection) viewModel.getSujectListTop().getValue())) {
                        lastEntity.addAll((Collection) viewModel.getSujectListTop().getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lastEntity.addAll(entity);
                subjectAdapter.setData(lastEntity);
            } else {
                subjectAdapter.addData(entity);
            }
            prRecyclerParent.finishLoadMore();
        });

        viewModel.getReportBean().observe(this, entity -> {
            // Arrival of the answer report for the chosen record is the cue to start the repeat
            // practice.
            hideDialogLoading();
            doAgain();
        });
    }

    private void initClick() {
        rightText.setOnClickListener(v -> {
            // Each flag is 1 when its adapter is missing or has no rows, so the button acts only
            // when the list on screen has at least one row. For example, in objective mode with 3
            // rows, objectEmpty is 0 while subEmpty is 1, and the click proceeds.
            int objectEmpty = objectAdapter == null || objectAdapter.getItemCount() == 0 ? 1 : 0;
            int subEmpty = subjectAdapter == null || subjectAdapter.getItemCount() == 0 ? 1 : 0;
            if (objectEmpty == 0 || subEmpty == 0) {
                if (TextUtils.equals(pagerType, "1")) {
                    showDialogLoading();
                    MineObjectReportListEntity listEntity = viewModel.getObjectList().getValue();
                    // getValue holds the most recently delivered page, so this is the first record
                    // of that page, not necessarily of the whole list; an empty page falls back to
                    // the last non-empty one.
                    String recordId = listEntity.getQtRecordList().isEmpty() ? lastRecordId : listEntity.getQtRecordList().get(0).getId();
                    viewModel.getAnswerReportWithRecordId(recordId);
                } else {
                    // The subjective repeat opens directly with pageTypeStr "-3" and this screen's
                    // extras; is_free is forwarded only when it is non-empty.
                    Bundle bundle = new Bundle();
                    bundle.putString(COURSE_ID, courseId);
                    bundle.putString("pageTypeStr", "-3");
                    bundle.putBoolean(IS_TEST, isTest);
                    bundle.putLong("countDown", countDown);
                    bundle.putString("roleId", roleId);
                    if (!TextUtils.isEmpty(isFree)) {
                        bundle.putString("is_free", isFree);
                    }
                    bundle.putBoolean("is_sparta", isSparta);
                    readyGo(MineSubjectiveQuestion2023Activity.class, bundle);
                }
            }
        });

        // Setting loadMore before initData makes the objective response append; initData also
        // advances pageNum, for example from 2 to 3.
        prRecyclerParent.setOnLoadMoreListener(refreshlayout -> {
            loadMore = true;
            initData();
        });
    }

    private void doAgain() {
        // Without a report bean carrying a course id there is nothing to repeat, so the user is
        // asked to leave and retry.
        if (viewModel == null || viewModel.getReportBean().getValue() == null || viewModel.getReportBean().getValue().getCourseId() == null) {
            showToast("请退出重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_ID, courseId);
        bundle.putString("pageTypeStr", "12");
        // The view model's report list goes through GsonUtils into JSON and back into a list of
        // Qt. Each entry's XzAnswer is then blanked before the list is serialized again for the
        // question screen.
        ArrayList<ObjectQuestionSubmitBean.Qt> reportList = (ArrayList<ObjectQuestionSubmitBean.Qt>) GsonUtils.getResultObject(GsonUtils.getJson(viewModel.getreportList()), new TypeToken<ArrayList<ObjectQuestionSubmitBean.Qt>>() {
        }.getType());
        for (ObjectQuestionSubmitBean.Qt qt : reportList) {
            qt.setXzAnswer("");
        }
        String json = GsonUtils.getJson(reportList);
        // An empty serialized list would give the question screen nothing to show, so the launch
        // is abandoned.
        if (TextUtils.isEmpty(json)) {
            showToast("请退出重试");
            return;
        }
        bundle.putString("roleId", viewModel.getReportBean().getValue().getCourseId());//roleId和courseId重复
        bundle.putString("reportList", json);
        bundle.putString(VOLUME_ID, volumeId);
        bundle.putLong(COUNT_DOWN, countDown);
        bundle.putBoolean(IS_TEST, isTest);
        if (!TextUtils.isEmpty(isFree)) {
            bundle.putString("is_free", isFree);
        }
        bundle.putBoolean("is_sparta", isSparta);
        readyGo(MineObjectQuestion2023Activity.class, bundle);
    }

    private void initData() {
        showDialogLoading();
        // pageNum is raised before the request, so callers that reset it to 0 get page 1.
        pageNum++;
        viewModel.getReportListData(courseId, volumeId, pageNum, pageSize, pagerType);
    }


    private void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        setTitle("练习报告");
        rightText.setText("再次练习");
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_blue, null));

        // Pull-to-refresh is off, so a fresh list comes only from event 463 or the error retry.
        prRecyclerParent.setEnableRefresh(false);
        prRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Only one adapter is built, chosen by pagerType; both receive the same test flag, volume,
        // countdown, is_free and sparta values.
        if (TextUtils.equals(pagerType, "1")) {
            objectAdapter = new PractiseObject2023Adapter(isTest, volumeId, countDown);
            objectAdapter.setIsFree(isFree);
            objectAdapter.setSparta(isSparta);
            prRecycler.setAdapter(objectAdapter);
        } else {
            subjectAdapter = new PractiseSubject2023Adapter(isTest, volumeId, countDown);
            subjectAdapter.setIsFree(isFree);
            subjectAdapter.setSparta(isSparta);
            prRecycler.setAdapter(subjectAdapter);
        }
    }

    private void findViews() {
        prRecyclerParent = findViewById(R.id.pr_recycler_parent);
        prRecycler = findViewById(R.id.pr_recycler);
    }

}

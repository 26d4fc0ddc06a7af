/*
 * Shows the subjective questions for one law and opens TkSubjectiveQuestionActivity2023 for the
 * tapped entry. When the question type is "ZT" the entries are a three-column grid of years; any
 * other type shows a vertical chapter list. The title, law id and question type come from the
 * launch bundle. initViewsAndEvents wires the views, restores the saved correction mode, builds
 * the mode popup and then asks SubjectiveListPresenter to load data. The presenter answers through
 * getZtData, getMnData or showError, which refill the lists backing the adapters. The correction
 * mode is held in localCorrectType, stored per question type in SharedPreferences, and reset to
 * "correct_type_zz" whenever a paid mode lacks the needed permission.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.SubjectiveMntRvAdapter;
import com.pelrolio.communitycomponent.adapter.SubjectiveZtRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveMntListEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveZtYearListEntity;
import com.pelrolio.communitycomponent.presenter.SubjectiveListPresenter;
import com.pelrolio.communitycomponent.presenter.impl.SubjectiveListPresenterImpl;
import com.pelrolio.communitycomponent.util.ProductUtil;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.util.UserPerHelper;
import com.pelrolio.communitycomponent.view.TkSubjectiveListView;
import com.pelrolio.communitycomponent.widget.CorrectPopupWindow;
import com.pelrolio.communitycomponent.widget.GridDividerItemDecoration;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主观题列表页
 */
public class TkSubjectiveListActivity extends BaseActivity implements View.OnClickListener, BaseRecycleViewAdapter.ItemClickListener, TkSubjectiveListView {

    /**
     * Bundle key under which callers pass the law id; this screen forwards the id to the history
     * screen under the same key.
     */
    public static String LAW_ID = "law_id";

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private String title;
    private String lawId;
    private String questionType;
    /**
     * Overwritten by initCorrectType from the current question type's preference, then sent to the
     * question screen and used in history lookups, so it must be set before any item click.
     */
    private String localCorrectType = "correct_type_zz";//批改方式缓存
    /**
     * Created lazily in initData and shared by every retry listener.
     */
    private SubjectiveListPresenter presenter;
    /**
     * cutCorrectZz null-checks it because initCorrectType runs before initCorrectPop creates it.
     */
    private CorrectPopupWindow popupWindow;
    private LinearLayout llParent;

    /**
     * Created only in the "ZT" branch of init, so it stays null for every other question type.
     */
    private SubjectiveZtRvAdapter ztAdapter;
    /**
     * Handed to ztAdapter at construction; getZtData refills it in place instead of reassigning
     * it.
     */
    private List<SubjectiveZtYearListEntity> ztDataList = new ArrayList<>();

    /**
     * Created only in the chapter branch of init and shared by the "MC" and "FFBX" types.
     */
    private SubjectiveMntRvAdapter mnAdapter;
    private List<SubjectiveMntListEntity> mnDataList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Keys missing from the bundle leave these fields null; a null questionType falls into the
        // chapter layout in init.
        title = extras.getString(TkConstants.TITLE);
        lawId = extras.getString(LAW_ID);
        questionType = extras.getString(TkConstants.QUESTION_TYPE);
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_subjective_correct;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: init builds the adapters, initCorrectType must set localCorrectType
        // before initCorrectPop uses it as the popup's default selection, and initData starts
        // loading last.
        init();
        initCorrectType();
        initCorrectPop();
        initData();
    }

    private void init() {
        setTitle(title);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The toolbar's right button shows the history icon, and this activity's onClick handles
        // its taps.
        rightBtn.setImageResource(R.mipmap.tk_history_past);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off; the layout serves only as a container.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Every question type other than "ZT", including null, takes the chapter branch.
        if (TextUtils.equals(questionType, "ZT")) {//按年份
            llParent.setBackgroundColor(getResources().getColor(R.color.white));
            refreshLayout.setPadding(DensityUtils.dip2px(mContext, 27), 0, DensityUtils.dip2px(mContext, 27), 0);
            ztAdapter = new SubjectiveZtRvAdapter(ztDataList);
            ztAdapter.setContext(mContext);
            // Three columns separated by the 20dp divider decoration, with 27dp of horizontal
            // padding on each side.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);
            GridDividerItemDecoration decoration = new GridDividerItemDecoration(DensityUtils.dip2px(mContext, 20));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(ztAdapter);
            // Clicks are registered per child view id, so onItemClicked tells the two lists apart
            // by v.getId().
            ztAdapter.setOnItemClickListener(R.id.tv_year, this);
        } else {//按章节
            llParent.setBackgroundColor(getResources().getColor(R.color.default_bg));
            refreshLayout.setPadding(DensityUtils.dip2px(mContext, 12), 0, DensityUtils.dip2px(mContext, 12), 0);
            mnAdapter = new SubjectiveMntRvAdapter(mnDataList);
            mnAdapter.setContext(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mnAdapter);
            // The chapter list registers its clicks on ll_root.
            mnAdapter.setOnItemClickListener(R.id.ll_root, this);
        }
    }

    private void initData() {
        // The guard keeps a single presenter if initData runs more than once.
        if (presenter == null) {
            presenter = new SubjectiveListPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // Posting with zero delay defers the first load until the current main-thread
                // work, including the rest of initViewsAndEvents, has finished.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, questionType, lawId);
                    }
                }, 0);
            }
        } else {
            // Without a connection nothing is requested. The retry handler calls the presenter
            // directly and skips the connectivity check.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.loadData(TAG_LOG, questionType, lawId);
                }
            });
        }
    }

    @Override
    public void showError(String error) {
        // Retry reloads with the same tag, question type and law id.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadData(TAG_LOG, questionType, lawId);
            }
        });
    }


    /**
     * 年份列表
     */
    @Override
    public void getZtData(ArrayList<SubjectiveZtYearListEntity> result) {
        // The field is only cleared and refilled, never reassigned, and then the whole adapter is
        // redrawn.
        ztDataList.clear();
        ztDataList.addAll(result);
        // ztAdapter exists only for "ZT", so the presenter must deliver year data only for that
        // type.
        ztAdapter.notifyDataSetChanged();
    }

    /**
     * 章节列表
     */
    @Override
    public void getMnData(ArrayList<SubjectiveMntListEntity> result) {
        // Same refill-and-redraw pattern for the chapter list, which requires mnAdapter and so a
        // non-"ZT" type.
        mnDataList.clear();
        mnDataList.addAll(result);
        mnAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转到历史
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Maps the question type to a history type: "ZT" becomes "ZX", "MC" becomes "LX" and
        // "FFBX" stays the same. Any other type puts no history type.
        if (TextUtils.equals(questionType, "ZT")) {
            bundle.putString(TkConstants.HISTORY_TYPE, "ZX");
        } else if (TextUtils.equals(questionType, "MC")) {//模拟
            bundle.putString(TkConstants.HISTORY_TYPE, "LX");
        } else if (TextUtils.equals(questionType, "FFBX")) {
            bundle.putString(TkConstants.HISTORY_TYPE, "FFBX");
        }
        // This fixed entry and the law id are sent whatever the question type.
        bundle.putString("type_history_zkg", "type_history_zg");
        bundle.putString(TkSubjectiveListActivity.LAW_ID, lawId);
        readyGo(TkHistoryListActivity.class, bundle);
    }


    private void onZgEvent(Context context, String eventID, String buyType) {
        // Every item click reports the law id together with the event id and buy type chosen by
        // its branch.
        HdAnalyticsUtil.onTkzgEvent(context, eventID, lawId, buyType);
    }

    /**
     * 列表项点击
     */
    @Override
    public void onItemClicked(View v, int position) {
        // The clicked view id picks the list, because tv_year exists only in the year grid and
        // ll_root only in the chapter list.
        if (v.getId() == R.id.tv_year) {//按年份
            Bundle bundle = new Bundle();
            bundle.putString("page_type", "1");
            bundle.putString("question_type", "ZTSS_ZT");
            bundle.putString("correct_type", localCorrectType);
            bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, questionType);
            // position indexes ztDataList directly, so it must follow the adapter's order.
            bundle.putString(TkSubjectiveQuestionActivity2023.YEAR, ztDataList.get(position).getYear());
            bundle.putString(TkSubjectiveQuestionActivity2023.LAW, lawId);
            // Joins law name, year and correction name with hyphens. For year "2019" the result is
            // getLawName(lawId) + "-2019-" + getCorrectName(localCorrectType).
            bundle.putString(TkSubjectiveQuestionActivity2023.HOME_SHOW_NAME, SubjectiveHelper.getLawName(lawId) + "-" + ztDataList.get(position).getYear() + "-" + SubjectiveHelper.getCorrectName(localCorrectType));
            // History is keyed by year, law and correction mode, so each mode keeps separate
            // progress. When a record exists, the question screen resumes at its saved position.
            DBQuestionHistoryEntity entity = QuestionHistoryDao.getSubjectiveZTHistory(ztDataList.get(position).getYear(), lawId, localCorrectType);
            if (entity != null) {
                bundle.putBoolean(TkSubjectiveQuestionActivity2023.IS_CONTINUE, true);
                bundle.putInt(TkSubjectiveQuestionActivity2023.LAST_POSITION, entity.getPosition());
            }
            onZgEvent(mContext, "zg_zt_study", "zt");
            readyGo(TkSubjectiveQuestionActivity2023.class, bundle);
            // Marks the tapped year in the adapter after starting the question screen.
            ztAdapter.setClickPosition(position);
        } else if (v.getId() == R.id.ll_root) {//MC 或 FFBX
            // The chapter list serves two question types; for any other type the click does
            // nothing.
            if (TextUtils.equals(questionType, "MC")) {
                Bundle bundle = new Bundle();
                bundle.putString("page_type", "1");
                bundle.putString("question_type", "ZTSS_MNT");
                bundle.putString("correct_type", localCorrectType);
                bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, questionType);
                // The chapter's id goes into the bundle, while the display name uses its chapter
                // text.
                bundle.putString(TkSubjectiveQuestionActivity2023.CHAPTER, mnDataList.get(position).getId());
                bundle.putString(TkSubjectiveQuestionActivity2023.LAW, lawId);
                bundle.putString(TkSubjectiveQuestionActivity2023.HOME_SHOW_NAME, SubjectiveHelper.getLawName(lawId) + "-" + mnDataList.get(position).getChapter() + "-" + SubjectiveHelper.getCorrectName(localCorrectType));
                // Unlike the year lookup, this history query takes only the chapter id and
                // correction mode, not the law id.
                DBQuestionHistoryEntity entity = QuestionHistoryDao.getSubjectiveMNTHistory(mnDataList.get(position).getId(), localCorrectType);
                if (entity != null) {
                    bundle.putBoolean(TkSubjectiveQuestionActivity2023.IS_CONTINUE, true);
                    bundle.putInt(TkSubjectiveQuestionActivity2023.LAST_POSITION, entity.getPosition());
                }
                onZgEvent(mContext, "zg_mn_study", "mn");
                readyGo(TkSubjectiveQuestionActivity2023.class, bundle);
            } else if (TextUtils.equals(questionType, "FFBX")) {
                Bundle bundle = new Bundle();
                bundle.putString("page_type", "1");
                // Mirrors the MC branch but sends "ZTSS_ZX", reads history through
                // getSubjectiveZXTHistory and reports the "vip" analytics ids.
                bundle.putString("question_type", "ZTSS_ZX");
                bundle.putString("correct_type", localCorrectType);
                bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, questionType);
                bundle.putString(TkSubjectiveQuestionActivity2023.CHAPTER, mnDataList.get(position).getId());
                bundle.putString(TkSubjectiveQuestionActivity2023.LAW, lawId);
                bundle.putString(TkSubjectiveQuestionActivity2023.HOME_SHOW_NAME, SubjectiveHelper.getLawName(lawId) + "-" + mnDataList.get(position).getChapter() + "-" + SubjectiveHelper.getCorrectName(localCorrectType));
                DBQuestionHistoryEntity entity = QuestionHistoryDao.getSubjectiveZXTHistory(mnDataList.get(position).getId(), localCorrectType);
                if (entity != null) {
                    bundle.putBoolean(TkSubjectiveQuestionActivity2023.IS_CONTINUE, true);
                    bundle.putInt(TkSubjectiveQuestionActivity2023.LAST_POSITION, entity.getPosition());
                }
                onZgEvent(mContext, "zg_vip_study", "vip");
                readyGo(TkSubjectiveQuestionActivity2023.class, bundle);
            }
        }
    }

    /**
     * =====================================批改方式=================================================
     */
    private void initCorrectType() {
        // Each question type has its own preference key, and each defaults to "correct_type_zz"
        // when nothing is stored. Any other type keeps the field's initial value.
        if (TextUtils.equals(questionType, "ZT")) {
            localCorrectType = SharePreferencesUtil.getPreferences("sp_correct_type_zt", "correct_type_zz", mContext);
        } else if (TextUtils.equals(questionType, "MC")) {
            localCorrectType = SharePreferencesUtil.getPreferences("sp_correct_type_mn", "correct_type_zz", mContext);
        } else if (TextUtils.equals(questionType, "FFBX")) {
            localCorrectType = SharePreferencesUtil.getPreferences("sp_correct_type_zx", "correct_type_zz", mContext);
        }
        // Only the two paid modes need a permission check; "correct_type_zz" needs none.
        if (TextUtils.equals(localCorrectType, "correct_type_tk") || TextUtils.equals(localCorrectType, "correct_type_ai")) {
            //超次数
            if (UserPerHelper.hasZGVIP(mContext)) {//主观vip
                return;
            } else {
                if (TextUtils.equals(questionType, "ZT")) {
                    if (UserPerHelper.hasZTAI(mContext)) {
                        return;
                    }
                    // Shown when a saved paid mode is no longer allowed, and both buttons reset
                    // the mode to "correct_type_zz". Confirm also opens the "ZTAI" product page
                    // but leaves the stored preference unchanged, so this check repeats on the
                    // next launch.
                    TkDialog.showCorrectExceedDialog(this, new TkDialog.DialogClickListener() {
                        @Override
                        public void confirm() {//提升次数
                            cutCorrectZz();
                            ProductUtil.getProductDetail(mContext, "ZTAI", "1", null);
                        }

                        @Override
                        public void cancel() {//使用默认批改方式
                            cutCorrectZz();
                            // This runs after cutCorrectZz, so the value written is
                            // "correct_type_zz" and the default sticks for later launches.
                            SharePreferencesUtil.putPreferences("sp_correct_type_zt", localCorrectType, mContext);
                        }
                    });
                } else if (TextUtils.equals(questionType, "MC")) {
                    if (UserPerHelper.hasMNAI(mContext)) {//模拟ai
                        return;
                    }
                    // Same flow as the "ZT" case, using the "MNAI" permission and product and the
                    // "sp_correct_type_mn" key.
                    TkDialog.showCorrectExceedDialog(this, new TkDialog.DialogClickListener() {
                        @Override
                        public void confirm() {//提升次数
                            cutCorrectZz();
                            ProductUtil.getProductDetail(mContext, "MNAI", "1", null);
                        }

                        @Override
                        public void cancel() {//使用默认批改方式
                            cutCorrectZz();
                            SharePreferencesUtil.putPreferences("sp_correct_type_mn", localCorrectType, mContext);
                        }
                    });
                } else if (TextUtils.equals(questionType, "FFBX")) {
                    if (UserPerHelper.hasZXAI(mContext)) {
                        return;
                    }
                    // Same flow again, using the "ZXAI" permission and product and the
                    // "sp_correct_type_zx" key.
                    TkDialog.showCorrectExceedDialog(this, new TkDialog.DialogClickListener() {
                        @Override
                        public void confirm() {//提升次数
                            cutCorrectZz();
                            ProductUtil.getProductDetail(mContext, "ZXAI", "1", null);
                        }

                        @Override
                        public void cancel() {//使用默认批改方式
                            cutCorrectZz();
                            SharePreferencesUtil.putPreferences("sp_correct_type_zx", localCorrectType, mContext);
                        }
                    });
                }
            }
        }
    }

    private void initCorrectPop() {
        final LinearLayout llCorrectType = (LinearLayout) findViewById(R.id.ll_correct_type);
        final ImageView ivCorrectIcon = (ImageView) findViewById(R.id.iv_correct_icon);
        popupWindow = new CorrectPopupWindow(mContext);
        // Runs after initCorrectType, so the popup opens on the restored mode, or on
        // "correct_type_zz" after a reset.
        popupWindow.setDefaultSelect(localCorrectType);
        popupWindow.setOnCorrectSelectListener(new CorrectPopupWindow.OnCheckedExpressListener() {
            @Override
            public void setCorrectSelect(String correctType) {
                // Choosing "correct_type_zz" is accepted without checks and saved under the
                // current type's key.
                if (TextUtils.equals(correctType, "correct_type_zz")) {
                    if (TextUtils.equals(questionType, "ZT")) {
                        localCorrectType = correctType;
                        SharePreferencesUtil.putPreferences("sp_correct_type_zt", correctType, mContext);
                    } else if (TextUtils.equals(questionType, "MC")) {
                        localCorrectType = correctType;
                        SharePreferencesUtil.putPreferences("sp_correct_type_mn", correctType, mContext);
                    } else if (TextUtils.equals(questionType, "FFBX")) {
                        localCorrectType = correctType;
                        SharePreferencesUtil.putPreferences("sp_correct_type_zx", correctType, mContext);
                    }
                } else if (TextUtils.equals(correctType, "correct_type_tk") || TextUtils.equals(correctType, "correct_type_ai")) {
                    if (TextUtils.equals(questionType, "ZT")) {
                        if (UserPerHelper.hasZGVIP(mContext) || UserPerHelper.hasZTAI(mContext)) {
                            localCorrectType = correctType;
                            SharePreferencesUtil.putPreferences("sp_correct_type_zt", correctType, mContext);
                        } else {
                            TkDialog.showCorrectBuyDialog(TkSubjectiveListActivity.this, new TkDialog.DialogSingleClickListener() {
                                @Override
                                public void confirm() {
                                    // Resets both the field and the popup selection to
                                    // "correct_type_zz", then opens the product page. Nothing is
                                    // written, so the stored preference stays as before.
                                    cutCorrectZz();
                                    ProductUtil.getProductDetail(mContext, "ZTAI", "1", null);
                                }
                            });
                        }
                    } else if (TextUtils.equals(questionType, "MC")) {
                        if (UserPerHelper.hasZGVIP(mContext) || UserPerHelper.hasMNAI(mContext)) {
                            localCorrectType = correctType;
                            SharePreferencesUtil.putPreferences("sp_correct_type_mn", correctType, mContext);
                        } else {
                            TkDialog.showCorrectBuyDialog(TkSubjectiveListActivity.this, new TkDialog.DialogSingleClickListener() {
                                @Override
                                public void confirm() {
                                    cutCorrectZz();
                                    ProductUtil.getProductDetail(mContext, "MNAI", "1", null);
                                }
                            });
                        }
                    } else if (TextUtils.equals(questionType, "FFBX")) {
                        if (UserPerHelper.hasZGVIP(mContext) || UserPerHelper.hasZXAI(mContext)) {
                            localCorrectType = correctType;
                            SharePreferencesUtil.putPreferences("sp_correct_type_zx", correctType, mContext);
                        } else {
                            TkDialog.showCorrectBuyDialog(TkSubjectiveListActivity.this, new TkDialog.DialogSingleClickListener() {
                                @Override
                                public void confirm() {
                                    cutCorrectZz();
                                    ProductUtil.getProductDetail(mContext, "ZXAI", "1", null);
                                }
                            });
                        }
                    }
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow that onClick turned 180 degrees, whichever way the popup was
                // dismissed.
                ivCorrectIcon.setRotation(0);
            }
        });
        llCorrectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row toggles the popup, which drops down 5 pixels below the row.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    ivCorrectIcon.setRotation(180f);
                    popupWindow.showAsDropDown(llCorrectType, 0, 5);
                }
            }
        });
    }

    /**
     * 切换回默认批改方式
     */
    private void cutCorrectZz() {
        // Changes only the in-memory mode and the popup selection. Callers that want the default
        // kept across launches write the preference themselves.
        localCorrectType = "correct_type_zz";
        if (popupWindow != null) {
            popupWindow.setDefaultSelect("correct_type_zz");
        }
    }

    /**
     * Left empty because isBindEventBusHere returns false.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    /**
     * Network changes are ignored here; connectivity is checked only in initData.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

}

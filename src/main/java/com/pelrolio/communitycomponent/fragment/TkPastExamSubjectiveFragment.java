/*
 * Shows one row per past-exam year for subjective questions, loaded through a presenter with type
 * "ZT", and opens the question activity for the tapped year. On first visibility it reads the
 * saved correction mode, builds the correction-mode popup, and then loads data. Later visibility
 * reloads with the last flag false. The localCorrectType field is shared by the preference check,
 * the popup listener and the item click, so its value at click time goes into the launch bundle
 * and the history lookup. A mode other than "correct_type_zz" is kept only when hasZGVIP or
 * hasZTAI passes; otherwise the dialogs fall back to "correct_type_zz" and offer the purchase
 * flow.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023;
import com.pelrolio.communitycomponent.adapter.PastExamSubjectiveAdapter;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.presenter.PastExamSubjectivePresenter;
import com.pelrolio.communitycomponent.presenter.impl.PastExamSubjectivePresenterImpl;
import com.pelrolio.communitycomponent.util.ProductUtil;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.util.UserPerHelper;
import com.pelrolio.communitycomponent.view.PastExamSubjectiveView;
import com.pelrolio.communitycomponent.widget.CorrectPopupWindow;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TkPastExamSubjectiveFragment extends BaseFragment implements PastExamSubjectiveView, BaseRecycleViewAdapter.ItemClickListener {
    private RecyclerView recyclerView;

    private LinearLayout llParent;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built with this list, and getData clears and refills it in place rather than
     * assigning a new list.
     */
    private List<PastExamSubjectiveEntity> dataList = new ArrayList<PastExamSubjectiveEntity>();
    private PastExamSubjectiveAdapter adapter;

    private PastExamSubjectivePresenter presenter;

    /**
     * Correction-mode key read from the "sp_correct_type_nbzt" preference. It is null until
     * initCorrectType runs, then used as the popup's default and as correct_type and the history
     * key when a year is clicked.
     */
    private String localCorrectType;
    /**
     * Created in initCorrectPop, which runs after initCorrectType, so the dialog callbacks set up
     * in initCorrectType null-check it before syncing the selection.
     */
    private CorrectPopupWindow popupWindow;

    public TkPastExamSubjectiveFragment() {
    }

    /**
     * The name is stored with setName rather than in the arguments Bundle.
     */
    public static TkPastExamSubjectiveFragment getInstance(String name) {
        TkPastExamSubjectiveFragment fragment = new TkPastExamSubjectiveFragment();
        fragment.setName(name);
        return fragment;

    }


    /**
     * Both refresh and load-more are turned off, so the list changes only through presenter calls.
     * Clicks are registered on the R.id.ll_root view of each row.
     */
    @Override
    protected void initViewsAndEvents() {
        view.findViewById(R.id.common_toolbar).setVisibility(View.GONE);
        llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llParent.setBackgroundColor(getResources().getColor(R.color.default_bg));
        refreshLayout.setPadding(DensityUtils.dip2px(mContext,12),0, DensityUtils.dip2px(mContext,12),0);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new PastExamSubjectiveAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.ll_root, this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_subjective_correct;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    /**
     * The order matters: initCorrectType must set localCorrectType before initCorrectPop hands it
     * to setDefaultSelect. initData creates the presenter that onUserVisible later calls.
     */
    @Override
    protected void onFirstUserVisible() {
        initCorrectType();
        initCorrectPop();
        initData();
    }

    /**
     * The presenter is created here and kept. When offline, the network-error view's retry button
     * performs the same first load.
     */
    private void initData(){
        if (presenter == null) {
            presenter = new PastExamSubjectivePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != refreshLayout) {
                // A zero delay queues the load on the refresh layout's message queue instead of
                // running it inline during setup.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, "ZT",true);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, "ZT",true);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The retry repeats the first-load call with the flag set to true.
        toggleShowError(true,msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, "ZT",true);
            }
        });
    }


    @Override
    public void getData(ArrayList<PastExamSubjectiveEntity> list) {
        // A null or empty result leaves the current rows untouched instead of clearing them.
        if(null != list && list.size() > 0){
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onUserVisible() {
        // The presenter is used without a null check here, so this relies on initData having
        // created it. The flag false separates this reload from the first one.
        presenter.loadData(TAG_LOG, "ZT",false);
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * For example, the row for year "2020" with mode "correct_type_zz" sends HOME_SHOW_NAME as
     * "2020-" followed by SubjectiveHelper.getCorrectName of that mode. When a saved history entry
     * exists for the same year and mode, IS_CONTINUE and LAST_POSITION are added.
     */
    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type",  "1");
        bundle.putString("question_type",  "NBZT");
        bundle.putString("correct_type",  localCorrectType);
        bundle.putString(TkSubjectiveQuestionActivity2023.Q_TYPE, "ZT");
        bundle.putString(TkSubjectiveQuestionActivity2023.YEAR,dataList.get(position).getYear());
        bundle.putString(TkSubjectiveQuestionActivity2023.HOME_SHOW_NAME,dataList.get(position).getYear()+"-"+ SubjectiveHelper.getCorrectName(localCorrectType));
        DBQuestionHistoryEntity entity = QuestionHistoryDao.getSubjectiveNbztHistory(dataList.get(position).getYear(),localCorrectType);
        if(entity != null){
            bundle.putBoolean(TkSubjectiveQuestionActivity2023.IS_CONTINUE,true);
            bundle.putInt(TkSubjectiveQuestionActivity2023.LAST_POSITION,entity.getPosition());
        }
        readyGo(TkSubjectiveQuestionActivity2023.class,bundle);
    }


    /**
     * 初始化批改方式
     */
    private void initCorrectType() {
        localCorrectType = SharePreferencesUtil.getPreferences("sp_correct_type_nbzt", "correct_type_zz",mContext);
        // Only "correct_type_tk" and "correct_type_ai" need the check, and the dialog shows only
        // when both hasZGVIP and hasZTAI fail. Both buttons reset the field to "correct_type_zz",
        // but only cancel writes it back to preferences.
        if((TextUtils.equals(localCorrectType, "correct_type_tk") || TextUtils.equals(localCorrectType, "correct_type_ai")) && !UserPerHelper.hasZGVIP(mContext) && !UserPerHelper.hasZTAI(mContext)){
            TkDialog.showCorrectExceedDialog(mContext, new TkDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    localCorrectType = "correct_type_zz";
                    if(popupWindow != null){
                        popupWindow.setDefaultSelect(localCorrectType);
                    }
                    //弹出购买对话框
                    ProductUtil.getProductDetail(mContext, "ZTAI", "1", null);
                }

                @Override
                public void cancel() {
                    localCorrectType = "correct_type_zz";
                    if(popupWindow != null){
                        popupWindow.setDefaultSelect(localCorrectType);
                    }
                    SharePreferencesUtil.putPreferences("sp_correct_type_nbzt",  localCorrectType,mContext);
                }
            });
        }
    }

    /**
     * 初始化批改方式弹窗
     */
    private void initCorrectPop() {
        //批改方式弹窗
        LinearLayout llCorrectType =  (LinearLayout)view.findViewById(R.id.ll_correct_type);
        ImageView ivCorrectIcon = (ImageView)view.findViewById(R.id.iv_correct_icon);
        // Built after initCorrectType, so the default selection reflects any saved mode.
        popupWindow = new CorrectPopupWindow(mContext);
        popupWindow.setDefaultSelect(localCorrectType);
        popupWindow.setOnCorrectSelectListener(new CorrectPopupWindow.OnCheckedExpressListener() {
            @Override
            public void setCorrectSelect(String selectExpress) {
                // "correct_type_zz" is accepted and saved with no permission check. Any other
                // choice needs hasZGVIP or hasZTAI.
                if(TextUtils.equals(selectExpress, "correct_type_zz")){
                    localCorrectType = selectExpress;
                    SharePreferencesUtil.putPreferences("sp_correct_type_nbzt",  selectExpress,mContext);
                }else{
                    if(!UserPerHelper.hasZGVIP(mContext) && !UserPerHelper.hasZTAI(mContext) ){
                        // Here the chosen mode is neither stored in the field nor saved.
                        // Confirming resets the field and the popup to "correct_type_zz" and opens
                        // product detail for "ZTAI".
                        TkDialog.showCorrectBuyDialog(mContext, new TkDialog.DialogSingleClickListener() {
                            @Override
                            public void confirm() {
                                localCorrectType = "correct_type_zz";
                                if(popupWindow != null){
                                    popupWindow.setDefaultSelect(localCorrectType);
                                }
                                //弹出购买对话框
                                ProductUtil.getProductDetail(mContext, "ZTAI", "1", null);
                            }
                        });
                    }else{
                        localCorrectType = selectExpress;
                        SharePreferencesUtil.putPreferences("sp_correct_type_nbzt",  selectExpress,mContext);
                    }
                }
            }
        });
        // Restores the arrow that the click handler rotated 180 degrees when it opened the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivCorrectIcon.setRotation(0);
            }
        });
        llCorrectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the popup: it closes when showing, otherwise the arrow flips and
                // the popup opens 5 pixels below the row.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    ivCorrectIcon.setRotation(180);
                    popupWindow.showAsDropDown(llCorrectType, 0,5);
                }
            }
        });
    }
}

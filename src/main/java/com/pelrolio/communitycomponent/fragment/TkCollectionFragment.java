/*
 * A tab page listing one kind of saved content, chosen by the type string in its arguments:
 * collected points or chapters, the error book, notes, or the blacklist. The presenter loads the
 * list and answers through the CollectionBookView callbacks, which fill the adapter or show empty
 * and error states. Selection mode is entered from changeBtnVisibility or from the first tap on
 * the export button. Confirming an export either requests a PDF through NotesRequestUtils, whose
 * callback opens a dialog to copy or open the link, or, for the blacklist, asks the presenter to
 * remove the selected ids. Event-bus delete or submit events only mark the page stale, and
 * onResume reloads it.
 */
package com.pelrolio.communitycomponent.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkBlackListActivity;
import com.pelrolio.communitycomponent.adapter.CollectionAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.entity.CollectionLawEntity;
import com.pelrolio.communitycomponent.entity.ExportLawBean;
import com.pelrolio.communitycomponent.presenter.CollectionBookPresenter;
import com.pelrolio.communitycomponent.presenter.impl.CollectionBookPresenterImpl;
import com.pelrolio.communitycomponent.util.NotesRequestUtils;
import com.pelrolio.communitycomponent.view.CollectionBookView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 收藏/错题/笔记/黑名单TAB页面
 */
public class TkCollectionFragment extends BaseFragment implements CollectionBookView {

    /**
     * 1 收藏考点
     */
    public static final String TYPE_KG_C = "1";

    /**
     * 2 收藏章节
     */
    public static final String TYPE_ZG_C = "2";

    /**
     * 3 试卷收藏
     */
    @Deprecated
    public static final String TYPE_FTSS_C = "3";

    /**
     * 4 错题本
     */
    public static final String TYPE_CTB = "4";

    /**
     * 5 黑名单
     */
    public static final String TYPE_HMD = "5";

    /**
     * 6 考点笔记
     */
    public static final String TYPE_KG_N = "6";

    /**
     * 7 章节笔记
     */
    public static final String TYPE_ZG_N = "7";
    /**
     * One of the TYPE_ constants; it decides the export label, the export route, the empty-view
     * text and which host view is toggled.
     */
    private String type;
    private CollectionAdapter adapter;
    private CollectionBookPresenter presenter;
    private RecyclerView recyclerView;
    private LinearLayout collectBtnLayout;
    private TextView export, allIn;
    /**
     * Set by event-bus events and consumed by onResume, so several events cause a single reload.
     */
    private boolean refresh = false;

    /**
     * 获取实例
     */
    public static TkCollectionFragment getInstance(String title, String type) {
        // The title goes through setName, and the type is stored under the "type" key that
        // initViewsAndEvents reads.
        TkCollectionFragment fragment = new TkCollectionFragment();
        fragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param visible：是编辑模式还是非编辑
     * @return 状态如果成功切换返回 true， 空状态的话切换不了就返回false
     */
    public boolean changeBtnVisibility(boolean visible) {
        // Needs the adapter from initView. With no rows, nothing is changed and false is returned.
        if (adapter.getItemCount() <= 0) {
            //空状态则不能任性的切换哦
            return false;
        }
        // Entering edit mode shows the button bar and the select-all control, and dims export to
        // 0.7 until something is picked. Leaving edit mode also returns false, so only a
        // successful entry returns true.
        if (visible) {
            collectBtnLayout.setVisibility(View.VISIBLE);
            export.setVisibility(View.VISIBLE);
            allIn.setVisibility(View.VISIBLE);
            allIn.setText("全选");
            adapter.setSelect(true);
            export.setAlpha(0.7f);
            return true;
        } else {
            collectBtnLayout.setVisibility(View.GONE);
            export.setVisibility(View.GONE);
            allIn.setVisibility(View.GONE);
            adapter.setSelect(false);
            return false;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Expects the fragment to have been built through getInstance, so the arguments hold
        // "type".
        type = getArguments().getString("type");
        // Order matters: views are found before initView labels them and creates the adapter, and
        // initClick and initModel attach listeners to that adapter.
        findViews();
        initView();
        initData();
        initClick();
        initModel();
    }

    /**
     * 本地获取所有View
     */
    private void findViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.collect_recycler_view);
        collectBtnLayout = (LinearLayout) view.findViewById(R.id.collect_btn_layout);
        export = view.findViewById(R.id.collect_export);
        allIn = view.findViewById(R.id.collect_allIn);
    }

    private void initModel() {
        // Observed with the fragment as lifecycle owner; the select-all label switches between
        // select all and cancel select all.
        adapter.isAllselect().observe(this, aBoolean -> {
            if (aBoolean) {
                allIn.setText("取消全选");
            } else {
                allIn.setText("全选");
            }
        });
    }

    private void initClick() {
        // 导出收藏
        export.setOnClickListener(view -> {
            // Export has two roles: in selection mode it exports the chosen items; otherwise it
            // only switches selection mode on.
            if (adapter.isSelect()) {
                //去导出
                ExportLawBean exportJson = adapter.getSelectItem(type);
                // Continues only when the adapter reports at least one selected question;
                // otherwise the user is told nothing is selected.
                if (exportJson != null && exportJson.getTNum() > 0) {
                    // The blacklist confirmation warns that removed questions return to the
                    // question bank; every other type asks to confirm the export.
                    String msg = TextUtils.equals(type, TYPE_HMD) ? "确定移除黑名单吗？\n移出后的题目会恢复在您的题库里" : "确定导出相关内容";
                    TkDialog.showSelectDialog(mContext, msg, "再想想", "确定", new TkDialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            showDialogLoading();
                            // Saved for the export dialog shown later by getPdfSuccessCallback.
                            tNum = exportJson.getTNum();
                            // 根据页面类型使用不同的导出数据
                            switch (type) {// 笔记导出
                                case TYPE_KG_N://6 考点笔记
                                case TYPE_ZG_N://7 章节笔记
                                    NotesRequestUtils.INSTANCE.getPdfFromNotes(mContext, exportJson, getPdfSuccessCallback);
                                    break;
                                case TYPE_HMD://5 黑名单
                                    deleteBlackList(exportJson);
                                    break;
                                case TYPE_CTB://4 错题本
                                    NotesRequestUtils.INSTANCE.getPdfFromError(mContext, exportJson, getPdfSuccessCallback);
                                    break;
                                case TYPE_KG_C: //1 收藏考点
                                case TYPE_ZG_C: //2 收藏章节
                                case TYPE_FTSS_C: //3 试卷收藏
                                    NotesRequestUtils.INSTANCE.getPdfFromCollection(mContext, exportJson, getPdfSuccessCallback);
                                    break;
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    showToast("还未选择任何题目！");
                }
            } else {//切换
                // Only acts when select-all is hidden, that is, selection is not yet shown.
                if (allIn.getVisibility() == View.GONE) {
                    allIn.setText("全选");
                    allIn.setVisibility(View.VISIBLE);
                    adapter.setSelect(true);
                    export.setAlpha(0.7f);
                }
            }
        });
        allIn.setOnClickListener(v -> adapter.setAllSelect());
        // Export is at full opacity when something is selected or when select-all is hidden, and
        // dimmed to 0.7 while selecting with nothing picked.
        adapter.setHasSelected(hasSelected -> {
            if (hasSelected || allIn.getVisibility() == View.GONE) {
                export.setAlpha(1.0f);
            } else {
                export.setAlpha(0.7f);
            }
        });
    }

    /**
     * Flattens the chapter-id lists of all laws into one list; for example laws holding [a, b] and
     * [c] give [a, b, c].
     */
    private void deleteBlackList(ExportLawBean exportJson) {
        ArrayList<String> ids = new ArrayList<>();
        for (ExportLawBean.Chapter law : exportJson.getLawList()) {
            ids.addAll(law.getChapterList());
        }
        presenter.deleteBlackList(ids);
    }

    private void initView() {
        // The blacklist starts with export hidden and labelled delete. Type 3 gets no new label
        // text.
        if (TextUtils.equals(type, TYPE_CTB)) {
            export.setText("导出错题");
        } else if (TextUtils.equals(type, TYPE_HMD)) {
            export.setVisibility(View.GONE);
            export.setText("删除");
        } else if (TextUtils.equals(type, TYPE_KG_C) || TextUtils.equals(type, TYPE_ZG_C)) {
            export.setText("导出收藏");
        } else if (TextUtils.equals(type, TYPE_KG_N) || TextUtils.equals(type, TYPE_ZG_N)) {
            export.setText("导出笔记");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CollectionAdapter(mContext, type);
        // 关闭条目更新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Created once and reused by every later reload, from deleteBlackListResult and onResume.
        if (presenter == null) {
            presenter = new CollectionBookPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // A zero-delay post queues the request behind the current message, so it runs
                // after initViewsAndEvents has finished wiring the adapter and listeners.
                recyclerView.postDelayed(() -> presenter.getCollectionData(BaseLazyFragment.TAG_LOG, type), 0);
            }
        } else {
            // Offline, the network-error view is shown, and its retry action runs the same
            // request.
            toggleNetworkError(true, view -> presenter.getCollectionData(BaseLazyFragment.TAG_LOG, type));
        }
    }

    @Override
    public void showError(String msg) {
        hideDialogLoading();
        // A full-page error appears only when nothing is listed; otherwise a toast keeps the
        // current rows visible.
        if (adapter == null || adapter.getItemCount() <= 0) {
            toggleShowError(true, msg, view -> presenter.getCollectionData(BaseLazyFragment.TAG_LOG, type));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getListData(ArrayList<CollectionBean> data) {
        hideDialogLoading();
        if (data != null) {
            if (data.size() > 0) {
                // When hosted by TkBlackListActivity on the blacklist tab, the host's delete
                // control is toggled instead of this page's button bar.
                if ((mContext instanceof TkBlackListActivity) && TextUtils.equals(type, TYPE_HMD)) {
                    ((TkBlackListActivity) mContext).showDeleteView();
                } else {
                    collectBtnLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if ((mContext instanceof TkBlackListActivity) && TextUtils.equals(type, TYPE_HMD)) {
                    ((TkBlackListActivity) mContext).hideDeleteView();
                } else {
                    collectBtnLayout.setVisibility(View.GONE);
                }
                showEmptyView();
            }
            // Applied even for an empty list, so old rows are cleared alongside the empty view.
            adapter.setDataList(data);
        } else {
            // Null data shows the empty view but leaves the adapter's previous rows in place.
            showEmptyView();
        }
    }

    /**
     * 自定义EmptyView
     */
    private void showEmptyView() {
        // The three collection types use the collection empty message and icon; every other type
        // uses the generic one.
        if (TextUtils.equals(type, TYPE_KG_C) || TextUtils.equals(type, TYPE_ZG_C) || TextUtils.equals(type, TYPE_FTSS_C)) {
            showCustomTargetView("暂无收藏", R.mipmap.tk_message_icon_empty_collect);
        } else {
            showCustomTargetView("暂无内容", R.mipmap.tk_message_icon_empty_class);
        }
    }

    @Override
    public void getLawData(ArrayList<CollectionLawEntity> data) {
        hideDialogLoading();
        if (data != null && data.size() > 0) {
            // Maps each law entity to a CollectionBean: law id, name and count carry over, and
            // each section becomes a chapter with its section id, name and count. A law with no
            // sections gets no chapter list.
            ArrayList<CollectionBean> beanArrayList = new ArrayList<>();
            for (CollectionLawEntity bean : data) {
                CollectionBean collectionBean = new CollectionBean();
                collectionBean.setLawId(bean.getLawId());
                collectionBean.setLawName(bean.getLawName());
                collectionBean.setQtNum(bean.getQtNum());
                if (bean.getLawSecList() != null && bean.getLawSecList().size() > 0) {
                    ArrayList<CollectionBean.ChapterBean> chapterBeans = new ArrayList<>();
                    for (CollectionLawEntity.LawSecListBean chapter : bean.getLawSecList()) {
                        CollectionBean.ChapterBean chapterBean = new CollectionBean.ChapterBean();
                        chapterBean.setChapterId(chapter.getLawSecId());
                        chapterBean.setChapterName(chapter.getLawSecName());
                        chapterBean.setQtNum(chapter.getQtNum());
                        chapterBeans.add(chapterBean);
                    }
                    collectionBean.setChapterList(chapterBeans);
                }

                beanArrayList.add(collectionBean);
            }
            adapter.setDataList(beanArrayList);
        } else {
            // The base empty state is shown, and the adapter keeps whatever rows it had.
            toggleShowEmpty(true, "暂无数据", null);
        }
    }

    @Override
    public void deleteBlackListResult(String msg) {
        hideDialogLoading();
        // Leaves selection mode before reloading, so the refreshed list is not shown in edit mode.
        changeBtnVisibility(false);
        showToast(msg);
        initData();
    }

    /**
     * 返回，如果在选择模式中
     *
     * @return 告诉上层是否以及消费掉了
     */
    public boolean onKeyDown() {
        // Back first closes selection mode and reports the key as consumed; otherwise the host
        // handles it.
        if (adapter != null && adapter.isSelect()) {
            allIn.setVisibility(View.GONE);
            adapter.setSelect(false);
            export.setAlpha(1.0f);
            return true;
        }
        return false;
    }

    /**
     * Number of questions in the last confirmed export, shown in the export dialog.
     */
    private int tNum = 0;
    /**
     * 获取试卷导出参数成功的回调，拉起alert，打开网页等操作
     */
    private final Function2<Boolean, String, Unit> getPdfSuccessCallback = new Function2<Boolean, String, Unit>() {
        @Override
        public Unit invoke(Boolean success, String pdfUrl) {

            hideDialogLoading();
            // Export is restored to full opacity whatever the outcome.
            export.setAlpha(1.0f);
            if (success) {
                // The default title also covers type 3, which has no case of its own.
                String title = "收藏";
                switch (type) {
                    case TkCollectionFragment.TYPE_KG_N: //6
                    case TkCollectionFragment.TYPE_ZG_N: //7
                        title = "笔记";
                        break;
                    case TkCollectionFragment.TYPE_CTB: //4
                        title = "错题";
                        break;
                    case TkCollectionFragment.TYPE_KG_C:
                    case TkCollectionFragment.TYPE_ZG_C:
                        title = "收藏";
                        break;
                }
                TkDialog.showBookExportDialog(mContext, title, pdfUrl, tNum, new TkDialog.DialogBookClickListener() {
                    @Override
                    public void copyUrl(String url) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies pdfUrl as plain text with no label.
                        ClipData clipData = ClipData.newPlainText(null, pdfUrl);
                        cm.setPrimaryClip(clipData);
                        showToast("复制成功");
                    }

                    @Override
                    public void goWeb() {
                        Uri uri = Uri.parse(pdfUrl);
                        // ACTION_VIEW lets the system choose an app to open the link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                // A successful export ends selection mode, which hides select-all and clears
                // selection in the adapter.
                allIn.setVisibility(View.GONE);
                adapter.setSelect(false);
            } else {
                showToast(pdfUrl);
            }
            return null;
        }
    };

    @Override
    protected View getLoadingTargetView() {
        // The base class places its loading, error and empty views over the list.
        return recyclerView;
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
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_recyclerview;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers for the event bus so onEventComming receives the delete and submit events.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null) {
            // These events only mark the page stale; the reload waits for the next onResume.
            switch (eventCenter.getEventCode()) {
                case TkConstants.EVENT_NOTE_DELETE:
                case TkConstants.EVENT_CTB_DELETE:
                case TkConstants.EVENT_COLLECT_DELETE:
                case TkConstants.EVENT_BLACK_DELETE:
                case TkConstants.EVENT_CTB_SUBMIT:
                    refresh = true;
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            // The flag is cleared before reloading, so each batch of events triggers one load.
            refresh = false;
            initData();
        }
    }
}

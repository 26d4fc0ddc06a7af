/*
 * Shows objective-question notes as laws, each holding chapter sections with a question count, and
 * lets the user enter an edit mode to tick sections and export them. The adapter is built once on
 * the shared dataList, and setData refills that same list in place, so setData needs
 * initViewsAndEvents to have run first. Tick state lives on the entity objects themselves: the
 * adapter reports changes through onCheckedChanged, which derives each law's flag, the select-all
 * label and the export button background. out gathers ticked chapters into a request, checks the
 * question total, and passes it to the hosting LearnNoteActivity; outSuccess clears every tick.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.LearnNoteActivity;
import com.pelrolio.judicial.adapter.LearnNoteAdapter;
import com.pelrolio.judicial.entity.LearnNoteEntity;
import com.pelrolio.judicial.entity.RequestOutNoteEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class LearnNoteFragment extends BaseFragment implements View.OnClickListener, LearnNoteAdapter.CheckedChangedListener {

    private FrameLayout flEditRoot;
    private LinearLayout llEdit;
    private TextView tvCheckAll;
    private TextView tvOut;
    private TextView tvExport;
    /**
     * True while checkboxes and the ll_edit bar are shown; changed only through setEdit.
     */
    private boolean isEdit;

    /**
     * The adapter holds this exact list instance, so it is cleared and refilled, never reassigned.
     */
    private ArrayList<LearnNoteEntity> dataList = new ArrayList<>();
    private LearnNoteAdapter adapter;
    private String classId;

    /**
     * classId travels in the arguments bundle, is read back in initViewsAndEvents, and is later
     * forwarded to the question page as "roleId".
     */
    public static LearnNoteFragment getInstance(String classId) {
        LearnNoteFragment fragment = new LearnNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        fragment.setName("客观题");
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learn_note;
    }

    @Override
    protected void initViewsAndEvents() {
        // Assumes the fragment was built through getInstance; without arguments this line throws.
        classId = getArguments().getString("classId");
        flEditRoot = view.findViewById(R.id.fl_edit_root);
        llEdit = view.findViewById(R.id.ll_edit);
        tvCheckAll = view.findViewById(R.id.tv_check_all);
        tvOut = view.findViewById(R.id.tv_out);
        tvExport = view.findViewById(R.id.tv_export);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        tvCheckAll.setOnClickListener(this);
        tvOut.setOnClickListener(this);
        tvExport.setOnClickListener(this);

        // Checkbox clicks in the adapter change flags on the entities in dataList and then call
        // back into onCheckedChanged.
        adapter = new LearnNoteAdapter(dataList);
        adapter.setContext(mContext);
        adapter.setCheckedChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.fl_root);
    }

    public void setData(ArrayList<LearnNoteEntity> noteList) {
        // A null or empty list only hides the edit bar and shows the empty placeholder; dataList
        // and the adapter keep whatever rows they had before.
        if (noteList == null || noteList.size() == 0) {
            flEditRoot.setVisibility(View.GONE);
            toggleCustomTargetView(true, "暂无内容", R.mipmap.message_icon_empty, null);
        } else {
            flEditRoot.setVisibility(View.VISIBLE);
            dataList.clear();
            dataList.addAll(noteList);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Leaving edit mode also clears every tick through checkAll(false), so the next edit session
     * starts with nothing selected. The final notify is needed in both branches so rows redraw
     * with or without checkboxes.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            adapter.showCheckBox(true);
            tvExport.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        } else {
            adapter.showCheckBox(false);
            checkAll(false);
            tvExport.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check_all) {
            // The label text doubles as the state: reading "全选" means the click selects
            // everything, otherwise it deselects. checkAll then swaps the label, e.g. "全选" becomes
            // "取消全选". It does not notify the adapter, hence the next line.
            checkAll(TextUtils.equals(tvCheckAll.getText(), "全选"));
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_out) {
            out();
        } else if (v.getId() == R.id.tv_export) {
            setEdit(true);
        }
    }

    /**
     * Sums qtNum over ticked sections only, and lists the chapter ids per law; laws with no ticked
     * section are left out. Example: law A with sections of 120 (ticked) and 80 (unticked)
     * questions, and law B with 400 ticked, gives total 520, which is rejected. The 500 limit
     * counts questions, not sections.
     */
    private void out() {
        ArrayList<RequestOutNoteEntity.LawListBean> list = new ArrayList<>();
        int total = 0;
        for (LearnNoteEntity item : dataList) {
            ArrayList<String> chapterList = new ArrayList<>();
            for (LearnNoteEntity.LawSecListBean bean : item.getLawSecList()) {
                if (bean.isChecked()) {
                    total += bean.getQtNum();
                    chapterList.add(bean.getChapterId());
                }
            }
            if (!CollectionUtils.isEmpty(chapterList)) {
                RequestOutNoteEntity.LawListBean lawListBean = new RequestOutNoteEntity.LawListBean();
                lawListBean.setLawId(item.getLawId());
                lawListBean.setChapterList(chapterList);
                list.add(lawListBean);
            }
        }
        if (total == 0) {
            showToast("请选择后导出");
        } else if (total > 500) {
            showToast("导出题目一次不能大于500");
        } else {
            RequestOutNoteEntity entity = new RequestOutNoteEntity();
            entity.settType("2");
            entity.setLawList(list);
            ((LearnNoteActivity) mContext).out(total, entity);
        }
    }

    /**
     * Clears every tick on laws and sections, resets the label and button, then redraws.
     */
    public void outSuccess() {
        checkAll(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * A law counts as checked only if every one of its sections is ticked; a law with no sections
     * stays checked because isItemAll starts true. isAll ends true only if every law is fully
     * ticked. Example: one law fully ticked with 30 questions and another partly ticked gives
     * total > 0 and isAll false, so the label shows "全选" on the bg_blue_radio_20 background.
     */
    @Override
    public void onCheckedChanged() {
        int total = 0;
        boolean isAll = true;
        for (LearnNoteEntity item : dataList) {
            boolean isItemAll = true;
            for (LearnNoteEntity.LawSecListBean bean : item.getLawSecList()) {
                if (bean.isChecked()) {
                    total += bean.getQtNum();
                } else {
                    isItemAll = false;
                }
            }
            if (isItemAll) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
                isAll = false;
            }
        }
        // Redraws so the law-level checkboxes reflect the flags just derived.
        adapter.notifyDataSetChanged();

        if (total > 0) {
            if (isAll) {
                tvCheckAll.setText("取消全选");
            } else {
                tvCheckAll.setText("全选");
            }
            tvOut.setBackground(getResources().getDrawable(R.drawable.bg_blue_radio_20));
        } else {
            tvCheckAll.setText("全选");
            tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
        }
    }

    /**
     * Only chapterId is placed in the bundle, as "note_params", so the opened question page is
     * scoped to one chapter.
     */
    @Override
    public void onClick(String lawId, String chapterId) {
        Bundle bundle = new Bundle();
        bundle.putString("roleId", classId);
        bundle.putString("pageTypeStr", "2");
        bundle.putBoolean("isNote", true);
        bundle.putBoolean("is_sparta", true);
        bundle.putString("note_params", chapterId);
        UIRouter.getInstance().openUri(getContext(), "DDComp://mine/MineJavaObjectQuestion2023Activity", bundle);
    }

    /**
     * Sets the flag on every law and every section, but does not notify the adapter; every caller
     * follows it with notifyDataSetChanged, directly or through setEdit.
     */
    private void checkAll(boolean isAll) {
        if (isAll) {
            tvCheckAll.setText("取消全选");
            tvOut.setBackground(getResources().getDrawable(R.drawable.bg_blue_radio_20));
        } else {
            tvCheckAll.setText("全选");
            tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
        }
        for (int i = 0; i < dataList.size(); i++) {
            LearnNoteEntity item = dataList.get(i);
            item.setChecked(isAll);
            List<LearnNoteEntity.LawSecListBean> lawSecList = item.getLawSecList();
            for (int j = 0; j < lawSecList.size(); j++) {
                lawSecList.get(j).setChecked(isAll);
            }
        }
    }

}

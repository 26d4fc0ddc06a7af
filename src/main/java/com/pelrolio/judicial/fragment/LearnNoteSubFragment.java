/*
 * Shows subjective-question notes as a flat list of laws, each with its own question count, and
 * lets the user enter an edit mode to tick whole laws and export them. The adapter shares dataList
 * with the fragment; setData refills that list in place after initViewsAndEvents has built the
 * views. Ticks are stored as the law's own checked flag; the adapter reports changes through
 * onCheckedChanged, which recomputes the select-all label and export button background. out builds
 * a request of ticked law ids, checks the question total, and hands it to the hosting
 * LearnNoteActivity; outSuccess clears every tick.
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

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.LearnNoteActivity;
import com.pelrolio.judicial.adapter.LearnNoteSubAdapter;
import com.pelrolio.judicial.entity.LearnNoteEntity;
import com.pelrolio.judicial.entity.RequestOutNoteEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

public class LearnNoteSubFragment extends BaseFragment implements View.OnClickListener, LearnNoteSubAdapter.CheckedChangedListener {

    private FrameLayout flEditRoot;
    private LinearLayout llEdit;
    private TextView tvCheckAll;
    private TextView tvOut;
    private TextView tvExport;
    /**
     * True while checkboxes and the ll_edit bar are shown; only setEdit changes it.
     */
    private boolean isEdit;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<LearnNoteEntity> dataList = new ArrayList<>();
    private LearnNoteSubAdapter adapter;
    private String classId;

    public static LearnNoteSubFragment getInstance(String classId) {
        LearnNoteSubFragment fragment = new LearnNoteSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        fragment.setName("主观题");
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
        // Requires arguments set by getInstance; a fragment created otherwise throws here.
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

        adapter = new LearnNoteSubAdapter(dataList);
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

    /**
     * On a null or empty list the edit bar is hidden and the empty placeholder shown, but the rows
     * already in dataList stay.
     */
    public void setData(ArrayList<LearnNoteEntity> noteList) {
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
     * Exiting edit mode unticks every law, so re-entering begins with no selection; the notify
     * redraws rows with or without checkboxes.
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
            // The current label decides the action: "全选" selects all laws, anything else deselects
            // them.
            checkAll(TextUtils.equals(tvCheckAll.getText(), "全选"));
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_out) {
            out();
        } else if (v.getId() == R.id.tv_export) {
            setEdit(true);
        }
    }

    /**
     * Only the law-level flag is read and no chapter list is set, so whole laws are exported.
     * Example: three ticked laws with 200, 200 and 150 questions total 550 and are rejected;
     * ticking just the first two gives 400, which is sent.
     */
    private void out() {
        ArrayList<RequestOutNoteEntity.LawListBean> list = new ArrayList<>();
        int total = 0;
        for (LearnNoteEntity item : dataList) {
            if (item.isChecked()) {
                RequestOutNoteEntity.LawListBean lawListBean = new RequestOutNoteEntity.LawListBean();
                lawListBean.setLawId(item.getLawId());
                list.add(lawListBean);
                total += item.getQtNum();
            }
        }
        if (total == 0) {
            showToast("请选择后导出");
        } else if (total > 500) {
            showToast("导出题目一次不能大于500");
        } else {
            RequestOutNoteEntity entity = new RequestOutNoteEntity();
            entity.settType("1");
            entity.setLawList(list);
            ((LearnNoteActivity) mContext).out(total, entity);
        }
    }

    public void outSuccess() {
        checkAll(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the objective list there are no sections, so no flag is derived; isAll turns false as
     * soon as any law is unticked. With an empty dataList isAll stays true, but total is 0, so the
     * else branch resets the label anyway.
     */
    @Override
    public void onCheckedChanged() {
        int total = 0;
        boolean isAll = true;
        for (LearnNoteEntity item : dataList) {
            if (item.isChecked()) {
                total += item.getQtNum();
            } else {
                isAll = false;
            }
        }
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

    @Override
    public void onClick(String lawId) {
        Bundle bundle = new Bundle();
        bundle.putString("roleId", classId);
        bundle.putString("pageTypeStr", "2");
        bundle.putBoolean("isNote", true);
        bundle.putBoolean("is_sparta", true);
        bundle.putString("note_params", lawId);
        UIRouter.getInstance().openUri(getContext(), "DDComp://mine/MineJavaSubjectiveQuestion2023Activity", bundle);
    }

    /**
     * Flags every law but does not redraw; callers notify the adapter afterwards.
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
        }
    }

}

/*
 * Lists saved recall items as parent groups with child chapters and manages which of them are
 * selected. dataList is shared by reference with the RecyclerView adapter, which reports check
 * changes through onCheckedChanged and row taps through onClick(lawId, chapterId). In edit mode,
 * delete and export collect the checked children into a request with a subjective flag and a
 * comma-joined chapter id list, then hand it to the host TkRememberBookActivity. deleteSuccess and
 * outSuccess apply a finished action: the first removes the checked rows, the second only clears
 * the selection. checkNum holds the summed question count of the selection and gates both actions.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkRememberBookActivity;
import com.pelrolio.communitycomponent.activity.TkRememberBookDetailVpActivity;
import com.pelrolio.communitycomponent.adapter.RememberBookAdapter;
import com.pelrolio.communitycomponent.entity.RememberBookEntity;
import com.pelrolio.communitycomponent.entity.RequestOutRememberEntity;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 背书
 */
public class TkRememberBookFragment extends BaseFragment implements View.OnClickListener, RememberBookAdapter.CheckedChangedListener {
    private FrameLayout flEditRoot;
    private TextView tvCheckAll;
    private TextView tvOut;
    private TextView tvDelete;
    private RememberBookAdapter adapter;
    /**
     * Sum of qtNum over the current selection. Delete and export do nothing while it is 0;
     * onCheckedChanged and checkAll rebuild it.
     */
    private int checkNum = 0;
    private boolean isEdit;// 是否处于编辑状态
    /**
     * The adapter holds this same list, so it is changed only in place (clear, addAll, iterator
     * removal) and followed by a notify call.
     */
    private ArrayList<RememberBookEntity> dataList = new ArrayList<>();

    public static TkRememberBookFragment getInstance(String type) {  // type : "zg" 主观题  "kg" 客观题
        TkRememberBookFragment fragment = new TkRememberBookFragment();
        // Only "kg" and "zg" set a name, and any other type sets none. The name later selects the
        // subjective flag: "1" for the "zg" label, "2" otherwise.
        if (TextUtils.equals(type, "kg")) {
            fragment.setName("客观题");
        } else if (TextUtils.equals(type, "zg")) {
            fragment.setName("主观题");
        }

        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_remember_book;
    }

    @Override
    protected void initViewsAndEvents() {
        flEditRoot = (FrameLayout) view.findViewById(R.id.fl_edit_root);
        tvCheckAll = (TextView) view.findViewById(R.id.tv_check_all);
        tvOut = (TextView) view.findViewById(R.id.tv_out);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvCheckAll.setOnClickListener(this);
        tvOut.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // The adapter gets dataList itself, which is why setData refills the list instead of
        // replacing it.
        adapter = new RememberBookAdapter(dataList);
        adapter.setContext(mContext);
        adapter.setCheckedChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }


    /***
     * 从activity传递数据
     */
    public void setData(ArrayList<RememberBookEntity> data) {
        // Null or empty input shows the empty view and leaves dataList untouched. Otherwise the
        // list is refilled in place and the empty view is hidden.
        if (data == null || data.size() == 0) {
            toggleCustomTargetView(true, "暂无内容", R.mipmap.tk_message_icon_empty_class, null);
        } else {
            toggleShowEmpty(false, null, null);
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // With no rows the edit request is ignored, so isEdit keeps its value; only the edit bar
        // is hidden.
        if (dataList == null || dataList.size() == 0) {
            if (flEditRoot.getVisibility() == View.VISIBLE) {
                flEditRoot.setVisibility(View.GONE);
            }
        } else {
            isEdit = edit;
            if (edit) {
                adapter.showCheckBox(true);
                flEditRoot.setVisibility(View.VISIBLE);
            } else {
                // Leaving edit mode drops the whole selection and puts the check-all label and
                // both action buttons back to their unselected look.
                adapter.showCheckBox(false);
                checkAll(false);
                tvCheckAll.setText("全选");
                tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
                tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
                flEditRoot.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.fl_root);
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
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check_all) {
            // The button's label doubles as its state. While it reads check all, a tap selects
            // every row, switches to the cancel label and sets the active button backgrounds; the
            // other branch reverses this.
            if (TextUtils.equals(tvCheckAll.getText(), "全选")) {
                tvCheckAll.setText("取消全选");
                tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_blue_radio_20));
                tvOut.setBackground(getResources().getDrawable(R.drawable.bg_blue_radio_20));

                checkAll(true);
            } else {
                tvCheckAll.setText("全选");
                tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
                tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
                checkAll(false);
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_delete) {
            // Guards on checkNum, not on checked flags: if every checked child has qtNum 0, the
            // tap is ignored.
            if (checkNum <= 0) {
                return;
            }
            delete();
        } else if (v.getId() == R.id.tv_out) {
            if (checkNum <= 0) {
                return;
            }
            out();

        }
    }

    private void delete() {
        // Joins the ids of checked children, each followed by a comma, so chapters 3 and 7 give
        // "3,7,". Parent checked flags are not read here.
        StringBuilder chapterIds = new StringBuilder();
        for (RememberBookEntity entity : dataList) {
            List<RememberBookEntity.LawSecListBean> list = entity.getLawSecList();
            for (RememberBookEntity.LawSecListBean bean : list) {
                if (bean.isChecked()) {
                    chapterIds.append(bean.getChapterId() + ",");
                }
            }
        }
        RequestOutRememberEntity entity = new RequestOutRememberEntity();
        entity.setZkg(TextUtils.equals(getName(), "主观题") ? "1" : "2");// 是否主观 1主观，2客观
        entity.setChapterIds(chapterIds.toString());
        ((TkRememberBookActivity) mContext).delete(entity);
    }

    public void deleteSuccess() {
        // Removes each parent whose checked flag is set, together with all its children, and from
        // every other parent removes only the checked children. Explicit iterators allow removal
        // while looping without a ConcurrentModificationException. This relies on parent flags
        // kept in step by onCheckedChanged or checkAll.
        Iterator<RememberBookEntity> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            RememberBookEntity parentEntity = iterator.next();
            if (parentEntity.isChecked()) {
                iterator.remove();
            } else {
                List<RememberBookEntity.LawSecListBean> list = parentEntity.getLawSecList();
                for (Iterator<RememberBookEntity.LawSecListBean> it = list.iterator(); it.hasNext(); ) {
                    RememberBookEntity.LawSecListBean bean = it.next();
                    if (bean.isChecked()) {
                        it.remove();
                    }
                }

            }
        }
        checkNum = 0;
        tvCheckAll.setText("全选");
        tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
        tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
        adapter.notifyDataSetChanged();
        // Once the last row is gone, the edit bar is hidden and the empty view is shown with a
        // click listener that does nothing.
        if (dataList == null || dataList.size() == 0) {
            if (flEditRoot.getVisibility() == View.VISIBLE) {
                flEditRoot.setVisibility(View.GONE);
            }
            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    private void out() {
        // Builds the same chapter id list and subjective flag as delete, then passes checkNum
        // along with it to the host's out.
        StringBuilder chapterIds = new StringBuilder();
        for (RememberBookEntity entity : dataList) {
            List<RememberBookEntity.LawSecListBean> list = entity.getLawSecList();
            for (RememberBookEntity.LawSecListBean bean : list) {
                if (bean.isChecked()) {
                    chapterIds.append(bean.getChapterId() + ",");
                }
            }
        }
        RequestOutRememberEntity entity = new RequestOutRememberEntity();
        entity.setZkg(TextUtils.equals(getName(), "主观题") ? "1" : "2");// 是否主观 1主观，2客观
        entity.setChapterIds(chapterIds.toString());
        ((TkRememberBookActivity) mContext).out(checkNum, entity);
    }

    /**
     * Export leaves the rows in place, so only the selection and button states are reset;
     * checkAll(false) also sets checkNum back to 0.
     */
    public void outSuccess() {
        tvCheckAll.setText("全选");
        tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
        tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));

        checkAll(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged() {
        // Rebuilds the counts from the child flags. A parent becomes checked only when all of its
        // children are, so a parent with no children counts as checked. Check-all holds only when
        // every parent is checked.
        checkNum = 0;
        boolean checkAll = true;
        for (RememberBookEntity entity : dataList) {
            List<RememberBookEntity.LawSecListBean> list = entity.getLawSecList();
            boolean ck = true;
            for (RememberBookEntity.LawSecListBean bean : list) {
                if (bean.isChecked()) {
                    checkNum = checkNum + bean.getQtNum();
                } else {
                    ck = false;
                }
            }
            if (ck) {
                entity.setChecked(true);
            } else {
                entity.setChecked(false);
                checkAll = false;
            }

        }
        adapter.notifyDataSetChanged();
        // Example: parent A has children with qtNum 2 (checked) and 3 (unchecked), and parent B
        // has one checked child with qtNum 4. checkNum is 6, A is unchecked, B is checked and
        // checkAll is false, so the label stays on check all while both buttons turn active.
        if (checkNum > 0) {
            if (checkAll) {
                tvCheckAll.setText("取消全选");
            } else {
                tvCheckAll.setText("全选");
            }
            tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_blue_radio_20));
            tvOut.setBackground(getResources().getDrawable(R.drawable.bg_blue_radio_20));
        } else {
            tvCheckAll.setText("全选");
            tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
            tvOut.setBackground(getResources().getDrawable(R.drawable.bg_7ab2f8_radio_20));
        }
    }

    @Override
    public void onClick(String lawId, String chapterId) {
        // Opens the detail pager for the tapped chapter. It passes the subjective flag derived
        // from the fragment name together with the law and chapter ids.
        Bundle bundle = new Bundle();
        bundle.putString(TkRememberBookDetailVpActivity.ZKG, TextUtils.equals(getName(), "主观题") ? "1" : "2");
        bundle.putString(TkRememberBookDetailVpActivity.LAW_ID, lawId);
        bundle.putString(TkRememberBookDetailVpActivity.CHAPTER_ID, chapterId);
        readyGo(TkRememberBookDetailVpActivity.class, bundle);
    }

    /**
     * Sets every parent and child flag to isCheck. When selecting, checkNum adds each parent's own
     * qtNum instead of summing the children as onCheckedChanged does; when clearing, it ends at 0.
     */
    private void checkAll(boolean isCheck) {
        checkNum = 0;
        if (isCheck) {
            for (int i = 0; i < dataList.size(); i++) {
                RememberBookEntity parentEntity = dataList.get(i);
                parentEntity.setChecked(true);
                checkNum = checkNum + parentEntity.getQtNum();
                List<RememberBookEntity.LawSecListBean> list = parentEntity.getLawSecList();
                for (int x = 0; x < list.size(); x++) {
                    list.get(x).setChecked(true);
                }

            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                RememberBookEntity parentEntity = dataList.get(i);
                parentEntity.setChecked(false);
                List<RememberBookEntity.LawSecListBean> list = parentEntity.getLawSecList();
                for (int x = 0; x < list.size(); x++) {
                    list.get(x).setChecked(false);
                }
            }
        }
    }

}

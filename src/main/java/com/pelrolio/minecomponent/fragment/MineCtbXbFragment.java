/*
 * Lists the user's collected question groups, each with its question count, and opens the
 * questions of a tapped group. When the hasPer argument is false it only shows the empty view.
 * Otherwise initViewsAndEvents gets the view model and registers the observers and the
 * pull-to-refresh listener, and onStart requests the list whenever the fragment starts. Tapping a
 * row stores the group type in the adapter and requests its question ids; the ids observer then
 * opens the question activity for a result. Every observer first ends the loading dialog and the
 * refresh through finishRefreshLoading.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity;
import com.pelrolio.minecomponent.entity.ObjectCollectXbEntity;
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class MineCtbXbFragment extends BaseFragment {


    private boolean hasPer = false;
    private boolean isFree = false;
    private SmartRefreshLayout refreshLayout;
    /**
     * Request code passed to readyGoForResult when opening the question screen.
     */
    public static final int COLLECT_CHANGE = 1001;

    private XbAdapter xbAdapter;
    private MineCollectSubjectiveViewModel model;

    public static MineCtbXbFragment getInstance(boolean hasPer, boolean isFree) {
        MineCtbXbFragment fragment = new MineCtbXbFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasPer", hasPer);
        bundle.putBoolean("is_free", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View getLoadingTargetView() {
        return mfcx_parent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the question screen, so the counts are
        // reloaded. Without hasPer the model was never created and no load is made.
        if (hasPer) initData();
    }

    @Override
    protected void initViewsAndEvents() {
        hasPer = getArguments().getBoolean("hasPer", false);
        isFree = getArguments().getBoolean("is_free", false);
        findViews();
        if (hasPer) {
            // The model, refresh layout and observers exist only in this branch, so their later
            // uses are reached only when hasPer is true.
            model = ViewModelProviders.of(this, null).get(MineCollectSubjectiveViewModel.class);
            // The layout's root view must be a SmartRefreshLayout, otherwise this cast throws.
            refreshLayout = (SmartRefreshLayout) requireView();
            initViews();
            initModel();
            initClick();
        } else {
            mfcx_tips.setVisibility(View.GONE);
            mfcx_rv.setVisibility(View.GONE);
            mfcx_empty.setVisibility(View.VISIBLE);
        }
    }


    private void initClick() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
    }

    private void initData() {
        // The dialog shown here is hidden by finishRefreshLoading in whichever observer answers.
        showDialogLoading();
        model.getObjectCtbXbList();
    }


    private void initModel() {
        model.errorMsg.observe(this, entity -> {
            finishRefreshLoading();
            // For errors of the list load, a toast appears while rows are already displayed, and
            // the full error view appears only when the list is empty. Errors of any other type,
            // such as those from the question-id request, are only toasted.
            if (TextUtils.equals(entity.getType(), "collectObjectXb")) {
                if (xbAdapter.getItemCount() > 0) {
                    showToast(entity.getMessage());
                } else {
                    showError(entity.getMessage());
                }
            } else {
                showToast(entity.getMessage());
            }
        });

        model.getObjectXbCollectList().observe(this, data -> {
            finishRefreshLoading();
            // An empty result clears any rows already shown, and the error page appears.
            if (data == null || data.size() == 0) {
                xbAdapter.setData(new ArrayList<>());
                showError("暂无数据");
            } else {
                xbAdapter.setData(data);
            }
        });

        model.getObjectIds().observe(this, data -> {
            finishRefreshLoading();
            // An empty id list does not open the question screen.
            if (data == null || data.size() == 0) {
                showToast("暂无题目信息");
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("pageTypeStr", "13");
                bundle.putStringArrayList("questionIdList", data);
                // xbType is the type saved by the last row click, so a second click before this
                // reply arrives sends the newer type.
                bundle.putString("xbType", xbAdapter.xbType);
                // The is_free key is added only when the flag is true; otherwise it is absent.
                if (isFree) bundle.putString("is_free", "1");
                readyGoForResult(MineObjectQuestion2023Activity.class, COLLECT_CHANGE, bundle);
            }
        });


    }

    private void initViews() {
        mfcx_rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        xbAdapter = new XbAdapter();
        mfcx_rv.setAdapter(xbAdapter);
    }

    private void findViews() {
        mfcx_parent = requireView().findViewById(R.id.mfcx_parent);
        mfcx_tips = requireView().findViewById(R.id.mfcx_tips);
        mfcx_rv = requireView().findViewById(R.id.mfcx_rv);
        mfcx_empty = requireView().findViewById(R.id.mfcx_empty);
    }

    private void finishRefreshLoading() {
        hideDialogLoading();
        toggleRestore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_ctb_xb;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }


    class XbAdapter extends BaseRvAdapter<ObjectCollectXbEntity, XbAdapter.ViewHolder> {

        /**
         * Written by row clicks and read by the ids observer, and null until a row is tapped.
         */
        String xbType;

        @Override
        public int getItemLayoutId(int viewtype) {
            return R.layout.mine_item_ctb_xb;
        }

        @Override
        public ViewHolder getViewHolder(View view, int viewtype) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.micx_title.setText(mData.get(position).getName());
            holder.micx_num.setText(mData.get(position).getQtNum() + "题");
        }

        class ViewHolder extends BaseRvAdapter.ViewHolder {
            TextView micx_title;
            TextView micx_num;

            public ViewHolder(View itemView) {
                super(itemView);
                micx_title = itemView.findViewById(R.id.micx_title);
                micx_num = itemView.findViewById(R.id.micx_num);
                itemView.setOnClickListener(v -> {
                    showDialogLoading();
                    // getLayoutPosition picks the row as currently laid out. The type is stored
                    // before the request so the ids observer can pass it on.
                    xbType = mData.get(getLayoutPosition()).getType();
                    model.getCtbXbObjectQuestionIds(xbType);
                });

            }
        }
    }


    /**
     * Assigned in findViews, which runs before either branch of initViewsAndEvents uses them.
     */
    private LinearLayout mfcx_parent, mfcx_empty;
    private TextView mfcx_tips;
    private RecyclerView mfcx_rv;
}

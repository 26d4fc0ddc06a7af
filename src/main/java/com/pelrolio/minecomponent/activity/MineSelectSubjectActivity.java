/*
 * Shows a list of subjects loaded through MineAskQuestionViewModel and hands the one the user
 * ticks back to the caller with setResult. initViewsAndEvents starts the load, then builds the
 * toolbar and the list, then registers the observers. A subject update refreshes the whole
 * adapter. An error swaps in an error view whose retry repeats the load. The adapter reads every
 * item by position straight from the view model. It shares currentIndex with the toolbar button:
 * binding may preselect the row whose name matches the incoming subjectName, a row tap moves the
 * tick, and the button returns the ticked entry.
 */
package com.pelrolio.minecomponent.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.viewmodel.MineAskQuestionViewModel;

import java.util.ArrayList;

public class MineSelectSubjectActivity extends BaseActivity {
    private RecyclerView classList;
    /**
     * Read from the "subjectId" extra; it is the only argument passed to the view model's load.
     */
    private String packageId;
    /**
     * Used only to preselect a row whose name equals it; when it is null or empty, nothing is
     * preselected.
     */
    private String subjectName;

    @Override
    protected void getBundleExtras(Bundle extras) {
        packageId = extras.getString("subjectId");
        subjectName = extras.getString("subjectName");//专业名称
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_select_subject;
    }

    @Override
    protected View getLoadingTargetView() {
        return classList;
    }

    private MineAskQuestionViewModel viewModel;

    @Override
    protected void initViewsAndEvents() {
        // The view model must exist before getData runs, because getData calls into it straight
        // away.
        viewModel = ViewModelProviders.of(this, null).get(MineAskQuestionViewModel.class);
        // The load starts before the observers are registered. LiveData gives a newly added
        // observer its latest value once the activity is started, so a response that arrives
        // before initModel still reaches the list.
        getData();
        initToolBar();
        initView();
        initModel();
    }

    private void getData() {
        // Either observer below hides this dialog, whether the load succeeds or fails.
        showDialogLoading();
        viewModel.getPackageID(packageId);
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
                hideDialogLoading();
                // The retry action calls getData again, which shows the dialog again and repeats
                // the request for the same packageId.
                toggleShowError(true, modelErrorEntity.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });

        viewModel.getSubjectList().observe(this, new Observer<ArrayList<MineLibraryEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MineLibraryEntity> mineUserClassesEntities) {
                toggleRestore();
                hideDialogLoading();
                // The delivered list is ignored; count and items come from the view model, so a
                // full refresh is needed. Preselection is only tried again while currentIndex is
                // still -1.
                classList.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * -1 means no row is ticked; in that state the confirm button closes the screen without
     * returning a result.
     */
    private int currentIndex = -1;

    private void initView() {
        classList = (RecyclerView) findViewById(R.id.class_list);
        classList.setLayoutManager(new LinearLayoutManager(mContext));
        classList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, the first included, gets a 1dp gap above it, which acts as a divider.
                outRect.top = ScreenUtil.dip2px(mContext, 1);
            }
        });
        classList.setAdapter(new ListAdapter());
    }

    private void initToolBar() {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("确定");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_blue_2022, null));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, the activity finishes without calling setResult, so the
                // caller receives Android's default canceled result.
                if (currentIndex >= 0) {
                    // Returns the ticked entry's name and id under the same keys getBundleExtras
                    // reads, so the caller can pass them back in unchanged next time.
                    MineLibraryEntity curBean = viewModel.getSubjectBean(currentIndex);
                    Intent intent = new Intent();
                    intent.putExtra("subjectName", curBean.getName());
                    intent.putExtra("subjectId", curBean.getId());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    private class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_just_text, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            MineLibraryEntity curBean = viewModel.getSubjectBean(i);
            viewHolder.mineItemJustText.setText(curBean.getName());
            // Preselection happens at most once and only while a row is being bound. For example,
            // if subjectName matches the rows at positions 3 and 7, currentIndex becomes 3 when
            // row 3 binds and row 7 is then ignored. A tap also stops any later preselection.
            if (!TextUtils.isEmpty(subjectName) && currentIndex == -1 && TextUtils.equals(subjectName, curBean.getName())) {
                currentIndex = i;
            }
            // Holders are recycled, so the tick must be hidden explicitly on every row that is not
            // the selected one.
            if (i == currentIndex) {
                viewHolder.itemCheckedImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemCheckedImg.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return viewModel.getSubjectDataSize();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            FontTextView mineItemJustText;
            AppCompatImageView itemCheckedImg;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mineItemJustText = (FontTextView) itemView.findViewById(R.id.mine_item_just_text);
                itemCheckedImg = (AppCompatImageView) itemView.findViewById(R.id.item_checked_img);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the old and new rows are rebound. For example, moving the tick from
                        // 2 to 5 refreshes positions 2 and 5 only.
                        int originIndex = currentIndex;
                        currentIndex = ViewHolder.this.getLayoutPosition();
                        notifyItemChanged(originIndex);
                        notifyItemChanged(currentIndex);
                    }
                });
            }
        }
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // The activity does not register with the event bus, which is why onEventComming does
        // nothing.
        return false;
    }


    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}

/*
 * Keeps the in-progress list in step with the shared OkDownload queue. Each time the page is shown
 * it posts event 449 with true (false when hidden), has the adapter reload, and switches between
 * the list and the empty page. Other screens can set edit mode, the empty page, pause-all and the
 * check-all state through bus events 448, 450, 451 and 452. The pause-all and check-all buttons
 * keep their state in their label text, which each click branch compares against.
 */
package com.pelrolio.downloadcomponent.downloadNew;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.DownloadingRvAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the paid classes' in-progress downloads. It switches between a pause-all bar and an edit
 * bar with check-all and delete, driven by clicks, setEdit and bus events.
 */
public class DownloadingFragment extends BaseFragment implements View.OnClickListener, XExecutor.OnAllTaskEndListener,
        DownloadingRvAdapter.DownloadingListener {

    private LinearLayout edtiParent;
    private RelativeLayout pauseAllParent;
    private RecyclerView lv;
    private DownloadingRvAdapter adapter;
    private TextView pauseAll;
    private TextView checkAll;
    private TextView delete;
    private CheckBox checkAllBox;
    private LinearLayout checkAllParent;

    /**
     * The OkDownload singleton. Pause and start calls on it act on every task it holds, not only
     * on the rows listed here.
     */
    private OkDownload okDownload;

    private LinearLayout haveData;
    private LinearLayout nothing;

    private RelativeLayout parentView;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_downloading_new;
    }

    @Override
    protected void onFirstUserVisible() {
        // Event 449 carries whether this page is showing: true on each showing and false on
        // hiding.
        EventBus.getDefault().post(new EventCenter<>(449, true));
        initData();
    }

    @Override
    protected void onUserVisible() {
        EventBus.getDefault().post(new EventCenter<>(449, true));
        initData();
    }

    @Override
    protected void onUserInvisible() {
        EventBus.getDefault().post(new EventCenter<>(449, false));
    }

    @Override
    protected void initViewsAndEvents() {
        parentView = (RelativeLayout) view.findViewById(R.id.parent_view);
        lv = (RecyclerView) view.findViewById(R.id.downloading_lv);
        edtiParent = (LinearLayout) view.findViewById(R.id.downloading_edit_parent);
        pauseAllParent = (RelativeLayout) view.findViewById(R.id.downloading_palse_all_parent);
        pauseAll = (TextView) view.findViewById(R.id.downloading_pause_all);
        checkAll = (TextView) view.findViewById(R.id.downloading_check_all);
        delete = (TextView) view.findViewById(R.id.downloading_delete);
        checkAllBox = (CheckBox) view.findViewById(R.id.batch_download_checkbox);
        checkAllParent = (LinearLayout) view.findViewById(R.id.check_all_parent);

        haveData = (LinearLayout) view.findViewById(R.id.ll_havedata);
        nothing = (LinearLayout) view.findViewById(R.id.ll_nothing);

        pauseAll.setOnClickListener(this);
        checkAllParent.setOnClickListener(this);
        delete.setOnClickListener(this);

        okDownload = OkDownload.getInstance();
        // Registered here and removed in onDestroyView, so the listener lasts only as long as the
        // view.
        okDownload.addOnAllTaskEndListener(this);

        adapter = new DownloadingRvAdapter(mContext, true);
        adapter.setCheckedChangedListener(this);
        lv.setLayoutManager(new LinearLayoutManager(mContext));
        lv.setAdapter(adapter);
    }

    private void initData() {
        adapter.updateData();
        // The empty page is shown exactly when the reloaded adapter has no rows.
        showNothingPage(adapter.getItemCount() == 0);
    }

    /**
     * Whether any download is listed (the edit button shows only then).
     */
    public boolean hasDownloadData() {
        // The null check makes this return false, instead of failing, when it is called before
        // initViewsAndEvents has created the adapter.
        return adapter != null && adapter.getItemCount() > 0;
    }

    public void allstart() {
        adapter.startAll();
    }

    public void allPause() {
        adapter.pauseAll();
    }

    /**
     * Removes every listed download.
     */
    public void allClear() {
        // Every row is checked first so that deleteChecked removes them all.
        adapter.checkAll(true);
        adapter.deleteChecked();
    }

    /**
     * Edit mode shows the check boxes and pauses every task; leaving it starts every task again.
     */
    public void setEdit(boolean edit) {
        if (edit) {
            pauseAllParent.setVisibility(View.GONE);
            edtiParent.setVisibility(View.VISIBLE);
            adapter.showCheckBox(true);
            // Entering edit mode pauses every queued task. Leaving it calls startAll, which
            // resumes all tasks, including any that were paused before editing began.
            okDownload.pauseAll();
        } else {
            edtiParent.setVisibility(View.GONE);
            pauseAllParent.setVisibility(View.VISIBLE);
            adapter.showCheckBox(false);
            okDownload.startAll();
        }
    }

    @Override
    public void showEmpty() {
        showNothingPage(true);
    }

    @Override
    public void checkAll(boolean isCheckAll, int selected) {
        checkAllBox.setChecked(isCheckAll);
        // Keeps the label in step with the adapter's check state so the next check-all click
        // toggles the right way. The selected count is not used here.
        checkAll.setText(isCheckAll ? "取消全选" : "全选");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the listener and adapter registrations made in initViewsAndEvents.
        okDownload.removeOnAllTaskEndListener(this);
        adapter.unRegister();
    }

    @Override
    public void onAllTaskEnd() {
    }

    public void showNothingPage(boolean isShow) {
        if (isShow) { //显示无数据页面
            haveData.setVisibility(View.GONE);
            nothing.setVisibility(View.VISIBLE);
        } else {
            nothing.setVisibility(View.GONE);
            haveData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event data is unboxed to boolean, so data that is null or not a Boolean throws.
        if (eventCenter.getEventCode() == 448) {//编辑
            setEdit((boolean) eventCenter.getData());
        } else if (eventCenter.getEventCode() == 450) {//是否显示无数据页面
            showNothingPage((boolean) eventCenter.getData());
        } else if (eventCenter.getEventCode() == 451) {//暂停所有
            // Only true is acted on. The label switches to the start text so the next click
            // resumes everything.
            if ((boolean) eventCenter.getData()) {
                if (okDownload != null) {
                    okDownload.pauseAll();
                    pauseAll.setText("全部开始");
                }
            }
        } else if (eventCenter.getEventCode() == 452) {//是否全选状态
            if ((boolean) eventCenter.getData()) {
                checkAllBox.setChecked(true);
                checkAll.setText("取消全选");
            } else {
                checkAllBox.setChecked(false);
                checkAll.setText("全选");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.downloading_pause_all) {

            // The label holds the state: a click pauses when it reads pause-all and starts when it
            // reads start-all, and the text flips to match. Any other text changes nothing, but
            // the button is still disabled below.
            if ("全部暂停".equals(pauseAll.getText())) {
                pauseAll.setText("全部开始");
                okDownload.pauseAll();
            } else if ("全部开始".equals(pauseAll.getText())) {
                pauseAll.setText("全部暂停");
                okDownload.startAll();
            }

            // The button stays disabled for about 500 ms so that rapid repeated taps are not acted
            // on.
            pauseAll.setEnabled(false);
            pauseAll.setClickable(false);

            // The wait runs on a plain thread, and the re-enable is posted back to the view's
            // thread because views must be changed on the main thread. An interrupt only shortens
            // the wait.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 等待结束后在主线程重新启用按钮
                    pauseAll.post(new Runnable() {
                        @Override
                        public void run() {
                            pauseAll.setEnabled(true);
                            pauseAll.setClickable(true);
                        }
                    });
                }
            }.start();

        } else if (id == R.id.check_all_parent) {
            // Check-all toggles by its label and pushes the new state into the adapter.
            if (checkAll.getText().equals("全选")) {
                checkAllBox.setChecked(true);
                checkAll.setText("取消全选");
                adapter.checkAll(true);
            } else if (checkAll.getText().equals("取消全选")) {
                checkAllBox.setChecked(false);
                checkAll.setText("全选");
                adapter.checkAll(false);
            }
        } else if (id == R.id.downloading_delete) {
            adapter.deleteChecked();
            // After deleting, the edit bar is hidden only when every row was checked, since
            // nothing is left to edit.
            if (checkAll.getText().equals("取消全选")) {
                edtiParent.setVisibility(View.GONE);
            }
        }
    }

}

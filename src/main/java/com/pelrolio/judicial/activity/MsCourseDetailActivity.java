/*
 * Shows the permission grid for one class and routes taps on it. The class id and name come from
 * the launching extras. The presenter fetches the class's permission entries on every resume, and
 * the results come back through getPermissions into the grid adapter. A tap on an entry whose code
 * is "SYS" asks for camera access and opens the scanner for a result, whose scanned text goes to
 * the sign-in helper. Any other entry gets setSparta(true) and is passed with the class id and
 * name to PermissionIntent. Load failures show an error view whose retry reloads the same class.
 */
package com.pelrolio.judicial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnDetailPermissionAdapter;
import com.pelrolio.judicial.presenter.MsCourseDetailPresenter;
import com.pelrolio.judicial.presenter.impl.MsCourseDetailPresenterImpl;
import com.pelrolio.judicial.utils.QrUtil;
import com.pelrolio.judicial.view.MsCourseDetailView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MsCourseDetailActivity extends BaseActivity implements GridView.OnItemClickListener, MsCourseDetailView {

    private FontTextView tvTitle;
    private GridView gvPermission;
    private LearnDetailPermissionAdapter permissionAdapter;
    /**
     * Read from the extras "class_id" and "class_name", so either is null when the caller left it
     * out; classId is passed unchanged to every load and to PermissionIntent.
     */
    private String classId, className;
    private MsCourseDetailPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("class_id");
        className = extras.getString("class_name");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ms_course_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        // Makes the toolbar background see-through so the layout's own header shows behind it.
        mToolbar.setBackgroundResource(R.color.translation);
        tvTitle = findViewById(R.id.tv_title);
        gvPermission = findViewById(R.id.gv_permissions);
        permissionAdapter = new LearnDetailPermissionAdapter(mContext);
        gvPermission.setAdapter(permissionAdapter);
        gvPermission.setOnItemClickListener(this);
        // When className is empty, the title falls back to the fixed default text instead of
        // staying blank.
        tvTitle.setText(StrUtil.isEmptyResultString(className, "斯巴达计划"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the permission list is requested again each time,
        // including after coming back from the scanner.
        initData();
    }

    private void initData() {
        // The presenter is created once and then reused across resumes.
        if (presenter == null) {
            presenter = new MsCourseDetailPresenterImpl(mContext, this);
        }
        boolean networkConnected = NetUtils.isNetworkConnected(mContext);
        if(networkConnected){
            if (mToolbar != null) {
                // Queues the request on the UI thread to run after the current work; if the
                // toolbar is null, nothing is loaded.
                mToolbar.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadPermissions(TAG_LOG, classId);
                    }
                });
            }

        } else {
            // When offline, the network error view is shown; a tap on it retries only once
            // connectivity is back, and otherwise does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NetUtils.isNetworkConnected(mContext))
                     presenter.loadPermissions(TAG_LOG,classId);
                }
            });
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadPermissions(TAG_LOG,classId);
            }
        });
    }

    @Override
    public void getPermissions(ArrayList<PublicPermissionEntity> data) {
        permissionAdapter.addData(data);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        List<PublicPermissionEntity> data = permissionAdapter.getData();
        // Entries are matched by code, and TextUtils.equals accepts a null code and treats that
        // entry as a non-scan entry.
        if(TextUtils.equals(data.get(position).getCode(),"SYS")){
            // 扫码签到
            startScan();
        } else {
            PublicPermissionEntity entity = data.get(position);
            entity.setSparta(true);
            PermissionIntent.intent(mContext,entity,classId,className);
        }
    }

    private void startScan() {
        requestPermission2(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                // Request code 0 is the one onActivityResult checks for.
                readyGoForResult(ScannerActivity.class, 0);
            }
        }, "为了能正常使用扫一扫功能，我们需要您授予使用相机、访问相册以及访问本地数据的权限", Constants.PERMISSION_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored; only a successful result for
        // request 0 is read for its "SCAN_RESULT" extra.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String qrCode = data.getStringExtra("SCAN_RESULT");
            // Both outcomes just show the helper's message as a toast.
            QrUtil.signIn(mContext,qrCode, new QrUtil.SignListener() {
                @Override
                public void success(String msg) {
                    showToast(msg);
                }

                @Override
                public void error(String msg) {
                    showToast(msg);
                }
            });
        }
    }
}

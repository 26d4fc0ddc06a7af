/*
 * Shows a study-group contact ID and its QR image, both fetched through MineJoinWxStudyViewModel.
 * Setup asks getWx for the data, then observes wxMsg and errorMsg. The result observer stores the
 * entity in wxMsgEntity and fills the views. The copy click and the QR long-press read that shared
 * field, so both do nothing until data has arrived. A long-press downloads the QR image, registers
 * it in the media store, and triggers a scan of the saved file.
 */
package com.pelrolio.minecomponent.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.DownPicUtil;
import com.pelrolio.app.utils.PermisionUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.GlideUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineWxMsgEntity;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineJoinWxStudyViewModel;

import java.io.File;
import java.io.FileNotFoundException;

public class MineJoinWxStudyActivity extends BaseActivity {
    private ImageView mineJoinwxStudyQrCode;
    private TextView mineJoinwxStudyWx;
    private TextView mineJoinwxStudyCopy;
    /**
     * Set only by resultBeanObserver. It stays null before the first result, and any later null
     * result resets it.
     */
    private MineWxMsgEntity wxMsgEntity;
    private MineJoinWxStudyViewModel viewModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_joinwx_study;
    }

    @Override
    protected void initViewsAndEvents() {
        // Passing a null factory uses the default ViewModel factory. The model is shared with
        // initData and initModel, so it must be created before them.
        viewModel = ViewModelProviders.of(this, null).get(MineJoinWxStudyViewModel.class);
        findIds();
        initData();
        // Observers are registered after getWx is called. LiveData still delivers its latest value
        // once the activity is active, so an early result is not lost.
        initModel();
        initClick();
    }

    private void initClick() {
        mineJoinwxStudyCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only when a non-empty ID is known; otherwise the tap is silently ignored.
                if (null != wxMsgEntity && !TextUtils.isEmpty(wxMsgEntity.getWxId())) {
                    ClipboardManager manager = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, wxMsgEntity.getWxId());
                    manager.setPrimaryClip(clipData);
                    showToast("复制成功，去微信添加入群");
                }
            }
        });
        mineJoinwxStudyQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long-press unconsumed when there is no image URL yet.
                if (null == wxMsgEntity || TextUtils.isEmpty(wxMsgEntity.getWxUrl())) {
                    return false;
                } else {
                    // Without storage permission the dialog only informs the user, since both
                    // handlers are empty. Returning true ends the gesture without downloading.
                    if (!PermisionUtils.checkPermission(mContext)) {
                        Dialog.showSelectDialog(mContext, "请在系统设置-应用管理中打开示例学堂的读写手机存储权限，否则无法执行下载操作", new Dialog.DialogClickListener() {
                            @Override
                            public void confirm() {

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        return true;
                    }
                    DownPicUtil.downPic(wxMsgEntity.getWxUrl(), new DownPicUtil.DownFinishListener() {
                        @Override
                        public void getDownPath(String s) {
                            Toast.makeText(mContext, "下载完成", Toast.LENGTH_LONG).show();
                            try {
                                // The current time in milliseconds serves as the gallery title,
                                // for example "1700000000000". A missing file is only logged, but
                                // the scan broadcast is still sent.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), s, System.currentTimeMillis() + "", null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Asks the media scanner to index the saved file so it appears in
                            // gallery apps.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s)));
                            sendBroadcast(intent);
                        }
                    });
                    return true;
                }
            }
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.wxMsg.observe(this, resultBeanObserver);

    }

    private void initData() {
        viewModel.getWx();
    }


    private void findIds() {
        mineJoinwxStudyQrCode = findViewById(R.id.mine_joinwx_study_qrCode);
        mineJoinwxStudyWx = findViewById(R.id.mine_joinwx_study_wx);
        mineJoinwxStudyCopy = findViewById(R.id.mine_joinwx_study_copy);
    }


    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity errorEntity) {
            // Shows the message of each reported error as a toast.
            showToast(errorEntity.getMessage());
        }
    };

    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            // The payload is cast to MineWxMsgEntity. A null payload clears wxMsgEntity, which
            // disables copy and long-press but leaves the old image and text on screen.
            MineWxMsgEntity entity = (MineWxMsgEntity) liveDataResultBean.getData();
            wxMsgEntity = entity;
            if (null != wxMsgEntity) {
                GlideUtils.imageLoader(getApplication(), wxMsgEntity.getWxUrl(), mineJoinwxStudyQrCode);
                mineJoinwxStudyWx.setText(wxMsgEntity.getWxId());
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extaras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}

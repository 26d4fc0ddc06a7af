/*
 * Takes an activation code from the user, submits it through MineActivationCodeViewModel, and
 * opens the result screen with the returned entity serialized as JSON. initViewsAndEvents builds
 * the view model, then sets up the toolbar, looks up views, subscribes the observers and wires the
 * clicks, in that order; the click handlers depend on the views found by findIds. A submit shows
 * the loading dialog, and either observer closes it: the error one with a toast, the result one by
 * forwarding to MineActivationResultActivity. The toolbar's right-hand text opens the activation
 * history screen.
 */
package com.pelrolio.minecomponent.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineActivationCodeEntity;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineActivationCodeViewModel;

/**
 * 激活码激活
 * @Package: com.pelrolio.minecomponent.activity
 */
public class MineActivationCodeActivity extends BaseActivity {
    private MineActivationCodeViewModel viewModel;
    private ConstraintLayout mineActivationParent;
    private EditText mineActivationCodeEdit;
    private FontTextView mineActivationCodeActivation;


    /**
     * Every error is shown as a toast whatever its type; the activationCode case adds no extra
     * handling.
     */
    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            hideDialogLoading();
            String type = modelErrorEntity.getType();
            switch (type){
                case "activationCode":
                    break;

            }
            showToast(modelErrorEntity.getMessage());
        }
    };

    /**
     * Only results typed activationCode are handled. Their data is cast to
     * MineActivationCodeEntity, so the view model must post that type under this key.
     */
    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            hideDialogLoading();
            String type = liveDataResultBean.getType();
            switch (type){
                case "activationCode":
                    MineActivationCodeEntity data = (MineActivationCodeEntity) liveDataResultBean.getData();
                    toActivationResultActivity(data);
                    break;
            }
        }
    };




    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_activation_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return mineActivationParent;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The view model must exist before inieModel subscribes to its LiveData.
        viewModel = ViewModelProviders.of(this,null).get(MineActivationCodeViewModel.class);
        initToolBar();
        findIds();
        inieModel();
        iniyClick();

    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving once it is
     * destroyed.
     */
    private void inieModel() {
        viewModel.errorMsg.observe(this,errorObserver);
        viewModel.activationCode.observe(this,resultBeanObserver);
    }

    private void toActivationResultActivity(MineActivationCodeEntity data) {
        hideDialogLoading();
        Bundle bundle = new Bundle();
        // The entity travels as a JSON string under DATA_JSON, and MineActivationResultActivity
        // parses it back in getBundleExtras.
        bundle.putString(MineActivationResultActivity.DATA_JSON, GsonUtils.getJson(data));
        readyGo(MineActivationResultActivity.class,bundle);
    }

    private void iniyClick() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //激活记录
                readyGo(MineActivationHistoryActivity.class);
            }
        });
        mineActivationCodeActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so whitespace-only text counts as empty and is rejected with a
                // toast before any request is made.
                String trim = mineActivationCodeEdit.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                    showToast("验证码不能为空");
                }else{
                    showDialogLoading();
                    // The loading dialog stays up until errorObserver or resultBeanObserver fires.
                    viewModel.toJhResult(trim);
                }

            }
        });
    }

    private void findIds() {
        mineActivationParent = findViewById(R.id.mine_activation_parent);
        mineActivationCodeEdit = findViewById(R.id.mine_activation_code_edit);
        mineActivationCodeActivation = findViewById(R.id.mine_activation_code_activation);
    }

    @SuppressLint("ResourceType")
    private void initToolBar() {
        // The toolbar is made transparent so the status bar colour set in
        // isApplyKitKatTranslucency shows behind it.
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(),android.R.color.transparent,null));
        setTitle("激活服务");
        // rightText must be visible for the history click wired in iniyClick to be reachable.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("激活记录");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(),R.color.text_blue_2022,null));

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        // Colours the status bar and switches it to light mode as a side effect, then returns
        // false.
        BarUtils.setStatusBarColor(this,ResourcesCompat.getColor(getResources(),R.color.bg_light_blue_2022,null));
        BarUtils.setStatusBarLightMode(this,true);
        return false;
    }
}

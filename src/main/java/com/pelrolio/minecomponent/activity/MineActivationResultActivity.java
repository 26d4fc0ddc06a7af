/*
 * Shows the outcome of an activation, rebuilt from the JSON string that MineActivationCodeActivity
 * passes under DATA_JSON. getBundleExtras parses that string into activationCodeEntity.
 * initViewsAndEvents then finds the views, fills them and wires the single button, all of which
 * read that entity. The entity's type selects one of three outcomes: ACTIVATION_CODE,
 * ACTIVATION_SUBJTCTIVE, or any other value, which is treated as failure and gets the failure
 * image. The button either routes onward after a code activation or simply closes the screen.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineActivationCodeEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import org.greenrobot.eventbus.EventBus;

/**
 * 激活结果
 *
 * @Package: com.pelrolio.minecomponent.activity
 */
public class MineActivationResultActivity extends BaseActivity {
    private MineActivationCodeEntity activationCodeEntity;
    private String data;
    /**
     * Bundle key shared with MineActivationCodeActivity, which writes it before starting this
     * screen.
     */
    public final static String DATA_JSON = "dataJson";
    private ImageView mineActivationResultImg;
    private TextView mineActivationResultText;
    private Group mineActivationResultTip;
    private Button mineActivationResultStart;
    /**
     * Values compared with getType in both initView and the button handler. Any other value, null
     * included, takes the failure branch.
     */
    public static final String ACTIVATION_CODE = "2";
    public static final String ACTIVATION_SUBJTCTIVE = "1";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_activation_result;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        data = extras.getString(DATA_JSON);
        // Only a non-empty string is parsed into the entity.
        if (!TextUtils.isEmpty(data)) {
            activationCodeEntity = (MineActivationCodeEntity) GsonUtils.getResultObject(data, MineActivationCodeEntity.class);
        }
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
        setTitle("激活码激活");
        findIds();
        initView();
        initClick();
    }

    private void initView() {
        String text = "";
        if (TextUtils.equals(activationCodeEntity.getType(), ACTIVATION_CODE)) {
            // The string resource holds the token ActivationCode, which is replaced by the
            // entity's name. For example, a name of X turns the template's ActivationCode into X.
            text = getResources().getString(R.string.mine_activation_result_code).replace("ActivationCode", activationCodeEntity.getName());
            mineActivationResultImg.setImageResource(R.mipmap.mine_img_activation_success);
            mineActivationResultStart.setText("立即使用");
        } else if (TextUtils.equals(activationCodeEntity.getType(), ACTIVATION_SUBJTCTIVE)) {
            text = getResources().getString(R.string.mine_activation_result_subjectiva).replace("SubjectiveName", activationCodeEntity.getName());
            // Only the subject outcome reveals the tip group.
            mineActivationResultTip.setVisibility(View.VISIBLE);
            mineActivationResultImg.setImageResource(R.mipmap.mine_img_activation_success);
            mineActivationResultStart.setText("确认");
        } else {
            // The failure text puts the entity's error message on its own line, above the generic
            // failure string.
            text = activationCodeEntity.getErrorMessage() + "\n" + getResources().getString(R.string.mine_activation_result_failed);
            mineActivationResultImg.setImageResource(R.mipmap.mine_img_activation_failed);
            mineActivationResultStart.setText("返回");
        }
        mineActivationResultText.setText(text);
    }

    private void initClick() {
        mineActivationResultStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(activationCodeEntity.getType(), ACTIVATION_CODE)) {
                    // Without a productId, an EventCenter with code 206 and TRUE is posted, then
                    // the main activity route is opened; this branch does not call finish.
                    if (TextUtils.isEmpty(activationCodeEntity.getProductId())) {
                        EventBus.getDefault().post(new EventCenter<>(206, Boolean.TRUE));
                        UIRouter.getInstance().openUri(mContext, "DDComp://app/mainActivity", null);
                    } else {
                        // With a productId, the store details route is opened with productType and
                        // productId, then this screen finishes.
                        Bundle bundle = new Bundle();
                        bundle.putString("productType", activationCodeEntity.getProductType());
                        bundle.putString("productId", activationCodeEntity.getProductId());
                        UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
                        finish();
                    }

                } else if (TextUtils.equals(activationCodeEntity.getType(), ACTIVATION_SUBJTCTIVE)) {
                    // The subject and failure outcomes both just close the screen.
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void findIds() {
        mineActivationResultImg = findViewById(R.id.mine_activation_result_img);
        mineActivationResultText = findViewById(R.id.mine_activation_result_text);
        mineActivationResultTip = findViewById(R.id.mine_activation_result_tip);
        mineActivationResultStart = findViewById(R.id.mine_activation_result_start);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}

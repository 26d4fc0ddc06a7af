/*
 * Runs a phone-number screen in one of three modes, chosen by the text on button bt: binding a
 * first number, verifying the current number, and entering a replacement. getBundleExtras reads
 * bind_phone before initViewsAndEvents picks the starting mode. onClick then checks the input,
 * shows loading and calls one of four request methods. Their success handlers hide loading and
 * either update the cached UserInfoEntity and finish, or move the screen to the next mode. The
 * shared CountDownTimer and the enabled state of rlCode hold code requests to one per 60 seconds,
 * and both click branches read the button label as the current step.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AppSignUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.SerializeUtils;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestBindEntity;

import java.util.HashMap;

/**
 * 手机绑定
 */
public class MinePhoneActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 绑定手机号
     */
    private String bindPhone;
    private LinearLayout linearLayout;
    private EditText etPhone;
    private EditText etCode;
    private RelativeLayout rlCode;
    private TextView tvCode;
    private Button bt;
    /**
     * Counts 60000 ms in 1000 ms steps. getCode starts it and disables rlCode, and only onFinish
     * or a successful checkPhone enables rlCode again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining milliseconds into whole seconds, so 42500 ms
            // shows as 42秒.
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Enabling rlCode again lets the user ask for another code once the minute is up.
            rlCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    };


    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, bindPhone stays null, which TextUtils.isEmpty treats as empty, so the
        // screen opens in bind mode.
        if (extras != null) {
            bindPhone = extras.getString("bind_phone");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initUi();
        // An empty bindPhone gives the 绑定 label. Otherwise the current number is prefilled and
        // made unfocusable so it cannot be edited, and the 下一步 label starts the verification step.
        if (TextUtils.isEmpty(bindPhone)) {
            bt.setText("绑定");
            textViewTitle.setText("绑定手机");
        } else {
            bt.setText("下一步");
            etPhone.setText(bindPhone);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            textViewTitle.setText("验证当前账号");
        }

    }

    private void initUi() {
        // Must run before anything touches the view fields, which is why initViewsAndEvents calls
        // it first.
        etPhone = (EditText) findViewById(R.id.mine_et_phone);
        etCode = (EditText) findViewById(R.id.mine_et_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        rlCode = (RelativeLayout) findViewById(R.id.rl_code);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        bt = (Button) findViewById(R.id.mine_bt);
        // Both clickable views route to onClick, which tells them apart by view id.
        bt.setOnClickListener(this);
        rlCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mine_bt) {//绑定
            String strPhone = etPhone.getText().toString().trim();
            String strCode = etCode.getText().toString().trim();
            // The phone format check runs for every step, including 下一步, where the field holds the
            // locked current number.
            if (!PhoneRegular.isMobileExact(strPhone, mContext)) {
                showToast("手机号格式不正确");
            } else if (TextUtils.isEmpty(strCode)) {
                showToast("验证码不能为空");
            } else {
                // The button label, not a separate field, records the step. 绑定 leads to bindPhone,
                // 下一步 to checkPhone and 确定修改 to bindNewPhone.
                String text = bt.getText().toString();
                // This local shadows the bindPhone field and holds whatever the phone field now
                // contains, which in 确定修改 mode is the new number typed after verification.
                String bindPhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                showLoading("", false);
                if ("绑定".equals(text)) {
                    bindPhone(strPhone, strCode);
                } else if ("下一步".equals(text)) {
                    // Only the code is sent for this step; the number in the field is not passed.
                    checkPhone(code);
                } else if ("确定修改".equals(text)) {
                    bindNewPhone(bindPhone, code);
                }
            }
        } else if (id == R.id.rl_code) {//验证码
            String phone = etPhone.getText().toString().trim();
            if (!PhoneRegular.isMobileExact(phone, mContext)) {
                showToast("手机号格式不正确");
            } else {
                showLoading("", false);
                // The code type follows the same modes. An empty bindPhone field gives type 1;
                // otherwise the label picks 2 for the current number or 3 for the new one.
                if (TextUtils.isEmpty(bindPhone)) {
                    getCode(phone, 1);
                } else {
                    String text = bt.getText().toString();
                    if ("下一步".equals(text)) {
                        getCode(phone, 2);
                    } else if ("确定修改".equals(text)) {
                        getCode(phone, 3);
                    }
                }

            }
        }
    }

    /**
     * 绑定新手机号
     *
     * @param bindPhone 新手机号
     * @param code      验证码
     */
    private void bindNewPhone(final String bindPhone, String code) {
        // Packs the new number and the code into one JSON string, sent as the data parameter.
        MineRequestBindEntity mineRequestBindEntity = new MineRequestBindEntity();
        mineRequestBindEntity.setCode(code);
        mineRequestBindEntity.setMobile(bindPhone);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sys/user/upd/bind/phone")
                .params("data", GsonUtils.getJson(mineRequestBindEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        if (result != null) {
                            // Success needs code "1" and non-null data. The cached user info then
                            // takes the new number as its userNmae and the activity finishes. If
                            // no cached entity exists, the update is skipped but the screen still
                            // finishes.
                            if ("1".equals(result.getCode()) && result.getData() != null) {
                                //绑定成功
                                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                                //设置用户信息的缓存
                                UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                                if (infoEntity != null) {
                                    infoEntity.setUserNmae(bindPhone);
                                    SerializeUtils.setInfoEntity(mContext, infoEntity);
                                }
                                finish();
                            } else {
                                showToast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Calls super, then hides the loading shown in onClick. Nothing else
                        // changes, so the user can retry.
                        super.onFailure(msg);
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        hideLoading();
                    }
                });
    }

    /**
     * 旧手机验证码验证
     */
    private void checkPhone(String code) {
        MineRequestBindEntity mineRequestBindEntity = new MineRequestBindEntity();
        mineRequestBindEntity.setCode(code);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sys/user/check/old/phone")
                .params("data", GsonUtils.getJson(mineRequestBindEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        // On success the screen moves to the 确定修改 step. Both fields are cleared,
                        // the phone field becomes editable and focused, the code button is reset
                        // and the title changes.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            etPhone.setText("");
                            etCode.setText("");
                            etPhone.setFocusableInTouchMode(true);
                            etPhone.setFocusable(true);
                            etPhone.requestFocus();
                            rlCode.setEnabled(true);
                            tvCode.setText("获取验证码");
                            bt.setText("确定修改");
                            textViewTitle.setText("修改手机号");
                            // CountDownTimer.cancel does not run onFinish, so the enable and label
                            // reset done just before are what let the new number request its own
                            // code without waiting.
                            timer.cancel();
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        hideLoading();
                        // Unlike the other requests, this error handler also shows strMsg in a
                        // long toast.
                        Toast.makeText(MinePhoneActivity.this, strMsg, Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * 接口 获取手机验证码
     *
     * @param phone 当前页面布局中的电话
     * @param type  1 绑定，2 验证旧手机，其他 绑定新手机
     */
    private void getCode(String phone, int type) {
        MineRequestBindEntity mineRequestBindEntity = new MineRequestBindEntity();
        mineRequestBindEntity.setMobile(phone);
        // Type 1 maps to BIND, 2 to OLDBIND, and any other value, which onClick only ever passes
        // as 3, to NEWBIND.
        if (type == 1) {
            mineRequestBindEntity.setType("BIND");
        } else if (type == 2) {
            mineRequestBindEntity.setType("OLDBIND");
        } else {
            mineRequestBindEntity.setType("NEWBIND");
        }
        String data = GsonUtils.getJson(mineRequestBindEntity);
        // Only this request carries a signature. The map of data and path is signed with the
        // current timestamp, and that same timestamp goes out as T beside the signature S, so both
        // come from one currentTimeMillis call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", data);
        // The URL entry repeats the request path, leading slash included, as part of what is
        // signed.
        map.put("URL", "/api/sys/get/v2/phone/code");
        long timestamp = System.currentTimeMillis();
        String sign = AppSignUtil.createSign(map, timestamp);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("/api/sys/get/v2/phone/code")
                .params("data", data)
                .params("S", sign)
                .params("T", timestamp + "")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            // The countdown and the disabled rlCode begin only after the server
                            // accepts the request, so a failed send leaves the code button usable.
                            timer.start();
                            rlCode.setEnabled(false);
                            showToast("发送成功");
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        hideLoading();
                    }
                });
    }


    /**
     * 绑定手机号
     *
     * @param phone 手机号
     * @param code  验证码
     */
    private void bindPhone(final String phone, String code) {
        MineRequestBindEntity mineRequestBindEntity = new MineRequestBindEntity();
        mineRequestBindEntity.setMobile(phone);
        mineRequestBindEntity.setCode(code);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sys/anon/user/bind/phone2")
                .params("data", GsonUtils.getJson(mineRequestBindEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        hideLoading();
                        // Uses the same success rule as bindNewPhone, code "1" plus non-null data.
                        // The number is then stored as the cached userNmae before the screen
                        // finishes.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            //绑定成功
                            Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                            //设置用户信息的缓存
                            UserInfoEntity infoEntity = SerializeUtils.getInfoEntity(mContext);
                            if (infoEntity != null) {
                                infoEntity.setUserNmae(phone);
                                SerializeUtils.setInfoEntity(mContext, infoEntity);
                            }
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish do not touch views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_phone;
    }

    @Override
    protected View getLoadingTargetView() {
        // Supplies linearLayout, assigned in initUi, as the loading target view. It is null until
        // initUi runs.
        return linearLayout;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // No custom transition is used: this returns null, and toggleOverridePendingTransition
        // returns false.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false for event bus binding, and onEventComming has an empty body.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Network changes are ignored here; each request reports its own failure through onFailure or
     * onError.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}

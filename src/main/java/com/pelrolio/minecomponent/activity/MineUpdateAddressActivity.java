/*
 * A screen for requesting an address change on an order. It collects an order number, the old and
 * new recipient names and phones, a new address and a courier choice, then submits them. On
 * creation it fetches the courier list, and the courier popup is built only after a non-empty list
 * arrives. Picking a courier fills the visible label and expressCode, which submission needs.
 * Submit checks the fields in order, then sends the entity as JSON, and on a "1" code shows the
 * server's text and closes after one second. The popup dims the window to half alpha while open,
 * and its dismiss listener restores full alpha.
 */
package com.pelrolio.minecomponent.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.ExpressListEntity;
import com.pelrolio.minecomponent.entity.RequestPostUpdateAddressDataEntity;
import com.pelrolio.minecomponent.widgets.CustomPopupWindow;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

@RouteNode(path = "/updateAddress", desc = "修改地址")
public class MineUpdateAddressActivity extends BaseActivity implements View.OnClickListener,
        CustomPopupWindow.OnCheckedExpressListener {

    /**
     * The "Old" fields hold the current recipient and phone; the others hold the replacement
     * values sent alongside them.
     */
    private EditText orderNum, addressee, phone, address, addresseeOld, phoneOld;
    private TextView express, commit;
    ArrayList<ExpressListEntity> expressList = new ArrayList<>();
    private ScrollView parentView;
    private RelativeLayout expressParent;
    /**
     * Set only in setOnItemClick; while it is null or empty, a commit tap stops silently before
     * any request.
     */
    private String expressCode = "";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_update_address;
    }

    @Override
    protected View getLoadingTargetView() {
        // Set in initViewsAndEvents, so it is null if asked for before views are bound.
        return parentView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("修改地址");
        parentView = (ScrollView) findViewById(R.id.mine_update_address_parent_view);
        orderNum = (EditText) findViewById(R.id.update_address_order_num);
        addresseeOld = (EditText) findViewById(R.id.update_address_addressee_old);
        addressee = (EditText) findViewById(R.id.update_address_addressee);
        phoneOld = (EditText) findViewById(R.id.update_address_phone_old);
        phone = (EditText) findViewById(R.id.update_address_phone);
        address = (EditText) findViewById(R.id.update_address_address);
        expressParent = (RelativeLayout) findViewById(R.id.update_address_express_parent);
        express = (TextView) findViewById(R.id.update_address_express);
        commit = (TextView) findViewById(R.id.update_address_commit);

        expressParent.setOnClickListener(this);
        commit.setOnClickListener(this);
        // Runs once per creation of the activity; nothing else in the activity requests the list
        // again.
        getExpressList();
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.update_address_express_parent) {
            // expressList grows only in the branch that also calls initPop, so a non-empty list
            // guarantees mPop exists here.
            if (expressList.size() > 0) {
                mPop.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backgroundAlpaha(MineUpdateAddressActivity.this, 0.5f);
            } else {
                showToast("尚未获取到快递信息，请稍后再试");
            }
        } else if (id == R.id.update_address_commit) {
            // Checks stop at the first empty field, so each tap shows at most one toast; text of
            // only whitespace counts as empty after trim.
            if (orderNum.getText().toString().trim().length() == 0) {
                showToast("订单号不能空");
                return;
            }
            if (addresseeOld.getText().toString().trim().length() == 0) {
                showToast("原收件人不能为空");
                return;
            }
            if (addressee.getText().toString().trim().length() == 0) {
                showToast("现收件人不能为空");
                return;
            }
            if (phoneOld.getText().toString().trim().length() == 0) {
                showToast("原联系电话不能为空");
                return;
            }
            if (phone.getText().toString().trim().length() == 0) {
                showToast("现联系电话不能为空");
                return;
            }
            if (address.getText().toString().trim().length() == 0) {
                showToast("现邮件地址不能为空");
                return;
            }
            if (express.getText().toString().trim().length() == 0) {
                showToast("请选择快递");
                return;
            }
            //判断手机号码是否有效
            String oldPhone = phoneOld.getText().toString().trim();
            String newPhone = phone.getText().toString().trim();
            // The old phone is validated before the new one, so if both are malformed only the
            // old-phone message appears.
            if (!PhoneRegular.isMobileExact(oldPhone,mContext)) {
                showToast("原联系电话格式不正确");
                return;
            }
            if (!PhoneRegular.isMobileExact(newPhone,mContext)) {
                showToast("现联系电话格式不正确");
                return;
            }
            // The visible courier text was checked above, but the request carries the code.
            if (expressCode == null || "".equals(expressCode)) {
                return;
            }
            // Order number, names and address are sent untrimmed; only the two phones use their
            // trimmed values.
            RequestPostUpdateAddressDataEntity requestPostUpdateAddressDataEntity =
                    new RequestPostUpdateAddressDataEntity(
                            orderNum.getText().toString(), addresseeOld.getText().toString(),
                            oldPhone, addressee.getText().toString(), newPhone, address.getText().toString(),
                            expressCode);
            postAddress(requestPostUpdateAddressDataEntity);
        }
    }

    /**
     * 请求快递
     */
    private void getExpressList() {
        // The TypeToken tells the client to parse the body as a result wrapping a list of courier
        // entries.
        HttpClient client = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/product/spDicLogistics/anon/getList")
                .bodyType(3,new TypeToken<BaseResultEntity<ArrayList<ExpressListEntity>>>(){}.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ExpressListEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<ExpressListEntity>> response) {
                // Only code "1" is success; a "1" with an empty list builds no popup, so later
                // courier taps keep showing the not-yet-loaded toast.
                if ("1".equals(response.getCode())) {
                    if (response.getData().size() > 0) {
                        expressList.addAll(response.getData());
                        initPop();
                    }
                } else {
                    String msg = response.getMessage();
                    showToast("请求快递信息错误，请稍后再试");
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // Base handling runs first, then the same toast as a non-"1" code.
                super.onError(errCode, msg);
                showToast("请求快递信息错误，请稍后再试");
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showToast("请求快递信息错误，请稍后再试");
            }
        });

    }

    /**
     * 提交修改地址数据
     */
    private void postAddress(RequestPostUpdateAddressDataEntity requestPostUpdateAddressDataEntity) {
        // The whole request entity is serialized by GsonUtils into a single "data" parameter.
        HttpClient subscribeRequest = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/order/spUpdateAddress/anon/save")
                .params("data", GsonUtils.getJson(requestPostUpdateAddressDataEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build();
        subscribeRequest.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> postUpdateAddressResultEntityBaseResultEntity) {
                // Any code other than "1" leaves the form filled and the screen open, so the user
                // can retry.
                if (!"1".equals(postUpdateAddressResultEntityBaseResultEntity.getCode())) {
                    showToast("提交失败，请稍后再试");
                    return;
                }
                // The success text comes from the response's data string.
                Toast.makeText(MineUpdateAddressActivity.this.mContext, postUpdateAddressResultEntityBaseResultEntity.getData(), Toast.LENGTH_SHORT).show();
                // The finish is posted 1000 ms later on the toolbar's handler, so the toast
                // appears before the screen closes.
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onError(int errCode, String msg) {
                super.onError(errCode, msg);
                showToast("提交失败，请稍后再试");
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                showToast("提交失败，请稍后再试");
            }
        });

    }

    /**
     * Null until initPop runs after a successful, non-empty courier fetch.
     */
    private CustomPopupWindow mPop;
    /**
     * 初始化快递选择弹窗
     */
    private void initPop() {
        // The popup gets this same list, so the positions it reports back index expressList
        // directly.
        mPop = new CustomPopupWindow(mContext, expressList);

        mPop.setOnItemClickListener(this);

        // Restores full opacity however the popup closes, undoing the 0.5 applied when it was
        // shown.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                backgroundAlpaha(MineUpdateAddressActivity.this, 1.0f);
            }
        });
    }
    @Override
    public void setOnItemClick(int position) {
        // The name goes to the label and the code to expressCode, each passed through
        // StrUtil.isEmptyResultString.
        express.setText(StrUtil.isEmptyResultString(expressList.get(position).getName()));
        expressCode = StrUtil.isEmptyResultString(expressList.get(position).getCode());
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpaha(Activity context, float bgAlpha) {
        // Alpha applies to the whole activity window, and the edited params take effect only once
        // written back through setAttributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Nothing here subscribes to the event bus, which is why onEventComming is empty.
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}

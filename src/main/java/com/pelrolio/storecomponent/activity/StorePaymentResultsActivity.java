/*
 * Shows the outcome of a store payment, driven by order_num. The values "cancel" and "error" show
 * the failure state at once. Any other non-empty value is treated as an order number and posted to
 * the payquery endpoint, and the reply decides between the success, failure and error states. When
 * there is no network, a network-error view is shown whose click retries only once a connection
 * exists. Both buttons route to another screen and finish this one. A null or empty order_num
 * makes no request and leaves the layout's own default views.
 */
package com.pelrolio.storecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.storecomponent.R;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.Autowired;
import com.luojilab.router.facade.annotation.RouteNode;

import org.greenrobot.eventbus.EventBus;

@RouteNode(path = "/storePaymentResultsActivity", desc = "支付结果")
public class StorePaymentResultsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the generated injector from the "order_num" intent extra. Besides a real order
     * number it can carry the markers "cancel" or "error".
     */
    @Autowired
    public String order_num;

    private ImageView resultImg;
    private TextView resultTv;
    private TextView goHome;
    private TextView goOrder;
    private ImageView imageGuoer;
    private TextView payTips;
    private TextView tips;
    @Override
    protected void initViewsAndEvents() {
        mToolbar.setVisibility(View.GONE);
        resultImg=(ImageView)findViewById(R.id.store_payment_result_img);
        resultTv=(TextView)findViewById(R.id.store_payment_result_tv);
        goHome=(TextView)findViewById(R.id.store_payment_result_gohome);
        goOrder=(TextView)findViewById(R.id.store_payment_result_order);
        imageGuoer=(ImageView)findViewById(R.id.store_payment_result_guoer);
        payTips=(TextView)findViewById(R.id.store_payment_result_tips);
        tips=(TextView)findViewById(R.id.store_tips);

        goHome.setOnClickListener(this);
        goOrder.setOnClickListener(this);
        // TextUtils.equals accepts a null order_num, so null falls through to the isEmpty check
        // and no query is sent.
        if(TextUtils.equals("cancel",order_num)||TextUtils.equals("error",order_num)){
            resultTv.setText("非常抱歉，支付未成功");
            resultImg.setImageResource(R.drawable.store_payresult_faild);
            imageGuoer.setImageResource(R.drawable.store_payresult_faild_guoer);
            payTips.setText("支付异常，该订单已为您保留到“我的订单”\n中请尝试重新支付");
            tips.setText("安全提示：\n示例学堂不会以任何理由要求您提供银行卡\n信息或支付额外费用，请谨防钓鱼链接或诈骗电话！");

        }else if (!TextUtils.isEmpty(order_num)) {
            initData(order_num);
        }
    }

    /**
     * order is final so the retry click listener below can capture it.
     */
    private void initData(final String order) {

        if (NetUtils.isNetworkConnected(mContext)) {
            loadResult(order);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click while still offline does nothing, so the user can retry as often as
                    // needed until a connection exists.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        loadResult(order);
                    }
                }
            });
        }
    }
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.store_payment_result_p);

    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_payment_result;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this screen from being bound as an event receiver, so
        // onEventComming is never fed. Posting in onClick does not need a binding.
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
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

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View view) {

        // Each branch calls finish() after routing, so the results screen is not left behind the
        // screen it opens.
        int id = view.getId();
        if (id == R.id.store_payment_result_gohome) {
            // Event code 206 with payload true is broadcast to other subscribers before the main
            // activity is opened.
            EventBus.getDefault().post(new EventCenter<>(206,true));
            Bundle bundle = new Bundle();
            UIRouter.getInstance().openUri(mContext, "DDComp://app/mainActivity", bundle);
            finish();
        } else if (id == R.id.store_payment_result_order) {
            Bundle order = new Bundle();
            // "success" is passed to the order screen whatever the payment outcome was, including
            // the cancel/error path.
            order.putString("type","success");
            UIRouter.getInstance().openUri(mContext, "DDComp://mine/order", order);
            finish();
        }
    }

    /**
     * 支付结果查询
     */
    private  void loadResult(String orderNo){
        // Posts orderNo as a form parameter, and the reply is parsed into BaseResultEntity using
        // the TypeToken's type.
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/pay/anon/payquery")
                .params("orderNo", orderNo)
                .bodyType(3,new TypeToken<BaseResultEntity>(){}.getType())
                .build()

                .post(mContext, new OnResultListener<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity result) {
                        // Only code "1" counts as paid. "1".equals is safe on a null code, which
                        // falls to the failure branch.
                        if ("1".equals(result.getCode())) {
                            resultTv.setText("支付成功");
                            resultImg.setImageResource(R.drawable.store_payresult_success);
                            imageGuoer.setImageResource(R.drawable.store_payresult_success_guoer);
                            payTips.setText("恭喜你，你所购买的宝贝已经成功支付！");
                            tips.setText("我们将尽快安排发货，请买家保持手机通讯畅通\n以便快递小哥能第一时间联系到您。");

                        } else {
                            // Same texts and images as the cancel/error branch in
                            // initViewsAndEvents, so a rejected payment looks the same as a
                            // cancelled one.
                            resultTv.setText("非常抱歉，支付未成功");
                            resultImg.setImageResource(R.drawable.store_payresult_faild);
                            imageGuoer.setImageResource(R.drawable.store_payresult_faild_guoer);
                            payTips.setText("支付异常，该订单已为您保留到“我的订单”\n中请尝试重新支付");
                            tips.setText("安全提示：\n示例学堂不会以任何理由要求您提供银行卡\n信息或支付额外费用，请谨防钓鱼链接或诈骗电话！");

                        }

                    }

                    @Override
                    public void onError(int errorType, String errorMessage) {
                        // Unlike a rejected payment, a failed query leaves the real outcome
                        // unknown, so the title is "错误" and the tip points the user to the order
                        // list.
                        resultTv.setText("错误");
                        resultImg.setImageResource(R.drawable.store_payresult_faild);
                        imageGuoer.setImageResource(R.drawable.store_payresult_faild_guoer);
                        payTips.setText("请求结果异常，请在我的订单查看");
                        tips.setText("安全提示：\n示例学堂不会以任何理由要求您提供银行卡\n信息或支付额外费用，请谨防钓鱼链接或诈骗电话！");

                        // The base listener's handling runs only after the views have been
                        // switched to the error state.
                        super.onError(errorType, errorMessage);
                    }

                    @Override
                    public void onFailure(String message) {
                        resultTv.setText("错误");
                        resultImg.setImageResource(R.drawable.store_payresult_faild);
                        imageGuoer.setImageResource(R.drawable.store_payresult_faild_guoer);
                        payTips.setText("请求结果异常，请在我的订单查看");
                        tips.setText("安全提示：\n示例学堂不会以任何理由要求您提供银行卡\n信息或支付额外费用，请谨防钓鱼链接或诈骗电话！");
                        // Same as onError: the views are set first, then the base handling runs.
                        super.onFailure(message);
                    }
                });
    }
}

/*
 * Shows the coupons of one state (unused, used or expired), chosen by the string passed to
 * getInstance. The MineCouponViewModel is scoped to the activity, so every coupon fragment in the
 * same activity shares it. Each fragment subscribes to the one LiveData for its own state, plus
 * the shared errorMsg stream, and acts only on messages whose type equals its state. A pull to
 * refresh calls getCoupons(state) again. Each reply stops the refresh animation and restores the
 * view, then fills the adapter or shows an empty message. Tapping a coupon either opens product
 * details or posts an event and returns to the main screen.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.SpacesItemDecoration;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineCouponFragmentAdapter;
import com.pelrolio.minecomponent.entity.MineCouponEntity;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineCouponViewModel;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :优惠券列表页
 */

public class MineCouponFragment extends BaseFragment {

    /**
     * Argument key that carries the state code from getInstance to initViewsAndEvents.
     */
    public final static String TYPE_STATE = "TYPE_STATE";
    /**
     * These codes are passed to getCoupons, select the LiveData in initModels, and are compared
     * with the type of each result and error.
     */
    public final static String TYPE_UNUSED = "0";//未使用
    public final static String TYPE_USED = "1";//已使用
    public final static String TYPE_EXPIRED = "2";//已过期

    private RecyclerView mineFragmentRecyclerView;
    private SmartRefreshLayout mineFragmentSmartRefreshLayout;

    private MineCouponFragmentAdapter adapter;
    private String state;//0：未使用；1：已使用；2：已过期
    private MineCouponViewModel viewModel;

    /**
     * A pull to refresh reissues the same request for this fragment's state. Results come back
     * through the observers below.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            initData();
        }
    };

    /**
     * errorMsg is shared by all states. Every fragment stops its refresh and restores its view on
     * any error, but only the one whose state equals the error type shows the message.
     */
    private Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            finishRefresh();
            toggleRestore();
            if (TextUtils.equals(modelErrorEntity.getType(),state))showError(modelErrorEntity.getMessage());
        }
    };

    /**
     * Handles replies for this fragment's state. The type check keeps another state's data out of
     * this list. An empty list shows a no-data message and a non-empty one goes to the adapter
     * through setData.
     */
    private Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            finishRefresh();
            toggleRestore();
            if (TextUtils.equals(liveDataResultBean.getType(),state)){
                List<MineCouponEntity>data= (List<MineCouponEntity>) liveDataResultBean.getData();
                if (data.size()==0){
                    showError("暂无数据。");
                }else {
                    adapter.setData(data);
                }
            }
        }
    };

    /**
     * Pass one of TYPE_UNUSED, TYPE_USED or TYPE_EXPIRED. Any other code matches no case in
     * initModels, so only errors would be observed.
     */
    public static MineCouponFragment getInstance(String code) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_STATE, code);
        MineCouponFragment fragment = new MineCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_coupon;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlay covers the list.
        return mineFragmentRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        state = getArguments().getString(TYPE_STATE);
        // Scoped to the activity with the default factory, so sibling coupon fragments get the
        // same instance and the same LiveData fields.
        viewModel = ViewModelProviders.of(getActivity(), null).get(MineCouponViewModel.class);
        // Order matters. findIds must run before initView, and initView before initModels and
        // initClick, because the observers and the click setup use the adapter it creates. The
        // request in initData can start before the observers attach, because LiveData hands its
        // latest value to an observer when it begins observing.
        findIds();
        initData();
        initView();
        initModels();
        initClick();
    }

    private void initData() {
        viewModel.getCoupons(state);
    }

    private void initModels() {
        // Observed with the fragment as owner, so delivery stops when the fragment is destroyed.
        viewModel.errorMsg.observe(this, errorObserver);
        // Subscribes to exactly one result stream. Note the field is spelled expried in the
        // ViewModel.
        switch (state){
            case TYPE_UNUSED:
                viewModel.unused.observe(this,resultBeanObserver);
                break;
            case TYPE_USED:
                viewModel.used.observe(this,resultBeanObserver);
                break;
            case TYPE_EXPIRED:
                viewModel.expried.observe(this,resultBeanObserver);
                break;
        }
    }

    private void initClick() {
        mineFragmentSmartRefreshLayout.setOnRefreshListener(onRefreshListener);
        adapter.setOnClickListener(new OnRecyclerClickListener<MineCouponEntity>() {
            @Override
            public void onClick(View view, int position, MineCouponEntity data) {
                // A coupon tied to a product opens that product's detail page through the router,
                // with the id converted to a string.
                if (data.getProdId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productType", data.getProductType());
                    bundle.putString("productId", String.valueOf(data.getProdId()));
                    UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
                } else {
                    // Without a product id, an EventCenter with code 206 and true is posted on the
                    // default EventBus. The main activity is then opened and the host activity
                    // finished.
                    EventBus.getDefault().post(new EventCenter<Boolean>(206, true));
                    UIRouter.getInstance().openUri(mContext, "DDComp://app/mainActivity", null);
                    getActivity().finish();
                }
            }
        });
    }

    private void initView() {
        mineFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the state, so it can render items differently per state.
        adapter = new MineCouponFragmentAdapter(state);
        // Item spacing comes from the dimen resource ten.
        mineFragmentRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.ten)));
        mineFragmentRecyclerView.setAdapter(adapter);
    }

    private void findIds() {
        // view is the inflated root held by BaseFragment, so this must run after the layout is
        // created.
        mineFragmentRecyclerView = view.findViewById(R.id.mine_fragment_recyclerView);
        mineFragmentSmartRefreshLayout = view.findViewById(R.id.mine_fragment_smartRefreshLayout);
    }

    /**
     * Called from both observers so the pull-to-refresh spinner stops on success and on failure.
     */
    private void finishRefresh(){
        mineFragmentSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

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
}

/*
 * Hosts two web-view pages, a store page and a score page, behind two text tabs that switch which
 * page is shown. The tabs are bound when the view is created, but the pages are requested from the
 * presenter only on first visibility; the presenter's initializeViews callback then adds both
 * pages to a child container. selectPos records the active tab (0 store, 1 score) and starts at 0
 * to match the store page being shown first. onClick uses the fragment manager and both pages, so
 * it depends on initializeViews having run first.
 */
package com.pelrolio.storecomponent.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.store.YzWebViewFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.presenter.StoreHomeFragmentPresenter;
import com.pelrolio.storecomponent.presenter.impl.StoreHomeFragmentPresenterImpl;
import com.pelrolio.storecomponent.view.StoreHomeFragmentView;

import java.util.List;

public class StoreHomeFragment extends BaseFragment implements StoreHomeFragmentView,View.OnClickListener {

    private TextView tvStore;
    private TextView tvScore;
    private int selectPos=0;
    private StoreHomeFragmentPresenter presenter;
    private FragmentManager fragmentManager;
    private YzWebViewFragment storeFragment;
    private YzWebViewFragment scoreFragment;
    @Override
    protected void initViewsAndEvents() {
        initView();
    }


    private void initView() {
        // Sizes the top spacer to the status bar height so the tab row sits below the status bar.
        View tagView=view.findViewById(R.id.store_top_tag);
        tagView.getLayoutParams().height= BarUtils.getStatusBarHeight();
        tvStore=view.findViewById(R.id.tv_store);
        tvScore=view.findViewById(R.id.tv_score);


        tvStore.setOnClickListener(this);
        tvScore.setOnClickListener(this);

    }

    private void initData() {
        if (presenter==null){
            // The presenter receives this fragment as its view, which is how initializeViews later
            // gets the pages.
            presenter=new StoreHomeFragmentPresenterImpl(mContext,this);
        }
        presenter.loadFragments(BaseLazyFragment.TAG_LOG);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_store){
            // Tapping the tab that is already active returns early, so no transaction runs and
            // init is not called again.
            if (selectPos==0){
                return;
            }
            selectPos=0;
            // The active tab gets the default text color and the select indicator under its text;
            // the other tab gets the gray color and the unselect indicator.
            tvStore.setTextColor(getResources().getColor(R.color.tv_default_color));
            tvStore.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.store_home_select_ind));

            tvScore.setTextColor(getResources().getColor(R.color.color_a3abb6));
            tvScore.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.store_home_unselect_ind));
            // Hides the other page instead of removing it, so both pages keep their state; init is
            // then called on the newly shown page each time it is selected.
            fragmentManager.beginTransaction().hide(scoreFragment).show(storeFragment).commit();
            storeFragment.init();
        }else if (v.getId()==R.id.tv_score){
            if (selectPos==1){
                return;
            }
            selectPos=1;
            tvScore.setTextColor(getResources().getColor(R.color.tv_default_color));
            tvScore.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.store_home_select_ind));

            tvStore.setTextColor(getResources().getColor(R.color.color_a3abb6));
            tvStore.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.drawable.store_home_unselect_ind));
            fragmentManager.beginTransaction().hide(storeFragment).show(scoreFragment).commit();
            scoreFragment.init();
        }
    }

    @Override
    public void initializeViews(List<BaseLazyFragment> fragments) {
        // Expects at least two YzWebViewFragment entries: index 0 becomes the store page and index
        // 1 the score page. A shorter list or another type throws, the exception is caught, and
        // setPage is never reached, so no pages are added.
        if (fragments!=null){
            try {
                storeFragment= (YzWebViewFragment) fragments.get(0);
                scoreFragment= (YzWebViewFragment) fragments.get(1);
                tvStore.setText(storeFragment.getName());
                tvScore.setText(scoreFragment.getName());
                setPage();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void setPage() {
        // Uses the child fragment manager so the pages live inside this fragment; it is fetched
        // once and kept for onClick.
        if (fragmentManager==null){
            fragmentManager=getChildFragmentManager();
        }
        // Adds both pages in one transaction with the score page hidden, which matches the initial
        // selectPos of 0.
        FragmentTransaction ft=fragmentManager.beginTransaction()
                .add(R.id.fl_container,storeFragment,"first")
                .add(R.id.fl_container,scoreFragment,"second")
                .hide(scoreFragment);
        ft.commit();
        // commit only schedules the transaction, so init on the store page runs 500 ms later
        // instead of straight after it.
        tvScore.postDelayed(new Runnable() {
            @Override
            public void run() {
                storeFragment.init();
            }
        },500);
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading waits for first visibility rather than happening in initViewsAndEvents, so an
        // instance that is never shown requests nothing.
        initData();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_home;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

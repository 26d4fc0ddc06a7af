/*
 * Reward and penalty history for one student, shown as two pager tabs. Each tab is an
 * AdjustmentScoreLogFragment built from its tab position and the studentId extra. The header name
 * and score are filled when the view model's studentInfoLivedata emits a non-null student; this
 * activity sets nothing on that LiveData itself.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolio.app.base.BaseVBActivity;
import com.pelrolio.minecomponent.databinding.MineActivityAdjustScoreLogBinding;
import com.pelrolio.minecomponent.fragment.AdjustmentScoreLogFragment;
import com.pelrolio.minecomponent.viewmodel.AdjustmentScoreLogViewModule;

public class AdjustmentScoreLogActivity extends BaseVBActivity<MineActivityAdjustScoreLogBinding, AdjustmentScoreLogViewModule> {


    /**
     * Tab order matters: position 0 is 处罚 and position 1 is 奖励, and the fragment receives that
     * same position.
     */
    private String[] titles = {"处罚", "奖励"};
    private AdjustmentLogAdapter adapter;
    private String studentId;

    @Override
    protected MineActivityAdjustScoreLogBinding getViewBinding() {
        return MineActivityAdjustScoreLogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<AdjustmentScoreLogViewModule> getViewModel() {
        return AdjustmentScoreLogViewModule.class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing extra gives an empty id, which is passed on to both fragments.
        studentId = extras.getString("studentId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("奖惩记录");
        adapter = new AdjustmentLogAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, titles);
    }

    @Override
    protected void initObserver() {
        viewModel.studentInfoLivedata.observe(this, studentDTO -> {
            if (studentDTO != null) {
                binding.tvName.setText(studentDTO.getStuName());
                binding.tvScore.setText(studentDTO.getScore());
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * getItem builds each page from its position, and getCount follows titles, so the number of
     * tabs and pages always matches.
     */
    class AdjustmentLogAdapter extends FragmentStatePagerAdapter {
        public AdjustmentLogAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return AdjustmentScoreLogFragment.getInstance(position, studentId);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}

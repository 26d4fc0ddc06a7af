package com.pelrolio.communitycomponent.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.communitycomponent.fragment.MsClozeQuestionFragment;

import java.util.List;

/**
 * One MsClozeQuestionFragment page per entry of the cloze (fill-in-the-blank) questions of MsClozeQuestionActivity, the entry handed over as JSON. After a removal from the list,
 * notifyDataSetChanged rebuilds the pages.
 */
public class MsClozeFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<RememberBookDetailEntity> dataList;

    public MsClozeFragmentAdapter(@NonNull FragmentManager fm, List<RememberBookDetailEntity> dataList) {
        super(fm);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MsClozeQuestionFragment.getInstance(GsonUtils.getJson(dataList.get(position)));
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}

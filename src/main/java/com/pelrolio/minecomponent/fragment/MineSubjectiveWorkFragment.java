/*
 * Hosts two child list fragments for one library entity, a work list and a "my work" list, and
 * switches between them with two tab TextViews. Setup is deferred to onFirstUserVisible, which
 * reads the entity, binds the views and adds the work list as the default. A tab tap restyles both
 * tabs and calls setFragment, which hides the other child and then either adds the chosen one or
 * shows it again and calls its refreshPage. Both children are built from the entity's law id.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.minecomponent.R;

public class MineSubjectiveWorkFragment extends BaseFragment implements View.OnClickListener {

    //作业
    final static private int WORK = 1;
    //报告
    private static final int MY_WORK = 2;
    /**
     * Read from the arguments in onFirstUserVisible. It supplies the law id whenever a child
     * fragment is created.
     */
    private MineLibraryEntity libraryEntity;
    private MineSubjectiveMyWorkListFragment subjectiveMyWorkListFragment;
    private MineSubjectiveWorkListFragment subjectiveWorkListFragment;
    private FrameLayout frameLayout;
    private TextView tvMyWork;
    private TextView tvWork;
    private FragmentManager childFragmentManager;
    /**
     * A new transaction is started for each switch, because a committed FragmentTransaction cannot
     * be committed again.
     */
    private FragmentTransaction fragmentTransaction;

    public MineSubjectiveWorkFragment() {
    }

    /**
     * Sets the fragment's name from the entity and stores the entity as a Parcelable under
     * "MineLibraryEntity".
     */
    public static MineSubjectiveWorkFragment getInstance(MineLibraryEntity entity) {
        MineSubjectiveWorkFragment fragment = new MineSubjectiveWorkFragment();
        fragment.setName(entity.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("MineLibraryEntity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        // Views and child fragments are set up here rather than in initViewsAndEvents, so they
        // exist only after the fragment is first shown to the user.
        libraryEntity = getArguments().getParcelable("MineLibraryEntity");
        tvWork = (TextView) view.findViewById(R.id.subjective_work_tv);
        tvMyWork = (TextView) view.findViewById(R.id.subjective_work_my_work_tv);
        frameLayout = (FrameLayout) view.findViewById(R.id.subjective_work_framelayout);
        tvWork.setOnClickListener(this);
        tvMyWork.setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        //实例化Fragment
        childFragmentManager = getChildFragmentManager();
        subjectiveWorkListFragment = MineSubjectiveWorkListFragment.getInstance(libraryEntity.getLawId());
        subjectiveMyWorkListFragment = MineSubjectiveMyWorkListFragment.getInstance(libraryEntity.getLawId());

        // Adds the work list under the tag "first", making the work tab the one shown by default.
        fragmentTransaction = childFragmentManager.beginTransaction();
        //默认显示作业Fragment
        fragmentTransaction.hide(subjectiveMyWorkListFragment).add(R.id.subjective_work_framelayout, subjectiveWorkListFragment, "first").
                commit();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_work;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void onClick(View v) {
        // The tapped tab gets white text and the selected background, while the other gets the
        // title colour and the unselected background, before the children are switched.
        int id = v.getId();
        if (id == R.id.subjective_work_tv) {
            tvWork.setTextColor(getResources().getColor(R.color.white));
            tvWork.setBackgroundResource(R.drawable.subjective_work_bg);
            tvMyWork.setTextColor(getResources().getColor(R.color.title_text_bg));
            tvMyWork.setBackgroundResource(R.drawable.subjective_my_work_bg);
            setFragment(WORK);
        } else if (id == R.id.subjective_work_my_work_tv) {
            tvWork.setTextColor(getResources().getColor(R.color.title_text_bg));
            tvWork.setBackgroundResource(R.drawable.subjective_my_work_bg);
            tvMyWork.setTextColor(getResources().getColor(R.color.white));
            tvMyWork.setBackgroundResource(R.drawable.subjective_work_bg);
            setFragment(MY_WORK);
        }
    }

    /**
     * If the target child is not added yet, a fresh instance is created and added over the hidden
     * other child, using the tag "first" for work and "second" for my work. Otherwise the existing
     * instance is shown.
     */
    private void setFragment(int isType) {
        fragmentTransaction = childFragmentManager.beginTransaction();
        if (isType == WORK) {
            if (!subjectiveWorkListFragment.isAdded()) {
                subjectiveWorkListFragment = MineSubjectiveWorkListFragment.getInstance(libraryEntity.getLawId());
                fragmentTransaction.hide(subjectiveMyWorkListFragment).add(R.id.subjective_work_framelayout, subjectiveWorkListFragment, "first").
                        commit();
            } else {
                fragmentTransaction.hide(subjectiveMyWorkListFragment).show(subjectiveWorkListFragment).commit();
                // Reloads the work list each time its tab is chosen while it is already added.
                subjectiveWorkListFragment.refreshPage();
            }
        } else if (isType == MY_WORK) {
            if (!subjectiveMyWorkListFragment.isAdded()) {
                subjectiveMyWorkListFragment = MineSubjectiveMyWorkListFragment.getInstance(libraryEntity.getLawId());
                fragmentTransaction.hide(subjectiveWorkListFragment).add(R.id.subjective_work_framelayout, subjectiveMyWorkListFragment, "second").
                        commit();
            } else {
                fragmentTransaction.hide(subjectiveWorkListFragment).show(subjectiveMyWorkListFragment).commit();
                // Reloads the my-work list each time its tab is chosen while it is already added.
                subjectiveMyWorkListFragment.refreshPage();
            }
        }

    }

}

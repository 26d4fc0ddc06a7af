/*
 * Lists finished audio and video downloads in three sections, chosen by a class type of 1, 2 or 3
 * stored in each task's extra data. Each time the page becomes visible, initData reloads the
 * finished tasks and keeps those whose tag ends in mp3 or mp4. It then splits them by class type
 * and collects each section's distinct years, newest first. A section with one year loads that
 * year's list directly, and a section with several gets a tab strip whose selection reloads its
 * list. The per-year loaders rescan the shared filtered list, build one entry per phase name with
 * its distinct law names, and hand these to a new adapter.
 */
package com.pelrolio.downloadcomponent.downloadNew;

import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.DownloadObjectiveElvAdapter;
import com.pelrolio.downloadcomponent.entity.ObjectiveEntity;
import com.pelrolio.downloadcomponent.widget.NestedExpandaleListView;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.eventbus.EventCenter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class DownloadFInshedFragment extends BaseFragment {

    private LinearLayout objectiveParent;
    private LinearLayout subjectiveParent;
    private LinearLayout feeCourseParent;
    private SegmentTabLayout objectiveTab;
    private SegmentTabLayout subjectiveTab;
    private SegmentTabLayout feeCourseTab;
    private NestedExpandaleListView objectiveElv;
    private NestedExpandaleListView subjectiveELv;
    private NestedExpandaleListView feeCourseELv;
    /**
     * Every finished task restored from the download database; it is rebuilt on each initData
     * call.
     */
    private List<DownloadTask> downloadListAll;
    /**
     * The finished tasks whose tag ends in mp3 or mp4. The per-year loaders and the tab listeners
     * read this list, so initData must fill it before any of them runs, and each reload replaces
     * it.
     */
    private List<DownloadTask> downloadList;
    /**
     * nothing and parentView are toggled as a pair, so after initData exactly one of them is
     * visible.
     */
    private LinearLayout nothing;
    private ScrollView parentView;

    @Override
    protected View getLoadingTargetView() {
        // Returns the scroll view found in initViewsAndEvents, so it is null until that method has
        // run.
        return parentView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_download_finsh;
    }

    @Override
    protected void initViewsAndEvents() {
        parentView = (ScrollView) view.findViewById(R.id.download_finsh_parent);
        objectiveParent = (LinearLayout) view.findViewById(R.id.download_objective_parent);
        objectiveTab = (SegmentTabLayout) view.findViewById(R.id.download_objective_tab);
        objectiveElv = (NestedExpandaleListView) view.findViewById(R.id.download_objective_elv);
        subjectiveParent = (LinearLayout) view.findViewById(R.id.download_subjective_parent);
        subjectiveTab = (SegmentTabLayout) view.findViewById(R.id.download_subjective_tab);
        subjectiveELv = (NestedExpandaleListView) view.findViewById(R.id.download_subjective_elv);
        feeCourseParent = (LinearLayout) view.findViewById(R.id.download_fee_course_parent);
        feeCourseTab = (SegmentTabLayout) view.findViewById(R.id.download_fee_course_tab);
        feeCourseELv = (NestedExpandaleListView) view.findViewById(R.id.download_fee_course_elv);
        nothing = (LinearLayout) view.findViewById(R.id.ll_nothing);

        // Passing null removes the default expand arrow from each of the three lists.
        objectiveElv.setGroupIndicator(null);
        subjectiveELv.setGroupIndicator(null);
        feeCourseELv.setGroupIndicator(null);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this page does not ask to be bound to the event bus, and
        // onEventComming below has no body.
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        // The first showing and every later one rebuild all three sections, so the page picks up
        // downloads that finished while it was hidden.
        initData();
    }

    @Override
    protected void onUserVisible() {
        initData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void initData() {
        // restore turns the stored finished records back into task objects, and the null check
        // below guards that result.
        downloadListAll = OkDownload.restore(DownloadManager.getInstance().getFinished());
        //显示下载完成的MP3/MP4
        downloadList = new ArrayList<>();
        if (downloadListAll != null && downloadListAll.size() > 0) {
            for (int i = 0; i < downloadListAll.size(); i++) {
                // The tag is tested as a plain, case-sensitive suffix: a tag ending in .mp4
                // passes, one ending in .MP4 does not, and no dot is required before the suffix.
                String url = downloadListAll.get(i).progress.tag;
                if (url.endsWith("mp3") || url.endsWith("mp4")) {
                    downloadList.add(downloadListAll.get(i));
                }
            }
        }

        // There is one bucket per section, and only class types 1, 2 and 3 are placed. An entry
        // with any other type, or with no extra data, appears in no section.
        List<DownloadTask> objectiveList = new ArrayList<>();
        List<DownloadTask> subjectiveList = new ArrayList<>();
        List<DownloadTask> feeCourseList = new ArrayList<>();
        if (downloadList.size() > 0) {
            nothing.setVisibility(View.GONE);
            parentView.setVisibility(View.VISIBLE);
            for (int i = 0; i < downloadList.size(); i++) {
                Serializable extra1 = downloadList.get(i).progress.extra1;
                if (extra1 != null) {
                    // extra1 must hold a DataBaseFieldEneity, because any other Serializable here
                    // throws ClassCastException.
                    DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) extra1;
                    if (dataBaseFieldEneity.getClassType() == 1) {
                        objectiveList.add(downloadList.get(i));
                    } else if (dataBaseFieldEneity.getClassType() == 2) {
                        subjectiveList.add(downloadList.get(i));
                    } else if (dataBaseFieldEneity.getClassType() == 3) {
                        feeCourseList.add(downloadList.get(i));
                    }
                }
            }
        } else {
            parentView.setVisibility(View.GONE);
            nothing.setVisibility(View.VISIBLE);
        }

        // Each section runs the same steps: collect the parseable years, remove duplicates, order
        // them newest first, then show either one list or a tab strip.
        if (objectiveList.size() > 0) {
            objectiveParent.setVisibility(View.VISIBLE);
            List<Integer> objectiveYearList = new ArrayList<>();
            for (int i = 0; i < objectiveList.size(); i++) {
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) objectiveList.get(i).progress.extra1;
                String year = extra1.getYear();
                // Entries whose year is null or the text "null" get no tab. If every entry in a
                // section is skipped this way, the section stays visible, but this call does not
                // touch its tab or its list.
                if (year == null || year.equals("null")) {
                    continue;
                }
                // parseInt throws NumberFormatException on a year that is not a decimal integer,
                // and that ends the whole reload.
                objectiveYearList.add(Integer.parseInt(year));
            }

            if (objectiveYearList.size() > 0) {
                // The HashSet drops repeated years, but its order is arbitrary, so the list is
                // sorted afterwards.
                HashSet h = new HashSet(objectiveYearList);
                objectiveYearList.clear();
                objectiveYearList.addAll(h);
                // An ascending sort followed by a reverse puts the newest first. For example,
                // years 7, 3, 7 become the set {3, 7}, sort to [3, 7] and reverse to [7, 3], so
                // tab 0 is 7.
                Collections.sort(objectiveYearList);
                Collections.reverse(objectiveYearList);
                // With one year, the tab strip is hidden and that year's list is loaded directly.
                if (objectiveYearList.size() == 1) {
                    objectiveTab.setVisibility(View.GONE);
                    initObjectiveData(objectiveYearList.get(0).toString());
                } else {
                    objectiveTab.setVisibility(View.VISIBLE);
                    // The type string "1" selects the objective tab strip and loader in
                    // initSegmentTabLayout.
                    initSegmentTabLayout("1", objectiveYearList);
                }
            }
        } else {
            objectiveParent.setVisibility(View.GONE);
        }

        // Same steps as the objective block, applied to class type 2 with the subjective views and
        // loader.
        if (subjectiveList.size() > 0) {
            subjectiveParent.setVisibility(View.VISIBLE);
            List<Integer> subjectiveYearList = new ArrayList<>();
            for (int i = 0; i < subjectiveList.size(); i++) {
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) subjectiveList.get(i).progress.extra1;
                String year = extra1.getYear();
                if (year == null || year.equals("null")) {
                    continue;
                }
                subjectiveYearList.add(Integer.parseInt(year));
            }

            if (subjectiveYearList.size() > 0) {
                HashSet h = new HashSet(subjectiveYearList);
                subjectiveYearList.clear();
                subjectiveYearList.addAll(h);
                Collections.sort(subjectiveYearList);
                Collections.reverse(subjectiveYearList);
                if (subjectiveYearList.size() == 1) {
                    subjectiveTab.setVisibility(View.GONE);
                    initSubjectiveData(subjectiveYearList.get(0).toString());
                } else {
                    subjectiveTab.setVisibility(View.VISIBLE);
                    initSegmentTabLayout("2", subjectiveYearList);
                }
            }
        } else {
            subjectiveParent.setVisibility(View.GONE);
        }

        // Same steps again, applied to class type 3 with the fee course views and loader.
        if (feeCourseList.size() > 0) {
            feeCourseParent.setVisibility(View.VISIBLE);
            List<Integer> feeCourseYearList = new ArrayList<>();
            for (int i = 0; i < feeCourseList.size(); i++) {
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) feeCourseList.get(i).progress.extra1;
                String year = extra1.getYear();
                if (year == null || year.equals("null")) {
                    continue;
                }
                feeCourseYearList.add(Integer.parseInt(year));
            }

            if (feeCourseYearList.size() > 0) {
                HashSet h = new HashSet(feeCourseYearList);
                feeCourseYearList.clear();
                feeCourseYearList.addAll(h);
                Collections.sort(feeCourseYearList);
                Collections.reverse(feeCourseYearList);
                if (feeCourseYearList.size() == 1) {
                    feeCourseTab.setVisibility(View.GONE);
                    initFeeCourseData(feeCourseYearList.get(0).toString());
                } else {
                    feeCourseTab.setVisibility(View.VISIBLE);
                    initSegmentTabLayout("3", feeCourseYearList);
                }
            }
        } else {
            feeCourseParent.setVisibility(View.GONE);
        }
    }

    /**
     * The type "1", "2" or "3" chooses which tab strip and loader are wired up, and any other
     * value does nothing. The list must not be empty, because the first title is loaded at once.
     */
    private void initSegmentTabLayout(String type, final List<Integer> list) {
        final String[] mTitles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Titles are the parsed integers turned back into text, and the loaders compare them
            // with each entry's stored year string, so only the canonical form matches. For
            // example, a stored year "05" parses to 5 and gets the title "5", so the loader does
            // not find its entries.
            mTitles[i] = "" + String.valueOf(list.get(i));
        }
        if (TextUtils.equals(type, "1")) {
            // The newest year's list is filled here directly, whether or not selecting tab 0 below
            // triggers the listener.
            initObjectiveData(mTitles[0]);
            objectiveTab.setTabData(mTitles);
            objectiveTab.setOnTabSelectListener(new OnTabSelectListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onTabSelect(int position) {
                    // The listener captures mTitles, so the tab position maps straight to a year
                    // title. Each selection replaces the whole adapter.
                    initObjectiveData(mTitles[position]);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            objectiveTab.setCurrentTab(0);
        } else if (TextUtils.equals(type, "2")) {
            initSubjectiveData(mTitles[0]);
            subjectiveTab.setTabData(mTitles);
            subjectiveTab.setOnTabSelectListener(new OnTabSelectListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onTabSelect(int position) {
                    initSubjectiveData(mTitles[position]);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            subjectiveTab.setCurrentTab(0);
        } else if (TextUtils.equals(type, "3")) {
            initFeeCourseData(mTitles[0]);
            feeCourseTab.setTabData(mTitles);
            feeCourseTab.setOnTabSelectListener(new OnTabSelectListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onTabSelect(int position) {
                    initFeeCourseData(mTitles[position]);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            feeCourseTab.setCurrentTab(0);
        }
    }

    //客观题根据年份筛选数据
    private void initObjectiveData(String year) {
        // Builds the list in two passes over downloadList: first the distinct phase names for
        // class type 1 in the given year, then, for each phase, the distinct law names under it.
        List<ObjectiveEntity> objectiveEntities = new ArrayList<>();
        List<String> phaseNames = new ArrayList<>();
        for (int i = 0; i < downloadList.size(); i++) {
            // Every entry in downloadList is cast and read here, not only classType 1. Entries with
            // no extra1 are skipped.
            DataBaseFieldEneity extra1 = (DataBaseFieldEneity) downloadList.get(i).progress.extra1;
            if (extra1 == null) {
                continue;
            }
            String downYear = extra1.getYear();
            if (downYear != null && extra1.getClassType() == 1 && downYear.equals(year)) {
                phaseNames.add(extra1.getPhaseName());
            }
        }

        // Duplicates are removed through a HashSet, so phases appear in the set's iteration order
        // rather than in download order.
        HashSet h = new HashSet(phaseNames);
        phaseNames.clear();
        phaseNames.addAll(h);

        for (int i = 0; i < phaseNames.size(); i++) {
            ObjectiveEntity entity = new ObjectiveEntity();
            entity.setPhaseName(phaseNames.get(i));
            List<String> lawNames = new ArrayList<>();
            //lawName筛选可能存在法律名称相同，去重复
            for (int j = 0; j < downloadList.size(); j++) {
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) downloadList.get(j).progress.extra1;
                if (extra1 == null) {
                    continue;
                }
                // year.equals(...) accepts a null stored year. Each phase rescans the full list,
                // so the cost grows with the number of phases times the number of downloads.
                if (extra1.getClassType() == 1 && year.equals(extra1.getYear()) && extra1.getPhaseName().equals(phaseNames.get(i))) {
                    lawNames.add(extra1.getLawName());
                }
            }

            // Repeated law names collapse to one and come out in set order.
            HashSet uniqueLawNames = new HashSet(lawNames);
            lawNames.clear();
            lawNames.addAll(uniqueLawNames);

            entity.setLawList(lawNames);
            objectiveEntities.add(entity);
        }

        // A new adapter carrying class type 1 and the year is built for every selection. It is
        // attached to the list before addData fills it.
        DownloadObjectiveElvAdapter downloadAdapter = new DownloadObjectiveElvAdapter(mContext, 1, year);
        objectiveElv.setAdapter(downloadAdapter);
        downloadAdapter.addData(objectiveEntities);
    }

    //主观题根据年份筛选数据
    private void initSubjectiveData(String year) {
        // Same two-pass grouping as initObjectiveData, restricted to class type 2 and feeding the
        // subjective list.
        List<ObjectiveEntity> subjectiveEntities = new ArrayList<>();
        List<String> phaseNames = new ArrayList<>();
        for (int i = 0; i < downloadList.size(); i++) {
            DataBaseFieldEneity extra1 = (DataBaseFieldEneity) downloadList.get(i).progress.extra1;
            if (extra1 == null) {
                continue;
            }
            String downYear = extra1.getYear();
            if (downYear != null && extra1.getClassType() == 2 && downYear.equals(year)) {
                phaseNames.add(extra1.getPhaseName());
            }
        }

        HashSet h = new HashSet(phaseNames);
        phaseNames.clear();
        phaseNames.addAll(h);

        for (int i = 0; i < phaseNames.size(); i++) {
            ObjectiveEntity entity = new ObjectiveEntity();
            entity.setPhaseName(phaseNames.get(i));
            List<String> lawNames = new ArrayList<>();
            //lawName筛选可能存在法律名称相同，去重复
            for (int j = 0; j < downloadList.size(); j++) {
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) downloadList.get(j).progress.extra1;
                if (extra1 == null) {
                    continue;
                }
                if (extra1.getClassType() == 2 && year.equals(extra1.getYear()) && extra1.getPhaseName().equals(phaseNames.get(i))) {
                    lawNames.add(extra1.getLawName());
                }
            }

            HashSet uniqueLawNames = new HashSet(lawNames);
            lawNames.clear();
            lawNames.addAll(uniqueLawNames);

            entity.setLawList(lawNames);
            subjectiveEntities.add(entity);
        }

        // The same adapter class serves all three sections, told apart by the type argument, here
        // 2.
        DownloadObjectiveElvAdapter downloadAdapter = new DownloadObjectiveElvAdapter(mContext, 2, year);
        subjectiveELv.setAdapter(downloadAdapter);
        downloadAdapter.addData(subjectiveEntities);
    }

    //课程类型3根据年份筛选数据
    private void initFeeCourseData(String year) {
        // Same two-pass grouping, restricted to class type 3 and feeding the fee course list.
        List<ObjectiveEntity> entities = new ArrayList<>();
        List<String> phaseNames = new ArrayList<>();
        for (int i = 0; i < downloadList.size(); i++) {
            DataBaseFieldEneity extra1 = (DataBaseFieldEneity) downloadList.get(i).progress.extra1;
            if (extra1 == null) {
                continue;
            }
            String downYear = extra1.getYear();
            if (downYear != null && extra1.getClassType() == 3 && downYear.equals(year)) {
                phaseNames.add(extra1.getPhaseName());
            }
        }

        HashSet h = new HashSet(phaseNames);
        phaseNames.clear();
        phaseNames.addAll(h);

        for (int i = 0; i < phaseNames.size(); i++) {
            ObjectiveEntity entity = new ObjectiveEntity();
            entity.setPhaseName(phaseNames.get(i));
            List<String> lawNames = new ArrayList<>();
            //lawName筛选可能存在法律名称相同，去重复
            for (int j = 0; j < downloadList.size(); j++) {
                DataBaseFieldEneity extra1 = (DataBaseFieldEneity) downloadList.get(j).progress.extra1;
                if (extra1 == null) {
                    continue;
                }
                if (extra1.getClassType() == 3 && year.equals(extra1.getYear()) && extra1.getPhaseName().equals(phaseNames.get(i))) {
                    lawNames.add(extra1.getLawName());
                }
            }

            HashSet uniqueLawNames = new HashSet(lawNames);
            lawNames.clear();
            lawNames.addAll(uniqueLawNames);

            entity.setLawList(lawNames);
            entities.add(entity);
        }

        // The adapter gets type 3 and the selected year, and it is attached before its data is
        // added.
        DownloadObjectiveElvAdapter downloadAdapter = new DownloadObjectiveElvAdapter(mContext, 3, year);
        feeCourseELv.setAdapter(downloadAdapter);
        downloadAdapter.addData(entities);
    }

}

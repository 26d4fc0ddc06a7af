/*
 * Loads homework and question-bank data through MyHomeWorkModel and exposes it as LiveData: class
 * filters, the item list and per-class law lists. Public methods send a tag with each model call,
 * and success routes the result by that tag. Homework class data is padded with "全部" ("all")
 * entries before posting, while examination class data is posted as received. getClassLawList and
 * getClassTypeList read the law list posted after getClassListData, so they return null until that
 * result reaches the main thread.
 */
package com.pelrolio.judicial.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.entity.LawEntity;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.judicial.entity.MyHwClassEntity;
import com.pelrolio.judicial.model.MyHomeWorkModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyHomeWorkViewModel extends BaseViewModel<MyHomeWorkModel> {
    public boolean isFree;

    /**
     * These tags are sent with model calls and matched in success. TOP_DATA and
     * TOP_DATA_EXAMINATION both feed classData, and RV_DATA serves both list requests.
     */
    public static final String TOP_DATA = "topData";
    public static final String RV_DATA = "getListData";
    public static final String LIST_LAW = "getLawList";

    public static final String TOP_DATA_EXAMINATION = "getExaminationClassData";

    /**
     * 题库 课程数据
     */
    private MutableLiveData<List<MyHwClassEntity>> classData_ = new MutableLiveData<>();
    public LiveData<List<MyHwClassEntity>> classData = classData_;
    /**
     * 题库 列表数据
     */
    private MutableLiveData<List<LearnExamEntity>> rvList_ = new MutableLiveData<>();
    public LiveData<List<LearnExamEntity>> rvList = rvList_;

    private MutableLiveData<ArrayList<ExaminationLawListEntity>> lawList_ = new MutableLiveData<>();
    public LiveData<ArrayList<ExaminationLawListEntity>> lawList = lawList_;

    public MyHomeWorkViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyHomeWorkModel getModel() {
        return new MyHomeWorkModel();
    }

    @Override
    protected void success(String type, Object data) {
        switch (type) {
            case TOP_DATA:
                // Only homework class data is padded; the cast expects an ArrayList for this tag.
                classData_.postValue(paddingList((ArrayList<MyHwClassEntity>) data));
                break;
            // This case is shared by getHwRvData and getExaminationRvData, so rvList holds
            // whichever result posts last.
            case RV_DATA:
                rvList_.postValue((List<LearnExamEntity>) data);
                break;
            case TOP_DATA_EXAMINATION:
                classData_.postValue((ArrayList<MyHwClassEntity>) data);
                break;
            case LIST_LAW:
                lawList_.postValue((ArrayList<ExaminationLawListEntity>) data);
                break;
            // Unknown tags are dropped without reaching errorMsg_.
            default:

                break;
        }

    }

    @Override
    protected Boolean failed(String type, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(type, code, msg));
        return null;
    }

    /**
     * 在第一位添加 全部
     */
    private List<MyHwClassEntity> paddingList(ArrayList<MyHwClassEntity> entities) {
        // Mutates each class in place and returns the same list. For example, stages A (laws 1, 2)
        // and B (laws 2, 3) become [全部: 全部, 1, 2, 3], [A: 全部, 1, 2], [B: 全部, 2, 3].
        for (MyHwClassEntity stringEntity : entities) {
            MyHwClassEntity.StageListDTO stageListDTO = new MyHwClassEntity.StageListDTO("", "全部");
            MyHwClassEntity.StageListDTO.LawListDTO lawListDTO = new MyHwClassEntity.StageListDTO.LawListDTO("", "全部");
            // Keyed by law id, with the "全部" entry under "". A law id found in several stages
            // appears once, at its first position, holding the last stage's object; a law whose id
            // is "" would replace the "全部" entry.
            LinkedHashMap<String, MyHwClassEntity.StageListDTO.LawListDTO> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("", lawListDTO);
            List<MyHwClassEntity.StageListDTO.LawListDTO> lawListDTOS = new ArrayList<>();
            for (MyHwClassEntity.StageListDTO stage : stringEntity.getStageList()) {
                for (MyHwClassEntity.StageListDTO.LawListDTO law : stage.getLawList()) {
                    linkedHashMap.put(law.getId(), law);
                }
                // Each stage's own "全部" entry is added only after that stage's laws were copied
                // into the map, so it is not merged into the combined list.
                MyHwClassEntity.StageListDTO.LawListDTO allLaw = new MyHwClassEntity.StageListDTO.LawListDTO("", "全部");
                stage.getLawList().add(0, allLaw);
            }
            lawListDTOS.addAll(linkedHashMap.values());
            stageListDTO.setLawList(lawListDTOS);
            // The combined stage goes in front only after the stage loop ends, because inserting
            // into the list being iterated would throw ConcurrentModificationException.
            stringEntity.getStageList().add(0, stageListDTO);
        }

        return entities;
    }

    /**
     * 获取指定分类的数据
     */
    public List<LawEntity> getClassLawList(String classId) {
        // Reads the value already dispatched on the main thread. Returns null for no data, an
        // empty classId or no matching class; otherwise it returns a new list headed by
        // LawEntity.getNullEntity().
        if (lawList.getValue() == null || lawList.getValue().size() == 0 || TextUtils.isEmpty(classId)) {
            return null;
        }
        for (ExaminationLawListEntity tmp :
                lawList.getValue()) {
            if (classId.equals(tmp.getId())) {
                List<LawEntity> list = new ArrayList<>();
                list.add(LawEntity.getNullEntity());
                list.addAll(tmp.getLawList());
                return list;
            }
        }

        return null;
    }

    /**
     * Same lookup over typeList. A matching class whose type list is null or empty also yields
     * null, and the search stops at the first matching id.
     */
    public List<LawEntity> getClassTypeList(String classId) {
        if (lawList.getValue() == null || lawList.getValue().size() == 0 || TextUtils.isEmpty(classId)) {
            return null;
        }
        for (ExaminationLawListEntity tmp :
                lawList.getValue()) {
            if (classId.equals(tmp.getId())) {
                if (!ObjectUtils.isEmpty(tmp.getTypeList())) {
                    List<LawEntity> list = new ArrayList<>();
                    list.add(LawEntity.getNullEntity());
                    list.addAll(tmp.getTypeList());
                    return list;
                }
                return null;
            }
        }

        return null;
    }

    public void getTopData() {
        model.getTopData(TOP_DATA);
    }

    public void getHwRvData(String classId, String stageId, String lawId, String status) {
        model.getListData(RV_DATA, classId, stageId, lawId, status);
    }

    /**
     * @param classId 课程id
     * @param lawId   科目id
     * @param typeId  类型id
     */
    public void getExaminationRvData(String classId, String lawId, String typeId) {
        model.getExaminationRvData(RV_DATA, classId, lawId, typeId);
    }



    /**
     * 获取题库下的所有阶段分类 弹窗筛选
     */
    public void getClassListData() {
        model.getClassListData(LIST_LAW);
    }
}

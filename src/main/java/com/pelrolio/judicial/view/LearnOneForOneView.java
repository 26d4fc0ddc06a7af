/*
 * Extends BaseView with callbacks for one-to-one service screens. They deliver the user's own
 * service list, the full service list, one service entity and a date-and-teacher entity, while
 * cancelService receives only an int id.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.MyOneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneDateTeacherEntity;
import com.pelrolio.judicial.entity.OneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneGetServiceEntity;

import java.util.ArrayList;

public interface LearnOneForOneView extends BaseView{
    void getMyServiceList(ArrayList<MyOneForOneEntity> entities);
    void getServiceList(ArrayList<OneForOneEntity> entities);
    void getService(OneForOneGetServiceEntity entity);
    void cancelService(int id);
    void getDateAndTeachers(OneForOneDateTeacherEntity entity);
}

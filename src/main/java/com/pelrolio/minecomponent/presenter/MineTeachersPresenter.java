package com.pelrolio.minecomponent.presenter;

/**
 * Appointment paging takes pageNum as a String, unlike the int page numbers in sibling presenters.
 */
public interface MineTeachersPresenter {
    /**
     * 加载讲师
     *
     * @param requestTag
     * @param id
     */
    void loadTeachers(String requestTag, String id);

    /**
     * 获取预约记录的列表
     * @param requestTag
     * @param id
     * @param pageNum
     */
    void loadAppointmentList(final String requestTag, String id, String pageNum);

    /**
     * 预约
     * @param requestTag
     * @param id
     */
    void goAppointment(String requestTag, String id);
}

/*
 * One stage open for appointment: class and stage ids, the stage name, a bookable count and the
 * stage's teachers, each with an image, name, id and lawName. Every field is a read-only string,
 * bookableCount included, so callers must parse it before doing arithmetic. teacherList is null
 * rather than empty when absent.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineAppointmentPhaseListEntity {
    private String bookableCount;
    private String classId;
    private String stageId;
    private String stageName;
    private List<TeacherListDTO> teacherList;

    public String getBookableCount() {
        return bookableCount;
    }

    public String getClassId() {
        return classId;
    }

    public String getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public List<TeacherListDTO> getTeacherList() {
        return teacherList;
    }

    public static class TeacherListDTO {
        private String image;
        private String lawName;
        private String teacherId;
        private String teacherName;

        public String getImage() {
            return image;
        }

        public String getLawName() {
            return lawName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}

/*
 * A work date with its list of TimeListDTO slots, each an id and a display time string; read-only,
 * with every field null until set by reflection.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineAppiontmentCourseEntiti {
    private List<TimeListDTO> timeList;
    private String workDate;

    public List<TimeListDTO> getTimeList() {
        return timeList;
    }

    public String getWorkDate() {
        return workDate;
    }

    public static class TimeListDTO {
        private String id;
        private String showTime;

        public String getId() {
            return id;
        }

        public String getShowTime() {
            return showTime;
        }
    }
}

/*
 * A three-level serializable tree of province, city and county, each level holding an id and a
 * name. The lists are stored by reference and can be null when not set. Callers must check them
 * before walking down a level. The province's picker text and toString both return its name.
 */
package com.pelrolio.app.entity.mineentity;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities and counties (the address picker's data).
 */
public class AreaEntity implements Serializable {
    private String areaId;
    private String areaName;
    private List<CityBean> cities;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    /**
     * The text the address picker shows for this province.
     */
    public String getPickerViewText() {
        // Returns the same value as toString, so a null name gives null here too.
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }

    /**
     * The middle level, a city holding its counties. The counties list may be null.
     */
    public static class CityBean implements Serializable {
        private String areaId;
        private String areaName;
        private List<CountyBean> counties;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<CountyBean> getCounties() {
            return counties;
        }

        public void setCounties(List<CountyBean> counties) {
            this.counties = counties;
        }
    }

    /**
     * The leaf level, with no children.
     */
    public static class CountyBean implements Serializable {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}

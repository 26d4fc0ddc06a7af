/*
 * Read-only listing with string flags and ids at the top level, then columnList. Each column entry
 * carries code, name, type, packageId and a picture url.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaPackageVipListEntity {
    /**
     * powerFlag and isHaving are strings, not booleans, and nothing here defines their accepted
     * values.
     */
    private String powerFlag;
    private String isHaving;
    private String appTmUrl;
    private String phaseLb;
    private String chapterId;
    private List<ColumnListBean> columnList;

    public String getPowerFlag() {
        return powerFlag;
    }

    public String getIsHaving() {
        return isHaving;
    }

    public String getAppTmUrl() {
        return appTmUrl;
    }

    public String getPhaseLb() {
        return phaseLb;
    }

    public String getChapterId() {
        return chapterId;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    /**
     * All five fields are strings with getters only; any value never filled comes back as null.
     */
    public static class ColumnListBean {
        private String code;
        private String name;
        private String type;
        private String packageId;
        private String pic;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPic() {
            return pic;
        }
    }
}

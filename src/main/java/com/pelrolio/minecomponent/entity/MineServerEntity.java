/*
 * Read-only wrapper of two lists, one of typed service rows and one of untyped objects; with no
 * setters, both stay null unless filled elsewhere.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineServerEntity {
    private List<BuyServicesListBean> buyServicesList;
    /**
     * Elements are plain Object, so callers must cast or inspect each entry.
     */
    private List<Object> ordersPowersList;

    public List<BuyServicesListBean> getBuyServicesList() {
        return buyServicesList;
    }

    public List<Object> getOrdersPowersList() {
        return ordersPowersList;
    }

    /**
     * One row of the first list: three strings read through getters only.
     */
    public static class BuyServicesListBean {
        private String id;
        private String power;
        private String type;

        public String getId() {
            return id;
        }

        public String getPower() {
            return power;
        }

        public String getType() {
            return type;
        }
    }
}

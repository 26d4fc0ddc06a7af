/*
 * Same shape as the objective id list, but here the list field is cl and its row type is ClBean.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class PracticeSubjectiveIdsEntity {
    private List<ClBean> cl;

    public List<ClBean> getCl() {
        return cl;
    }

    public static class ClBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}

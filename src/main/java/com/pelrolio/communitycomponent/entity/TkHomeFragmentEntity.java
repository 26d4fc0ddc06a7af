/*
 * Holds home-screen figures and ad lists: days, num, rate and the error, collect and note counts,
 * the kgExclusive and zgExclusive strings, and two lists of AdListBean. There are no setters, so
 * values can only be filled by reflection. The counts are strings, so they can be shown as they
 * are, but any sum needs parsing and a null check first.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class TkHomeFragmentEntity {
    private String days;
    private String num;
    private String rate;
    /**
     * adList and adListSo share the AdListBean type, so code that handles one list can take the
     * other unchanged.
     */
    private List<AdListBean> adList;
    private List<AdListBean> adListSo;
    private String kgExclusive;
    private String zgExclusive;
    private String errorCount;
    private String collectCount;
    private String noteCount;

    public String getDays() {
        return days;
    }

    public String getNum() {
        return num;
    }

    public String getRate() {
        return rate;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public List<AdListBean> getAdListSo() {
        return adListSo;
    }

    public String getKgExclusive() {
        return kgExclusive;
    }

    public String getZgExclusive() {
        return zgExclusive;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getNoteCount() {
        return noteCount;
    }

    /**
     * One ad entry holding type, imgUrl, detailsLink and name strings, each readable only through
     * its getter.
     */
    public static class AdListBean {
        private String type;
        private String imgUrl;
        private String detailsLink;
        private String name;

        public String getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDetailsLink() {
            return detailsLink;
        }

        public String getName() {
            return name;
        }
    }
}

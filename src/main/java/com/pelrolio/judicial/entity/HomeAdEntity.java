/*
 * Carries a gold count, an opening entry typed as a splash list bean, and an index popup. The
 * popup decides through needShow whether it has anything to display.
 */
package com.pelrolio.judicial.entity;

public class HomeAdEntity {
    /**
     * Plain int, so it reads 0 when never set.
     */
    private int gold;
    private SplashEntity.StartImListBean open;
    private IndexBean index;

    public int getGold() {
        return gold;
    }

    public SplashEntity.StartImListBean getOpen() {
        return open;
    }

    public IndexBean getIndex() {
        return index;
    }

    /**
     * Popup data: a display link plus jump type, link and parameter strings.
     */
    public static class IndexBean {
        private String id;
        private String title;
        private String type;
        private String showLink;
        private String jumpType;
        private String jumpLink;
        private String jumpParam;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getShowLink() {
            return showLink;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getJumpParam() {
            return jumpParam;
        }

        /**
         * A popup is shown only when it has an image to show.
         */
        public boolean needShow() {
            // A null link and an empty link both give false; a link of one space counts as content
            // and gives true.
            return showLink != null && showLink.length() > 0;
        }
    }
}

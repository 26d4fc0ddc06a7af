/*
 * Models a three-level form: a top record with id, title and summary holds a list of named types,
 * and each type holds a list of items. Each item gives the input metadata for one entry. Apart
 * from setDefVal, every member is a getter, so this structure is filled from outside the class and
 * then read.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineEvaluateEntity {
    private String id;
    private String summary;
    private String title;
    /**
     * Null unless filled from outside; no code here creates the list.
     */
    private List<TypesBean> types;

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    /**
     * Groups items under one name; its items list can be null in the same way as types.
     */
    public static class TypesBean {
        private List<ItemsBean> items;
        private String name;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        /**
         * Describes one form entry; defVal is its only writable field, so the current value can
         * change while the form definition stays fixed.
         */
        public static class ItemsBean {
            private String defVal;
            private String id;
            private String inputType;
            /**
             * A primitive int, so a missing value reads as 0, not null; with minSize it bounds the
             * entry size, e.g. 0 to 200.
             */
            private int maxSize;
            private int minSize;
            /**
             * Kept as a string, not a boolean, so callers compare its text; it is null if absent.
             */
            private String required;
            private String summary;
            private String title;
            private String type;

            public String getDefVal() {
                return defVal;
            }

            /**
             * Lets callers overwrite the default value in place, e.g. with what the user typed
             * before the form is sent.
             */
            public void setDefVal(String defVal) {
                this.defVal = defVal;
            }

            public String getId() {
                return id;
            }

            public String getInputType() {
                return inputType;
            }

            public int getMaxSize() {
                return maxSize;
            }

            public int getMinSize() {
                return minSize;
            }

            public String getRequired() {
                return required;
            }

            public String getSummary() {
                return summary;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}

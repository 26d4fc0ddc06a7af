/*
 * Holds one coupon record in plain mutable fields, each with a matching getter and setter and no
 * checks or conversions.
 */
package com.pelrolio.minecomponent.entity;

/**
 * 我的优惠券
 */

public class MineCouponEntity {

        private String name;

        private String sytj;

        private String state;

        /**
         * Kept as a String, so callers must parse it before using it as a number.
         */
        private String je;

        private String productType;

        /**
         * Stored as text, not as a timestamp, so comparing end times needs parsing first.
         */
        private String endTime;
        /**
         * Boxed Integer, so it reads null until set, and unboxing it to int in that state throws
         * NullPointerException.
         */
        private Integer prodId;

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public String getSytj() {
                return sytj;
        }

        public void setSytj(String sytj) {
                this.sytj = sytj;
        }

        public String getState() {
                return state;
        }

        public void setState(String state) {
                this.state = state;
        }

        public String getJe() {
                return je;
        }

        public void setJe(String je) {
                this.je = je;
        }

        public String getProductType() {
                return productType;
        }

        public void setProductType(String productType) {
                this.productType = productType;
        }

        public String getEndTime() {
                return endTime;
        }

        public void setEndTime(String endTime) {
                this.endTime = endTime;
        }

        public Integer getProdId() {
                return prodId;
        }

        public void setProdId(Integer prodId) {
                this.prodId = prodId;
        }
}

/*
 * Wraps a single long field t with a getter and setter; t defaults to 0.
 */
package com.pelrolio.communitycomponent.entity;

public class DbUpdateSccessEntity {
        private long t;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}

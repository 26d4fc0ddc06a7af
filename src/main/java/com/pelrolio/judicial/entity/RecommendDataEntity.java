/*
 * Holds three HomeFragmentFunctionEntity objects, kgb, zgb and gkzb, each set and read on its own
 * through plain accessors.
 */
package com.pelrolio.judicial.entity;

public class RecommendDataEntity {
    //  kgb: {},zgb: {},gkzb: {}
    private HomeFragmentFunctionEntity kgb;
    private HomeFragmentFunctionEntity zgb;
    /**
     * All three fields share one type, so swapping two setter calls still compiles and silently
     * mixes up the entries.
     */
    private HomeFragmentFunctionEntity gkzb;

    public HomeFragmentFunctionEntity getKgb() {
        return kgb;
    }

    public void setKgb(HomeFragmentFunctionEntity kgb) {
        this.kgb = kgb;
    }

    public HomeFragmentFunctionEntity getZgb() {
        return zgb;
    }

    public void setZgb(HomeFragmentFunctionEntity zgb) {
        this.zgb = zgb;
    }

    public HomeFragmentFunctionEntity getGkzb() {
        return gkzb;
    }

    public void setGkzb(HomeFragmentFunctionEntity gkzb) {
        this.gkzb = gkzb;
    }
}

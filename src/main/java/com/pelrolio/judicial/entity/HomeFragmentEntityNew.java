/*
 * Groups a list of function entries with one banner list entity so both travel as a single object.
 * Both fields start null until their setters run, and the setters keep the passed objects by
 * reference.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class HomeFragmentEntityNew {

    private ArrayList<HomeFragmentFunctionEntity> functionList;
    private BannerListEntity banerList;

        public ArrayList<HomeFragmentFunctionEntity> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(ArrayList<HomeFragmentFunctionEntity> functionList) {
        this.functionList = functionList;
    }

    public BannerListEntity getBanerList() {
        return banerList;
    }

    public void setBanerList(BannerListEntity banerList) {
        this.banerList = banerList;
    }

}

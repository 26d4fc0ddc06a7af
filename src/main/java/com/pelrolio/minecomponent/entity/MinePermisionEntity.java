package com.pelrolio.minecomponent.entity;

public class MinePermisionEntity {
    private String name;
    private String showFlag;
    private String twoMenuList;

    public String getName() {
        return name;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public String getTwoMenuList() {
        return twoMenuList;
    }
}

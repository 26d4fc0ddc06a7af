/*
 * Holds a class id and name read-only, plus a mutable select flag that starts false and is changed
 * only by callers.
 */
package com.pelrolio.minecomponent.entity;

public class MineUserClassesEntity {
    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

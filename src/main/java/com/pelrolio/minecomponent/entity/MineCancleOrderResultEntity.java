/*
 * Pairs a success flag with an int position; the constructor takes success first and position
 * second, and no setters exist, so neither value changes after construction.
 */
package com.pelrolio.minecomponent.entity;

public class MineCancleOrderResultEntity {
    private int position;
    private boolean success;

    public MineCancleOrderResultEntity(boolean success, int position) {
        this.success = success;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSuccess() {
        return success;
    }
}

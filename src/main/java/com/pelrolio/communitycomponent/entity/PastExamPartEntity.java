/*
 * Read-only part record: id and name, int doNum and total, an isContinue flag and an int
 * lastPosition. When unfilled, the numbers read 0 and the flag reads false.
 */
package com.pelrolio.communitycomponent.entity;

public class PastExamPartEntity {
    private String id;
    private String name;
    private int doNum;
    private int total;
    private boolean isContinue;
    private int lastPosition;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDoNum() {
        return doNum;
    }

    public int getTotal() {
        return total;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}

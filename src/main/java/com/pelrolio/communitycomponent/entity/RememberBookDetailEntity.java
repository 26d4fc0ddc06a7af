/*
 * Holds a materialId and content, both read-only, plus a finish flag that starts false and can be
 * changed with setFinish.
 */
package com.pelrolio.communitycomponent.entity;

public class RememberBookDetailEntity {
    private String materialId;
    private boolean finish;
    private String content;

    public String getMaterialId() {
        return materialId;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Carries the current and the new password as write-only strings.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestPasswordEntity {
    private String newPassword;
    private String password;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Holds a current password and a new password as plain strings, written through setters and never
 * read back here.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPasswordEntity {
    private String password;
    private String newPassword;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}

/*
 * One-method, no-argument callback interface, so callers can pass it as a lambda.
 */
package com.pelrolio.app.view;

public interface OnPermissionListener {
    void hasPermission();
}

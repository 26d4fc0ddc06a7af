/*
 * Abstract activity base that adds the EasyPermissions permission-result callbacks to
 * BaseActivity, leaving their bodies to subclasses.
 */
package com.pelrolio.app.base;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class ShareBaseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
}

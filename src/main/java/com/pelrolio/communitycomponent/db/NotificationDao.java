/*
 * Empty class with no fields or methods, so it performs no database work.
 */
package com.pelrolio.communitycomponent.db;

public class NotificationDao {
}

/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.pelrolio.communitycomponent.entity;

public class ReportFromHistoryEntity {
}

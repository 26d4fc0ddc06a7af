/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.pelrolio.communitycomponent.entity;

public class AnswerSheetDataEntity {
}

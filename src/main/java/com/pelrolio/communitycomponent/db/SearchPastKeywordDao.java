/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrolio.communitycomponent.db;

public class SearchPastKeywordDao {
}

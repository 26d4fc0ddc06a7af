/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestEduceEntity {
}

/*
 * Declares no fields or methods; instances carry no state of their own.
 */
package com.pelrolio.communitycomponent.base;

public class TkBaseEntity {
}

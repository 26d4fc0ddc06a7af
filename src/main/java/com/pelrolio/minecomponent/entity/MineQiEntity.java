/*
 * Declares no fields or methods, so instances carry no state and differ only by identity.
 */
package com.pelrolio.minecomponent.entity;

public class MineQiEntity {
}

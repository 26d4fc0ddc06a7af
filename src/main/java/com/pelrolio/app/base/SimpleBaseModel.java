/*
 * Concrete model with no requests of its own, for view models needing none.
 */
package com.pelrolio.app.base;

public class SimpleBaseModel extends BaseModel {
}

// A plain stand-in for the CC document (whiteboard) SDK, written from its callers: a marker
// annotation on a parameter.
package com.bokecc.doc.docsdk.core.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface d {
}

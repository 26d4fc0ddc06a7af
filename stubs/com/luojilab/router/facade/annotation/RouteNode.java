// Stand-in for the DDComponent router annotation (com.luojilab.router.facade.annotation.RouteNode),
// which no registry serves. Marks an activity reachable by a "DDComp://host/path" URI; the route
// tables in com.luojilab.gen.router are written by hand, so nothing reads it at run time.
package com.luojilab.router.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RouteNode {
    String path();

    String desc() default "";
}

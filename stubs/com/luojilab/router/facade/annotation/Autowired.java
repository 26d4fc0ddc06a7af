// Stand-in for the DDComponent router annotation (com.luojilab.router.facade.annotation.Autowired),
// which no registry serves. Marks a field that the class's checked-in X$$Router$$Autowired
// injector fills from the intent extras.
package com.luojilab.router.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";

    boolean required() default false;
}

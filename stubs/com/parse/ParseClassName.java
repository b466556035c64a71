/*
 * Stand-in for the Parse Android SDK (1.8/1.9 API): @ParseClassName, the stored class name of a
 * ParseObject subclass (read by ParseObject.registerSubclass and the subclass's constructor).
 */
package com.parse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParseClassName {
  String value();
}

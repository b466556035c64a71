/*
 * Marker annotation with no members; without @Retention it cannot be seen through reflection at
 * runtime.
 */
package com.melribex.voca.model;

public @interface Entity {

}

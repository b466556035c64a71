/*
 * Empty marker interface that TimestampedValue implements.
 */
package com.melribex.voca.model;

public interface Timestamped {

}

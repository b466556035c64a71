/*
 * Supplies a value on demand; RateLimitedLoop casts it to Boolean to decide whether to keep
 * looping.
 */
package com.melribex.voca.services.media.async;

public interface Condition {
    Object evaluate();
}

/*
 * One unit of work, which RateLimitedLoop calls each time its interval has elapsed.
 */
package com.melribex.voca.services.media.async;

public interface FrameAction {

    void tick();
}

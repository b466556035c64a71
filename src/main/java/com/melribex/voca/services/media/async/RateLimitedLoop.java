/*
 * Repeatedly polls a condition, runs the action whenever the interval has passed, and sleeps
 * delayMillis between polls.
 */
package com.melribex.voca.services.media.async;

public class RateLimitedLoop {

    private double intervalSeconds;
    private FrameAction action;
    private long delayMillis;

    public RateLimitedLoop(double intervalSeconds, FrameAction action, long delayMillis) {
        this.intervalSeconds = intervalSeconds;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    private FrameAction getAction() {
        return action;
    }

    private double getIntervalSeconds() {
        return intervalSeconds;
    }

    private long getDelayMillis() {
        return delayMillis;
    }

    public void runWhile(Condition c) {
        long intervalNanoseconds = (long) (getIntervalSeconds() * 1000000000);
        Long lastTick = null; // tick time in ns
        while ((Boolean) c.evaluate()) {
            long now = System.nanoTime();
            // The first pass ticks at once, and each later tick advances lastTick by exactly one
            // interval, so lateness is not carried forward: with a 100 ms interval, a tick seen at
            // 130 ms sets lastTick to 100 ms and the next tick is due at 200 ms.
            if (lastTick == null || now - lastTick >= intervalNanoseconds) {
                getAction().tick();
                if (lastTick != null) {
                    long delta = now - lastTick;
                    long adjustment = delta - intervalNanoseconds;
                    lastTick = now - adjustment;
                } else {
                    lastTick = now;
                }
            }
            // With a delay of zero or less the loop busy-polls without sleeping; an interrupt
            // during the sleep is swallowed, and polling continues until the condition turns
            // false.
            if (getDelayMillis() > 0) {
                try {
                    Thread.sleep(getDelayMillis());
                } catch (InterruptedException ignored) {
                }
            }
        }
    }
}

// Framework stand-in.
package kd.ebg.aqap.common.core.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong NEXT = new AtomicLong();

    public static String genSequence() {
        return "REQ" + NEXT.incrementAndGet();
    }
}

// Framework stand-in.
package kd.ebg.egf.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong NEXT = new AtomicLong();

    public static String gen8Sequence() {
        return String.format("%08d", NEXT.incrementAndGet());
    }
}

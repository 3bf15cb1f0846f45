package com.dalvitro.dalvitro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Runs the main looper while the app's requests answer on other threads. */
public final class Waits {
    private Waits() {
    }

    /**
     * Idles the main looper until the condition holds; false when it doesn't within the time.
     * While waiting, a condition that throws (a view or an adapter not there yet) counts as not
     * holding; at the end it is asked once more, and what it throws then goes to the test.
     */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException notYet) {
                // asked again below, or at the end
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Idles the main looper until the value is the expected one; fails showing both when it isn't within the time. */
    public static <T> void untilEquals(String message, T expected, Supplier<T> actual, long millis) {
        until(() -> java.util.Objects.equals(expected, actual.get()), millis);
        assertEquals(message, expected, actual.get());
    }

    public static <T> void untilEquals(T expected, Supplier<T> actual, long millis) {
        untilEquals(null, expected, actual, millis);
    }
}

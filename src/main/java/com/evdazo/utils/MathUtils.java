/*
 * Picks uniform random ints from one shared Random.
 */
package com.evdazo.utils;

import java.util.Random;

public class MathUtils {
    private static final Random random = new Random();

    /**
     * A random int from min to max, both included.
     */
    public static int get_random_int(int min, int max) {
        // For min 3 and max 5, nextInt(3) gives 0 to 2, so the result is 3 to 5.
        return min + random.nextInt(max - min + 1);
    }
}

/*
 * Static helpers for int-coded enum values numbered from 1: comparison, equality, zero-based
 * ordinal and a prefix copy of the 1..10 table. A zero argument makes each of the first three
 * throw NullPointerException through throw null.
 */
package androidx.compose.animation.core;

public final class AnimationEndReason$EnumUnboxingSharedUtility {
    public static final int[] $VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static int compareTo(int i, int i2) {
        if (i == 0 || i2 == 0) {
            throw null;
        }
        return i - i2;
    }

    public static boolean equals(int i, int i2) {
        if (i != 0) {
            return i == i2;
        }
        throw null;
    }

    public static int ordinal(int i) {
        if (i != 0) {
            // For example, 3 gives ordinal 2.
            return i - 1;
        }
        throw null;
    }

    public static int[] values(int length) {
        int[] result = new int[length];
        // A length above 10 makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy($VALUES, 0, result, 0, length);
        return result;
    }
}

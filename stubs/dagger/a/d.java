/*
 * Stand-in for Dagger's internal Preconditions under the name that the code uses; hands on to
 * dagger.internal.Preconditions.
 */
package dagger.a;

import dagger.internal.Preconditions;

public final class d {

    private d() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}

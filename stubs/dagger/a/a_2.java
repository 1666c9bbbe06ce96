/*
 * Stand-in for Dagger's internal DoubleCheck under the name that the code uses; hands on to
 * dagger.internal.DoubleCheck.
 */
package dagger.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2 {

    private a_2() {
    }

    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}

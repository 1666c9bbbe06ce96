/*
 * Stand-in for Dagger's internal MembersInjectors under the name that the code uses; hands on to
 * dagger.internal.MembersInjectors.
 */
package dagger.a;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class c {

    private c() {
    }

    public static <T> MembersInjector<T> a() {
        return MembersInjectors.noOp();
    }
}

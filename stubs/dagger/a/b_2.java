/*
 * Stand-in for Dagger's internal Factory under the name that the code uses; it is
 * dagger.internal.Factory.
 */
package dagger.a;

import dagger.internal.Factory;

public interface b_2<T> extends Factory<T> {
}

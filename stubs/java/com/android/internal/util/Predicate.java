/*
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which Android 9 (API 28)
 * dropped: Fresco 1.9's image pipeline still names it, so without it Fresco cannot start there
 * (nor on the host's API 35). The same one-method interface; the platform's own is used where it
 * exists.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}

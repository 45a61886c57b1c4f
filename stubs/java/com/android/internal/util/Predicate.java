package com.android.internal.util;

/**
 * Stands in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.9's
 * memory caches name and which Android no longer ships (API 28 on): the same one-method interface.
 */
public interface Predicate<T> {

    boolean apply(T t);
}

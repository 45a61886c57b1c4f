/*
 * Declares no constants, so values() is empty and the type has no instances.
 */
package com.meldezo.newapi.common.enums;

public enum TimeSortEnum {
    ;
}

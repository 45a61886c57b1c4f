/*
 * Adds nothing to BaseActivity; subclasses get all of its behavior.
 */
package com.meldezo.base;

public class BaseFragmentActivity extends BaseActivity {
}

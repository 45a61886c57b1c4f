/*
 * Declares an empty class with no fields or methods.
 */
package com.meldezo.widget.recyclerrefresh.simpleex;

public class GreatSchoolListPresenter {
}

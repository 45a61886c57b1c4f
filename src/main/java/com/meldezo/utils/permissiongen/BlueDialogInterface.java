/*
 * Declares argument-free show and hide operations for a dialog-like component.
 */
package com.meldezo.utils.permissiongen;

public interface BlueDialogInterface {
    void show();

    void hide();
}

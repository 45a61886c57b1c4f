/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.meldezo.message.exception;

public class UnLoginException extends Exception {
    public UnLoginException(String msg) {
        super(msg);
    }
}

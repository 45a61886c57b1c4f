/*
 * Pairs a time string with a failure message; both are plain Strings, stored and returned
 * unchanged, possibly null.
 */
package com.meldezo.model.refresh;

public class TimeFaild {

    private String Time;
    private String FaildMsg;

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getFaildMsg() {
        return FaildMsg;
    }

    public void setFaildMsg(String FaildMsg) {
        this.FaildMsg = FaildMsg;
    }
}

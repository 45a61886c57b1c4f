/*
 * Holds one certificate's image Url and whether it waits for review; the no-argument constructor
 * leaves Url null and IsWaitReview false until the setters run.
 */
package com.meldezo.model.broker;

/**
 * <pre>
 *     desc   :经纪人证书状态
 * </pre>
 */

public class CertificateStatus {
    private String Url;
    private boolean IsWaitReview;

    public CertificateStatus() {
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isWaitReview() {
        return IsWaitReview;
    }

    public void setIsWaitReview(boolean isWaitReview) {
        IsWaitReview = isWaitReview;
    }
}

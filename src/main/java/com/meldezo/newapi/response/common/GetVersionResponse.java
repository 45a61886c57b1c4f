/*
 * Holds version text, a URL, a size as a double (19.41 in the sample), content text and a
 * forced-update flag. No version comparison happens here.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.newapi.base.BaseNetResponse;

public class GetVersionResponse extends BaseNetResponse {

    /**
     * Version :
     * Url :
     * Size : 19.41
     * Content : 更新内容
     * IsForcedUpdate : false
     */

    private String Version;
    private String Url;
    private double Size;
    private String Content;
    /**
     * A primitive boolean, so an instance never given a value reports false from isIsForcedUpdate.
     */
    private boolean IsForcedUpdate;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public double getSize() {
        return Size;
    }

    public void setSize(double Size) {
        this.Size = Size;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public boolean isIsForcedUpdate() {
        return IsForcedUpdate;
    }

    public void setIsForcedUpdate(boolean IsForcedUpdate) {
        this.IsForcedUpdate = IsForcedUpdate;
    }

}

/*
 * Collects feedback text, a person, a link and a visibility flag on top of BaseNetRequest, through
 * getters and setters that copy values in and out unchanged.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseNetRequest;

public class FeedbackRequest extends BaseNetRequest {

    /**
     * CustId :
     * Content : string
     * Person : string
     * Link : string
     * IsPublic : true
     */

    private String CustId;
    private String Content;
    private String Person;
    private String Link;
    /**
     * Starts as true, so a request is public unless setIsPublic changes it; passing null there
     * leaves the field null rather than restoring the default.
     */
    private Boolean IsPublic = true;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String CustId) {
        this.CustId = CustId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String Person) {
        this.Person = Person;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public Boolean getIsPublic() {
        return IsPublic;
    }

    public void setIsPublic(Boolean IsPublic) {
        this.IsPublic = IsPublic;
    }
}

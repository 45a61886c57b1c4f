/*
 * Request naming a single template by a nullable Integer id, with nothing else beyond inherited
 * members.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetRequest;

public class NewGetTemplateRequest extends BaseNetRequest {

    private Integer Id;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }
}

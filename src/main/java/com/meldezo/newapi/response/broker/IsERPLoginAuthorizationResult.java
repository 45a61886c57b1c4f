/*
 * Response with a single boolean authorization flag on top of BaseNetResponse.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseNetResponse;

public class IsERPLoginAuthorizationResult extends BaseNetResponse {

    /**
     * IsAuthorization : 是否授权
     */

    private boolean IsAuthorization;

    /**
     * Defaults to false when never set.
     */
    public boolean isIsAuthorization() {
        return IsAuthorization;
    }

    public void setIsAuthorization(boolean isAuthorization) {
        IsAuthorization = isAuthorization;
    }
}

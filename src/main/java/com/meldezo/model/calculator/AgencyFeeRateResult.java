/*
 * Response bean holding each agency company's commission standards; companies is public as well as
 * reachable through its accessors, and is null until set.
 */
package com.meldezo.model.calculator;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  :各中介公司的服务费佣金标准
 * </pre>
 */

public class AgencyFeeRateResult extends BaseNetResponse {
    public static final long serialVersionUID = 3065591362264600597L;


    public ArrayList<AgencyCompany> companies;

    public ArrayList<AgencyCompany> getCompanies() {
        return companies;
    }

    public void setCompanies(ArrayList<AgencyCompany> companies) {
        this.companies = companies;
    }


}

/*
 * Response bean carrying the list of BorrowRate groups; the fixed serialVersionUID keeps the
 * serialized version number constant across recompiles.
 */
package com.meldezo.model.calculator;

import com.meldezo.newapi.base.BaseNetResponse;

import java.util.ArrayList;

/**
 * <pre>
 *     desc  :各贷款利率
 * </pre>
 */

public class BorrowRateResultBean  extends BaseNetResponse {
    private static final long serialVersionUID = -2304485219859545595L;

    public ArrayList<BorrowRate> BorrowRates;

    public ArrayList<BorrowRate> getBorrowRates() {
        return BorrowRates;
    }

    public void setBorrowRates(ArrayList<BorrowRate> borrowRates) {
        BorrowRates = borrowRates;
    }
}

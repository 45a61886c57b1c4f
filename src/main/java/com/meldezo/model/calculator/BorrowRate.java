/*
 * One loan-rate group with a Title and a Start and End kept as plain strings, plus the Rate rows
 * for it; nothing here parses Start or End or compares them.
 */
package com.meldezo.model.calculator;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   :借款利率 和入参相关
 * </pre>
 */

public class BorrowRate {
    public String Start;
    public String End;
    public String Title;
    public ArrayList<Rate> Rates;

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    public String getEnd() {
        return End;
    }

    public void setEnd(String end) {
        End = end;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public ArrayList<Rate> getRates() {
        return Rates;
    }

    public void setRates(ArrayList<Rate> rates) {
        Rates = rates;
    }

}

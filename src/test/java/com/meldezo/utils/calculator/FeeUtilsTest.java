/*
 * Checks the agency fee range worked out from banded rates. A total inside the first band pays
 * that band's rates on all of it, while a total across bands pays each band's rate on its own
 * slice. Totals are given in 万, so 50 means 500,000. The two bands are built in the constructor,
 * so each test sees the same list.
 */
package com.meldezo.utils.calculator;

import static org.junit.Assert.assertEquals;

import com.meldezo.model.calculator.Fee;

import org.junit.Test;

import java.util.ArrayList;

/** The agency-fee bands, as the stand-in's 上海市标准 gives them: 1% to 2% up to 100万, 0.8% to 1.5% above. */
public class FeeUtilsTest {

    private final ArrayList<Fee> shanghai = new ArrayList<>();

    public FeeUtilsTest() {
        shanghai.add(band(0, 100, 0.01f, 0.02f, "100万以下"));
        // The top band is given max -1; a total of 150 reaches it for the 50 above 100.
        shanghai.add(band(100, -1, 0.008f, 0.015f, "100万以上"));
    }

    @Test
    public void aTotalInsideTheFirstBandPaysItsRateOnTheWhole() {
        // 50万 at the lower rate of 1% is 5,000, and at the upper rate of 2% it is 10,000.
        assertEquals(5000f, FeeUtils.getFromFee(50, shanghai), 0f);
        assertEquals(10000f, FeeUtils.getToFee(50, shanghai), 0f);
        // getRate shows the upper rate of each band the total reaches, joined by a slash when
        // there is more than one.
        assertEquals("2.0%", FeeUtils.getRate(50, shanghai));
    }

    @Test
    public void aTotalAboveTheFirstBandPaysEachBandsRateOnItsPart() {
        // 100万 at 1% and the 50万 above it at 0.8%
        assertEquals(14000f, FeeUtils.getFromFee(150, shanghai), 0f);
        // The upper end is 100万 at 2%, which is 20,000, plus 50万 at 1.5%, which is 7,500.
        assertEquals(27500f, FeeUtils.getToFee(150, shanghai), 0f);
        assertEquals("2.0%/1.5%", FeeUtils.getRate(150, shanghai));
    }

    /**
     * Builds one band from bounds in 万, the lower and upper rates as fractions, and its label.
     */
    private static Fee band(float min, float max, float from, float to, String text) {
        Fee fee = new Fee();
        fee.setMin(min);
        fee.setMax(max);
        fee.setFrom(from);
        fee.setTo(to);
        fee.setText(text);
        return fee;
    }
}

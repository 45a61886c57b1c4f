/*
 * Checks PayTaxesCalculator on one sale of 300 with a purchase price of 200, varying the years
 * held, whether it is the only home and the area. Each tax's value and rate are compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterContract.PayTaxesCounterInputBean;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterContract.PayTaxesCounterOutputBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prices are entered in units of 10,000: a total of 300 with a purchase price of 200. */
@RunWith(RobolectricTestRunner.class)
public class PayTaxesCalculatorTest {

    private static PayTaxesCounterOutputBean calc(int years, boolean onlyHome, double area) {
        // Every case uses the same 300 and 200 and passes true as the fourth argument; only the
        // years, area and onlyHome change.
        return new PayTaxesCalculator().calculate(new PayTaxesCounterInputBean(300, 200, years, true, area, onlyHome));
    }

    private static void assertTax(double value, double rate, PayTaxesCalculator.TaxResult r) {
        // Amounts are compared within half a cent, so expected values rounded to two decimals
        // pass; rates must match within 1e-9.
        assertEquals(value, r.getValue(), 0.005);
        assertEquals(rate, r.getTax(), 1e-9);
    }

    @Test
    public void heldUnderTwoYearsOnlyHomeOf90m2() {
        PayTaxesCounterOutputBean b = calc(1, true, 90);
        assertTax(142857.14, 0.05, b.getAddedValueTax());       // 3,000,000 / 1.05 * 5 %
        assertTax(18571.43, 0.0065, b.getAdditionTax());        // 3,000,000 / 1.05 * 0.65 %
        assertTax(28571.43, 0.01, b.getOneDeedTax());           // (3,000,000 - VAT) * 1 %: 90 m2 is not above 90
        assertTax(85714.29, 0.03, b.getTwoDeedTax());           // (3,000,000 - VAT) * 3 %
        // 20 % of the gain (171,428.57) is more than 1 % of price less VAT, so 1 % is taken
        assertTax(28571.43, 0.01, b.getIndividualIncomeTax());
        // Stamp tax and both registration fees are fixed amounts here, reported with rate 0.
        assertTax(5, 0, b.getStampTax());
        assertTax(80, 0, b.getDealRegistrationFee());
        assertTax(80, 0, b.getPledgeRegistrationFee());
    }

    @Test
    public void heldTwoToFiveYearsOnlyHomeAbove90m2() {
        PayTaxesCounterOutputBean b = calc(3, true, 120);
        assertTax(0, 0, b.getAddedValueTax());
        assertTax(0, 0, b.getAdditionTax());
        assertTax(45000, 0.015, b.getOneDeedTax());             // 3,000,000 * 1.5 %
        // 3,000,000 * 3 %, with no VAT taken off first.
        assertTax(90000, 0.03, b.getTwoDeedTax());
        assertTax(30000, 0.01, b.getIndividualIncomeTax());     // 1 % of 3,000,000 < 20 % of 1,000,000
    }

    @Test
    public void heldFiveYearsNotOnlyHome() {
        PayTaxesCounterOutputBean b = calc(5, false, 120);
        assertTax(47619.05, 0.05, b.getAddedValueTax());        // 1,000,000 gain / 1.05 * 5 %
        // 1,000,000 / 1.05 * 0.65 %: with only-home off, the addition tax is also on the gain.
        assertTax(6190.48, 0.0065, b.getAdditionTax());
        assertTax(44285.71, 0.015, b.getOneDeedTax());          // (3,000,000 - 47,619.05) * 1.5 %
        // (3,000,000 - 47,619.05) * 3 % = 88,571.43.
        assertTax(88571.43, 0.03, b.getTwoDeedTax());
        assertTax(0, 0, b.getIndividualIncomeTax());            // five years or more: exempt
    }

    @Test
    public void notOnlyHomeUnderFiveYearsTakesTheTwoPercentShare() {
        // 20 % of (3,000,000 - 2,000,000 - 47,619.05) = 190,476.19 > 2 % of 2,952,380.95 = 59,047.62
        assertTax(59047.62, 0.02, calc(3, false, 90).getIndividualIncomeTax());
    }
}

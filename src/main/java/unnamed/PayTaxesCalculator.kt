/*
 * Computes the taxes and fees for a house sale from one input bean and returns them together as
 * TaxResult values. calculate multiplies price and cost by 10000 and works out value-added tax
 * first. That VAT amount is then fed into the deed tax, computed once for a first home and once
 * otherwise, and into personal income tax. Stamp tax is computed on its own, and the three fixed
 * entries are constants. Each calculator returns a zero amount and a zero rate when its computed
 * amount is not positive.
 */
package unnamed

import android.util.Log
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterContract
import com.meldezo.utils.LogUtil

/**
 * **描述:** 缴税计算器.
 */

class PayTaxesCalculator : PayTaxesCounterContract.PayTaxesCounterPresenter {

    private var inputBean: PayTaxesCounterContract.PayTaxesCounterInputBean? = null

    override fun calculate(inputBean: PayTaxesCounterContract.PayTaxesCounterInputBean): PayTaxesCounterContract.PayTaxesCounterOutputBean {
        this.inputBean = inputBean
        // Example: totalPrice 200 and originalCost 100 with houseAge 1 give price 2,000,000 and
        // VAT 2,000,000 / 1.05 × 0.05 ≈ 95,238.10 at rate 0.05.
        val valueAddedTax: TaxResult = calcValueAddedTax(inputBean.totalPrice * 10000, inputBean.originalCost * 10000, inputBean.houseAge >= 2, inputBean.isSoleHouse)
        val stampTax: TaxResult = calcStampTax(inputBean.totalPrice * 10000, inputBean.originalCost * 10000, inputBean.houseAge >= 2, inputBean.isSoleHouse)
        // The base is price minus VAT. With the example above and an area of 80, the first-home
        // figure is (2,000,000 − 95,238.10) × 0.01 ≈ 19,047.62.
        val firstHomeDeedTax: TaxResult = calcDeedTax(inputBean.totalPrice * 10000, valueAddedTax.value, true, inputBean.houseArea)
        LogUtil.e("契税计算", "首套价格  " + firstHomeDeedTax)
        val otherDeedTax: TaxResult = calcDeedTax(inputBean.totalPrice * 10000, valueAddedTax.value, false, inputBean.houseArea)
        LogUtil.e("契税计算", "二套价格  " + otherDeedTax)
        // The exemption flag is true only for personal sellers with at least five years; everyone
        // else goes through the comparison branch.
        val incomeTax: TaxResult = calcPersonalIncomeTax(inputBean.totalPrice * 10000, inputBean.originalCost * 10000, valueAddedTax.value, stampTax.value, if (inputBean.isPersonal) inputBean.houseAge >= 5 else false, inputBean.isSoleHouse)
        val fixedFive: TaxResult = getFixedFive()
        val fixedEighty: TaxResult = getFixedEighty()
        val fixedEightyOther: TaxResult = getFixedEightyOther()

        return PayTaxesCounterContract.PayTaxesCounterOutputBean(valueAddedTax, stampTax, firstHomeDeedTax, otherDeedTax, incomeTax, fixedFive, fixedEighty, fixedEightyOther)
    }

    /**
     * 印花税：满两年且唯一住房不征收；
     * 满两年非唯一住房按（总价 - 购入价）/ 1.05 × 0.0065 计算；
     * 不满两年按总价 / 1.05 × 0.0065 计算。
     * 税额不大于 0 时税额与税率均为 0。
     */
    fun calcStampTax(price: Double, cost: Double, fiveMore: Boolean, unique: Boolean): TaxResult {
        var tax = 0.0//税率
        var value = 0.0//税额

        if (fiveMore) {//满二
            if (unique)
                value = 0.0
            else {
                tax = 0.0065
                value = (price - cost) / 1.05 * tax
            }
        } else {
            tax = 0.0065
            value = price / 1.05 * tax
        }
        // The rate reset sits inside the first argument, which Kotlin evaluates before reading tax
        // for the second, so a non-positive amount also returns rate 0. For example, a non-unique
        // resale below cost returns TaxResult(0.0, 0.0).
        return TaxResult(if (value <= 0) {
            tax = 0.0
            0.0
        } else value,
                tax)

    }

    /**
     * 增值税：满两年且唯一住房不征收；
     * 满两年非唯一住房按（总价 - 购入价）/ 1.05 × 5% 计算；
     * 不满两年按总价 / 1.05 × 5% 计算。
     * 税额不大于 0 时税额与税率均为 0。
     */
    fun calcValueAddedTax(price: Double, cost: Double, fiveMore: Boolean, unique: Boolean): TaxResult {
        var tax = 0.0//税率
        var value = 0.0//税额
        if (fiveMore) {//满二
            if (unique)
                value = 0.0
            else {
                tax = 0.05
                value = (price - cost) / 1.05 * tax
            }
        } else {
            tax = 0.05
            value = price / 1.05 * tax
        }
        return TaxResult(if (value <= 0) {
            tax = 0.0
            0.0
        } else value,
                tax)
    }

    /**
     * 契税：以（总价 - 扣除额）为基础，
     * 首套且面积不超过 90 平方米按 1%，首套超过 90 平方米按 1.5%，非首套按 3%。
     * 税额不大于 0 时税额与税率均为 0。
     */
    fun calcDeedTax(price: Double, deduction: Double, unique: Boolean, area: Double): TaxResult {
        var tax = 0.0//税率
        var value = 0.0//税额

        // The area comparison is inclusive, so exactly 90 still takes the 1% rate.
        if (unique) {
            if (area <= 90) {
                tax = 0.01
                value = (price - deduction) * tax
                Log.e("契税", "小于90平方首套,($price - $deduction)" + tax + "= " + value)
            } else {
                tax = 0.015
                value = (price - deduction) * tax
                Log.e("契税", "大于90平方首套,($price - $deduction)0.015= " + value)
            }
        } else {// 非首套
            tax = 0.03
            value = (price - deduction) * tax
            Log.e("契税", "大于90平方首套,($price - $deduction)" + tax + "= " + value)
        }

        return TaxResult(
                if (value <= 0) {
                    tax = 0.0
                    0.0
                } else value,
                tax)
    }


    /**
     * 个人所得税：满足免征条件时不征收；
     * 否则取 20% ×（总价 - 购入价 - 增值税）与
     * 1%（唯一住房）或 2%（非唯一住房）×（总价 - 增值税）中的较小者。
     * 税额不大于 0 时税额与税率均为 0。
     */
    fun calcPersonalIncomeTax(price: Double, cost: Double, vat: Double, stamp: Double, five: Boolean, unique: Boolean): TaxResult {
        var tax = 0.0//税率
        var value = 0.0//税额

        if (five) {
            value = 0.0

        } else {
            // Starts from 20% of the gain after VAT, which is kept only while it is strictly
            // smaller than the 1% or 2% figure on price less VAT.
            value = 0.2 * (price - cost - vat)
            if (unique) {
                // With price 2,000,000, cost 1,000,000 and VAT 95,238.10, 20% gives 180,952.38
                // against 1% of 1,904,761.90 = 19,047.62, so a unique house pays 19,047.62 at rate
                // 0.01.
                if (value < 0.01 * (price - vat)) {
                    tax = 0.2
                } else {
                    tax = 0.01
                    value = 0.01 * (price - vat)
                }
            } else {
                if (value < 0.02 * (price - vat)) {
                    tax = 0.2
                } else {
                    tax = 0.02
                    value = 0.02 * (price - vat)
                }
            }
        }
        return TaxResult(if (value <= 0) {
            tax = 0.0
            0.0
        } else value,
                tax)
    }

    /**
     * The fixed entries carry a constant amount with rate 0 and do not depend on the input.
     */
    fun getFixedFive(): TaxResult {
        return TaxResult(5.0, 0.0)
    }

    fun getFixedEighty(): TaxResult {
        return TaxResult(80.0, 0.0)
    }

    fun getFixedEightyOther(): TaxResult {
        return TaxResult(80.0, 0.0)
    }

    override fun onDestroy() {

    }

    /**
     * Equality compares both doubles with compareTo, so NaN equals NaN while 0.0 and -0.0 differ;
     * hashCode uses the same bit-based view of the doubles.
     */
    class TaxResult(val value: Double, var tax: Double) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TaxResult) return false

            if (value.compareTo(other.value) != 0) return false
            if (tax.compareTo(other.tax) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + tax.hashCode()
            return result
        }

        override fun toString(): String {
            return "CallTaxBean(value=$value, tax=$tax)"
        }


    }
}

/*
 * Defines the contract between a tax-calculation presenter and its view: calculate turns one input
 * bean of house-sale figures into an output bean holding eight PayTaxesCalculator.TaxResult
 * values. The input bean is Parcelable so it can be passed between Android components, and the
 * event class pairs an input with the output computed from it.
 */
package com.meldezo.ui.main.calculator.paytaxescounter

import android.os.Parcel
import android.os.Parcelable
import unnamed.BasePresenter2
import unnamed.BaseView
import unnamed.PayTaxesCalculator

interface PayTaxesCounterContract {

    interface PayTaxesCounterPresenter : BasePresenter2 {
        /**
         * Returns the result directly to the caller rather than handing it to the view.
         */
        fun calculate(inputBean: PayTaxesCounterContract.PayTaxesCounterInputBean): PayTaxesCounterContract.PayTaxesCounterOutputBean
    }

    interface PayTaxesCounterView : BaseView<Any>

    data class PayTaxesCounterOutputBean(
            val addedValueTax: PayTaxesCalculator.TaxResult,
            val additionTax: PayTaxesCalculator.TaxResult,
            val oneDeedTax: PayTaxesCalculator.TaxResult,
            val twoDeedTax: PayTaxesCalculator.TaxResult,
            val individualIncomeTax: PayTaxesCalculator.TaxResult,
            val stampTax: PayTaxesCalculator.TaxResult,
            val dealRegistrationFee: PayTaxesCalculator.TaxResult,
            val pledgeRegistrationFee: PayTaxesCalculator.TaxResult
    )

    data class PayTaxesCounterInputBean(
            val totalPrice: Double, var originalCost: Double, var houseAge: Int, var isGeneral: Boolean,
            var houseArea: Double, var isSoleHouse: Boolean) : Parcelable {

        // The seller is a private person: no screen asks otherwise, so the parcel does not carry it.
        var isPersonal = true

        // Booleans are stored as single bytes
        constructor(parcel: Parcel) : this(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte(),
                parcel.readDouble(),
                parcel.readByte() != 0.toByte())

        /**
         * Fields are written in exactly the order the Parcel constructor reads them, so reordering
         * either side alone would shift every later value onto the wrong field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(totalPrice)
            parcel.writeDouble(originalCost)
            parcel.writeInt(houseAge)
            // True is written as 1, and on reading any non-zero byte counts as true.
            parcel.writeByte(if (isGeneral) 1 else 0)
            parcel.writeDouble(houseArea)
            parcel.writeByte(if (isSoleHouse) 1 else 0)
        }

        override fun describeContents(): Int {
            // Zero means the parcel carries no file descriptors.
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild it from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<PayTaxesCounterInputBean> {
            override fun createFromParcel(parcel: Parcel): PayTaxesCounterInputBean {
                return PayTaxesCounterInputBean(parcel)
            }

            override fun newArray(size: Int): Array<PayTaxesCounterInputBean?> {
                // Returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }


    data class PayTaxesCounterEventBus(val payTaxesCounterInputBean: PayTaxesCounterContract.PayTaxesCounterInputBean, val payTaxesCounterOutputBean:PayTaxesCounterContract.PayTaxesCounterOutputBean)

}

package com.meldezo.ui.main.calculator.paytaxescounter

/**
 * The holding-time choices of the tax calculator: the label the list shows and a number of years
 * inside the band, which PayTaxesCalculator compares with 2 and 5.
 */
enum class HouseAgeEnum(val listName: String, val houseAge: Int) {
    NOT_TWO("不满两年", 1),
    FULL_TWO_NOT_FIVE("满两年不满五年", 3),
    FULL_FIVE("满五年", 5)
}

package com.meldezo.ui.main.calculator.paytaxescounter

/**
 * Whether the seller's house is the only one: the label the list shows and its code, 1 for the
 * only house.
 */
enum class HouseCountEnum(val listName: String, val houseCount: Int) {
    SOLE_HOUSE("唯一住房", 1),
    NOT_SOLE_HOUSE("非唯一住房", 0)
}

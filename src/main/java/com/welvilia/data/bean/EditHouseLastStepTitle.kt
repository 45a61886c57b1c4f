/*
 * Holds the labels and entered values for a house-editing form. Each row pairs a fixed title and
 * hint string with an ObservableField that Android data binding can read and write. The titles and
 * hints are plain mutable strings, so changing them does not notify bindings; only the
 * ObservableField values do. Every ObservableField starts with a null value until the form or code
 * sets it.
 */
package com.welvilia.data.bean

import android.databinding.ObservableField

class EditHouseLastStepTitle {
    var buildHouseAgeTitle: String = "建房年代"

    var buildHouseAgeHint: String = "请选择/输入建房年代"

    val completeYear = ObservableField<String>()

    var ownedTypeTitle: String = "产权"

    var ownedTypeHint: String = "请选择/输入产权"

    val ownedType = ObservableField<String>()

    var occupancyTitle: String = "现状"

    var occupancyHint: String = "请选择/输入现状"

    /**
     * The unit strings are separate labels beside their rows; nothing in this class applies them
     * to the values.
     */
    var occupancyUnit: String = "万元"

    val occupancy = ObservableField<String>()

    var matchTitle: String = "配套"

    var matchHint: String = "请选择/输入配套"

    var matchUnit: String = "元/m2"

    val matchInput = ObservableField<String>()

    var furnitureTitle: String = "家具"

    var furnitureHint: String = "请选择/输入家具"

    val furniture = ObservableField<String>()

    var electricTitle: String = "家电"

    var electricHint: String = "请选择/输入家电"

    val electric = ObservableField<String>()

    var originalPriceTitle: String = "原购价"

    var originalPriceHint: String = "请输入原购价"

    val originalPrice = ObservableField<String>()

    var taxTypeTitle: String = "包税费"

    var taxTypeHint: String = "请选择包税费"

    val taxType = ObservableField<String>()

    var managementFeeTitle: String = "管理费"

    var managementFeeHint: String = "请输入管理费"

    val management = ObservableField<String>()

    var costTitle: String = "付款"

    var costHint: String = "请选择/输入付款"

    val cost = ObservableField<String>()

    var commissionTitle: String = "付佣金"

    var commissionhint: String = "请选择/输入付佣金"

    val commission = ObservableField<String>()

    var parkTitle: String = "车位"

    var parkHint: String = "请选择"

    var parkAreaTitle: String = "车位面积"

    var parkAreaHint: String = "请输入面积"

    /**
     * Parking is split into a selected choice and a separate area value, each with its own title
     * and hint.
     */
    val park = ObservableField<String>()

    val parkArea = ObservableField<String>()

    var inspectTitle: String = "看房"

    var inspectHint: String = "请选择"

    var inspectContentTitle: String = "信息"

    var inspectContentHint: String = "请输入信息"

    val inspect = ObservableField<String>()

    val inspectContent = ObservableField<String>()

}

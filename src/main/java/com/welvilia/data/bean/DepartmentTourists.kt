/*
 * Holds a department list alongside a tourists list; either may be null.
 */
package com.welvilia.data.bean

class DepartmentTourists {

    var department: List<DepartmentBean>? = null

    var touristsBeanList: List<TouristsBeanList>? = null
}

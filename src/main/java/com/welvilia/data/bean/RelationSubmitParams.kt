/*
 * Extends the property submit parameters with a load type that defaults to 1 and a refresh flag
 * that defaults to false.
 */
package com.welvilia.data.bean

class RelationSubmitParams: PropertySubmitBean(){
    var loadType = 1

    var isRefresh = false
}

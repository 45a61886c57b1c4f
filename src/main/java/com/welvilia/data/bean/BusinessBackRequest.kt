package com.welvilia.data.bean

/**
 * Bundles six nullable values: business UUID and type, an id, caller, contact UUID and phone type.
 */
class BusinessBackRequest(var businessUuid: String?, var businessType: String?,
                          var bcId: Long?, var caller: String?, var contactUuid: String?, var phoneType: String?)

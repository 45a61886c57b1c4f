package com.welvilia.data.bean

//需要校验资料的data
class NextStepCheck {
    //校验楼栋户室号是否有异常
    var checkCountOfUnNormalProperty: Boolean? = null
    //校验楼栋户室号是否重复
    var checkRepeat: GetCheckRepeat? = null
}

/*
 * Maps each system message kind to a display name, a numeric type code and the notification text
 * shown for it; the codes listed are all distinct, so each identifies one entry.
 */
package com.meldezo.ui.message

enum class SystemMessageTypeEnum(
        val typeName: String,
        /**
         * 消息类型
         */
        val type: Int,
        //**消息文本信息
        val msgInfo: String
) {

    entrust_lease("委托出租", 7, "您收到一条【委托】出租信息"),//委托出租
    entrust_trade("委托出售", 6, "您收到一条【委托】出售信息"),//委托出售
    ask_to_trade("求购", 8, "您收到一条客户【求购】信息"),//求购
    ask_to_lease("求租", 9, "您收到一条客户【求租】信息"),//求租

    avatar_check_defeated("经纪人头像审核未通过", 13, "提醒：【头像】审核未通过"),//经纪人头像审核未通过
    building_task("分配楼盘任务", 14, "您收到一条【楼盘】任务"),//分配楼盘任务
    clinch_a_deal_the_data("分配成交数据任务", 12, "您收到一条【成交数据】任务")//分配成交数据任务
}

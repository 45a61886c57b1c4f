/*
 * Holds the string identifiers used for permission checks in the listings area, kept as properties
 * of one companion object so callers read them as PermissionKey.x without an instance. Most values
 * follow a "fxtWeb:module:action" shape, where the last segment names the action or field,
 * sometimes narrowed after a hyphen. A few values have no prefix and are single words. Nothing
 * here holds state or logic; each property is a fixed string.
 */
package com.welvilia.data.bean

/**
 * The interface has no members of its own, so it only serves as a namespace for the companion, and
 * nothing has to implement it to read the values.
 */
interface PermissionKey {
    /**
     * These are plain val, not const val, so each one is a property with a getter: Java code
     * reaches them through PermissionKey.Companion.getX(), and they cannot be used as annotation
     * arguments.
     */
    companion object {
        //房源
        val housingResources = "房源"
        //房源模块
        val association = "fxtWeb:房源:关联/取消关联"
        val attachmentDelete = "fxtWeb:房源:附件删除"
        val attachmentDownload = "fxtWeb:房源:附件下载"
        val attachmentUpload = "fxtWeb:房源:附件上传"
        val attachmentView = "fxtWeb:房源:附件查看"
        val batchCustomQuery = "fxtWeb:房源:批量自定义查询"
        /**
         * The four delegate-save keys differ only in the letter before 委托方式 (X here, A, B and C
         * below), so each delegation type is granted separately; the square brackets are ASCII and
         * part of the text.
         */
        val delegateSaveTypeX = "fxtWeb:房源:[委托]可保存-X委托方式"
        /**
         * The 次数/天 keys name a per-day count: this one is for sale listings,
         * leaseLookAtTheOwnersCount for rentals, rentalVisitsOwnersOfDays for rent-and-sale, and
         * lookOwnersCountOfDay is the general one.
         */
        val sellSeeOwnersCountOfDay = "fxtWeb:房源:出售看业主次数/天"
        val publicDetailsSeeFloorPrice = "fxtWeb:房源:公盘详情字段可看-底价"
        val lookAtThePhone = "fxtWeb:房源:预定状态-看业主电话"
        val purposeSeeFactoryShop = "fxtWeb:房源:[用途]可查看-铺厂"
        val purposeSeeOfficeBuilding = "fxtWeb:房源:[用途]可查看-写字楼"
        val publicDetailsFieldViewSeatLocation = "fxtWeb:房源:公盘详情字段可看-栋座位置"
        val specialDiskFollowUpView = "fxtWeb:房源:特盘跟进查看"
        val transactionsCanBeCheckedOut = "fxtWeb:房源:[交易]可查看-出租"
        val partialModification = "fxtWeb:房源:部分修改"
        val picturesView = "fxtWeb:房源:图片查看"
        val rentalVisitsOwnersOfDays = "fxtWeb:房源:租售看业主次数/天"
        val publicDetailsRoomCode = "fxtWeb:房源:公盘详情字段可看-房号"
        val specialDiskDetailsFloor = "fxtWeb:房源:特盘详情字段可看-楼层"
        val publicListSeeRoomCode = "fxtWeb:房源:公盘列表字段可看-房号"
        /**
         * allow, notAllow, nothing, oneself, centralDepartment and crossDepartment hold bare words
         * (allow, not allow, none, self, own department, cross-department) with no fxtWeb prefix,
         * so none of them equals any key here.
         */
        val allow = "允许"
        val qualityRoomSettings = "fxtWeb:房源:优质房设置"
        /**
         * Field-visibility keys come in a base form like this one plus hyphenated forms naming one
         * field (底价 floor price, 楼层 floor, 房号 room number, 栋座位置 building location). The set
         * repeats for public, private, special and sealed listings; the list forms have no
         * floor-price key.
         */
        val publicDetailsSee = "fxtWeb:房源:公盘详情字段可看"
        val keyManagementSeePassword = "fxtWeb:房源:钥匙管理查看密码"
        val modifyRoomType = "fxtWeb:房源:部分修改-房型"
        val modifyAll = "fxtWeb:房源:全部修改"
        val OwnersSee = "fxtWeb:房源:私盘业主查看"
        val publicHousingFollowUpCanBeSeen = "fxtWeb:房源:公共房源跟进可看"
        val partialModificationTransaction = "fxtWeb:房源:部分修改-交易"
        val publicListSee = "fxtWeb:房源:公盘列表字段可看"
        val partialModificationListingsDetails = "fxtWeb:房源:部分修改-房源明细"
        val nothing = "无"
        val DiskDetailsFieldViewSeatLocation = "fxtWeb:房源:私盘详情字段可看-栋座位置"
        val partialModificationStatus = "fxtWeb:房源:部分修改-状态"
        val modifyFollowOneself = "fxtWeb:房源:跟进修改本人"
        /**
         * Status keys are written as from-to pairs: 有效to已售我售 moves an active listing to sold, and
         * the others cover reserved, leased, other states, and inactive back to active.
         */
        val statusSold = "fxtWeb:房源:状态-有效to已售我售"
        val publicDiskFollowUpView = "fxtWeb:房源:公盘跟进查看"
        val keyManagementLending = "fxtWeb:房源:钥匙管理借出"
        val specialDiskDetailsFieldViewSeatLocation = "fxtWeb:房源:特盘详情字段可看-栋座位置"
        val transactionSeeSell = "fxtWeb:房源:[交易]可查看-出售"
        val publicDetailsSeeFloor = "fxtWeb:房源:公盘详情字段可看-楼层"
        val DiskDetailsSeeFloor = "fxtWeb:房源:私盘详情字段可看-楼层"
        val blockOwnerView = "fxtWeb:房源:封盘业主查看"
        val DiskSee = "fxtWeb:房源:私盘详情字段可看"
        val pictureModification = "fxtWeb:房源:图片修改"
        /**
         * This key lifts the per-listing owner-view limit, separately from the per-day count keys.
         */
        val NotingFrequencyLimit = "fxtWeb:房源:不受[每房源看业主次]限制"
        val blockTableListSeeFieldViewSeatLocation = "fxtWeb:房源:封盘列表字段可看-栋座位置"
        val followDelete = "fxtWeb:房源:跟进删除"
        val delegateSaveTheCDelegate = "fxtWeb:房源:[委托]可保存-C委托方式"
        val DiskListFloor = "fxtWeb:房源:私盘列表字段可看-楼层"
        val centralDepartment = "本部"
        val specialDiskBlockOwnerView = "fxtWeb:房源:特盘业主查看"
        val DiskListSeeRoomCode = "fxtWeb:房源:私盘列表字段可看-房号"
        val addNewHousingResources = "fxtWeb:房源:房源新增"
        val purposeSeeCommercial = "fxtWeb:房源:[用途]可查看-商住"
        val pictureDeletion = "fxtWeb:房源:图片删除"
        val DiskListOrDetailsView = "fxtWeb:房源:私盘列表/详情查看"
        val oneself = "本人"
        val keyManagementDelete = "fxtWeb:房源:钥匙管理删除"
        val DiskListFieldViewSeatLocation = "fxtWeb:房源:私盘列表字段可看-栋座位置"
        val purposeSeeParkingLot = "fxtWeb:房源:[用途]可查看-车位"
        val partialModificationDelegateCode = "fxtWeb:房源:部分修改-委托编号"
        val publicOwnersSee = "fxtWeb:房源:公盘业主查看"
        val partialModificationAttributionOne = "fxtWeb:房源:部分修改-归属人1"
        val DiskSettings = "fxtWeb:房源:私盘设置"
        val blockTableListFloor = "fxtWeb:房源:封盘列表字段可看-楼层"
        val crossDepartment = "跨部"
        val pictureDownLoad = "fxtWeb:房源:图片下载"
        val closureDetailsFloorPrice = "fxtWeb:房源:封盘详情字段可看-底价"
        val specialDiskListRoomCode = "fxtWeb:房源:特盘列表字段可看-房号"
        val FollowSee = "fxtWeb:房源:私盘跟进查看"
        val keyManagementReturn = "fxtWeb:房源:钥匙管理归还"
        val partialModificationSource = "fxtWeb:房源:部分修改-来源"
        val specialDiskListOrDetailsSee = "fxtWeb:房源:特盘列表/详情查看"
        val partialModificationSquare = "fxtWeb:房源:部分修改-面积"
        val lookAtTheOwnersPhoneCount = "fxtWeb:房源:看业主电话次数/天"
        val purposeSeeWarehouse = "fxtWeb:房源:[用途]可查看-仓库"
        val modifySharedAccountListingsFirstHome = "fxtWeb:房源:修改共享帐号房源第一归属人"
        val keyManagementAdd = "fxtWeb:房源:钥匙管理新增"
        val notAllow = "不允许"
        val quickSellRoomSetup = "fxtWeb:房源:速销房设置"
        val ownersPlanCodePhone = "fxtWeb:房源:明码显示业主电话"
        val attributionTransfer = "fxtWeb:房源:归属转移"
        val publicListFieldViewSeatLocation = "fxtWeb:房源:公盘列表字段可看-栋座位置"
        val partialModificationPropertyOwnershipCertificate = "fxtWeb:房源:部分修改-房产证"
        val specialDiskSetting = "fxtWeb:房源:特盘设置"
        val purposeSeeShops = "fxtWeb:房源:[用途]可查看-商铺"
        val delegateSaveTheBDelegate = "fxtWeb:房源:[委托]可保存-B委托方式"
        val publicListFloor = "fxtWeb:房源:公盘列表字段可看-楼层"
        val lookAtTheOwnersNotFollow = "fxtWeb:房源:看业主-不必写跟进"
        val publicListOrDetails = "fxtWeb:房源:公盘列表/详情查看"
        val disableViewOwners = "fxtWeb:房源:禁用看业主"
        val statusUnEffectiveToEffective = "fxtWeb:房源:状态-非有效to有效"
        val discSetting = "fxtWeb:房源:封盘设置"
        val DiskDetailsSeeFloorPrice = "fxtWeb:房源:私盘详情字段可看-底价"
        val partialModificationTotalFloor = "fxtWeb:房源:部分修改-总层"
        val addPictures = "fxtWeb:房源:图片新增"
        val DiskDetailsRoomNo = "fxtWeb:房源:私盘详情字段可看-房号"
        val focusingRoomSetting = "fxtWeb:房源:聚焦房设置"
        val keyManagementTakeBack = "fxtWeb:房源:钥匙管理收回"
        val statusReserve = "fxtWeb:房源:状态-有效to预定"
        val delegateSaveTypeA = "fxtWeb:房源:[委托]可保存-A委托方式"
        val statusLease = "fxtWeb:房源:状态-有效to已租我租"
        val specialDiskListFloor = "fxtWeb:房源:特盘列表字段可看-楼层"
        val specialDiskDetailsFloorPrice = "fxtWeb:房源:特盘详情字段可看-底价"
        val housingExport = "fxtWeb:房源:房源导出"
        val lookAtTheOwnersNoNeedWriteApply = "fxtWeb:房源:看业主-不必写申请"
        /**
         * The value is the follow-up view key for sealed listings (封盘跟进查看), whatever the name
         * suggests; checks compare the string.
         */
        val followUpTheDrive = "fxtWeb:房源:封盘跟进查看"
        val dateOfAppointmentModification = "fxtWeb:房源:委托日期修改"
        val addFollowOneself = "fxtWeb:房源:跟进新增本人"
        val statusOther = "fxtWeb:房源:状态-有效to其他状态"
        /**
         * This key sits in the 业务动态 module (process management entry), not 房源.
         */
        val closeApprovalIngress = "fxtWeb:业务动态:流程管理-流程管理入口"
        val leaseLookAtTheOwnersCount = "fxtWeb:房源:出租看业主次数/天"
        val DiskListSee = "fxtWeb:房源:私盘列表字段可看"
        val closureDetailsSeeFloor = "fxtWeb:房源:封盘详情字段可看-楼层"
        val partialModificationAttributionThree = "fxtWeb:房源:部分修改-归属人3"
        val partialModificationDelegateType = "fxtWeb:房源:部分修改-委托方式"
        val closureDetailsFieldViewSeatLocation = "fxtWeb:房源:封盘详情字段可看-栋座位置"
        val purposeSeeWorkshop = "fxtWeb:房源:[用途]可查看-厂房"
        val blockTableListOrDetails = "fxtWeb:房源:封盘列表/详情查看"
        val addOwnersOrContacts = "fxtWeb:房源:添加业主/联系人"
        val specialDiskListFieldViewSeatLocation = "fxtWeb:房源:特盘列表字段可看-栋座位置"
        val keyManagementModify = "fxtWeb:房源:钥匙管理修改"
        val purposeSeeResidence = "fxtWeb:房源:[用途]可查看-住宅"
        val blockTableListSee = "fxtWeb:房源:封盘列表字段可看"
        val specialDiskListSee = "fxtWeb:房源:特盘列表字段可看"
        val surveyAdd = "fxtWeb:房源:实勘新增"
        val specialDiskDetailsSee = "fxtWeb:房源:特盘详情字段可看"
        val housingDelete = "fxtWeb:房源:房源删除"
        val surveySee = "fxtWeb:房源:实勘查看"
        val lookOwnersCountOfDay = "fxtWeb:房源:看业主次数/天"
        val specialDiskDetailsRoomCode = "fxtWeb:房源:特盘详情字段可看-房号"
        val housingAudit = "fxtWeb:房源:房源审核"
        val blockTableListSeeRoomCode = "fxtWeb:房源:封盘列表字段可看-房号"
        val housingActivation = "fxtWeb:房源:房源激活"
        val housingDescriptionModify = "fxtWeb:房源:房源描述修改"
        val purposeSeeLand = "fxtWeb:房源:[用途]可查看-地皮"
        val closureDetailsSee = "fxtWeb:房源:封盘详情字段可看"
        val closureDetailsRoomCode = "fxtWeb:房源:封盘详情字段可看-房号"
        val purposeSeeWriteFactory ="fxtWeb:房源:[用途]可查看-写厂"
        val partialModificationPrice = "fxtWeb:房源:部分修改-价格"
        val partialModificationAttributionTwo = "fxtWeb:房源:部分修改-归属人2"
        val partialModificationEquityHolder = "fxtWeb:房源:部分修改-权益人"
        val partialModificationRemark = "fxtWeb:房源:部分修改-备注"
        /**
         * Each partial-modification key unlocks one field group (owner here, remark, equity
         * holder, price, attributions 1 to 3, area and more), apart from the broader
         * partialModification and modifyAll keys.
         */
        val partialModificationOwner = "fxtWeb:房源:部分修改-业主"
    }
}

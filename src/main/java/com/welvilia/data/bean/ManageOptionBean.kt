package com.welvilia.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 这里的属性很多都是直接根据服务器接口中的key转换得来的
 * 所以不能随便修改属性的命名，否则不能解析成这个类
 */

class ManageOptionBean {

    /**
     * Kotlin identifiers cannot begin with a digit, so these keys get a backtick name and the JSON
     * key is bound here explicitly. Gson matches on the annotation value, not the property name.
     * The key string must stay exactly as the server sends it, while the property name itself may
     * be renamed.
     */
    @SerializedName("1402240951267C21859FAB31E6F8D65F")
    var `_$1402240951267C21859FAB31E6F8D65F`: String? = null
    /**
     * Same explicit binding as above. If this field is moved, keep the annotation and the key
     * together.
     */
    @SerializedName("141006132000CC03F336559DF003D46A")
    var `_$141006132000CC03F336559DF003D46A`: String? = null
    /**
     * Without the annotation, Gson would look for a key spelled with the leading underscore and
     * dollar sign. No such key arrives, so the field would stay null.
     */
    @SerializedName("1411200949336916B184992528817195")
    var `_$1411200949336916B184992528817195`: String? = null
    /**
     * From here on no field has an annotation, so each property name is itself the JSON key,
     * matched with exact case. Every field defaults to null, so a key absent from the response
     * leaves null rather than an empty string, and readers must handle null first.
     */
    var ACL_129: String? = null
    var ACL_130: String? = null
    var ActiveCode: String? = null
    var AddPerNoTipePostAuth: String? = null
    var AddPerCheckBlackList: String? = null
    /**
     * Every setting is typed as String. Gson stores a JSON number or boolean in a String field as
     * its text, so a count such as 3 arrives as "3" and must be parsed by the reader. A nested
     * object or array under any of these keys fails the parse of the whole bean, not just this
     * field.
     */
    var AdPerDay: String? = null
    var AdTime: String? = null
    var AutoKill: String? = null
    /**
     * This key sits apart from the other weChat_Close_ keys near the end of the class. Matching is
     * by name only, so where a field is declared has no effect on parsing.
     */
    var weChat_Close_TransAction: String? = null
    var PropertyRepeat: String? = null

    var CallCenterAccountName: String? = null
    /**
     * The password is held as a plain String. Serializing this bean with Gson writes it out along
     * with every other non-null field.
     */
    var CallCenterAccountPassword: String? = null
    /**
     * 企业代码
     */
    var CallCenterCompanyCode: String? = null
    var CallCenterTypeA: String? = null
    var CallCenterTypeB: String? = null
    var CallCommunicationType: String? = null
    var CallMechanism: String? = null
    /**
     * Values arrive as text, so toInt() throws on a blank or non-numeric value; toIntOrNull()
     * returns null for the same input, e.g. "" or "abc".
     */
    var CheckCount: String? = null
    /**
     * 检测员工黑名单
     */
    var CheckEmployeeBlackList: String? = null
    /**
     * 检测客户黑名单
     */
    var CheckCustomerBlackList: String? = null
    var CityName: String? = null
    var CommDateType: String? = null
    var CommMode: String? = null
    /**
     * 公司唯一标识
     */
    var CompanyKey: String? = null
    /**
     * 公司名称
     */
    var CompanyName: String? = null
    var ConnDate: String? = null
    var ContractAuditDays: String? = null
    /**
     * 佣金100%控制模式
     */
    var ContractComm100: String? = null

    /**
     * 交易中心参数
     */
    var TC_RelationTradeCenterData: String? = null
    var IPubToPriAndOwnerChangeMustFollow: String? = null
    var HPubToPriAndOwnerChangeMustFollow: String? = null
    var CTT_RealResultCountDate: String? = null
    var CTT_CollectSubEarlyFee: String? = null
    /**
     * 合同交易金额
     */
    var ContractTranFee: String? = null
    var CTT_ReviewAlterTransfer: String? = null
    var CTT_SettleAccountAlterTransfer: String? = null
    var CTT_CountFinishTimeNoWeekEnd: String? = null
    var CTT_CloseProAlterProcAndFollow: String? = null
    var CTT_CommentSelect: String? = null
    var CTT_FinishNoAlterRealTime: String? = null
    var CTT_ContractActAllConfirmFinishYong: String? = null
    var CTT_ContractCanActBeforeCheck: String? = null
    var CTT_ContractCommMoneyUnEqualTotalAlert: String? = null
    var CTT_ContractActAddinTotalAfterConfirm: String? = null
    var CTT_ContractModifyRecheckAndFinishiyong: String? = null
    var CTT_ContractConAddinTotalAfterCheck: String? = null
    var CTT_ContractAutoCaculateComm: String? = null
    var CTT_ContractAddUseNetCont: String? = null
    var CTT_ContractListEmpSearchOnlySign: String? = null
    var CTT_FollowDefaultCurrentUser: String? = null
    var CTT_ContractCommSumLessThan1RefuseSave: String? = null
    /**
     * The lowercase "privy" in these names is part of the key; changing its case stops the value
     * from being read.
     */
    var INQ_privyCustomerCount: String? = null
    var INQ_privyStatuCustomer: String? = null
    var Cus_CusDataNotCopy: String? = null
    var CustomerNoIdentity: String? = null

    var CTT_RentCusPhoneRequired: String? = null
    var CTT_RentCusIdCardRequired: String? = null
    var CTT_RentCusAccountRequired: String? = null
    var CTT_TrustRentMoneyRequired: String? = null
    var CTT_TrustFreeRentTimeRequired: String? = null
    var CTT_TrustOwnerPhoneRequired: String? = null
    var CTT_TrustOwnerIDCardRequired: String? = null
    var CTT_TrustOwnerAccountRequired: String? = null
    var CTT_RentMoneyMonthRequired: String? = null
    var CTT_FreeRentTimeRequired: String? = null
    var CTT_ContractDianManagerMust: String? = null
    var CTT_ContractQuManangerMust: String? = null
    var CTT_ContractTelMust: String? = null
    var CTT_ContractAddrMust: String? = null
    var CTT_ContractIDNoMust: String? = null
    var CTT_ContractContainsPropertyID: String? = null
    var CTT_ContractNoRequired: String? = null
    var CTT_ViewDetails: String? = null
    var DoAllRule: String? = null
    var EF: String? = null
    var INQ_CheckLimit: String? = null
    var INQ_ForceCombineSameTrac: String? = null
    var INQ_DefinedInquiryNO: String? = null
    var INQ_CheckTrashed: String? = null
    var InquiryPhoneDecrypt: String? = null
    var INQ_CheckRange: String? = null
    var InquiryFollowMask: String? = null
    var INQ_CheckBlacklist: String? = null
    var INQ_CheckIdcard: String? = null
    var INQ_CheckPhone: String? = null
    var InquiryLastFollowDays: String? = null
    var InquiryPrivateMax: String? = null
    var InquiryMaxFollow: String? = null
    var INQ_EffectiveAudit: String? = null
    var INS_CYCLE: String? = null
    var PRP_MaxPropertyRange: String? = null
    var PRP_SuperRentExpiredRedView: String? = null
    var PRP_SuperRentExpiredYellowView: String? = null
    var PRP_LowRentExpiredRedView: String? = null
    var PRP_LowRentExpiredYellowView: String? = null
    var PRP_ExpiredRedView: String? = null
    var PRP_SellExpiredRedView: String? = null
    var PRP_SellExpiredYellowView: String? = null
    var PRP_RentSellExpiredRedView: String? = null
    var PRP_RentSellExpiredYellowView: String? = null
    var PRP_ListShowFollowQty: String? = null
    var OAInstalled: String? = null
    var PRP_OnlyAddTracUpdateLastFollowDate: String? = null
    var PRP_FollowNoCopy: String? = null
    var PRP_SearchInSummary: String? = null
    var PRP_SeeOwnerSameAsPhoto: String? = null
    var PRP_SeeOwnerSameAsDongz: String? = null
    var PRP_SeeOwnerSameAsFangh: String? = null
    var PRP_GuestShowDongz: String? = null
    var PRP_GuestShowLouc: String? = null
    var PRP_per2AndPer1PrivateSee: String? = null
    var PRP_per2AndPer1Modify: String? = null
    var PRP_per3AndPer1Modify: String? = null
    var PRP_per3AndPer1PrivateSee: String? = null
    var PropertyDeptTeCount: String? = null
    var PRP_GuestShowBeiz: String? = null
    var PRP_GradeTopView: String? = null
    var PRP_FocusProView: String? = null
    var PRP_HideBuildAndUnit: String? = null
    var PRP_HideRoomNo: String? = null
    var PRP_GradeCancel: String? = null
    var PRP_SeeOwnerNoLimit: String? = null
    var PRP_NewHousePrintMust: String? = null
    var PRP_CheckBlack: String? = null
    var PRP_CheckPhone: String? = null
    var PRP_Bookingfollowperiod: String? = null
    var PRP_Alreadyrentfollowperiod: String? = null
    var PRP_Suspendfollowperiod: String? = null
    var PRP_Alreadysalesfollowperiod: String? = null
    var PRP_Wesalesfollowperiod: String? = null
    var PRP_Werentfollowperiod: String? = null
    var PRP_Effectivefollowperiod: String? = null
    var PRP_Invalidfollowperiod: String? = null
    var PRP_Unknownfollowperiod: String? = null
    var PRP_MustAcreage: String? = null
    var PRP_MustDecoration: String? = null
    var PRP_MustPrice: String? = null
    var PRP_MustDirect: String? = null
    var PRP_MustSource: String? = null
    var PRP_MustAddress: String? = null
    var PRP_MustPurchaseDate: String? = null
    var PRP_MustHouseType: String? = null
    var PRP_MustFloor: String? = null
    var PRP_MustAllFloor: String? = null
    var PRP_MustTrust: String? = null
    var PRP_MustPublic: String? = null
    var PRP_MustPrivate: String? = null
    var PRP_DepartmentAreaLimit: String? = null
    var PRP_MustValidityRule: String? = null
    var PRP_ActivatingAuto: String? = null
    var PRP_PublicOrPrivate: String? = null
    var PRP_NoRoomNoWhenPark: String? = null
    var PRP_NoRoomNoWhenShop: String? = null

    var PRP_DefinedTrustMode: String? = null
    var PRP_HouseFollowAudit: String? = null
    var PRP_HouseFollowEmployee1: String? = null
    var PRP_HouseFollowEmployee2: String? = null
    var PRP_HouseFollowEmployee3: String? = null
    var PRP_HouseFollowFollowDays: String? = null
    var PRP_ReleaseAudit: String? = null
    var PRP_ReleaseEmployee1: String? = null
    var PRP_ReleaseEmployee2: String? = null
    var PRP_ReleaseEmployee3: String? = null
    var PRP_ReleaseFollowDays: String? = null
    var PRP_ReleaseStatus: String? = null
    var PRP_AutoSoldOutAudit: String? = null
    var PRP_AutoSoldOutFollowDays: String? = null
    var PRP_AutoSoldOutStatus: String? = null
    var PRP_ManualSoldOutAudit: String? = null
    var PRP_ManualSoldOutEmployee1: String? = null
    var PRP_ManualSoldOutEmployee2: String? = null
    var PRP_ManualSoldOutEmployee3: String? = null
    var PRP_ManualSoldOutFollowDays: String? = null
    var PRP_ManualSoldOutStatus: String? = null
    var PRP_MustOwnerPhone: String? = null
    var PayLoan: String? = null
    var HC_OwnerPhone: String? = null
    var HC_OwnerAccount: String? = null
    var HC_OwnerIDCard: String? = null
    var HC_MonthlyRent: String? = null
    var HC_RentFreeTime: String? = null
    var SsoLoginIsNeedPassword: String? = null
    var PRP_RentAndSaleMode: String? = null
    var InquiryFollowWordCountMin: String? = null
    var PropertyFollowWordCountMin: String? = null

    var INQ_AddTracMustTracType: String? = null
    var INQ_OnlyAddTracUpdateLastFollowDate: String? = null
    var INQ_ViewDetails: String? = null
    /**
     * The kQ_ keys start with a lowercase k. KQ_Mobile_Photo below starts with an uppercase K, and
     * each spelling must stay as written to keep matching its own key.
     */
    var kQ_ClockLimit: String? = null
    var kQ_InTheDeptRange: String? = null
    var kQ_CanChangeAttendDate: String? = null
    var kQ_LateDemCap: String? = null
    var kQ_LateEdmMem: String? = null
    var kQ_Pc_Office: String? = null
    var kQ_AfterWorkAutoLegwork: String? = null
    var kQ_WorkAutoAttend: String? = null
    var kQ_AfterWorkAutoAttend: String? = null
    var kQ_ApprovalDeadLine: String? = null
    var kQ_ApprovalAndPunchDeadLine: String? = null
    var kQ_ApprovalDeadLineDay: String? = null
    /**
     * The uppercase K here is part of the key and differs from the kQ_ fields around it; making it
     * consistent would leave this field null.
     */
    var KQ_Mobile_Photo: String? = null
    var kQ_LateTime: String? = null
    var kQ_LeaveTime: String? = null
    var TracDays: String? = null
    var Version: String? = null
    var NewVersionNo: String? = null
    var RC_TenantAccount: String? = null
    var RC_TenantIDCard: String? = null
    var RC_TenantPhone: String? = null
    var RC_MonthlyRent: String? = null
    var RC_RentFreeTime: String? = null
    var PRP_LowSuperRentExpiredPointCut: String? = null
    var PRP_PropertyActivating: String? = null
    var PRP_PropertyExpirydEmp: String? = null
    var PRP_PropertyExpirydDate: String? = null
    var PRP_PropublicActivating: String? = null
    var PRP_CheckSellRent: String? = null
    var WORK_CallPhoneExt: String? = null
    var ResolvePhone: String? = null
    var PRF_CallPhoneNoFollow: String? = null
    var PRF_CallPhoneAddRegion: String? = null
    var PRF_ReportNoModifyClassFollow: String? = null
    var PRF_UnmatchFollow: String? = null
    var PRP_PhotoCount: String? = null
    var TracAudioWords: String? = null
    /**
     * PageSize is text, so a value like "20" must be converted before use as a size. An absent key
     * gives null, not a default page size.
     */
    var PageSize: String? = null
    var NEWS_LoginRemind: String? = null
    var MaskFloor: String? = null
    var MaskPriceLine: String? = null
    var MaskAddress: String? = null
    var MaskRoomNo: String? = null
    var TaxAverageRate: String? = null
    var LabelSquare: String? = null
    var LabelDirectionB: String? = null
    var LabelIDCard: String? = null
    var LabelTrustNo: String? = null
    var LabelCommission: String? = null
    var LabelCertificateB: String? = null
    var LabelFloorO: String? = null
    var LabelFloorF: String? = null
    var LabelFloorS: String? = null
    var LabelCountry: String? = null
    var LabelBuy: String? = null
    var LabelFurnitureS: String? = null
    var LabelFurnitureO: String? = null
    var LabelOwnB: String? = null
    var LabelEmp0: String? = null
    var LabelEmp1: String? = null
    var LabelEmp2: String? = null
    /**
     * labelFocus and labelRecommand begin in lowercase, unlike the Label fields above. Gson takes
     * the key exactly as written.
     */
    var labelFocus: String? = null
    var labelRecommand: String? = null
    /**
     * UpdatePass and UpdatePwd are distinct keys, and each is filled on its own; merging them into
     * one property drops one of the values.
     */
    var UpdatePass: String? = null
    var UpdatePwd: String? = null
    var UpdateVer: String? = null
    var UpdateIni: String? = null
    var SysUser: String? = null
    var SysPwdSet: String? = null
    var HouseAudioWords: String? = null
    var HeaderContract: String? = null
    var HeaderContract_rent: String? = null
    var Watermark: String? = null
    var Watermark_url: String? = null
    var Watermark_type: String? = null
    var CTT_ContractAddPropertyMust: String? = null
    var CTT_ContractAddInquiryMust: String? = null
    var CTT_ContractAddPropertyContainMoney: String? = null
    var StarValue: String? = null
    var Statistics: String? = null
    var PriverClient: String? = null
    var INQ_ListShowFollowQty: String? = null
    var INQ_NewInquiryPrintMust: String? = null
    var MessageInterval: String? = null
    var PRP_CheckRoomNo: String? = null
    var PRP_FocusProView_Color: String? = null
    var PRP_GradeTopView_Color: String? = null
    var PRP_pushSalePrice: String? = null
    var PRP_CheckEnable: String? = null
    var PRP_pushRentPrice: String? = null
    var PropertyActDays: String? = null
    var PRP_pushInspRecord: String? = null
    var PRP_DefaultPrivate: String? = null
    var PRP_CYCLE: String? = null
    var QualityPropertyColor: String? = null
    var PropertyPrivate: String? = null
    var PropertyDeptRecommandCount: String? = null
    /**
     * Each IntBM, IntGM and IntXM name is a separate key. The numbers are not in sequence, but
     * that has no effect because matching is by name.
     */
    var IntBM1: String? = null
    var IntBM2: String? = null
    var IntBM3: String? = null
    var IntBM4: String? = null
    var IntBM5: String? = null
    var IntGM1: String? = null
    var IntGM2: String? = null
    var IntXM1: String? = null
    var IntXM2: String? = null
    var IntBM6: String? = null
    var IntGM3: String? = null
    var IntGM4: String? = null
    var IntXM3: String? = null
    var IntXM4: String? = null
    var IntGM5: String? = null
    var IntGM6: String? = null
    var IntXM5: String? = null
    var IntXM6: String? = null
    var OTH_PerCustomReportTitle: String? = null
    var PropertyEmpFocusCount: String? = null
    var INQ_EffectiveAuditYZ: String? = null
    var OTH_MainEstateCount: String? = null
    var OTH_EnabledSchedulePlanningRemind: String? = null
    var ROLL_ExitRoll: String? = null
    var ROLL_EnabledTime: String? = null
    var ROLL_LoginRoll: String? = null
    var RollMoneyMax: String? = null
    var RollMoneyMinute: String? = null
    var EMPLOYEE_PhoneCallBack: String? = null
    var PhoneCode: String? = null
    var LoginDeptName: String? = null
    var PRP_AddTracMustTracType: String? = null
    var PRP_OnlyPublicActive: String? = null
    var PRP_OnlyPrivate: String? = null
    var INQ_SeeCustomerNoLimit: String? = null
    var INQ_MustType: String? = null
    var INQ_MustPrice: String? = null
    var INQ_MustSource: String? = null
    var INQ_MustAcreage: String? = null
    var INQ_MustDeadline: String? = null
    var INQ_MustIntentionAddress: String? = null
    var INQ_PublicOrPrivate: String? = null
    var INQ_MustAddress: String? = null
    var INQ_MustGrade: String? = null
    var INQ_MustDisposition: String? = null
    var INQ_CustomerExpirydDate: String? = null
    var INQ_CustomerExpirydEmp: String? = null
    var INQ_PartUpdateTel: String? = null
    var PRP_pushTransactionOver: String? = null
    var PRP_ViewDetails: String? = null
    var PRP_pushStatus: String? = null
    var PropertyRecommand: String? = null
    var Watermark_textUrl: String? = null
    var Watermark_insp: String? = null
    var Watermark_insp_url: String? = null
    var Watermark_none: String? = null
    var RegCode: String? = null
    var MachineCode: String? = null
    var SSL: String? = null
    var SmsServerRunFlg: String? = null
    var OTH_PerLoginRecoPublicIP: String? = null
    var PropertyGrade1Max: String? = null
    var ServerPlatformId: String? = null
    /**
     * Same as the call center password: this plain String is included when the bean is serialized
     * with Gson.
     */
    var ServerPlatformPwd: String? = null
    var OTH_EnabledFollowTaskRemind: String? = null
    var OTH_EnabledSingleOnline: String? = null
    var LicenseUser: String? = null
    var LicensePortCode: String? = null
    var PRF_CommCall: String? = null
    var QualityProperty: String? = null
    /**
     * The login_ prefix is lowercase here while other groups use uppercase prefixes; each prefix
     * is part of its key and must not be normalised.
     */
    var IsPwdModified: String? = null
    var login_NeedClientAuth: String? = null
    var login_StrengthenAuth: String? = null

    var EditCust: String? = null
    var FXT_Contacts: String? = null
    var FapidSales: String? = null
    /**
     * The FeeCalc and FeeName fields are declared in the order 1, 10, 11, 12, 2 and so on. Each is
     * still filled from its own key, so sorting them numerically changes nothing in parsing.
     */
    var FeeCalc1: String? = null
    var FeeCalc10: String? = null
    var FeeCalc11: String? = null
    var FeeCalc12: String? = null
    var FeeCalc2: String? = null
    var FeeCalc3: String? = null
    var FeeCalc4: String? = null
    var FeeCalc5: String? = null
    var FeeCalc6: String? = null
    var FeeCalc7: String? = null
    var FeeCalc8: String? = null
    var FeeCalc9: String? = null
    var FeeName1: String? = null
    var FeeName10: String? = null
    var FeeName11: String? = null
    var FeeName12: String? = null
    var FeeName2: String? = null
    var FeeName3: String? = null
    var FeeName4: String? = null
    var FeeName5: String? = null
    var FeeName6: String? = null
    var FeeName7: String? = null
    var FeeName8: String? = null
    var FeeName9: String? = null
    var FocusProperty: String? = null
    var FocusPropertyColor: String? = null
    /**
     * HeaderContract_identity is a separate key from HeaderContract and HeaderContract_rent above.
     * Each holds its own value, and none falls back to another when absent.
     */
    var HeaderContract_identity: String? = null
    var HeaderFee: String? = null
    var HousePhoneDecrypt: String? = null
    var INQ_SelectedWrittenFollow: String? = null
    var JdPiaoJuEditAddr: String? = null
    var LoanRemark: String? = null
    var LoginDeptSystem: String? = null
    var LoginEmpNo: String? = null
    var MaxPhotoCount: String? = null
    /**
     * MaxPhotoSize and MaxPhotoCount arrive as text. If a key is absent, the field is null and no
     * limit value is available until the reader supplies one.
     */
    var MaxPhotoSize: String? = null
    var MenuOrganization: String? = null
    var MoneyAfterDecimalIsWeakShow: String? = null
    var OTH_MustEmpAddr: String? = null
    var OTH_MustEmpBirthday: String? = null
    var OTH_MustEmpIDCardNum: String? = null
    var OTH_MustEmpJoinDate: String? = null
    var OTH_MustEmpTel: String? = null
    var PRF_APP_BUSINESSCALL_ALLOW: String? = null
    var PRF_APP_CALLBACK_ALLOW: String? = null
    var PRF_CustomerCall: String? = null
    var PRF_PropertyCall: String? = null
    var PRO_EffectiveAudit: String? = null
    var PRO_ProDataNotCopy: String? = null
    var PRO_SelectedWrittenFollow: String? = null
    var PRP_CheckTradeType: String? = null
    var PRP_CheckTrashed: String? = null
    var PRP_DefinedPropertyNO: String? = null
    var PRP_ForceCombineSameTrac: String? = null
    var PRP_JiaoFDue: String? = null
    var PRP_ModifyStateToValid: String? = null
    var PRP_ModifyTradeStatePriceForceSendMessage: String? = null
    var PRP_MustOnlyResources: String? = null
    var PRP_SearchSimOnPer3: String? = null
    var PRP_SquareUse: String? = null
    var PRP_releaseFields: String? = null
    var PropertyLastFollowDays: String? = null
    var PropertyMaxFollow: String? = null
    var PropertyMaxOwner: String? = null
    var PropertyPerDay: String? = null
    var RPF_CallCenterEnabled: String? = null
    var RPF_LoginSelectedPhoneExt: String? = null
    var RPF_ReportCustomerUseFirstDay: String? = null
    var RPF_ReportDetail: String? = null
    var RentUnitName: String? = null
    var SMSMinute: String? = null
    var SMS_sendSMSWriteFllow: String? = null
    var ScreenClientTel: String? = null
    var ScreenOwnerTel: String? = null
    var StartUpDate: String? = null
    var StatusGD: String? = null
    var UpdateType: String? = null
    var Watermark_Tpy_url: String? = null
    var Watermark_align: String? = null
    var Watermark_content: String? = null
    /**
     * From here on the keys begin in lowercase. Renaming a field to a capitalised form breaks its
     * match.
     */
    var alertWhenSecondRehab: String? = null
    var expirationAnnualTime: String? = null
    var inq_lookCustomerPhoneMustWriteFollow: String? = null
    var inspection_MustHasCusWhenAdd: String? = null
    var inspection_auditContentsSize: String? = null
    var inspection_writeCustFollow: String? = null
    var isHidePhone: String? = null
    var labelWeb: String? = null
    var notWritefollow: String? = null
    var prp_OnlyEmployee1WriteUpdateLastFollowDate: String? = null
    var prp_lookOwnerPhoneMustWriteFollow: String? = null
    var prp_priceChange: String? = null
    var unmatchFollow: String? = null
    var weChat_Close_Inspection: String? = null
    var weChat_Close_Property: String? = null
    var weChat_Close_TASK: String? = null
    var weChat_Close_WorkFlow: String? = null

}

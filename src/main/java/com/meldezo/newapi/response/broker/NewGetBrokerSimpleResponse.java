/*
 * Response with a broker's summary profile: contact and store Strings, level, certification flags,
 * avatar status, and lists of served boards and buildings. Most accessors just read or write
 * fields. Two add behaviour: getBrokerTitle puts a placeholder in place of a missing title and
 * saves it back into the field, and findAvatarStatusEnum turns the raw int avatar status into an
 * AvatarStatusEnum. toString prints the fields directly, so its BrokerTitle output depends on
 * whether getBrokerTitle ran first.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.model.common.ServiceBoard;
import com.meldezo.model.common.ServiceBuilding;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.common.enums.AvatarStatusEnum;

import java.util.ArrayList;

public class NewGetBrokerSimpleResponse extends BaseNetResponse {

    private String CustName;
    private String Tel;
    private String Photo;
    private String CompanyName;
    private String StoreName;
    /**
     * CustType and Level are boxed Integers and may be null; unboxing either one while unset
     * throws NullPointerException.
     */
    private Integer CustType;
    private String BrokerTitle;
    private String ServiceName;
    /**
     * ExpireDate is kept as a String, so no date parsing or checking happens here.
     */
    private String ExpireDate;
    private Integer Level;
    /**
     * The field is spelled IsEnableAutoRfresh, matching its accessors getIsEnableAutoRfresh and
     * setIsEnableAutoRfresh.
     */
    private boolean IsEnableAutoRfresh;
    /**
     * Version is a double, so a value like 1.10 is held as 1.1.
     */
    private double Version;
    private boolean CreditCertificate;
    private boolean PhotoCertificate;
    private boolean PracticeCertificate;
    private boolean IsExpert;
    private boolean CardCertificate;
    /**
     * Raw avatar status code; use findAvatarStatusEnum to get the enum form.
     */
    private int AvatarStatus;
    private ArrayList<ServiceBoard> ServiceBoards;
    private ArrayList<ServiceBuilding> ServiceBuildings;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public Integer getCustType() {
        return CustType;
    }

    public void setCustType(Integer custType) {
        CustType = custType;
    }

    /**
     * Treats null, an empty string and the literal text null as missing, and writes the
     * placeholder title into the field, so this getter changes state. Example: after
     * setBrokerTitle("null"), the first call stores and returns the placeholder, and toString then
     * shows it too; a later setBrokerTitle replaces it again.
     */
    public String getBrokerTitle() {
        if(BrokerTitle == null || "".equals(BrokerTitle) || "null".equals(BrokerTitle)){
            BrokerTitle = "暂无头衔";
        }
        return BrokerTitle;
    }

    public void setBrokerTitle(String brokerTitle) {
        BrokerTitle = brokerTitle;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    /**
     * Returns the stored ArrayList itself; edits made through it change this response.
     */
    public ArrayList<ServiceBoard> getServiceBoards() {
        return ServiceBoards;
    }

    public void setServiceBoards(ArrayList<ServiceBoard> serviceBoards) {
        ServiceBoards = serviceBoards;
    }

    public ArrayList<ServiceBuilding> getServiceBuildings() {
        return ServiceBuildings;
    }

    public void setServiceBuildings(ArrayList<ServiceBuilding> serviceBuildings) {
        ServiceBuildings = serviceBuildings;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    /**
     * This boolean getter uses a get prefix, as getIsExpert does, while the certificate flags use
     * is.
     */
    public boolean getIsEnableAutoRfresh() {
        return IsEnableAutoRfresh;
    }

    public void setIsEnableAutoRfresh(boolean isEnableAutoRfresh) {
        IsEnableAutoRfresh = isEnableAutoRfresh;
    }

    public double getVersion() {
        return Version;
    }

    public void setVersion(double version) {
        Version = version;
    }

    /**
     * Four certificate flags, each false until set.
     */
    public boolean isCreditCertificate() {
        return CreditCertificate;
    }

    public void setCreditCertificate(boolean creditCertificate) {
        CreditCertificate = creditCertificate;
    }

    public boolean isPhotoCertificate() {
        return PhotoCertificate;
    }

    public void setPhotoCertificate(boolean photoCertificate) {
        PhotoCertificate = photoCertificate;
    }

    public boolean isPracticeCertificate() {
        return PracticeCertificate;
    }

    public void setPracticeCertificate(boolean practiceCertificate) {
        PracticeCertificate = practiceCertificate;
    }

    public boolean getIsExpert() {
        return IsExpert;
    }

    public void setIsExpert(boolean isExpert) {
        IsExpert = isExpert;
    }

    public boolean isCardCertificate() {
        return CardCertificate;
    }

    public void setCardCertificate(boolean cardCertificate) {
        CardCertificate = cardCertificate;
    }

    public int getAvatarStatus() {
        return AvatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        AvatarStatus = avatarStatus;
    }
    /**
     * Passes the raw int from getAvatarStatus to AvatarStatusEnum.find; what comes back for an
     * unknown code depends on that enum.
     */
    public AvatarStatusEnum findAvatarStatusEnum() {
        return AvatarStatusEnum.find(getAvatarStatus());
    }
    /**
     * Reads the fields directly rather than through getters, so BrokerTitle shows null or the raw
     * value unless getBrokerTitle was called first; list fields print through their own toString.
     */
    @Override
    public String toString() {
        return "NewGetBrokerSimpleResponse{" +
                "CustName='" + CustName + '\'' +
                ", Tel='" + Tel + '\'' +
                ", Photo='" + Photo + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", StoreName='" + StoreName + '\'' +
                ", CustType=" + CustType +
                ", BrokerTitle='" + BrokerTitle + '\'' +
                ", ServiceName='" + ServiceName + '\'' +
                ", ExpireDate='" + ExpireDate + '\'' +
                ", ServiceBoards=" + ServiceBoards +
                ", ServiceBuildings=" + ServiceBuildings +
                ", Level=" + Level +
                ", IsEnableAutoRfresh=" + IsEnableAutoRfresh +
                ", Version=" + Version +
                ", CreditCertificate=" + CreditCertificate +
                ", PhotoCertificate=" + PhotoCertificate +
                ", PracticeCertificate=" + PracticeCertificate +
                ", IsExpert=" + IsExpert +
                ", CardCertificate=" + CardCertificate +
                ", AvatarStatus=" + AvatarStatus +
                '}';
    }
}

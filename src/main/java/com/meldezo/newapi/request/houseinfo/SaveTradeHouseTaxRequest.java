/*
 * Request that saves tax, loan and service-introduction details for one house, carrying each as a
 * nested model object alongside String house and building ids. The setters keep the passed model
 * references rather than copies, so later changes the caller makes to those objects show in this
 * request.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.model.house.trade.LoanInfo;
import com.meldezo.model.house.trade.ServiceIntroductionInfo;
import com.meldezo.model.house.trade.TaxInfo;
import com.meldezo.newapi.base.BaseNetRequest;

public class SaveTradeHouseTaxRequest extends BaseNetRequest {
    /**
     * HouseId and BuildingId are Strings here, unlike the Long ids in NewHouseSaveRequest, so a
     * Long id such as 42 has to be turned into "42" before it is set.
     */
    private String HouseId;
    private String BuildingId;
    /**
     * Field names end in Model while their types end in Info; the getters and setters use the
     * Model names.
     */
    private TaxInfo TaxFeeModel;
    private LoanInfo LoanModel;
    private ServiceIntroductionInfo ServiceIntroductionModel;

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getBuildingId() {
        return BuildingId;
    }

    public void setBuildingId(String buildingId) {
        BuildingId = buildingId;
    }

    public TaxInfo getTaxFeeModel() {
        return TaxFeeModel;
    }

    public void setTaxFeeModel(TaxInfo taxFeeModel) {
        TaxFeeModel = taxFeeModel;
    }

    public LoanInfo getLoanModel() {
        return LoanModel;
    }

    public void setLoanModel(LoanInfo loanModel) {
        LoanModel = loanModel;
    }

    public ServiceIntroductionInfo getServiceIntroductionModel() {
        return ServiceIntroductionModel;
    }

    public void setServiceIntroductionModel(ServiceIntroductionInfo serviceIntroductionModel) {
        ServiceIntroductionModel = serviceIntroductionModel;
    }
}

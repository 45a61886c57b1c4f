/*
 * Pairs a house id and a building id, both kept as strings, with three result objects: TaxInfo,
 * LoanInfo and ServiceIntroductionInfo. Every field is read and written directly, and each object
 * field is null until its setter runs, so callers should check before reading nested values.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.trade.LoanInfo;
import com.meldezo.model.house.trade.ServiceIntroductionInfo;
import com.meldezo.model.house.trade.TaxInfo;
import com.meldezo.newapi.base.BaseNetResponse;

public class GetTradeHouseTaxResponse extends BaseNetResponse {

  /**
   * Ids are strings here, unlike the int ids in other responses, so compare them with equals
   * rather than ==.
   */
  private String HouseId;
  private String BuildingId;
  private TaxInfo ResultTaxFee;
  private LoanInfo ResultLoan;
  private ServiceIntroductionInfo ResultServiceIntroduction;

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

  public TaxInfo getResultTaxFee() {
    return ResultTaxFee;
  }

  public void setResultTaxFee(TaxInfo resultTaxFee) {
    ResultTaxFee = resultTaxFee;
  }

  public LoanInfo getResultLoan() {
    return ResultLoan;
  }

  public void setResultLoan(LoanInfo resultLoan) {
    ResultLoan = resultLoan;
  }

  public ServiceIntroductionInfo getResultServiceIntroduction() {
    return ResultServiceIntroduction;
  }

  public void setResultServiceIntroduction(ServiceIntroductionInfo resultServiceIntroduction) {
    ResultServiceIntroduction = resultServiceIntroduction;
  }
}

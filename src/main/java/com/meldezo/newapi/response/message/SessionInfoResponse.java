/*
 * Carries the session details of one customer, namely phone number, customer name and photo, as
 * plain strings next to the BaseNetResponse fields, each held exactly as set with no checks or
 * conversion.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.newapi.base.BaseNetResponse;

public class SessionInfoResponse extends BaseNetResponse{
   private String Tel;  //手机号
   private String CustName;  //客户名称
   private String Photo; //头像

   public String getTel() {
      return Tel;
   }

   public void setTel(String tel) {
      Tel = tel;
   }

   public String getCustName() {
      return CustName;
   }

   public void setCustName(String custName) {
      CustName = custName;
   }

   public String getPhoto() {
      return Photo;
   }

   public void setPhoto(String photo) {
      Photo = photo;
   }
}

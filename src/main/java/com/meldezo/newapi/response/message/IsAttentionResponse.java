/*
 * Carries the server's answer to one attention check, which is a boxed attention flag plus a
 * label, phone, remark and star flag, on top of the BaseNetResponse fields.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.newapi.base.BaseNetResponse;

public class IsAttentionResponse extends BaseNetResponse{
   private Boolean IsAttention;
   private String Label;
   private String Phone;
   private String Remark;
   private Boolean IsStar;

   /**
    * Returns the boxed flag as stored, so it is null when never set, and unboxing it into a
    * boolean would then throw.
    */
   public Boolean isAttention() {
      return IsAttention;
   }

   public void setIsAttention(Boolean attention) {
      IsAttention = attention;
   }

   public String getLabel() {
      return Label;
   }

   public void setLabel(String label) {
      Label = label;
   }

   public String getPhone() {
      return Phone;
   }

   public void setPhone(String phone) {
      Phone = phone;
   }

   public String getRemark() {
      return Remark;
   }

   public void setRemark(String remark) {
      Remark = remark;
   }

   /**
    * Also boxed, so it can be null just like the attention flag.
    */
   public Boolean getIsStar() {
      return IsStar;
   }

   public void setIsStar(Boolean star) {
      IsStar = star;
   }
}

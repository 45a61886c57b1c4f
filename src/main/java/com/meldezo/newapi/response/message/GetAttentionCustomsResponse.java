/*
 * Carries one paged server reply whose payload is a list of AttentionCustom entries, on top of the
 * paging fields inherited from BaseNetPageResponse.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.model.message.AttentionCustom;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

public class GetAttentionCustomsResponse extends BaseNetPageResponse{
   private List<AttentionCustom> Customs;

   public List<AttentionCustom> getCustoms() {
      return Customs;
   }

   public void setCustoms(List<AttentionCustom> customs) {
      this.Customs = customs;
   }
}

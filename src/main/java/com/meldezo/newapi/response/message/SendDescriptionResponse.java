/*
 * Extends the send-message reply with an AgentDescroption payload, so callers get the online flag
 * and message ids plus the description info.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.model.message.AgentDescroption;

public class SendDescriptionResponse extends SendMsgResponse{
   private AgentDescroption Info;

   public AgentDescroption getInfo() {
      return Info;
   }

   public void setInfo(AgentDescroption info) {
      Info = info;
   }
}

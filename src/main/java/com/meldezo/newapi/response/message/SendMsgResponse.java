/*
 * Carries the reply to sending a message, which is an online flag, the new message id and the id
 * before it, on top of the BaseNetResponse fields.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.newapi.base.BaseNetResponse;

public class SendMsgResponse extends BaseNetResponse{
   private boolean IsOnline; //是否在线
   private long MsgId;      //消息Id
   private long PreviousId; // MsgId的前一个消息Id  （PreviousId, MsgId]为新消息

   public boolean isOnline() {
      return IsOnline;
   }

   public void setIsOnline(boolean online) {
      IsOnline = online;
   }

   public long getMsgId() {
      return MsgId;
   }

   public void setMsgId(long msgId) {
      MsgId = msgId;
   }

   /**
    * Together with MsgId this bounds the new messages, for example PreviousId 10 and MsgId 13 mark
    * ids 11, 12 and 13 as new.
    */
   public long getPreviousId() {
      return PreviousId;
   }

   public void setPreviousId(long previousId) {
      PreviousId = previousId;
   }
}

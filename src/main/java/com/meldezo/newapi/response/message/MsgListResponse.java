/*
 * Carries a list of Msg entries together with a count of messages set as read, on top of the
 * BaseNetResponse fields.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.model.message.Msg;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

public class MsgListResponse extends BaseNetResponse{
   private List<Msg> Messages;   //消息集合
   private int SetReadCount;       //设置已读条数

   public List<Msg> getMessages() {
      return Messages;
   }

   public void setMessages(List<Msg> messages) {
      Messages = messages;
   }

   /**
    * The count is a primitive int, so it reads 0 when never set rather than null.
    */
   public int getSetReadCount() {
      return SetReadCount;
   }

   public void setSetReadCount(int setReadCount) {
      SetReadCount = setReadCount;
   }
}

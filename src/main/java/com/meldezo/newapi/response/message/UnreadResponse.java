/*
 * Wraps the server's unread summary as a single list field next to the BaseNetResponse fields, and
 * that list stays null until set.
 */
package com.meldezo.newapi.response.message;

import com.meldezo.model.message.Unread;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

/**
 * 返回的是 有未读消息的 brokerId 以及未读个数集合。
 */
public class UnreadResponse extends BaseNetResponse {
   private List<Unread> Unreads;// <消息未读,多客户> 分发集合

   public List<Unread> getUnreads() {
      return Unreads;
   }

   public void setUnreads(List<Unread> unreads) {
      Unreads = unreads;
   }
}

/*
 * Carries a list of MissReason entries as the payload of a BaseJavaResponse. Each entry bundles an
 * int id, two text fields and an int requiredRoom, all set and read through plain accessors with
 * no checks.
 */
package com.meldezo.newapi.response.contract;

import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.List;

public class ListMissReasonResponse extends BaseJavaResponse {
  /**
   * Null until setList is called; getList hands back this same list, so changes a caller makes to
   * it show up here.
   */
  private List<MissReason> list;

  public List<MissReason> getList() {
    return list;
  }

  public void setList(List<MissReason> list) {
    this.list = list;
  }

  public static class MissReason{
    private int id;
    private String missReason;
    private String missReasonMsg;
    private int requiredRoom;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getMissReason() {
      return missReason;
    }

    public void setMissReason(String missReason) {
      this.missReason = missReason;
    }

    public String getMissReasonMsg() {
      return missReasonMsg;
    }

    public void setMissReasonMsg(String missReasonMsg) {
      this.missReasonMsg = missReasonMsg;
    }

    public int getRequiredRoom() {
      return requiredRoom;
    }

    public void setRequiredRoom(int requiredRoom) {
      this.requiredRoom = requiredRoom;
    }
  }
}

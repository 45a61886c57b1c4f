/*
 * Adds a list of CommonBoard records to the plain base response; the list is null until setBoards
 * runs.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.model.common.CommonBoard;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

// 获取版块record类
public class GetBoardsResponse extends BaseNetResponse {

    private List<CommonBoard> Boards;

    public List<CommonBoard> getBoards() {
        return Boards;
    }

    public void setBoards(List<CommonBoard> Boards) {
        this.Boards = Boards;
    }

}

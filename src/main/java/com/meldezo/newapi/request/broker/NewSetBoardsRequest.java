/*
 * Carries a list of Board objects on top of BaseNetRequest; the setter keeps the caller's list
 * itself, so later changes to that list show here.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.model.common.Board;
import com.meldezo.newapi.base.BaseNetRequest;

import java.util.List;

/**
 * 更改板块
 */
public class NewSetBoardsRequest extends BaseNetRequest {

    private List<Board> Boards;

    public List<Board> getBoards() {
        return Boards;
    }

    public void setBoards(List<Board> boards) {
        Boards = boards;
    }

}

/*
 * An area a broker serves, given as BoardId, RegionCode and Name; it is Serializable and pins its
 * serialVersionUID.
 */
package com.meldezo.model.common;

import java.io.Serializable;

/**
 * <pre>
 *     desc    :擅长的区域,经纪人中心使用
 * </pre>
 */

public class ServiceBoard implements Serializable {

    private static final long serialVersionUID = 16744880007184242L;

    /**
     * BoardId is a boxed Integer and can be null, unlike the int BoardId in
     * DetailBroker.ServiceBoardsBean.
     */
    private Integer BoardId;
    private String RegionCode;
    private String Name;

    public Integer getBoardId() {
        return BoardId;
    }

    public void setBoardId(Integer boardId) {
        BoardId = boardId;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}

/*
 * Mutable data holder for one selection. It stores parent-level values (type, code, name,
 * position, a list of InfoBean entries and many int ids), a price value and unit, and the chosen
 * sub-option's code, name, position and ids. It has only getters and setters, so every field keeps
 * its Java default (0 for ints, null for references) until a caller sets it. Nothing checks that
 * the parent and sub values belong together.
 */
package com.meldezo.widget.view.select;

import java.util.ArrayList;

public class SelectBean {

    private String parentType;

    private String parentCode;
    /**
     * 0 is the default, so a position that was never set reads the same as position 0.
     */
    private int parentPosition;
    /**
     * This and the following int ids are only stored and returned; nothing in this class resolves
     * or checks them.
     */
    private int parentBtnId;
    private int parentLyId;
    private int parentLowEdId;
    private int parentHighEdId;
    private int parentTextId;
    private int parentTvId;
    private int parentIvId;
    private int parentGvId;
    private int parentExList;
    private String parentName;
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns that same
     * list, so changes made through either side are shared. The value is null until set.
     */
    private ArrayList<InfoBean> parentInfos;

    /**
     * Stored as an int, while priceUnit is a separate String; this class never combines the two.
     */
    private int priceText;
    private String priceUnit;

    //子选项
    private String subCode;
    private String subName;
    /**
     * Like parentPosition, this defaults to 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int subPosition;
    private int subGvId;

    /**
     * Sub-option ids follow the same rule as the parent ids: they are plain ints that default to
     * 0.
     */
    private int subRlId;
    private int subStatusPbId;


    public int getPriceText() {
        return priceText;
    }

    public void setPriceText(int priceText) {
        this.priceText = priceText;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getParentExList() {
        return parentExList;
    }

    public void setParentExList(int parentExList) {
        this.parentExList = parentExList;
    }

    public int getParentBtnId() {
        return parentBtnId;
    }

    public void setParentBtnId(int parentBtnId) {
        this.parentBtnId = parentBtnId;
    }

    public int getParentTextId() {
        return parentTextId;
    }

    public void setParentTextId(int parentTextId) {
        this.parentTextId = parentTextId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getParentLowEdId() {
        return parentLowEdId;
    }

    public void setParentLowEdId(int parentLowEdId) {
        this.parentLowEdId = parentLowEdId;
    }

    public int getParentHighEdId() {
        return parentHighEdId;
    }

    public void setParentHighEdId(int parentHighEdId) {
        this.parentHighEdId = parentHighEdId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getParentTvId() {
        return parentTvId;
    }

    public void setParentTvId(int parentTvId) {
        this.parentTvId = parentTvId;
    }

    public int getParentIvId() {
        return parentIvId;
    }

    public void setParentIvId(int parentIvId) {
        this.parentIvId = parentIvId;
    }

    public int getParentLyId() {
        return parentLyId;
    }

    public void setParentLyId(int parentLyId) {
        this.parentLyId = parentLyId;
    }

    public int getParentGvId() {
        return parentGvId;
    }

    public void setParentGvId(int parentGvId) {
        this.parentGvId = parentGvId;
    }

    public ArrayList<InfoBean> getParentInfos() {
        return parentInfos;
    }

    /**
     * No copy is made and null is accepted, so getParentInfos can return null.
     */
    public void setParentInfos(ArrayList<InfoBean> parentInfos) {
        this.parentInfos = parentInfos;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }

    public int getSubGvId() {
        return subGvId;
    }

    public void setSubGvId(int subGvId) {
        this.subGvId = subGvId;
    }

    public int getSubRlId() {
        return subRlId;
    }

    public void setSubRlId(int subRlId) {
        this.subRlId = subRlId;
    }

    public int getSubStatusPbId() {
        return subStatusPbId;
    }

    public void setSubStatusPbId(int subStatusPbId) {
        this.subStatusPbId = subStatusPbId;
    }

}

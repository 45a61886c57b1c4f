/*
 * Describes one listing image: a main-image flag, file name, title, extension, path and a resource
 * id, each stored through a get and set pair without validation. Only IsMain is primitive and
 * defaults to false; the rest read null until set.
 */
package com.meldezo.model.house;

/**
 * @Description: 房源图片
 */

public class HouseImage {
    private boolean IsMain;
    private String FileName;
    private String Title;
    private String Ext;
    private String Path;
    /**
     * Kept as an Integer, so it can be null when no resource id was assigned.
     */
    private Integer ResId;

    public Integer getResId() {
        return ResId;
    }

    public void setResId(Integer id) {
        this.ResId = id;
    }

    public boolean isMain() {
        return IsMain;
    }

    public void setIsMain(boolean main) {
        this.IsMain = main;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        this.Ext = ext;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        this.Path = path;
    }
}

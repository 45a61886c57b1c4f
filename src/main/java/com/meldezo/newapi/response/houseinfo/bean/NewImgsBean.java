/*
 * Describes one image with a title, a category, a path and a file name, all strings kept exactly
 * as set. Nothing joins Path and FileName or checks either of them, so building a full location is
 * left to callers.
 */
package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;

public class NewImgsBean implements Serializable {
    private String Title;
    private String Category;
    private String Path;
    private String FileName;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}

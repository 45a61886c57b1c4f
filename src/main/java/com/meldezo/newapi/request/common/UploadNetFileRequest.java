/*
 * Wraps a FormFile array and implements Serializable directly; setFiles keeps the caller's array
 * reference, so later edits to that array show through getFiles.
 */
package com.meldezo.newapi.request.common;

import com.meldezo.api.utils.FormFile;

import java.io.Serializable;

public class UploadNetFileRequest implements Serializable {
    private FormFile[] Files;

    public FormFile[] getFiles() {
        return Files;
    }

    public void setFiles(FormFile[] Files) {
        this.Files = Files;
    }
}

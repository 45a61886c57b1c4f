/*
 * Names file types and holds the MIME type for each; only the MIME string survives construction,
 * so getContentType is the one value a constant exposes.
 */
package com.meldezo.newapi.common.enums;

/**
 * @Description 文件类型枚举
 */
public enum ContentTypeEnum {

    /**
     * CAD
     */
    CAD("dwg", "application/x-autocad", "dwg"),

    /**
     * JPEG
     */
    JPEG("jpeg", "image/jpeg", "jpg"),
    /**
     * JS
     */
    JAVASCRIPT("js", "application/javascript", "js"),
    /**
     * CSS
     */
    CSS("css", "text/css", "css"),
    /**
     * PNG
     */
    PNG("png", "image/png", "png"),
    /**
     * GIF
     */
    GIF("gif", "image/gif", "gif"),
    /**
     * APK
     */
    APK("apk", "application/vnd.android.package-archive", "apk"),
    /**
     * IPA
     */
    IPA("ipa", "application/vnd.iphone", "ipa"),
    /**
     * TXT
     */
    PLAIN("plain", "text/plain", ""),
    /**
     * OCTET-STREAM
     */
    SEP("stream", "application/octet-stream", ""),
    /**
     * HTML
     */
    HTML("html", "text/html", "html"),
    /**
     * AMR
     */
    AMR("amr", "audio/amr", "amr"),
    /**
     * MP3
     */
    MP3("mp3", "audio/mp3", "mp3"),
    /**
     * WAV
     */
    WAV("wav", "audio/wav", "wav"),

    XLS("xls", "application/vnd.ms-excel", "xls"),

    XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx"),

    EML("eml", "message/rfc822", "eml"),

    WEBP("webp","image/webp","webp"),

    BMP("bmp","image/bmp","bmp");

    /**
     * 文件类型
     */
    private String contentType;

    /**
     * The extension and suffix arguments are accepted but not stored, so nothing can read them
     * back; PLAIN and SEP pass an empty suffix.
     */
    ContentTypeEnum(String extension, String contentType, String suffix) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Enum constants are singletons, so this setter changes the MIME type seen by every caller of
     * that constant until the JVM exits.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

}

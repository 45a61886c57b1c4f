package com.meldezo.model.common;

/**
 * 一个筛选选项：Key 是选项的值，Value 是显示的文字。由本地 assets 的 json（如 sort.json，一个数组）
 * 用 Gson 读入，键名与其它本地选项文件一样首字母大写。
 */
public class OptionMap {
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}

package com.meldezo.widget.qrcode;

/**
 * 二维码工厂
 */
public abstract class AbstractQRCodeGeneratedFactory {

    /**
     * 创建二维码
     */
    protected void createQRCode() {

    }

}

package com.meldezo.model.broker;

/**
 * <pre>
 *     desc   :经纪人证书类型
 * </pre>
 */

public class CertType {
    /**
     * 头像照
     */
    private static final int PHOTO = 0;
    //信用卡
    private static final int CREDIT = 1;
    /**
     * 名片2
     */
    private static final int NAMECARD = 2;
    /**
     * 证书1
     */
    private static final int CERT = 3;
    /**
     * 证书2
     */
    private static final int CERT2 = 4;
}

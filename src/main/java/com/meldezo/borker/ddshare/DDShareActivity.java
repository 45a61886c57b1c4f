/*
 * All DingTalk callback handling is inherited; nothing is added here.
 */
package com.meldezo.borker.ddshare;

import cn.sharesdk.dingding.utils.DingdingHandlerActivity;

public class DDShareActivity extends DingdingHandlerActivity{
}

package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 设置用户的 pushID（messageUser/saveOrUpdate）。Nothing builds one yet: CommonAction.updateRegId
 * has no caller, so this carries only the signed base fields (city, platform, sign).
 */
public class PushIdRequest extends BaseJavaRequest {
}

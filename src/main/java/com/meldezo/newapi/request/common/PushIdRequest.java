package com.meldezo.newapi.request.common;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 设置用户的pushID（messageUser/saveOrUpdate）. Nothing calls it yet, so it carries only the base
 * fields.
 */
public class PushIdRequest extends BaseJavaRequest {
}

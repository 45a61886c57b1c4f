/*
 * Response carrying a sign string and its expiry value on top of the BaseResponse fields.
 */
package com.meldezo.api.response.common;

import com.meldezo.api.response.BaseResponse;

public class AuthResponse extends BaseResponse {
	private String Sign;
	/**
	 * Boxed Long, so null means no expiry was set.
	 */
	private Long ExpireAt;
	public String getSign() {
		return Sign;
	}
	public void setSign(String sign) {
		Sign = sign;
	}
	public Long getExpireAt() {
		return ExpireAt;
	}
	public void setExpireAt(Long expireAt) {
		ExpireAt = expireAt;
	}
}

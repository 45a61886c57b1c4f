/*
 * Builds an authentication request that needs no login. The two-argument constructor fills in the
 * platform tag and a signature that TokenServer derives from the given uri. The one-argument
 * constructor leaves both fields null for the setters to fill.
 */
package com.meldezo.api.request.common;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meldezo.api.request.BaseRequest;
import com.meldezo.api.response.common.AuthResponse;
import com.meldezo.api.utils.TokenServer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class AuthRequest extends BaseRequest<AuthResponse> {

	private String platform;
	private String info;
	
	public AuthRequest(Context context) {
		super(context);
	}

	public AuthRequest(Context context,String uri){
		super(context);
		// URLEncoder leaves letters and underscores unchanged, so "android_jjr" encodes to itself,
		// and UTF-8 is a charset every Java platform must support.
		try {
			platform=URLEncoder.encode("android_jjr", "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		info=TokenServer.getSignInfo(uri);
	}
	
	
	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public String method() {
		return null;
	}

	@Override
	public Type responseType() {
		return new TypeToken<AuthResponse>(){}.getType();
	}

	@Override
	public boolean needLogin() {
		return false;
	}

}

/*
 * Describes one certificate upload for a broker account. The caller fills the text fields through
 * the setters, and the inherited UploadFileRequest logic sends the request to a fixed broker
 * certificate endpoint and expects an UploadCertificateResponse back. Login is required.
 */
package com.meldezo.api.request.broker;

import android.content.Context;

import com.meldezo.api.request.UploadFileRequest;
import com.meldezo.api.response.broker.UploadCertificateResponse;

import java.lang.reflect.Type;

public class UploadCertificateRequest extends UploadFileRequest<UploadCertificateResponse> {

	private String Mobile; // 手机号
	private String ServiceBoard; // 片区编号
	private String ServiceBuilding; // 专盘编号
	private String Title; // 职务
	/**
	 * Type has no default other than Java's 0, so an upload built without setType carries 0.
	 */
	private int Type;
	private String CustId;//经纪人编号

	public UploadCertificateRequest(Context context) {
		super(context);
	}

	
	public String getMobile() {
		return Mobile;
	}

	
	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	
	public String getServiceBoard() {
		return ServiceBoard;
	}

	public void setServiceBoard(String serviceBoard) {
		ServiceBoard = serviceBoard;
	}

	
	public String getServiceBuilding() {
		return ServiceBuilding;
	}

	public void setServiceBuilding(String serviceBuilding) {
		ServiceBuilding = serviceBuilding;
	}

	
	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	
	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}


	public String getCustId() {
		return CustId;
	}


	public void setCustId(String custId) {
		CustId = custId;
	}

	/**
	 * The endpoint is fixed here, unlike the house-image and refresh requests, which pick a path
	 * by house type.
	 */
	@Override
	public String method() {
		return "api/broker/postcertificate";
	}

	@Override
	public Type responseType() {
		return UploadCertificateResponse.class;
	}


	@Override
	public boolean needLogin() {
		return true;
	}

}

/*
 * Abstract base for chat messages that builds on BaseRequest rather than the upload base. It
 * carries platform, recipient, sender, connection and city fields, and fixes the response type to
 * SendMsgResponse.
 */
package com.meldezo.api.request.message;

import android.content.Context;

import com.meldezo.api.request.BaseRequest;
import com.meldezo.api.response.message.SendMsgResponse;

import java.lang.reflect.Type;

/**
 * method() and needLogin() are not overridden here, so concrete subclasses or BaseRequest decide
 * the endpoint and the login policy.
 */
public abstract class  SendMsgRequest extends BaseRequest<SendMsgResponse> {

	private String Platform;
	private String Info;
	private String To; //群聊集合
	/**
	 * CustId is a boxed Long and stays null until it is set.
	 */
	private Long CustId;
	private String ConectionId; //连接编号
	private String City;
	
	public SendMsgRequest(Context context) {
		super(context);
	}

	public String getPlatform() {
		return Platform;
	}

	
	public void setPlatform(String platform) {
		Platform = platform;
	}

	
	public String getInfo() {
		return Info;
	}

	
	public void setInfo(String info) {
		Info = info;
	}

	/**
	 * @return the to
	 */
	public String getTo() {
		return To;
	}

	/**
	 * @param to the to to set
	 */
	public void setTo(String to) {
		this.To = to;
	}

	public Long getCustId() {
		return CustId;
	}

	
	public void setCustId(Long custId) {
		CustId = custId;
	}
	
	
	public String getConectionId() {
		return ConectionId;
	}

	public void setConectionId(String conectionId) {
		ConectionId = conectionId;
	}


	public String getCity() {
		return City;
	}


	public void setCity(String city) {
		City = city;
	}

	@Override
	public Type responseType() {
		return SendMsgResponse.class;
	}

}

/*
 * Shared base for sending a file as a chat message. It holds the message fields and the
 * SendMsgResponse type, and leaves the endpoint to subclasses such as SendImageRequest and
 * SendVoiceRequest, which override only method().
 */
package com.meldezo.api.request.message;

import android.content.Context;

import com.meldezo.api.request.UploadFileRequest;
import com.meldezo.api.response.message.SendMsgResponse;

import java.lang.reflect.Type;

public abstract class SendFileRequest extends UploadFileRequest<SendMsgResponse> {

	private String Info;
	private Long CustId;
	private String To;
	private String ConectionId;
	/**
	 * Size and CustId are boxed, so they stay null until set rather than defaulting to zero.
	 */
	private Double Size;
	
	public SendFileRequest(Context context) {
		super(context);
	}

	public Double getSize() {
		return Size;
	}


	public void setSize(Double size) {
		Size = size;
	}


	public String getInfo() {
		return Info;
	}

	
	public void setInfo(String info) {
		Info = info;
	}

	
	public String getTo() {
		return To;
	}

	
	public void setTo(String to) {
		To = to;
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



	@Override
	public Type responseType() {
		return SendMsgResponse.class;
	}
	
	/**
	 * Unlike SendMsgRequest, this class states its login policy itself and returns false.
	 */
	@Override
	public boolean needLogin() {
		return false;
	}

}

/*
 * Common result holder for every response type here, carrying an error code and a message. It is
 * Serializable, and the no-argument constructor leaves ErrorCode at 0 and Msg null.
 */
package com.meldezo.api.response;

import java.io.Serializable;

public class BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;

	private int ErrorCode;
	private String Msg;
	
	public BaseResponse(){}
	
	public BaseResponse(int errCode,String msg){
		ErrorCode=errCode;
		Msg=msg;
	}

	public int getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(int errorCode) {
		ErrorCode = errorCode;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}
}

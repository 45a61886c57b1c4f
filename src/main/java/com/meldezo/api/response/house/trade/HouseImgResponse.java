/*
 * Describes one stored image file in a BaseResponse: its file name, extension, path, a numeric
 * resource id and a second path held in WwwPath. Each field is set on its own, and nothing here
 * derives one from another.
 */
package com.meldezo.api.response.house.trade;

import com.meldezo.api.response.BaseResponse;

public class HouseImgResponse extends BaseResponse{
	private String FileName;
	private String Ext;
	private String Path;
	private Integer ResId;
	private String WwwPath;
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public String getExt() {
		return Ext;
	}
	public void setExt(String ext) {
		Ext = ext;
	}
	public String getPath() {
		return Path;
	}
	public void setPath(String path) {
		Path = path;
	}
	public Integer getResId() {
		return ResId;
	}
	public void setResId(Integer resId) {
		ResId = resId;
	}
	public String getWwwPath() {
		return WwwPath;
	}
	public void setWwwPath(String wwwPath) {
		WwwPath = wwwPath;
	}
	
	
}

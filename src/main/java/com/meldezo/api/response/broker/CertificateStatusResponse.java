/*
 * Reports the status of each broker certificate kind as its own CertificateStatus object, plus a
 * list for practice certificates. Callers read one field per certificate rather than searching a
 * list.
 */
package com.meldezo.api.response.broker;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.broker.CertificateStatus;

import java.util.ArrayList;

public class CertificateStatusResponse extends BaseResponse {

	private CertificateStatus Photo; // 个人头像
	private CertificateStatus Credit; // 信用证书
	private CertificateStatus Card; // 身份证
	private CertificateStatus Practice1; // 从业资格证
	private CertificateStatus Practice2; // 统一证
	/**
	 * Practice holds a list alongside the single Practice1 and Practice2 fields, and any of these
	 * references stays null when it is not filled.
	 */
	private ArrayList<CertificateStatus> Practice;// 从业资格集合


	public CertificateStatus getPhoto() {
		return Photo;
	}

	public void setPhoto(CertificateStatus photo) {
		Photo = photo;
	}


	public CertificateStatus getCredit() {
		return Credit;
	}

	public void setCredit(CertificateStatus credit) {
		Credit = credit;
	}


	public CertificateStatus getCard() {
		return Card;
	}

	public void setCard(CertificateStatus card) {
		Card = card;
	}


	public CertificateStatus getPractice1() {
		return Practice1;
	}

	public void setPractice1(CertificateStatus practice1) {
		Practice1 = practice1;
	}


	public CertificateStatus getPractice2() {
		return Practice2;
	}

	public void setPractice2(CertificateStatus practice2) {
		Practice2 = practice2;
	}

	public ArrayList<CertificateStatus> getPractice() {
		return Practice;
	}

	public void setPractice(ArrayList<CertificateStatus> practice) {
		Practice = practice;
	}

}

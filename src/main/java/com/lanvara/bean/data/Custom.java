/*
 * Serializable holder for a nickname, a logo string and a list of network types, read and written
 * through plain getters and setters.
 */
package com.lanvara.bean.data;

import java.io.Serializable;
import java.util.List;

public class Custom implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nickName;
	private String devLogo;
	private List<String> netType;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getDevLogo() {
		return devLogo;
	}

	public void setDevLogo(String devLogo) {
		this.devLogo = devLogo;
	}

	public List<String> getNetType() {
		return netType;
	}

	/**
	 * Stores the caller's list reference itself, so later changes made by the caller show through
	 * getNetType.
	 */
	public void setNetType(List<String> netType) {
		this.netType = netType;
	}

}

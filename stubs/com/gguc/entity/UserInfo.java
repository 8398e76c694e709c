package com.gguc.entity;

/**
 * Stand-in for the channel SDK's signed-in user: the id and token that login answers with.
 */
public class UserInfo {

	private String uid;
	private String token;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}

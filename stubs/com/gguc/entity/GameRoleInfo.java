package com.gguc.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the channel SDK's game role; the stand-ins log its toString.
 */
public class GameRoleInfo {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public void setServerID(String serverID) {
		this.fields.put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		this.fields.put("serverName", serverName);
	}

	public void setGameRoleName(String gameRoleName) {
		this.fields.put("gameRoleName", gameRoleName);
	}

	public void setGameRoleID(String gameRoleID) {
		this.fields.put("gameRoleID", gameRoleID);
	}

	public void setGameUserLevel(String gameUserLevel) {
		this.fields.put("gameUserLevel", gameUserLevel);
	}

	public void setVipLevel(String vipLevel) {
		this.fields.put("vipLevel", vipLevel);
	}

	public void setGameBalance(String gameBalance) {
		this.fields.put("gameBalance", gameBalance);
	}

	public void setPartyName(String partyName) {
		this.fields.put("partyName", partyName);
	}

	@Override
	public String toString() {
		return "GameRoleInfo" + this.fields;
	}
}

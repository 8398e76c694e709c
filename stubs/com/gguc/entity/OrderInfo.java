package com.gguc.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the channel SDK's order; the stand-ins log its toString.
 */
public class OrderInfo {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public String getCpOrderID() {
		return (String) this.fields.get("cpOrderID");
	}

	public void setCpOrderID(String cpOrderID) {
		this.fields.put("cpOrderID", cpOrderID);
	}

	public void setGoodsName(String goodsName) {
		this.fields.put("goodsName", goodsName);
	}

	public void setQuantifier(String quantifier) {
		this.fields.put("quantifier", quantifier);
	}

	public void setGoodsDesc(String goodsDesc) {
		this.fields.put("goodsDesc", goodsDesc);
	}

	public void setCount(int count) {
		this.fields.put("count", count);
	}

	public void setPrice(float price) {
		this.fields.put("price", price);
	}

	public void setAmount(int amount) {
		this.fields.put("amount", amount);
	}

	public void setGoodsID(String goodsID) {
		this.fields.put("goodsID", goodsID);
	}

	public void setCallbackUrl(String callbackUrl) {
		this.fields.put("callbackUrl", callbackUrl);
	}

	public void setExtrasParams(String extrasParams) {
		this.fields.put("extrasParams", extrasParams);
	}

	@Override
	public String toString() {
		return "OrderInfo" + this.fields;
	}
}

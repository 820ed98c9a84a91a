/*
 * Serializable holder for a tip's text, picture, show flag and jump settings, bound to JSON keys
 * through Gson SerializedName annotations; values are stored as given, with no checks.
 */
package com.seltanix.weibu.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeTip implements Serializable {

	@SerializedName("jumpUrl")
	private String jumpUrl;
	@SerializedName("pic")
	private String pic;
	@SerializedName("isShow")
	private boolean isShow;
	@SerializedName("text")
	private String text;
	@SerializedName("jumpType")
	private int jumpType;
	/**
	 * The JSON key is spelled jumpBottonText while the field and its accessors use jumpButtonText;
	 * only this annotation links them, so the key string must match the payload exactly.
	 */
	@SerializedName("jumpBottonText")
	private String jumpButtonText;

	public String getJumpButtonText() {
		return jumpButtonText;
	}

	public int getJumpType() {
		return jumpType;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public String getPic() {
		return pic;
	}

	public String getText() {
		return text;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setJumpButtonText(String jumpButtonText) {
		this.jumpButtonText = jumpButtonText;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public void setText(String text) {
		this.text = text;
	}

	
}

/*
 * Serializable holder bound to JSON through Gson SerializedName keys. It stores an app id,
 * descriptive text, a list of image strings, several link and picture strings, a show flag and an
 * integer jumpType. Every accessor returns or replaces the stored value directly, with no checks.
 */
package com.seltanix.weibu.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SyqAppBannerBean implements Serializable {

	@SerializedName("appId")
	private String appId;
	@SerializedName("desc")
	private String desc;
	/**
	 * Unlike the other fields, imgs has package access, so code in this package can change it
	 * without calling setImgs; it is typed as ArrayList, so setImgs accepts only that class, and
	 * getImgs returns the same list, not a copy.
	 */
	@SerializedName("imgs")
	ArrayList<String> imgs ;
	@SerializedName("toUrl")
	private String toUrl;
	@SerializedName("url")
	private String url;
	@SerializedName("title")
	private String title;
	@SerializedName("isShow")
	private boolean isShow;
	@SerializedName("picUrl")
	private String picUrl;

	@SerializedName("entryImg")
	private String entryImg;
	
	@SerializedName("jumpType")
	private int jumpType;

	public String getAppId() {
		return appId;
	}

	public String getDesc() {
		return desc;
	}
	
	public String getEntryImg() {
		return entryImg;
	}

	public ArrayList<String> getImgs() {
		return imgs;
	}

	public int getJumpType() {
		return jumpType;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getToUrl() {
		return toUrl;
	}

	public String getUrl() {
		return url;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEntryImg(String entryImg) {
		this.entryImg = entryImg;
	}

	public void setImgs(ArrayList<String> imgs) {
		this.imgs = imgs;
	}

	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToUrl(String toUrl) {
		this.toUrl = toUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

/*
 * Serializable pair of strings, invite and zqbd, read and written through plain accessors; both
 * stay null until set.
 */
package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

public class UrlBean implements Serializable {
	
	private String invite;
	private String zqbd;
	
	public String getInvite() {
		return invite;
	}
	
	public String getZqbd() {
		return zqbd;
	}
	
	public void setInvite(String invite) {
		this.invite = invite;
	}
	
	public void setZqbd(String zqbd) {
		this.zqbd = zqbd;
	}
	
}

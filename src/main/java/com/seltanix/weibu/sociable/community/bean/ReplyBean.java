/*
 * Serializable reply record that carries ids, author and replied-to user display data, int-valued
 * flags, a title, and a list of child replies of the same type, so one instance can hold a whole
 * nested reply tree. Besides the server fields it keeps three client-side booleans: isZheDie,
 * which defaults to true, and two pull-up loading markers that default to false.
 */
package com.seltanix.weibu.sociable.community.bean;

import com.seltanix.weibu.common.bean.UserTitle;

import java.io.Serializable;
import java.util.List;

public class ReplyBean implements Serializable{
	private int id;
	private int type;
	private int fid;
	private int user_id;
	private int reply_user_id;
	private int level;
	private int is_real_user;
	private String content;
	private String create_time;
	/**
	 * Children are ReplyBean again, so nesting can go to any depth; the list stays null until
	 * setChildren is called.
	 */
	private List<ReplyBean> children;
	private String user_nickname;
	private String user_avatar;
	private String reply_user_nickname;
	private String reply_user_avatar;
	/**
	 * These flag-like values are ints rather than booleans, so callers compare them against
	 * numbers; a new instance reads 0 for each.
	 */
	private int is_floor;
	private int is_vip;
	private int is_verified;
	private int titleType;
	private UserTitle titleInfo;
	/**
	 * Stays true for instances built with the no-argument constructor; only the three-argument
	 * constructor or setZheDie can make it false.
	 */
	private boolean isZheDie = true;
	
	/**
	 * Public as well as exposed through isLoading and setLoading, so it can be read or written
	 * either way.
	 */
	public boolean isLoading = false;		// 上拉加载中标记
	private boolean isLoaded = false;		// 上拉加载完毕标记
	
	/**
	 * Leaves every field at its Java default, except isZheDie, which keeps its initial value of
	 * true.
	 */
	public ReplyBean(){
		
	}
	
	/**
	 * Builds a minimal instance with only id, type and isZheDie set; text fields and children stay
	 * null and both loading markers stay false.
	 */
	public ReplyBean(int id, int type, boolean isZheDie){
		this.type = type;
		this.id = id;
		this.isZheDie = isZheDie;
	}
	
	public List<ReplyBean> getChildren() {
		return children;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getCreate_time() {
		return create_time;
	}
	
	public int getFid() {
		return fid;
	}
	
	public int getId() {
		return id;
	}
	
	public int getIs_floor() {
		return is_floor;
	}
	
	public int getIs_real_user() {
		return is_real_user;
	}
	
	public int getIs_verified() {
		return is_verified;
	}
	
	public int getIs_vip() {
		return is_vip;
	}
	
	public int getLevel() {
		return level;
	}
	
	public String getReply_user_avatar() {
		return reply_user_avatar;
	}
	
	public int getReply_user_id() {
		return reply_user_id;
	}
	
	public String getReply_user_nickname() {
		return reply_user_nickname;
	}
	
	public UserTitle getTitleInfo() {
		return titleInfo;
	}
	
	public int getTitleType() {
		return titleType;
	}
	
	public int getType() {
		return type;
	}
	
	public String getUser_avatar() {
		return user_avatar;
	}
	
	public int getUser_id() {
		return user_id;
	}
	
	public String getUser_nickname() {
		return user_nickname;
	}
	
	public boolean isLoaded() {
		return isLoaded;
	}
	
	public boolean isLoading() {
		return isLoading;
	}
	
	public boolean isZheDie() {
		return isZheDie;
	}
	
	/**
	 * Stores the given list by reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setChildren(List<ReplyBean> children) {
		this.children = children;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	
	public void setFid(int fid) {
		this.fid = fid;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setIs_floor(int is_floor) {
		this.is_floor = is_floor;
	}
	
	public void setIs_real_user(int is_real_user) {
		this.is_real_user = is_real_user;
	}
	
	public void setIs_verified(int is_verified) {
		this.is_verified = is_verified;
	}
	
	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * setLoaded and setLoading are independent; nothing here clears one when the other is set, so
	 * keeping them consistent is left to the caller.
	 */
	public void setLoaded(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}
	
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}
	
	public void setReply_user_avatar(String reply_user_avatar) {
		this.reply_user_avatar = reply_user_avatar;
	}
	
	public void setReply_user_id(int reply_user_id) {
		this.reply_user_id = reply_user_id;
	}
	
	public void setReply_user_nickname(String reply_user_nickname) {
		this.reply_user_nickname = reply_user_nickname;
	}
	
	public void setTitleInfo(UserTitle titleInfo) {
		this.titleInfo = titleInfo;
	}
	
	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}
	
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}
	
	public void setZheDie(boolean isZheDie) {
		this.isZheDie = isZheDie;
	}
	
}

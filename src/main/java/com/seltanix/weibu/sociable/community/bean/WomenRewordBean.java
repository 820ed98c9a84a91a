/*
 * Serializable set of nine string values under short upper-case field names, each with a plain
 * getter and setter; most fields state their meaning in the trailing comments. Every field starts
 * null, and each setter assigns its field directly because the parameter name differs in case from
 * the field and so does not shadow it.
 */
package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

public class WomenRewordBean implements Serializable {
	private String BQ;// 标签
	private String GXQM;// 个性签名
	private String MSG;
	private String RZ;// 认证
	private String TX;// 头像
	private String YY;// 语音
	private String ZL;// 资料
	private String ZYSP;// 视频作品
	private String ZYZP;// 图片作品
	
	public String getBQ() {
		return BQ;
	}
	
	public String getGXQM() {
		return GXQM;
	}
	
	public String getMSG() {
		return MSG;
	}
	
	public String getRZ() {
		return RZ;
	}
	
	public String getTX() {
		return TX;
	}
	
	public String getYY() {
		return YY;
	}
	
	public String getZL() {
		return ZL;
	}
	
	public String getZYSP() {
		return ZYSP;
	}
	
	public String getZYZP() {
		return ZYZP;
	}
	
	public void setBQ(String bQ) {
		BQ = bQ;
	}
	
	public void setGXQM(String gXQM) {
		GXQM = gXQM;
	}
	
	public void setMSG(String mSG) {
		MSG = mSG;
	}
	
	public void setRZ(String rZ) {
		RZ = rZ;
	}
	
	public void setTX(String tX) {
		TX = tX;
	}
	
	public void setYY(String yY) {
		YY = yY;
	}
	
	public void setZL(String zL) {
		ZL = zL;
	}
	
	public void setZYSP(String zYSP) {
		ZYSP = zYSP;
	}
	
	public void setZYZP(String zYZP) {
		ZYZP = zYZP;
	}
	
}

/*
 * Adds one integer report_id to what CommonResultBean carries; it reads 0 until set, and the
 * underscore is kept in both the field and accessor names.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.tool.home.bean.CommonResultBean;

import java.io.Serializable;

public class ReportBean extends CommonResultBean implements Serializable {
	private int report_id;

	public int getReport_id() {
		return report_id;
	}

	public void setReport_id(int report_id) {
		this.report_id = report_id;
	}

}

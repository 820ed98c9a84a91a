/*
 * Holds one boolean flag on top of the fields inherited from CommonResultBean; the flag stays
 * false until setShowPlot is called.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.tool.home.bean.CommonResultBean;

import java.io.Serializable;

public class PlotState extends CommonResultBean implements Serializable {
  private boolean isShowPlot;

public boolean isShowPlot() {
	return isShowPlot;
}

public void setShowPlot(boolean isShowPlot) {
	this.isShowPlot = isShowPlot;
}

  
}

/*
 * Builds the lists a plot detail view needs: localized node titles chosen by a scene number, and
 * image strings taken from a plot bean's scene data. Titles come from string resources in fixed
 * groups of three. Images are chosen by the plot's id, then by a type from 1 to 3, and, for ids 1
 * and 2, by node number. Both methods always return a new list, which is empty when no branch
 * matches, so callers can iterate without a null check.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.PlotDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取剧情详情需要的图片和文字的工具类
 */
public class PlotDetailsUtils {
    /**
     * 根据场景获取剧情节点标题
     *
     * @param type 场景选项
     * @return 返回文字列表
     */
    public static List<String> getPlotNodeName(Context context, int type) {
        List<String> plotNodeNameList = new ArrayList<>();
        // Each known scene number yields exactly three titles; any other number, including 0 or 5,
        // yields an empty list.
        if (type == 1) {
            plotNodeNameList.add(context.getString(R.string.plot_name1));
            plotNodeNameList.add(context.getString(R.string.plot_name2));
            plotNodeNameList.add(context.getString(R.string.plot_name3));
        } else if (type == 2) {
            plotNodeNameList.add(context.getString(R.string.interview));
            plotNodeNameList.add(context.getString(R.string.rooftop));
            plotNodeNameList.add(context.getString(R.string.weekend));
        } else if (type == 3) {
            plotNodeNameList.add(context.getString(R.string.nursesRoom));
            plotNodeNameList.add(context.getString(R.string.utilityRoom));
            plotNodeNameList.add(context.getString(R.string.wardRounds));
        }else if (type == 4) {
            plotNodeNameList.add(context.getString(R.string.start_cohabiting));
            plotNodeNameList.add(context.getString(R.string.cinema_dating));
            plotNodeNameList.add(context.getString(R.string.off_work_life));
        }
        return plotNodeNameList;
    }

    /**
     * In DIY mode only the first image of the first group is returned. Otherwise a whole group of
     * images is returned.
     */
    public static List<String> getServiceImageList(boolean isDiy,int type, int nodeNumber, PlotDataBean.Plot plotBean) {
        List<String> imageList = new ArrayList<>();
        // A null bean, null scene data or a group index out of range throws inside a get call
        // before anything is added, so the catch returns an empty list.
        try {
            if (plotBean.getId() == 1) {
                // The DIY branch ignores nodeNumber and always reads index 0 of group 0.
                if (isDiy) {
                    switch (type) {
                        case 1:
                            imageList.add(plotBean.getScene().getPlayground().get(0).get(0));
                            break;
                        case 2:
                            imageList.add(plotBean.getScene().getDorm().get(0).get(0));
                            break;
                        case 3:
                            imageList.add(plotBean.getScene().getClassroom().get(0).get(0));
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (type) {
                        case 1:
                            // Only node 1 reads group 0; every other node number, including 0,
                            // reads group 1, so the scene list needs at least two groups.
                            if (nodeNumber == 1) {
                                imageList.addAll(plotBean.getScene().getPlayground().get(0));
                            } else {
                                imageList.addAll(plotBean.getScene().getPlayground().get(1));
                            }
                            break;
                        case 2:
                            if (nodeNumber == 1) {
                                imageList.addAll(plotBean.getScene().getDorm().get(0));
                            } else {
                                imageList.addAll(plotBean.getScene().getDorm().get(1));
                            }
                            break;
                        case 3:
                            if (nodeNumber == 1) {
                                imageList.addAll(plotBean.getScene().getClassroom().get(0));
                            } else {
                                imageList.addAll(plotBean.getScene().getClassroom().get(1));
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (plotBean.getId() == 2) {
                if (isDiy) {
                    switch (type) {
                        case 1:
                            imageList.add(plotBean.getScene().getOffice().get(0).get(0));
                            break;
                        case 2:
                            imageList.add(plotBean.getScene().getRooftop().get(0).get(0));
                            break;
                        case 3:
                            imageList.add(plotBean.getScene().getWeekend().get(0).get(0));
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (type) {
                        case 1:
                            if (nodeNumber == 1) {
                                imageList.addAll(plotBean.getScene().getOffice().get(0));
                            } else {
                                imageList.addAll(plotBean.getScene().getOffice().get(1));
                            }
                            break;
                        case 2:
                            if (nodeNumber == 1) {
                                imageList.addAll(plotBean.getScene().getRooftop().get(0));
                            } else {
                                imageList.addAll(plotBean.getScene().getRooftop().get(1));
                            }
                            break;
                        case 3:
                            if (nodeNumber == 1) {
                                imageList.addAll(plotBean.getScene().getWeekend().get(0));
                            } else {
                                imageList.addAll(plotBean.getScene().getWeekend().get(1));
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (plotBean.getId() == 3) {
                if (isDiy) {
                    switch (type) {
                        case 1:
                            imageList.add(plotBean.getScene().getWardRounds().get(0).get(0));
                            break;
                        case 2:
                            imageList.add(plotBean.getScene().getNursesRoom().get(0).get(0));
                            break;
                        case 3:
                            imageList.add(plotBean.getScene().getUtilityRoom().get(0).get(0));
                            break;
                        default:
                            break;
                    }
                } else {
                    // Outside DIY mode every node gets the whole first group. For example, type 2
                    // with node 3 still returns all of the nurses' room group 0.
                    switch (type) {
                        case 1:
                            imageList.addAll(plotBean.getScene().getWardRounds().get(0));
                            break;
                        case 2:
                            imageList.addAll(plotBean.getScene().getNursesRoom().get(0));
                            break;
                        case 3:
                            imageList.addAll(plotBean.getScene().getUtilityRoom().get(0));
                            break;
                        default:
                            break;
                    }
                }
            }else if (plotBean.getId() == 4) {
                if (isDiy) {
                    switch (type) {
                        case 1:
                            imageList.add(plotBean.getScene().getCohabitation().get(0).get(0));
                            break;
                        case 2:
                            imageList.add(plotBean.getScene().getDating().get(0).get(0));
                            break;
                        case 3:
                            imageList.add(plotBean.getScene().getLife().get(0).get(0));
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (type) {
                        case 1:
                            imageList.addAll(plotBean.getScene().getCohabitation().get(0));
                            break;
                        case 2:
                            imageList.addAll(plotBean.getScene().getDating().get(0));
                            break;
                        case 3:
                            imageList.addAll(plotBean.getScene().getLife().get(0));
                            break;
                        default:
                            break;
                    }
                }
            } else if (plotBean.getId() == 5 || plotBean.getId() == 6) {
                // Plots 5 and 6 ignore isDiy, type and nodeNumber and always return the room's
                // first group.
                imageList.addAll(plotBean.getScene().getRoom().get(0));
            }
        } catch (Exception e) {
            // The error is printed and the method returns whatever the list holds, which is empty
            // at the point any of these gets can fail.
            e.printStackTrace();
        }
        return imageList;
    }
}

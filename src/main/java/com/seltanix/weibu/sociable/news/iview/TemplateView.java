/*
 * View contract that receives the chat template strings to display.
 */
package com.seltanix.weibu.sociable.news.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

public interface TemplateView extends IBaseView {
    void showTemplates(ArrayList<String> list);
}

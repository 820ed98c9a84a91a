package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.news.bean.HeartMatchingBean;

import java.util.ArrayList;

/**
 * Callbacks for matching: a list of heart-matching entries, one matched user's info, or an error
 * string.
 */
public interface MatchView extends IBaseView {
    void  showMatchError(String data);
    void  showMatches(ArrayList<HeartMatchingBean> data);
    void  showMatchedUser(UserInfoBean data);
}

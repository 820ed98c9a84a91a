/*
 * Groups string constants into nested holder classes for page names, event names, card types and
 * card subtypes, each value a lowercase snake_case key. Every holder, and Constant itself, has a
 * private constructor and a public static INSTANCE, so that field is its only instance, while the
 * strings are read as plain static constants.
 */
package com.seltanix.weibu.common.constant;

public final class Constant {
    private Constant() {
    }

    /**
     * Created once when the class is initialised; the private constructor stops any other
     * instance.
     */
    public static final Constant INSTANCE = new Constant();

    //页面名
    public static final class PageName {

        private PageName() {
        }

        /**
         * Holds no state; the page names are read statically, so this instance is not needed to
         * use them.
         */
        public static final PageName INSTANCE = new PageName();

        /**
         * 首页各tab事件
         * home_recommend 推荐tab页
         * home_community 社区聊天tab页
         * home_ai AI聊天tab页
         * home_bottle 漂流瓶聊天tab页
         */
        public static final String HOME_RECOMMEND = "home_recommend";

        /**
         * Each value here is the constant's name in lowercase, e.g. HOME_COMMUNITY is
         * home_community.
         */
        public static final String HOME_COMMUNITY = "home_community";

        public static final String HOME_BOTTLE = "home_bottle";

        public static final String HOME_AI = "home_ai";

        /**
         * Bottom-tab keys use the tab_ prefix and home keys use home_, so the two groups never
         * share a value.
         */
        public static final String TAB_TOY = "tab_toy";

        public static final String TAB_HOME = "tab_home";

        public static final String TAB_EXPLORE = "tab_explore";

        public static final String TAB_MESSAGE = "tab_message";

        public static final String TAB_MINE = "tab_mine";
    }


    //事件名
    public static final class EventName {
        private EventName() {
        }

        /**
         * The event keys below are plain strings with no link to the page or card keys.
         */
        public static final EventName INSTANCE = new EventName();

        /**
         * 页面进入行为
         */
        public static final String PAGE_ENTER = "page_enter"; //页面进入

        /**
         * 卡片点击行为
         */
        public static final String CARD_CLICK = "card_click";

        /**
         * 卡片曝光
         */

        public static final String CARD_EXPOSURE = "card_exposure";

        /**
         * 卡片停留
         */
        public static final String CARD_STAY = "card_stay";

        /**
         * 卡片滑动
         */
        public static final String CARD_SLIDE = "card_slide";

    }

    //卡片类型
    public static final class CardType {
        private CardType() {
        }

        public static final CardType INSTANCE = new CardType();
        /**
         * top_nav 页面顶tab导航
         */
        public static final String TOP_NAV = "top_nav";
        /**
         * tab_nav页面底tab导航
         */
        public static final String TAB_NAV = "tab_nav";
        /**
         * dynamic 动态
         */
        public static final String DYNAMIC = "dynamic";
        /**
         * plot IP剧情卡
         */
        public static final String PLOT = "plot";
        /**
         * soul_match 心灵匹配卡
         */
        public static final String SOUL_MATCH = "soul_match";
        /**
         * promote 推广引导卡
         */
        public static final String PROMOTE = "promote";
        /**
         * AI 玩法卡
         */
        public static final String AI = "ai";
        /**
         * bottle 漂流瓶卡
         */
        public static final String BOTTLE = "bottle";
        /**
         * 	explore_entry 探索tab入口卡
         */
        public static final String EXPLORE_ENTRY = "explore_entry";
        /**
         * explore_recommend 探索tab推荐卡
         */
        public static final String EXPLORE_RECOMMEND = "explore_recommend";
    }

    //卡片子类型
    public static final class CardSubType {
        private CardSubType() {
        }

        /**
         * PLOT and SOUL_MATCH hold the same strings as their CardType namesakes, so a value alone
         * does not show which class it came from.
         */
        public static final CardSubType INSTANCE = new CardSubType();
        /**
         * dynamic_official 官方帖
         * dynamic_user 用户帖
         */
        public static final String DYNAMIC_OFFICIAL = "dynamic_official";
        /**
         * Both dynamic subtypes start with dynamic, the value of CardType.DYNAMIC; promote, ai and
         * bottle subtypes follow the same prefix pattern.
         */
        public static final String DYNAMIC_USER = "dynamic_user";
        /**
         * plot 剧情互动
         * IP剧情卡
         */
        public static final String PLOT = "plot";
        /**
         * soul_match 心灵匹配卡
         */
        public static final String SOUL_MATCH = "soul_match";
        /**
         * promote_business 商务合作
         * promote_official 	官方推广
         */
        public static final String PROMOTE_BUSINESS = "promote_business";
        public static final String PROMOTE_OFFICIAL = "promote_official";
        /**ai_chat 		AI聊天
         * ai_call 			AI通话
         */
        public static final String AI_CHAT = "ai_chat";
        public static final String AI_CALL = "ai_call";
        /**
         * bottle_pick_text 漂流瓶捡瓶子（文字）
         * bottle_pick_voice 漂流瓶捡瓶子（语音）
         * bottle_throw_text 漂流瓶扔瓶子（文字）
         * bottle_throw_voice 	漂流瓶扔瓶子（语音）
         */
        public static final String BOTTLE_PICK_TEXT  = "bottle_pick_text";
        public static final String BOTTLE_PICK_VOICE = "bottle_pick_voice";
        public static final String BOTTLE_THROW_TEXT = "bottle_throw_text";
        public static final String BOTTLE_THROW_VOICE  = "bottle_throw_voice";
        /**
         * 	explore_plot 故事互动
         * explore_soul_match 心灵匹配
         * explore_bottle 扔漂流瓶
         * explore_ai_social 	AI社交
         */
        public static final String EXPLORE_PLOT = "explore_plot";
        /**
         * The explore_ subtypes share a prefix with EXPLORE_ENTRY and EXPLORE_RECOMMEND, but none
         * of them equals a CardType value.
         */
        public static final String EXPLORE_SOUL_MATCH = "explore_soul_match";
        public static final String EXPLORE_BOTTLE = "explore_bottle";
        public static final String EXPLORE_AI_SOCIAL = "explore_ai_social";
    }


}

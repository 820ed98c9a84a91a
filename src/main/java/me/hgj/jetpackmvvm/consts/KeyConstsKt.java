/*
 * Key names for passing values such as nickname, remark, work id, paging state, list position,
 * room id and gift id under a shared name. The writer and the reader of a value must use the same
 * constant. All values are distinct. They mix camelCase and snake_case, so the exact string
 * matters.
 */
package me.hgj.jetpackmvvm.consts;

import org.jetbrains.annotations.NotNull;

public final class KeyConstsKt {

    @NotNull
    public final static String KEY_FRIEND_TYPE = "friendType";

    /**
     * Generic key "type"; it differs from KEY_FRIEND_TYPE's "friendType", so the two never
     * overwrite each other.
     */
    @NotNull
    public final static String KEY_TYPE = "type";

    //用户昵称
    @NotNull
    public final static String KEY_NICKNAME = "nickname";

    //备注
    @NotNull
    public final static String KEY_REMARK = "remark";

    //作品id
    @NotNull
    public final static String KEY_WORK_ID = "work_id";

    //是否加载更多
    @NotNull
    public final static String KEY_IS_LOAD_MORE = "isLoadMore";

    //当前页数
    @NotNull
    public final static String KEY_PAGE = "page";

    //当前是否位于列表最底部
    @NotNull
    public final static String KEY_IS_BOTTOM = "isBottom";

    //当前的下标
    @NotNull
    public final static String KEY_POSITION = "position";

    //检查作品操作权限
    @NotNull
    public final static String KEY_CHECK_WORK_PERMISSION = "checkWorkPermission";

    //自定义的回调key
    @NotNull
    public final static String KEY_CUSTOM_KEY = "customkey";

    //roomId
    @NotNull
    public final static String KEY_ROOM_ID = "roomId";

    //红包类型
    @NotNull
    public final static String KEY_RED_ENVELOPE = "red_envelope";

    //礼物心愿类型
    @NotNull
    public final static String KEY_GIFT_WALL = "gift_wall";

    //礼物Id
    @NotNull
    public final static String KEY_GIFT_ID = "gift_id";

    /**
     * Generic key "data", with no narrower meaning in this class.
     */
    @NotNull
    public final static String KEY_DATA = "data";

}

/*
 * A vertical strip of letters shown beside a list. setSourceDatas sorts the caller's list in
 * place, storing the pinyin and tag on each bean, then rebuilds the letters to show: either A–Z
 * plus "#" or only the tags present. onDraw divides the height evenly among the letters.
 * onTouchEvent maps the finger's Y to a letter, shows it in the optional pressed TextView and
 * scrolls the layout manager to the first row with that tag. Scrolling needs both the layout
 * manager and the source list, and the list must be the one the adapter shows, because positions
 * are looked up in it.
 */
package com.seltanix.weibu.common.tencent.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 列表右侧的字母索引条。setSourceDatas 给数据算出拼音和首字母分组并就地排好序（置顶的项在前，
 * "#" 组在最后），按住某个字母时中间的提示显示该字母，列表滚到这一组的第一项。
 */
public class IndexBar extends View {

    /**
     * The full set of 27 letters: A–Z followed by "#".
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Starts with the full set so the bar can draw before any data arrives.
     */
    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    /**
     * Read only inside setSourceDatas, so it has to be set before that call.
     */
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPressedBackground;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A translucent black shown while the bar is pressed.
        mPressedBackground = 0x39000000;
    }

    public IndexBar setPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /** true 时只列出数据里有的字母 */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // The caller's list is reordered in place, so its adapter needs a refresh afterwards.
        sortSourceDatas(sourceDatas);
        mIndexDatas.clear();
        if (isNeedRealIndex) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                // Pinned rows add no letter. Each tag is added once, in sorted order, so "#" comes
                // last.
                if (bean.isNeedToPinyin() && !mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
        } else {
            mIndexDatas.addAll(Arrays.asList(INDEX_STRING));
        }
        // The set of letters may have changed, so a new layout pass is requested.
        requestLayout();
        return this;
    }

    /**
     * 算出每项的拼音和首字母（不是 A-Z 开头的归到 "#"），再排序：不需要拼音的（置顶的）保持在前，
     * 其余按首字母、拼音排，"#" 组在最后
     */
    static void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = toPinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            // The tag is the first character of the pinyin, and anything other than A–Z becomes
            // "#". "张三" gives "ZHANGSAN" and tag "Z", "3D" gives "#", and an empty target gives
            // "#".
            String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        Collections.sort(datas, (l, r) -> {
            // When either row is pinned, pinned rows sort first because false is less than true.
            // Two pinned rows compare equal, and Collections.sort is stable, so they keep their
            // original order.
            if (!l.isNeedToPinyin() || !r.isNeedToPinyin()) {
                return Boolean.compare(l.isNeedToPinyin(), r.isNeedToPinyin());
            }
            boolean lOther = "#".equals(l.getBaseIndexTag());
            boolean rOther = "#".equals(r.getBaseIndexTag());
            // The "#" group sorts after every letter group.
            if (lOther != rOther) {
                return lOther ? 1 : -1;
            }
            // Otherwise the rows compare by pinyin string. This also orders them by tag, since the
            // tag is the pinyin's first character.
            return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
        });
    }

    /** 汉字换成大写拼音，其他字符大写后原样保留 */
    static String toPinyin(String target) {
        if (TextUtils.isEmpty(target)) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // Each character is converted separately after trimming. A character with several readings
        // takes the first one.
        for (char c : target.trim().toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 不会发生：格式固定
            }
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                // Characters with no pinyin, such as Latin letters and digits, are kept and
                // upper-cased, so "bob" becomes "BOB".
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Each letter gets an equal slot; 540px of usable height for 27 letters gives 20px per
        // letter.
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Moves the baseline down by half of (ascent plus descent) from the slot's middle,
            // where ascent is negative, so each glyph is centered in its slot.
            float baseline = getPaddingTop() + gap * i + gap / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        // Y is turned into a slot index and clamped, so dragging above or below the bar picks the
        // first or last letter. With y=105, padding 5 and a 20px gap, the index is 5, which is
        // "F".
        int index = (int) ((event.getY() - getPaddingTop()) / gap);
        index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // DOWN and MOVE both highlight the bar and scroll, so dragging along the bar keeps
                // the list following.
                setBackgroundColor(mPressedBackground);
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollTo(tag);
                return true;
            default:
                // UP, CANCEL and every other action clear the highlight and hide the hint.
                // Returning true keeps the bar handling the whole gesture.
                setBackgroundResource(android.R.color.transparent);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void scrollTo(String tag) {
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // An offset of 0 puts the group's first row at the top. A letter with no rows,
                // possible with the full set, does nothing.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}

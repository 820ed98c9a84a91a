/*
 * Shows text cut to a line limit with an ellipsis and a clickable expand suffix, and swaps it for
 * the full text plus a clickable collapse suffix when either suffix is tapped. setOriginalText
 * measures the text with StaticLayout at the width given to initWidth, decides whether it
 * overflows mMaxLines, and builds both the collapsed and the expanded string up front.
 * switchOpenClose then only swaps between those two strings, optionally animating the view height
 * between two precomputed heights. initWidth, setMaxLines and the suffix setters must run before
 * setOriginalText, because the measurement and the suffix spans are read from the fields at that
 * moment.
 */
package com.seltanix.weibu.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltanix.weibu.common.tencent.face.FaceManager;

import java.lang.reflect.Field;

/**
 * 可展开收起的 TextView
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String DEFAULT_OPEN_SUFFIX = " 展开";
    private static final String DEFAULT_CLOSE_SUFFIX = " 收起";
    private static final int DEFAULT_MAX_LINE = 3;
    /**
     * A single horizontal ellipsis character, placed between the truncated text and the open
     * suffix.
     */
    public static final String ELLIPSIS_STRING = new String(new char[]{'\u2026'});

    /**
     * Set true when an open or close animation starts and false in its end listener;
     * switchOpenClose and both execute methods refuse to start another animation while it is set.
     */
    volatile boolean animating = false;
    /**
     * True while the collapsed string is shown; setOriginalText sets it to mExpandable, and
     * switchOpenClose flips it before choosing close or open.
     */
    boolean isClosed = false;

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    /**
     * Held here instead of being installed on the view, so the wrapper set in setOriginalText can
     * skip a click that follows a suffix tap.
     */
    private OnClickListener mOnClickListener;

    public OpenAndCloseCallback mOpenCloseCallback;

    /**
     * True only when the measured text has more lines than mMaxLines; while false, suffix taps
     * change nothing.
     */
    private boolean mExpandable;

    private int mMaxLines = DEFAULT_MAX_LINE;
    /**
     * Full view width in pixels used only for measurement; createStaticLayout subtracts the
     * horizontal padding from it.
     */
    private int initWidth = 0;

    /**
     * Set by every suffix tap; the click wrapper in setOriginalText then skips one call to
     * mOnClickListener and clears it.
     */
    private boolean isConntinu;

    /**
     * Pixel heights used as animation endpoints; mCLoseHeight is computed in setOriginalText and
     * mOpenHeight in open just before animating.
     */
    private int mOpenHeight;
    private int mCLoseHeight;
    /**
     * Built lazily and reset to null by setOriginalText, because each animation copies its start
     * and end heights when constructed.
     */
    private Animation mOpenAnim, mCloseAnim;
    private boolean hasAnimation = false;
    private CharSequence originalText;
    /**
     * The expanded string is the full text plus, when expandable, an optional newline and the
     * close suffix; the collapsed string is a prefix of the text plus the ellipsis and the open
     * suffix.
     */
    private SpannableStringBuilder mOpenSpannableStr;
    private SpannableStringBuilder mCloseSpannableStr;

    private String mOpenSuffixStr = DEFAULT_OPEN_SUFFIX;
    private String mCloseSuffixStr = DEFAULT_CLOSE_SUFFIX;
    private int mOpenSuffixColor;
    private int mCloseSuffixColor;
    /**
     * Null when the suffix text is empty; then nothing is appended and the suffix-width trim in
     * setOriginalText is skipped.
     */
    @Nullable
    private SpannableString mOpenSuffixSpan;
    @Nullable
    private SpannableString mCloseSuffixSpan;
    private boolean mCloseInNewLine;

    private CharSequenceToSpannableHandler mCharSequenceToSpannableHandler;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Must be called before setOriginalText; the view's own measured width is not consulted when
     * building layouts.
     */
    public void initWidth(int initWidth) {
        this.initWidth = initWidth;
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Stored limit decides expandability in setOriginalText and is restored on every close; -1
        // disables collapsing altogether.
        this.mMaxLines = maxLines;
        super.setMaxLines(mMaxLines);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Does not call super, so the listener is reached only through the wrapper that
        // setOriginalText installs for expandable text.
        this.mOnClickListener = listener;
    }

    /** 展开和收起的监听器 */
    public void setOpenAndCloseCallback(OpenAndCloseCallback openAndCloseCallback) {
        mOpenCloseCallback = openAndCloseCallback;
    }

    /** 展开后缀的文字 */
    public void setOpenSuffix(String openSuffixStr) {
        mOpenSuffixStr = openSuffixStr;
        updateOpenSuffixSpan();
    }

    /** 设置展开后缀颜色 */
    public void setOpenSuffixColor(@ColorInt int openSuffixColor) {
        mOpenSuffixColor = openSuffixColor;
        updateOpenSuffixSpan();
    }

    /** 收起时候在新行显示 */
    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
        updateCloseSuffixSpan();
    }

    /** 收起后缀的文字 */
    public void setCloseSuffix(String closeSuffixStr) {
        mCloseSuffixStr = closeSuffixStr;
        updateCloseSuffixSpan();
    }

    /** 设置收起后缀颜色 */
    public void setCloseSuffixColor(@ColorInt int closeSuffixColor) {
        mCloseSuffixColor = closeSuffixColor;
        updateCloseSuffixSpan();
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * Changes the layout height linearly from start to end over 400 ms; for example from 100 to
     * 300 at interpolatedTime 0.5 the height is 100 + 200 × 0.5 = 200. Scroll is reset each frame
     * so the text top stays in view.
     */
    public class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(400);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            mTargetView.setScrollY(0);
            mTargetView.getLayoutParams().height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTargetView.requestLayout();
        }
    }

    private void open() {
        if (hasAnimation) {
            // Height of the full expanded string laid out at initWidth, plus vertical padding and
            // a fixed extra 20.
            mOpenHeight = createStaticLayout(mOpenSpannableStr).getHeight() + getPaddingTop() + getPaddingBottom() + 20;
            executeOpenAnim();
        } else {
            // The line limit is lifted before the text is set; otherwise the expanded string would
            // still be cut at mMaxLines.
            super.setMaxLines(Integer.MAX_VALUE);
            setText(mOpenSpannableStr);
            if (mOpenCloseCallback != null) {
                mOpenCloseCallback.onOpen();
            }
        }
    }

    private void close() {
        if (hasAnimation) {
            executeCloseAnim();
        } else {
            // Restores the caller's limit so the collapsed string is drawn within the same lines
            // it was measured against.
            super.setMaxLines(mMaxLines);
            setText(mCloseSpannableStr);
            if (mOpenCloseCallback != null) {
                mOpenCloseCallback.onClose();
            }
        }
    }

    private void executeOpenAnim() {
        if (mOpenAnim == null) {
            mOpenAnim = new ExpandCollapseAnimation(ExpandTextView.this, mCLoseHeight, mOpenHeight);
            // Fill-after keeps the final frame, and the end listener also writes the final height
            // into the layout params so it persists after the animation is cleared.
            mOpenAnim.setFillAfter(true);
            mOpenAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The text is swapped at the start so the growing height reveals the new
                    // content; the close animation swaps only at its end, keeping the long text
                    // visible while the view shrinks.
                    ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                    setText(mOpenSpannableStr);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getLayoutParams().height = mOpenHeight;
                    requestLayout();
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // A second request during a running animation is ignored rather than restarting it.
        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mOpenAnim);
    }

    private void executeCloseAnim() {
        if (mCloseAnim == null) {
            mCloseAnim = new ExpandCollapseAnimation(ExpandTextView.this, mOpenHeight, mCLoseHeight);
            mCloseAnim.setFillAfter(true);
            mCloseAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    ExpandTextView.super.setMaxLines(mMaxLines);
                    setText(mCloseSpannableStr);
                    getLayoutParams().height = mCLoseHeight;
                    requestLayout();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mCloseAnim);
    }

    private void initialize() {
        // Both suffixes share one fixed default color; the movement method is what lets the
        // ClickableSpans receive taps, and the spans built here are rebuilt by every suffix
        // setter.
        mOpenSuffixColor = mCloseSuffixColor = Color.parseColor("#F23030");
        setMovementMethod(OverLinkMovementMethod.getInstance());
        setIncludeFontPadding(false);
        updateOpenSuffixSpan();
        updateCloseSuffixSpan();
    }

    private void switchOpenClose() {
        // Set even when the toggle is refused, so the next view click is still skipped; toggling
        // happens only for expandable text with no animation running.
        isConntinu = true;
        if (mExpandable && !animating) {
            isClosed = !isClosed;
            if (isClosed) {
                close();
            } else {
                open();
            }
        }
    }

    private void updateOpenSuffixSpan() {
        if (TextUtils.isEmpty(mOpenSuffixStr)) {
            mOpenSuffixSpan = null;
            return;
        }
        mOpenSuffixSpan = new SpannableString(mOpenSuffixStr);
        // Bold covers the whole suffix, and the clickable span covers the same range.
        mOpenSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD),  0, mOpenSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mOpenSuffixSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The color is read from the field on every draw.
                ds.setColor(mOpenSuffixColor);
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 0, mOpenSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private void updateCloseSuffixSpan() {
        if (TextUtils.isEmpty(mCloseSuffixStr)) {
            mCloseSuffixSpan = null;
            return;
        }
        mCloseSuffixSpan = new SpannableString(mCloseSuffixStr);
        mCloseSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD),  0, mCloseSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With closeInNewLine, setOriginalText puts a newline before this suffix, and the
        // opposite-alignment span on its first character pushes that line to the far edge.
        if (mCloseInNewLine){
            AlignmentSpan.Standard standard = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
            mCloseSuffixSpan.setSpan(standard, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The clickable range starts at index 1, so the first suffix character (a space with the
        // default text) does not react to taps.
        mCloseSuffixSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mCloseSuffixColor);
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, 1, mCloseSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOriginalText(CharSequence textContent) {
        originalText = textContent;
        // All per-text state is reset so nothing from the previous text leaks into measurement or
        // animation heights.
        mExpandable = false;
        mOpenAnim = null;
        mCloseAnim = null;
        mCloseSpannableStr = new SpannableStringBuilder();

        int maxLines = mMaxLines;

        SpannableStringBuilder textSpannable = charSequenceToSpannable(textContent);
        mOpenSpannableStr = charSequenceToSpannable(textContent);
        if (maxLines == -1) {
            //没有限制行数，则不显示展开和收起字样
        } else {
            // Full text laid out at the content width to count its lines.
            Layout layout = createStaticLayout(textSpannable);
            mExpandable = layout.getLineCount() > maxLines;
            if (mExpandable) {
                if (mCloseInNewLine) {
                    mOpenSpannableStr.append("\n");
                }
                if (mCloseSuffixSpan != null) {
                    mOpenSpannableStr.append(mCloseSuffixSpan);
                }
                // Character offset where line number maxLines ends; with maxLines 3 this is
                // getLineEnd(2), the first guess for the collapsed prefix.
                int endPos = layout.getLineEnd(maxLines - 1);
                if (textContent.length() <= endPos) {
                    mCloseSpannableStr = charSequenceToSpannable(textContent);
                } else {
                    mCloseSpannableStr = charSequenceToSpannable(textContent.subSequence(0, endPos));
                }

                // Candidate collapsed string; the loop drops one trailing character per pass until
                // prefix, ellipsis and open suffix fit within maxLines, stopping if the prefix
                // becomes empty.
                SpannableStringBuilder ssb = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                if (mOpenSuffixSpan != null) {
                    ssb.append(mOpenSuffixSpan);
                }
                Layout shortLayout = createStaticLayout(ssb);
                while (shortLayout.getLineCount() > maxLines) {
                    int endPos1 = mCloseSpannableStr.length() - 1;
                    if (endPos1 == -1) {
                        break;
                    }
                    if (textContent.length() <= endPos1) {
                        mCloseSpannableStr = charSequenceToSpannable(textContent);
                    } else {
                        mCloseSpannableStr = charSequenceToSpannable(textContent.subSequence(0, endPos1));
                    }
                    ssb = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                    if (mOpenSuffixSpan != null) {
                        ssb.append(mOpenSuffixSpan);
                    }
                    shortLayout = createStaticLayout(ssb);
                }
                if (mOpenSuffixSpan != null) {
                    // Trims the prefix once more by the suffix length, plus extra characters when
                    // the replaced text has more printable ASCII characters than the suffix. With
                    // the default three-character suffix (one ASCII space) and replaced text
                    // "abc", subLen is 3 − 1 + 1 = 3, so three more characters go; for three CJK
                    // characters subLen is 0 and no extra characters are removed.
                    int endPos2 = mCloseSpannableStr.length() - mOpenSuffixSpan.length();
                    if (endPos2 >= 0 && textContent.length() > endPos2) {
                        int subLen = hasEnCharCount(textContent.subSequence(endPos2, endPos2 + mOpenSuffixSpan.length())) - hasEnCharCount(mOpenSuffixSpan) + 1;
                        endPos2 = subLen > 0 ? endPos2 - subLen : endPos2;
                        mCloseSpannableStr = charSequenceToSpannable(textContent.subSequence(0, endPos2));
                    }
                }

                // Collapsed height comes from the last fitted candidate layout, plus vertical
                // padding and a fixed extra 25.
                mCLoseHeight = shortLayout.getHeight() + getPaddingTop() + getPaddingBottom() + 25;
                mCloseSpannableStr.append(ELLIPSIS_STRING);
                if (mOpenSuffixSpan != null) {
                    mCloseSpannableStr.append(mOpenSuffixSpan);
                }
            }
        }

        // Expandable text starts collapsed.
        isClosed = mExpandable;
        if (mExpandable) {
            setText(mCloseSpannableStr);
            // The plain string of what was just set is passed, with this view, to FaceManager.
            FaceManager.handlerEmojiText(this, mCloseSpannableStr.toString(), true);
            // A fresh wrapper is installed for each expandable text; it forwards to
            // mOnClickListener unless a suffix tap set isConntinu, which it clears instead.
            super.setOnClickListener(view -> {
                if (mOnClickListener != null && !isConntinu) {
                    mOnClickListener.onClick(view);
                }else {
                    isConntinu = false;
                }
            });
        } else {
            // Non-expandable text, or a limit of -1, shows the full text with no suffix.
            setText(mOpenSpannableStr);
            FaceManager.handlerEmojiText(this, mOpenSpannableStr.toString(), true);
        }
    }

    public void setCharSequenceToSpannableHandler(CharSequenceToSpannableHandler handler) {
        mCharSequenceToSpannableHandler = handler;
    }

    @NonNull
    private SpannableStringBuilder charSequenceToSpannable(@NonNull CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (mCharSequenceToSpannableHandler != null) {
            spannableStringBuilder = mCharSequenceToSpannableHandler.charSequenceToSpannable(charSequence);
        }
        return spannableStringBuilder != null ? spannableStringBuilder : new SpannableStringBuilder(charSequence);
    }

    private Layout createStaticLayout(SpannableStringBuilder builder) {
        // Content width is initWidth minus horizontal padding, e.g. 1080 − 32 − 32 = 1016; paint,
        // font padding and line spacing mirror the view so line counts match what it draws.
        int textContentWidth = initWidth - getPaddingLeft() - getPaddingRight();

        StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(builder, 0, builder.length(), getPaint(), textContentWidth);
        staticLayoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        staticLayoutBuilder.setIncludePad(getIncludeFontPadding());
        staticLayoutBuilder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
        return staticLayoutBuilder.build();
    }

    /**
     * Counts characters from 32 to 126, printable ASCII including space; empty or null input gives
     * 0.
     */
    private int hasEnCharCount(CharSequence chars) {
        if (TextUtils.isEmpty(chars)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            if (c >= 32 && c <= 126) {
                count++;
            }
        }
        return count;
    }

    /**
     * Lets callers turn each piece of text into a styled builder; it is applied to the full text,
     * every trimmed prefix and each measured candidate.
     */
    public interface CharSequenceToSpannableHandler {
        @NonNull
        SpannableStringBuilder charSequenceToSpannable(CharSequence charSequence);
    }

    /**
     * Looks up a field declared directly on the runtime class by name through reflection and
     * returns its float value; an empty name, no match or IllegalAccessException yields
     * defaultValue.
     */
    private float getFloatField(String fieldName, float defaultValue) {
        Field[] fields;// 取得所有类成员变量
        if (TextUtils.isEmpty(fieldName)) {
            return defaultValue;
        }
        try {
            fields = this.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (TextUtils.equals(fieldName, field.getName())) {
                    return field.getFloat(this);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


}

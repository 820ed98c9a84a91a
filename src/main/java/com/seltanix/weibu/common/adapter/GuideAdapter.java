/*
 * Binds each GuideBean to a row that shows either a left block (sender 1) or a right block (any
 * other sender). Left rows show plain text for types 1 and 6, a two-option A/B prompt with answer
 * feedback for type 2, and centered A/B choices for any other type. Right rows show either text or
 * a head image. Taps on the A/B boxes go out through OnItemClickListener with the row position;
 * the adapter itself never changes selectAnswer, so feedback appears only once the bean is changed
 * and the row is rebound. The fields urlHead and defaultHead are written while binding right rows
 * and read for every row, so the ivRightHead image depends on which rows were bound earlier.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.sociable.home.bean.GuideBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuideAdapter extends SuperAdapter<GuideBean> {

    private Context context;

    /**
     * Network head image for ivRightHead, taken from the last bound right row with a non-empty
     * head URL. It stays null until such a row is bound, and once set it wins over defaultHead.
     */
    private String urlHead;

    /**
     * Drawable resource id for ivRightHead when urlHead is empty; 0 means unset, in which case
     * icon_guide_head is used.
     */
    private int defaultHead;


    /**
     * Stays null until setOnItemClickListener is called, and is read only inside click handlers,
     * not during binding.
     */
    private OnItemClickListener onItemClickListener = null;

    public GuideAdapter(Context context, List<GuideBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each branch resets the visibility, background and click handlers of the views it shows,
     * because holders are reused and would otherwise keep the previous row's state.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final GuideBean bean) {
        RelativeLayout rlLeft = holder.findViewById(R.id.rlLeft);
        RelativeLayout rlRight = holder.findViewById(R.id.rlRight);
        RelativeLayout rlHead = holder.findViewById(R.id.rlHead);
        ImageView ivSetHead = holder.findViewById(R.id.ivSetHead);
        RadiusImageView ivRightHead = holder.findViewById(R.id.ivRightHead);
        TextView tvLeftContent = holder.findViewById(R.id.tvLeftContent);
        TextView tvRightContent = holder.findViewById(R.id.tvRightContent);
        RelativeLayout rlA = holder.findViewById(R.id.rlA);
        RelativeLayout rlB = holder.findViewById(R.id.rlB);
        TextView tvACenter = holder.findViewById(R.id.tvACenter);
        TextView tvBCenter = holder.findViewById(R.id.tvBCenter);
        TextView tvAError = holder.findViewById(R.id.tvAError);
        TextView tvBError = holder.findViewById(R.id.tvBError);
        TextView tvAContent = holder.findViewById(R.id.tvAContent);
        TextView tvBContent = holder.findViewById(R.id.tvBContent);
        TextView tvA = holder.findViewById(R.id.tvA);
        TextView tvB = holder.findViewById(R.id.tvB);
        // This runs before the sender check, so every row sets ivRightHead: a non-empty urlHead is
        // preferred, then a non-zero defaultHead, then the built-in icon.
        if (!TextUtils.isEmpty(urlHead))
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, urlHead, ivRightHead);
        else {
            if (defaultHead != 0) ivRightHead.setImageResource(defaultHead);
            else ivRightHead.setImageResource(R.mipmap.icon_guide_head);
        }

        // Sender 1 uses the left block; any other value, including 0, uses the right block.
        if (bean.getSender() == 1) {
            rlLeft.setVisibility(View.VISIBLE);
            rlRight.setVisibility(View.GONE);
            // Types 1 and 6 are plain text, so both option boxes are hidden.
            if (bean.getType() == 1 || bean.getType() == 6) {
                rlA.setVisibility(View.GONE);
                rlB.setVisibility(View.GONE);
                tvLeftContent.setVisibility(View.VISIBLE);
                tvLeftContent.setText(bean.getContent());
            } else {
                rlA.setVisibility(View.VISIBLE);
                rlB.setVisibility(View.VISIBLE);
                tvLeftContent.setVisibility(View.GONE);
                // Type 2 is an answerable A/B prompt: the labels tvA and tvB and the content texts
                // are shown, and the centered texts are hidden.
                if (bean.getType() == 2) {
                    tvACenter.setVisibility(View.GONE);
                    tvBCenter.setVisibility(View.GONE);
                    tvA.setVisibility(View.VISIBLE);
                    tvB.setVisibility(View.VISIBLE);
                    tvAContent.setVisibility(View.VISIBLE);
                    tvBContent.setVisibility(View.VISIBLE);
                    tvAContent.setText(bean.getaContent());
                    tvBContent.setText(bean.getbContent());
                    // selectAnswer 0 means nothing has been chosen yet. Both boxes get the plain
                    // background, the feedback labels are hidden, and both boxes become tappable
                    // at any row position.
                    if (bean.getSelectAnswer() == 0) {
                        tvAError.setVisibility(View.GONE);
                        tvBError.setVisibility(View.GONE);
                        rlA.setBackgroundResource(R.drawable.btn_guide_item_bg);
                        rlB.setBackgroundResource(R.drawable.btn_guide_item_bg);
                        rlA.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onItemAClick(layoutPosition);
                            }
                        });
                        rlB.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onItemBClick(layoutPosition);
                            }
                        });
                    } else {
                        // Once answered, the boxes lose their handlers, so a reused holder cannot
                        // fire a choice for an answered row.
                        rlA.setOnClickListener(null);
                        rlB.setOnClickListener(null);
                        // selectAnswer 1 marks A as chosen; any other non-zero value is handled as
                        // B in the else branch.
                        if (bean.getSelectAnswer() == 1) {
                            tvAError.setVisibility(View.VISIBLE);
                            tvBError.setVisibility(View.GONE);
                            rlA.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
                            rlB.setBackgroundResource(R.drawable.btn_guide_item_bg);
                            // Feedback compares the chosen option with bean.getAnswer(). A match
                            // shows the first text in black33 on btn_lv_bg; a mismatch shows the
                            // second text in white on btn_red_bg. For example, selectAnswer 1 with
                            // answer 2 shows the mismatch label under A only.
                            if (bean.getSelectAnswer() == bean.getAnswer()) {
                                tvAError.setText("漂亮");
                                tvAError.setTextColor(context.getResources().getColor(R.color.black33));
                                tvAError.setBackgroundResource(R.drawable.btn_lv_bg);

                            } else {
                                tvAError.setTextColor(context.getResources().getColor(R.color.white));
                                tvAError.setText("打咩打咩~");
                                tvAError.setBackgroundResource(R.drawable.btn_red_bg);

                            }
                        } else {
                            // The B branch mirrors the A branch with the two boxes' roles swapped.
                            tvAError.setVisibility(View.GONE);
                            tvBError.setVisibility(View.VISIBLE);
                            rlA.setBackgroundResource(R.drawable.btn_guide_item_bg);
                            rlB.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
                            if (bean.getSelectAnswer() == bean.getAnswer()) {
                                tvBError.setText("漂亮");
                                tvBError.setTextColor(context.getResources().getColor(R.color.black33));
                                tvBError.setBackgroundResource(R.drawable.btn_lv_bg);

                            } else {
                                tvBError.setTextColor(context.getResources().getColor(R.color.white));
                                tvBError.setText("打咩打咩~");
                                tvBError.setBackgroundResource(R.drawable.btn_red_bg);

                            }
                        }
                    }
                } else {
                    // Any type other than 1, 2 and 6 shows the option texts centered, with no
                    // labels and no feedback.
                    tvACenter.setVisibility(View.VISIBLE);
                    tvBCenter.setVisibility(View.VISIBLE);
                    tvA.setVisibility(View.GONE);
                    tvB.setVisibility(View.GONE);
                    tvAContent.setVisibility(View.GONE);
                    tvBContent.setVisibility(View.GONE);
                    tvAError.setVisibility(View.GONE);
                    tvBError.setVisibility(View.GONE);
                    tvACenter.setText(bean.getaContent());
                    tvBCenter.setText(bean.getbContent());
                    // Type 4 puts an icon at the start of each centered text; other types clear
                    // the icons so a reused view drops those from an earlier type-4 row.
                    if (bean.getType() == 4) {
                        tvACenter.setCompoundDrawables(Utils.getDrawable(context, R.mipmap.icon_user_default_head), null, null, null);
                        tvBCenter.setCompoundDrawables(Utils.getDrawable(context, R.mipmap.icon_guide_xj), null, null, null);
                    } else {
                        tvACenter.setCompoundDrawables(null, null, null, null);
                        tvBCenter.setCompoundDrawables(null, null, null, null);
                    }
                    // Handlers are cleared first so that only the unanswered last-row case below
                    // can add them back.
                    rlA.setOnClickListener(null);
                    rlB.setOnClickListener(null);
                    if (bean.getSelectAnswer() == 0) {
                        rlA.setBackgroundResource(R.drawable.btn_guide_item_bg);
                        rlB.setBackgroundResource(R.drawable.btn_guide_item_bg);
                        // Here an unanswered choice is tappable only on the last row
                        // (getItemCount() - 1). Earlier unanswered rows show plain boxes but
                        // ignore taps.
                        if (layoutPosition == getItemCount() - 1) {
                            rlA.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemAClick(layoutPosition);
                                }
                            });
                            rlB.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemBClick(layoutPosition);
                                }
                            });
                        }
                    } else {
                        // An answered choice only highlights the picked box: 1 for A, any other
                        // non-zero value for B.
                        if (bean.getSelectAnswer() == 1) {
                            rlA.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
                            rlB.setBackgroundResource(R.drawable.btn_guide_item_bg);
                        } else {
                            rlA.setBackgroundResource(R.drawable.btn_guide_item_bg);
                            rlB.setBackgroundResource(R.drawable.btn_guide_select_item_bg);
                        }
                    }
                }
            }
        } else {
            // A right row shows a head image when either a head URL or a non-zero default head is
            // present; otherwise it shows the text.
            rlLeft.setVisibility(View.GONE);
            rlRight.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getHeadUrl()) && bean.getDefultHead() == 0) {
                rlHead.setVisibility(View.GONE);
                tvRightContent.setVisibility(View.VISIBLE);
                tvRightContent.setText(bean.getContent());
            } else {
                rlHead.setVisibility(View.VISIBLE);
                tvRightContent.setVisibility(View.GONE);
                // A non-empty URL takes precedence and is also stored in urlHead, so ivRightHead
                // on rows bound later uses it.
                if (!TextUtils.isEmpty(bean.getHeadUrl())) {
                    urlHead = bean.getHeadUrl();
                    ImageLoaderUtil.getInstance().displayFromCircleNet(context, bean.getHeadUrl(), ivSetHead);
                } else {
                    // Only a non-zero default head is stored in defaultHead. Because urlHead is
                    // checked first, it affects ivRightHead only while urlHead is empty.
                    if (bean.getDefultHead() != 0) {
                        defaultHead = bean.getDefultHead();
                        ivSetHead.setImageResource(bean.getDefultHead());
                    } else
                        ivSetHead.setImageResource(R.mipmap.icon_user_default_head);
                }
            }
        }

    }

    /**
     * Receives the tapped row position; which method is called tells whether box A or box B was
     * tapped.
     */
    public interface OnItemClickListener {

        void onItemAClick(int position);

        void onItemBClick(int position);
    }
}

/*
 * Binds the eighteen required child views of the recommend_topic_item layout to public final
 * fields, the largest set among these bindings. The inflate methods create the tree from that
 * layout and pass its root to bind, which callers may also invoke on a tree they inflated
 * themselves. bind resolves the ids in a fixed order and succeeds only if all of them exist; the
 * first absent id stops the search and becomes part of the exception message. Besides the fields
 * shared with the other recommend bindings, it holds a RadioGroup, a second tag image and several
 * comment and whisper layouts.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.NestedViewPager2;

/**
 * Use the {@link #inflate} method to inflate and bind an instance of this class.
 */
@SuppressWarnings("unused")

public final class RecommendTopicItemBinding implements ViewBinding {
	/**
	 * The root passed to bind, cast to ConstraintLayout; it is not found by id and is returned by
	 * getRoot.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final RecyclerView labels;

	@NonNull
	public final LinearLayout layoutComment;

	/**
	 * Also a ConstraintLayout, but a child found by id, unlike rootView, which is the tree's root.
	 */
	@NonNull
	public final ConstraintLayout layoutCommentWhisper;

	@NonNull
	public final LinearLayout layoutIndicator;

	@NonNull
	public final LinearLayout layoutWhisper;

	@NonNull
	public final NestedViewPager2 nestedVp;

	/**
	 * A RadioGroup, so bind fails with an exception if the view carrying this id has a different
	 * class.
	 */
	@NonNull
	public final RadioGroup rgVote;

	@NonNull
	public final TextView tvComment;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvEnter;

	@NonNull
	public final TextView tvNickname;

	@NonNull
	public final TextView tvRemake;

	/**
	 * Both tvTag and tvTag2 are ImageViews despite the tv prefix; bind requests them with that
	 * type.
	 */
	@NonNull
	public final ImageView tvTag;

	@NonNull
	public final ImageView tvTag2;

	@NonNull
	public final TextView tvWhisper;

	@NonNull
	public final View vBottom;

	/**
	 * A plain ViewPager2, separate from the NestedViewPager2 held in nestedVp; both must be
	 * present.
	 */
	@NonNull
	public final ViewPager2 vpImages;

	/**
	 * Private, so instances exist only after bind has found all eighteen views; the argument order
	 * must match the call at the end of bind.
	 */
	private RecommendTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
			@NonNull RecyclerView labels, @NonNull LinearLayout layoutComment,
			@NonNull ConstraintLayout layoutCommentWhisper, @NonNull LinearLayout layoutIndicator,
			@NonNull LinearLayout layoutWhisper, @NonNull NestedViewPager2 nestedVp, @NonNull RadioGroup rgVote,
			@NonNull TextView tvComment, @NonNull TextView tvDesc, @NonNull TextView tvEnter,
			@NonNull TextView tvNickname, @NonNull TextView tvRemake, @NonNull ImageView tvTag,
			@NonNull ImageView tvTag2, @NonNull TextView tvWhisper, @NonNull View vBottom,
			@NonNull ViewPager2 vpImages) {
		this.rootView = rootView;
		this.ivIcon = ivIcon;
		this.labels = labels;
		this.layoutComment = layoutComment;
		this.layoutCommentWhisper = layoutCommentWhisper;
		this.layoutIndicator = layoutIndicator;
		this.layoutWhisper = layoutWhisper;
		this.nestedVp = nestedVp;
		this.rgVote = rgVote;
		this.tvComment = tvComment;
		this.tvDesc = tvDesc;
		this.tvEnter = tvEnter;
		this.tvNickname = tvNickname;
		this.tvRemake = tvRemake;
		this.tvTag = tvTag;
		this.tvTag2 = tvTag2;
		this.tvWhisper = tvWhisper;
		this.vBottom = vBottom;
		this.vpImages = vpImages;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller decides where the root goes.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attach set to false and adding the view only on request lets parent
		// provide layout parameters without forcing attachment.
		View root = inflater.inflate(R.layout.recommend_topic_item, parent, false);
		// A true attachToParent requires a non-null parent, because addView is called on it
		// without a check.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ConstraintLayout holding all eighteen ids; the cast comes last, so a
	 * missing child is reported before a wrong root type.
	 */
	@NonNull
	public static RecommendTopicItemBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is not found.
		int id;
		// id is set before every lookup, so a break leaves it naming the view just missed; if the
		// first seven are found but rgVote is not, the exception names rgVote and the ten ids
		// after it are never searched.
		missingId: {
			id = R.id.ivIcon;
			// findChildViewById searches below rootView rather than rootView itself, returning
			// null if the id is absent or rootView is not a ViewGroup.
			ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivIcon == null) {
				break missingId;
			}

			id = R.id.labels;
			RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
			if (labels == null) {
				break missingId;
			}

			id = R.id.layoutComment;
			LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
			if (layoutComment == null) {
				break missingId;
			}

			id = R.id.layoutCommentWhisper;
			ConstraintLayout layoutCommentWhisper = ViewBindings.findChildViewById(rootView, id);
			if (layoutCommentWhisper == null) {
				break missingId;
			}

			id = R.id.layoutIndicator;
			LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
			if (layoutIndicator == null) {
				break missingId;
			}

			id = R.id.layoutWhisper;
			LinearLayout layoutWhisper = ViewBindings.findChildViewById(rootView, id);
			if (layoutWhisper == null) {
				break missingId;
			}

			id = R.id.nestedVp;
			NestedViewPager2 nestedVp = ViewBindings.findChildViewById(rootView, id);
			if (nestedVp == null) {
				break missingId;
			}

			id = R.id.rgVote;
			RadioGroup rgVote = ViewBindings.findChildViewById(rootView, id);
			if (rgVote == null) {
				break missingId;
			}

			id = R.id.tvComment;
			TextView tvComment = ViewBindings.findChildViewById(rootView, id);
			if (tvComment == null) {
				break missingId;
			}

			id = R.id.tvDesc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = R.id.tvEnter;
			TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
			if (tvEnter == null) {
				break missingId;
			}

			id = R.id.tvNickname;
			TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
			if (tvNickname == null) {
				break missingId;
			}

			id = R.id.tvRemake;
			TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
			if (tvRemake == null) {
				break missingId;
			}

			id = R.id.tvTag;
			ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
			if (tvTag == null) {
				break missingId;
			}

			id = R.id.tvTag2;
			ImageView tvTag2 = ViewBindings.findChildViewById(rootView, id);
			if (tvTag2 == null) {
				break missingId;
			}

			id = R.id.tvWhisper;
			TextView tvWhisper = ViewBindings.findChildViewById(rootView, id);
			if (tvWhisper == null) {
				break missingId;
			}

			id = R.id.vBottom;
			View vBottom = ViewBindings.findChildViewById(rootView, id);
			if (vBottom == null) {
				break missingId;
			}

			id = R.id.vpImages;
			ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
			if (vpImages == null) {
				break missingId;
			}

			// Only reached after every lookup has succeeded; the arguments follow the
			// constructor's parameter order, so adding a view means changing both places.
			return new RecommendTopicItemBinding((ConstraintLayout) rootView, ivIcon, labels, layoutComment,
					layoutCommentWhisper, layoutIndicator, layoutWhisper, nestedVp, rgVote, tvComment, tvDesc, tvEnter,
					tvNickname, tvRemake, tvTag, tvTag2, tvWhisper, vBottom, vpImages);
		}
		// Reached only through a break; the full resource name of the stored id replaces the bare
		// number in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

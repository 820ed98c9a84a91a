/*
 * Gives typed access to the twelve required child views of the recommend_plot_item layout. The
 * inflate methods build the view tree from that layout and pass its root to bind, which can also
 * be called directly on a tree inflated elsewhere. bind looks up each id below the root in a fixed
 * order, and either constructs an instance from all twelve views or throws an exception naming the
 * first id it could not find. Compared with RecommendMerchantItemBinding it has no labels list and
 * adds ivLock, tvDescToggle and tvLabel, in place of tvTag.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.NestedViewPager2;

/**
 * Use the {@link #inflate} method to inflate and bind an instance of this class.
 */
@SuppressWarnings("unused")

public final class RecommendPlotItemBinding implements ViewBinding {
	/**
	 * The ConstraintLayout passed to bind; getRoot returns it and it is not among the looked-up
	 * ids.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ImageView ivLock;

	@NonNull
	public final LinearLayout layoutIndicator;

	@NonNull
	public final NestedViewPager2 nestedVp;

	@NonNull
	public final TextView tvAction;

	@NonNull
	public final TextView tvDesc;

	/**
	 * A separate TextView from tvDesc; bind requires both ids to exist in the layout.
	 */
	@NonNull
	public final TextView tvDescToggle;

	@NonNull
	public final TextView tvEnter;

	/**
	 * Typed as ImageView despite the tv prefix, matching the type requested for R.id.tvLabel in
	 * bind.
	 */
	@NonNull
	public final ImageView tvLabel;

	@NonNull
	public final TextView tvRemake;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final View vBottom;

	/**
	 * A plain ViewPager2, distinct from the NestedViewPager2 field nestedVp; both are required.
	 */
	@NonNull
	public final ViewPager2 vpImages;

	/**
	 * Private, so every instance comes from bind after all twelve lookups have returned non-null
	 * views.
	 */
	private RecommendPlotItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
			@NonNull LinearLayout layoutIndicator, @NonNull NestedViewPager2 nestedVp, @NonNull TextView tvAction,
			@NonNull TextView tvDesc, @NonNull TextView tvDescToggle, @NonNull TextView tvEnter,
			@NonNull ImageView tvLabel, @NonNull TextView tvRemake, @NonNull TextView tvTitle, @NonNull View vBottom,
			@NonNull ViewPager2 vpImages) {
		this.rootView = rootView;
		this.ivLock = ivLock;
		this.layoutIndicator = layoutIndicator;
		this.nestedVp = nestedVp;
		this.tvAction = tvAction;
		this.tvDesc = tvDesc;
		this.tvDescToggle = tvDescToggle;
		this.tvEnter = tvEnter;
		this.tvLabel = tvLabel;
		this.tvRemake = tvRemake;
		this.tvTitle = tvTitle;
		this.vBottom = vBottom;
		this.vpImages = vpImages;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecommendPlotItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and without attaching, leaving the caller to place the root in
		// a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecommendPlotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The view is inflated with attach set to false and added below only when attachToParent
		// asks for it, so parent can still supply layout parameters.
		View root = inflater.inflate(R.layout.recommend_plot_item, parent, false);
		// attachToParent set to true requires a non-null parent, since addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ConstraintLayout containing all twelve ids; the cast runs after the
	 * lookups, so a missing child is reported before a wrong root type.
	 */
	@NonNull
	public static RecommendPlotItemBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is not found.
		int id;
		// id is assigned before each search, so after a break it holds the failed id; if ivLock
		// through tvDesc are found but tvDescToggle is not, the message names tvDescToggle and the
		// six ids after it are never searched.
		missingId: {
			id = R.id.ivLock;
			// findChildViewById searches the children of rootView, not rootView itself, and
			// returns null if the id is absent or rootView is not a ViewGroup.
			ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
			if (ivLock == null) {
				break missingId;
			}

			id = R.id.layoutIndicator;
			LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
			if (layoutIndicator == null) {
				break missingId;
			}

			id = R.id.nestedVp;
			NestedViewPager2 nestedVp = ViewBindings.findChildViewById(rootView, id);
			if (nestedVp == null) {
				break missingId;
			}

			id = R.id.tvAction;
			TextView tvAction = ViewBindings.findChildViewById(rootView, id);
			if (tvAction == null) {
				break missingId;
			}

			id = R.id.tvDesc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = R.id.tvDescToggle;
			TextView tvDescToggle = ViewBindings.findChildViewById(rootView, id);
			if (tvDescToggle == null) {
				break missingId;
			}

			id = R.id.tvEnter;
			TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
			if (tvEnter == null) {
				break missingId;
			}

			id = R.id.tvLabel;
			ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvLabel == null) {
				break missingId;
			}

			id = R.id.tvRemake;
			TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
			if (tvRemake == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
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

			// Reached only when every lookup above has succeeded, so each constructor argument is
			// non-null.
			return new RecommendPlotItemBinding((ConstraintLayout) rootView, ivLock, layoutIndicator, nestedVp, tvAction,
					tvDesc, tvDescToggle, tvEnter, tvLabel, tvRemake, tvTitle, vBottom, vpImages);
		}
		// Reached only by a break; getResourceName turns the stored id into its readable full name
		// for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

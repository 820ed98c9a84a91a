/*
 * Resolves the eleven required child views of the recommend_official_item layout into public final
 * fields that callers read directly. Either inflate method builds the tree from that layout and
 * forwards its root to bind, and bind can also wrap a tree inflated elsewhere. bind checks the ids
 * one after another in a fixed order; it constructs an instance only once every view is found,
 * otherwise it throws an exception naming the first missing id. The field set and lookup order
 * match those of RecommendMerchantItemBinding, and only the layout resource differs.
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

public final class RecommendOfficialItemBinding implements ViewBinding {
	/**
	 * The view bind was given, cast to ConstraintLayout; it is returned by getRoot and never
	 * searched for by id.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final RecyclerView labels;

	@NonNull
	public final LinearLayout layoutIndicator;

	@NonNull
	public final NestedViewPager2 nestedVp;

	@NonNull
	public final TextView tvAction;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvEnter;

	@NonNull
	public final TextView tvRemake;

	/**
	 * An ImageView even though its name starts with tv; bind requests it as ImageView.
	 */
	@NonNull
	public final ImageView tvTag;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final View vBottom;

	/**
	 * Distinct from nestedVp, which uses the NestedViewPager2 subclass; both ids must be present.
	 */
	@NonNull
	public final ViewPager2 vpImages;

	/**
	 * Reachable only from bind, which guarantees every argument is non-null before calling it.
	 */
	private RecommendOfficialItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView labels,
			@NonNull LinearLayout layoutIndicator, @NonNull NestedViewPager2 nestedVp, @NonNull TextView tvAction,
			@NonNull TextView tvDesc, @NonNull TextView tvEnter, @NonNull TextView tvRemake, @NonNull ImageView tvTag,
			@NonNull TextView tvTitle, @NonNull View vBottom, @NonNull ViewPager2 vpImages) {
		this.rootView = rootView;
		this.labels = labels;
		this.layoutIndicator = layoutIndicator;
		this.nestedVp = nestedVp;
		this.tvAction = tvAction;
		this.tvDesc = tvDesc;
		this.tvEnter = tvEnter;
		this.tvRemake = tvRemake;
		this.tvTag = tvTag;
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
	public static RecommendOfficialItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Shorthand for inflating with a null parent and no attachment; the caller adds the root
		// to a container itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecommendOfficialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attach set to false and calling addView afterwards keeps layout
		// parameters from parent while making attachment optional.
		View root = inflater.inflate(R.layout.recommend_official_item, parent, false);
		// When attachToParent is true, parent must not be null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a ConstraintLayout whose descendants carry all eleven ids; the cast happens
	 * last, so a missing child is reported before a wrong root type.
	 */
	@NonNull
	public static RecommendOfficialItemBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is not found.
		int id;
		// Because id is set before each lookup, a break leaves it holding the id that failed; if
		// the first five views exist but tvEnter does not, the exception names tvEnter and the
		// five remaining ids are skipped.
		missingId: {
			id = R.id.labels;
			// findChildViewById looks only below rootView, not at rootView itself, and yields null
			// when the id is absent or rootView is not a ViewGroup.
			RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
			if (labels == null) {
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

			id = R.id.tvEnter;
			TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
			if (tvEnter == null) {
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

			return new RecommendOfficialItemBinding((ConstraintLayout) rootView, labels, layoutIndicator, nestedVp,
					tvAction, tvDesc, tvEnter, tvRemake, tvTag, tvTitle, vBottom, vpImages);
		}
		// Runs only after a break; the resource name gives the full id name rather than a bare
		// number in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

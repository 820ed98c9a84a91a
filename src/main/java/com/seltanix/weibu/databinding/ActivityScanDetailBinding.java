/*
 * Binds the scan-detail layout, whose LinearLayout root holds a progress bar and a web view, to
 * typed fields. Both inflate overloads inflate the layout and pass the resulting view to bind.
 * bind finds each required child, then builds the immutable binding through the private
 * constructor, or throws if a child is missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityScanDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments, so the root is reachable under either name.
     */
    @NonNull
    public final LinearLayout mFrameLayout;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final WebView webview1;

    @NonNull
    public static ActivityScanDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityScanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params, while
        // attachToRoot stays false and attaching happens below; with attachToParent true the
        // parent must be non-null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.activity_scan_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityScanDetailBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = linearLayout;
        this.mFrameLayout = linearLayout2;
        this.progressBar1 = progressBar;
        this.webview1 = webView;
    }

    @NonNull
    public static ActivityScanDetailBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // missingId is advanced just before each lookup, so a failure names the view that was not
        // found: if progressBar1 is found but webview1 is not, the message reports webview1.
        int missingId = R.id.progressBar1;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar1);
        if (progressBar != null) {
            missingId = R.id.webview1;
            WebView webView = ViewBindings.findChildViewById(view, R.id.webview1);
            if (webView != null) {
                return new ActivityScanDetailBinding(linearLayout, linearLayout, progressBar, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

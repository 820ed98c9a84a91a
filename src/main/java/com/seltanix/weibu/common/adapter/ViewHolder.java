/*
 * Caches a list row's inflated layout and its child views for adapters that reuse convertView. get
 * either inflates a new layout and tags its root with a new holder, or recovers the holder from a
 * recycled view's tag and updates its position. getView looks each id up once and keeps it in a
 * SparseArray, and the setters build on getView, most returning this for chaining.
 */
package com.seltanix.weibu.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seltanix.weibu.common.utils.ImageLoaderUtil;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    private int mPosition;
    private ImageView videoImage;

    /**
     * The holder becomes the root view's tag, which is how get finds it again on reuse.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * A reused convertView returns its existing holder. getPosition then reports the position
     * passed in here.
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        // A non-null convertView must have been created here, since its tag is cast to ViewHolder;
        // layoutId is ignored on reuse, so a recycled view keeps its original layout.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public String getEditText(int viewId) {
        return ((EditText) getView(viewId)).getText().toString();
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException at the
     * caller's assignment. A null lookup is stored but searched again next time, since null reads
     * as a cache miss.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置背景颜色
     */
    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoaderUtil.getInstance().displayFromNet(mContext, url, view);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public void setStar(int viewId, String score) {
        RatingBar ivStar = getView(viewId);
        // The score is halved for the rating, e.g. "7" gives 3.5 stars; a null or non-numeric
        // score throws from Float.parseFloat.
        ivStar.setRating(Float.parseFloat(score) / 2);
    }

    public void setState(int viewId, boolean isState) {
        CheckBox cbState = getView(viewId);
        cbState.setChecked(isState);
    }

    /**
     * 为TextView设置字符串
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}

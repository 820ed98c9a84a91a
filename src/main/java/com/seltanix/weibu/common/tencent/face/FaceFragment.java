/*
 * Builds the emoji panel. FaceManager's emoji list is cut into pages, each page becomes a GridView
 * inside a ViewPager, and the indicator dots follow the selected page. Each grid shows its emojis
 * plus one delete cell at the end. Clicks go to the listener, which is read at click time, so
 * setListener may be called after the view is created. onCustomFaceClick is declared in the
 * interface but never called here.
 */
package com.seltanix.weibu.common.tencent.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltanix.weibu.R;
import com.seltanix.weibu.databinding.FragmentFaceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：每页 3 行 7 列，最后一格是删除键；点表情、删除都交给 OnEmojiClickListener
 */
public class FaceFragment extends Fragment {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /**
     * Three rows of seven make 21 cells; one is kept for delete, leaving 20 emojis per page.
     */
    private static final int PAGE_SIZE = COLUMNS * ROWS - 1;

    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();

        void onCustomFaceClick(int position, Emoji emoji);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFaceBinding binding = FragmentFaceBinding.inflate(inflater, container, false);
        List<Emoji> emojis = FaceManager.getEmojiList();
        List<List<Emoji>> pages = new ArrayList<>();
        // For example, 45 emojis give pages [0,20), [20,40) and [40,45), so 3 pages. An empty list
        // gives no pages. Each page is a subList view backed by FaceManager's list.
        for (int i = 0; i < emojis.size(); i += PAGE_SIZE) {
            pages.add(emojis.subList(i, Math.min(i + PAGE_SIZE, emojis.size())));
        }
        binding.faceViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the grid view itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching, because the adapter adds the grid to the container
                // itself just below.
                GridView grid = (GridView) inflater.inflate(R.layout.layout_face_grid, container, false);
                grid.setNumColumns(COLUMNS);
                List<Emoji> page = pages.get(position);
                grid.setAdapter(new FaceGridAdapter(page));
                grid.setOnItemClickListener((parent, view, index, id) -> {
                    // With no listener set, clicks are ignored.
                    if (listener == null) {
                        return;
                    }
                    // An index equal to the page size is the delete cell the grid adapter adds at
                    // the end. On a 5-emoji last page, index 5 deletes.
                    if (index == page.size()) {
                        listener.onEmojiDelete();
                    } else {
                        listener.onEmojiClick(page.get(index));
                    }
                });
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object being removed is the grid that instantiateItem added.
                container.removeView((View) object);
            }
        });
        // One dot per page; the page listener below moves the highlight.
        binding.faceIndicator.init(pages.size());
        binding.faceViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.faceIndicator.playTo(position);
            }
        });
        return binding.getRoot();
    }

    /** 一页的表情，最后一格是删除键 */
    private static class FaceGridAdapter extends BaseAdapter {
        private final List<Emoji> page;

        FaceGridAdapter(List<Emoji> page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // One extra cell for the delete key.
            return page.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no Emoji, so it returns null.
            return position < page.size() ? page.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face, parent, false);
            ImageView image = view.findViewById(R.id.face_image);
            if (position < page.size()) {
                // The icon is null when its asset could not be loaded, which leaves this cell
                // blank.
                image.setImageBitmap(page.get(position).getIcon());
            } else {
                image.setImageResource(R.mipmap.icon_delete);
            }
            return view;
        }
    }
}

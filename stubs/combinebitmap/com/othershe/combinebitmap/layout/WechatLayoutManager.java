// Stand-in for CombineBitmap's WechatLayoutManager (othershe, not served): lays up to nine
// pictures out like a WeChat group avatar, rows centred, one to three per row.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager {

    /** The side of one picture for this many pictures in a square of the given size. */
    public int subSize(int size, int gap, int count) {
        int columns = count < 2 ? 1 : count < 5 ? 2 : 3;
        return (size - (columns + 1) * gap) / columns;
    }

    public Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(9, bitmaps.length);
        int columns = count < 2 ? 1 : count < 5 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int top = (size - rows * subSize - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            // the first row takes what is left over, so the last rows are full
            int firstRow = count - (rows - 1) * columns;
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int inRow = row == 0 ? firstRow : columns;
            int col = row == 0 ? i : (i - firstRow) % columns;
            int left = (size - inRow * subSize - (inRow - 1) * gap) / 2 + col * (subSize + gap);
            int y = top + row * (subSize + gap);
            if (bitmaps[i] != null) {
                canvas.drawBitmap(bitmaps[i], null, new Rect(left, y, left + subSize, y + subSize), null);
            }
        }
        return result;
    }
}

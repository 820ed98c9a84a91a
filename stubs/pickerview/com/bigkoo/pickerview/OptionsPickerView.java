// Stand-in for Android-PickerView's OptionsPickerView (bigkoo 3.x, not served): a bottom sheet
// with a title bar (cancel, title, confirm) over one to three linked wheels; confirm reports the
// chosen indexes to the builder's listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int contentTextSize = 18;
        private int option1, option2;
        private int textColorCenter = 0xFF2A2A2A;
        private boolean centerLabel = true;
        private String label1 = "", label2 = "", label3 = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            contentTextSize = sp;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** Whether the labels show only on the middle item (true) or on every item (false). */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final WheelView[] wheels = new WheelView[3];
    private final Dialog dialog;
    private List<T> items1;
    private List<List<T>> items2;

    private OptionsPickerView(Builder b) {
        builder = b;
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        TextView cancel = new TextView(context), title = new TextView(context), confirm = new TextView(context);
        cancel.setText("取消");
        confirm.setText("确定");
        title.setText(b.title);
        title.setGravity(Gravity.CENTER);
        for (TextView t : new TextView[]{cancel, title, confirm}) {
            t.setPadding(pad, pad, pad, pad);
            bar.addView(t, new LinearLayout.LayoutParams(t == title ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, t == title ? 1 : 0));
        }
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        String[] labels = {b.label1, b.label2, b.label3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setTextSize(b.contentTextSize);
            wheels[i].setTextColorCenter(b.textColorCenter);
            wheels[i].setLabel(labels[i]);
            wheels[i].isCenterLabel(b.centerLabel);
            wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // Turning the first wheel puts the second back on its first item, whereas the library
        // keeps the second wheel's index and moves it to the last item when the new list is
        // shorter.
        wheels[0].setOnItemSelectedListener(index -> fillSecond(0));

        // Always a Dialog here, whereas the library by default adds the picker to the activity's
        // decor view and uses a dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (builder.listener != null) {
                // option3 is always 0 because at most two wheels are shown here, whereas the
                // library also has a setPicker with a third linked list.
                builder.listener.onOptionsSelect(wheels[0].getCurrentItem(),
                        items2 != null ? wheels[1].getCurrentItem() : 0, 0, v);
            }
            dialog.dismiss();
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
        wheels[0].setItems(texts(options1Items));
        wheels[0].setCurrentItem(builder.option1);
        wheels[0].setVisibility(View.VISIBLE);
        wheels[1].setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        fillSecond(builder.option2);
    }

    public void setSelectOptions(int option1) {
        wheels[0].setCurrentItem(option1);
        fillSecond(0);
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond(int selected) {
        if (items2 == null) return;
        int first = wheels[0].getCurrentItem();
        wheels[1].setItems(first < items2.size() ? texts(items2.get(first)) : null);
        wheels[1].setCurrentItem(selected);
    }

    private List<String> texts(List<T> list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (T t : list) out.add(String.valueOf(t));
        return out;
    }
}

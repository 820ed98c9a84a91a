/*
 * Provides a four-box code entry: a filled box hands focus to the next, and the fourth box reports
 * the joined code through LastTextComplete. Only the box meant to be typed next is focusable: init
 * leaves just the first open, typing moves that forward, and deleteValue moves it back from the
 * last filled box. currentCode grows as boxes fill and is rebuilt from the boxes on delete or
 * reset. A four-character entry in the first box is split across all four boxes.
 */
package com.seltanix.weibu.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoIdentifyView extends RelativeLayout {
    /**
     * Every assignment is a non-null string, starting with "" in both constructors, so
     * getCurrentCode never returns null.
     */
    private String currentCode;
    EditText identify1;
    EditText identify2;
    EditText identify3;
    EditText identify4;
    FirstTextComplete firstTextComplete;
    LastTextComplete lastTextComplete;

    public interface FirstTextComplete {
        void firstComplete(String str);
    }

    public interface LastTextComplete {
        void lastComplete(String str);
    }

    public void initDeerCipher() {
    }

    public AutoIdentifyView(Context context) {
        super(context);
        this.currentCode = "";
        init(context, null);
    }

    public AutoIdentifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.currentCode = "";
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.include_code_input, this);
        this.identify1 = (EditText) findViewById(R.id.identify1);
        this.identify2 = (EditText) findViewById(R.id.identify2);
        this.identify3 = (EditText) findViewById(R.id.identify3);
        this.identify4 = (EditText) findViewById(R.id.identify4);
        setIdentify();
        setThirdlyLoseFocusable();
    }

    /**
     * Clears the text and resets focusability before opening the keyboard on the first box, so
     * entry restarts at box one.
     */
    public void initIdentifyBoxKeyboard(Activity activity) {
        clearContent();
        setThirdlyLoseFocusable();
        setShowKeyboard(activity);
    }

    /**
     * Makes only the first box focusable again; the other boxes keep whatever focusability they
     * had.
     */
    public void setErrorStatus() {
        clearContent();
        loseFocusable(this.identify1, true);
    }

    /**
     * Sets both focus flags to focus: true lets the box take focus by touch, false locks it.
     */
    private void loseFocusable(EditText editText, boolean focus) {
        editText.setFocusable(focus);
        editText.setFocusableInTouchMode(focus);
    }

    private void setBackResource(EditText editText, int resID) {
        editText.setBackgroundResource(resID);
    }

    public void setShowKeyboard(Activity activity) {
        EditText editText = this.identify1;
        if (editText != null) {
            KeyBoardUtil.showInput(editText, activity);
        }
    }

    private void setCurrentCode(String newCode) {
        this.currentCode = newCode;
    }

    private void setIdentify() {
        // The list order fixes the focus chain from identify1 to identify4.
        List<EditText> edits = new ArrayList<>();
        edits.add(this.identify1);
        edits.add(this.identify2);
        edits.add(this.identify3);
        edits.add(this.identify4);
        // Each box moves focus to the following one; the last box has none.
        for (int index = 0; index < edits.size(); index++) {
            final EditText currentEdit = edits.get(index);
            EditText nextEdit = null;
            if (index < edits.size() - 1) {
                nextEdit = edits.get(index + 1);
            }
            addTextChangeListener(currentEdit, nextEdit);
        }
    }

    /**
     * Attaches the auto-advance watcher and the shared delete handler to one box; a null nextEdit
     * marks the last box.
     */
    private void addTextChangeListener(final EditText currentEdit, final EditText nextEdit) {
        currentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // Clearing a box with setText("") also fires this watcher; the length check
                // ignores those changes, so clearContent and deleteValue never move focus forward.
                if (currentEdit.getText().toString().length() >= 1) {
                    // Appends the box's whole text, not just the newest character.
                    AutoIdentifyView.this.setCurrentCode(AutoIdentifyView.this.getCurrentCode() + currentEdit.getText().toString());
                    if (currentEdit == AutoIdentifyView.this.identify1) {
                        if (AutoIdentifyView.this.firstTextComplete != null) {
                            // Fires on every non-empty change of box one, so a pasted code
                            // triggers it twice: once with the full string, then again with its
                            // first character.
                            AutoIdentifyView.this.firstTextComplete.firstComplete(s1);
                        }
                        // A full code pasted into the first box is spread over all four boxes.
                        if (currentEdit.getText().toString().trim().length() == 4) {
                            String firstContent = currentEdit.getText().toString().trim();
                            // For example, pasting "1234" resets currentCode to "". Each setText
                            // below re-runs this watcher: box one takes "1" and passes focus on,
                            // and so on until box four sends "1234" through lastComplete, leaving
                            // currentCode as "1234".
                            AutoIdentifyView.this.setCurrentCode("");
                            AutoIdentifyView.this.identify1.setText(firstContent.substring(0, 1));
                            AutoIdentifyView.this.identify2.setText(firstContent.substring(1, 2));
                            AutoIdentifyView.this.identify3.setText(firstContent.substring(2, 3));
                            AutoIdentifyView.this.identify4.setText(firstContent.substring(3, 4));
                            return;
                        }
                    }
                    // The filled box is locked, so going back is possible only through the delete
                    // key and deleteValue.
                    if (nextEdit != null) {
                        currentEdit.setSelected(true);
                        AutoIdentifyView.this.loseFocusable(currentEdit, false);
                        nextEdit.setSelected(false);
                        AutoIdentifyView.this.loseFocusable(nextEdit, true);
                        nextEdit.requestFocus();
                        return;
                    }
                    // Only the fourth box reaches this point; the reported code is read back from
                    // the boxes, not from currentCode.
                    if (AutoIdentifyView.this.lastTextComplete != null) {
                        AutoIdentifyView.this.lastTextComplete.lastComplete(AutoIdentifyView.this.identify1.getText().toString().trim() + AutoIdentifyView.this.identify2.getText().toString().trim() + AutoIdentifyView.this.identify3.getText().toString().trim() + AutoIdentifyView.this.identify4.getText().toString().trim());
                    }
                }
            }
        });
        // Every box shares this handler, so delete clears the last filled box whichever box has
        // focus.
        currentEdit.setOnKeyListener((view, keyCode, keyEvent) -> onDeleteKey(view, keyCode, keyEvent));
    }

    private boolean onDeleteKey(View v, int keyCode, KeyEvent event) {
        // KeyEvent.ACTION_DOWN with KeyEvent.KEYCODE_DEL
        if (event.getAction() != 0 || keyCode != 67) {
            // Returning false leaves other keys and key-up events to the box; returning true
            // consumes the delete press so the box does not handle it again.
            return false;
        }
        deleteValue();
        return true;
    }

    /**
     * Restores the starting state, in which only the first box accepts focus, so a tap cannot skip
     * ahead.
     */
    private void setThirdlyLoseFocusable() {
        loseFocusable(this.identify1, true);
        loseFocusable(this.identify2, false);
        loseFocusable(this.identify3, false);
        loseFocusable(this.identify4, false);
    }

    public void clearContent() {
        this.currentCode = "";
        this.identify1.setText("");
        this.identify2.setText("");
        this.identify3.setText("");
        this.identify4.setText("");
        this.identify1.requestFocus();
    }

    /**
     * Checks boxes from four down to one and clears the first non-empty box. It then reopens that
     * box for focus and rebuilds currentCode from the boxes before it; when all boxes are empty it
     * does nothing. For example, with "12" entered, box two is cleared, currentCode becomes "1"
     * and box two takes focus.
     */
    public void deleteValue() {
        if (!TextUtils.isEmpty(this.identify4.getText().toString().trim())) {
            this.identify4.setText("");
            this.identify4.setSelected(false);
            loseFocusable(this.identify4, true);
            this.currentCode = this.identify1.getText().toString().trim() + this.identify2.getText().toString().trim() + this.identify3.getText().toString().trim();
            this.identify4.requestFocus();
        } else if (!TextUtils.isEmpty(this.identify3.getText().toString().trim())) {
            this.identify3.setText("");
            this.identify3.setSelected(false);
            loseFocusable(this.identify3, true);
            this.currentCode = this.identify1.getText().toString().trim() + this.identify2.getText().toString().trim();
            this.identify3.requestFocus();
        } else if (!TextUtils.isEmpty(this.identify2.getText().toString().trim())) {
            this.identify2.setText("");
            this.identify2.setSelected(false);
            this.currentCode = this.identify1.getText().toString().trim();
            loseFocusable(this.identify2, true);
            this.identify2.requestFocus();
        } else if (!TextUtils.isEmpty(this.identify1.getText().toString().trim())) {
            this.identify1.setText("");
            this.identify1.setSelected(false);
            this.currentCode = "";
            loseFocusable(this.identify1, true);
            this.identify1.requestFocus();
        }
    }

    public String getCurrentCode() {
        return this.currentCode;
    }

    /**
     * Stores the callback for changes to box one; passing null stops the calls.
     */
    public void getFirsTextComplete(FirstTextComplete firstTextComplete) {
        this.firstTextComplete = firstTextComplete;
    }

    /**
     * Stores the callback that receives the full four-box code; passing null stops the calls.
     */
    public void getLastTextComplete(LastTextComplete lastTextComplete) {
        this.lastTextComplete = lastTextComplete;
    }
}

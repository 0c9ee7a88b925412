package com.galriria.life.extra.otp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galriria.life.R;

/**
 * A six-digit OTP entry: the one-digit boxes of R.layout.otp_view in a row. Typing a digit moves
 * to the next box, and Delete on an empty box goes back to the previous one.
 */
public class CustomOtpView extends LinearLayout {

    private final EditText[] boxes;

    public CustomOtpView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.otp_view);
    }

    /**
     * Inflates the given row layout, whose children are the digit boxes from left to right.
     */
    protected CustomOtpView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        ViewGroup row = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(row);
        boxes = new EditText[row.getChildCount()];
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = (EditText) row.getChildAt(i);
        }

        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < boxes.length - 1) {
                        boxes[index + 1].requestFocus();
                    }
                }
            });
            boxes[i].setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].getText().length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * The digits typed so far, left to right. Empty boxes add nothing, so the result is shorter
     * than the number of boxes when the entry is incomplete.
     */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) {
            otp.append(box.getText().toString().trim());
        }
        return otp.toString();
    }
}

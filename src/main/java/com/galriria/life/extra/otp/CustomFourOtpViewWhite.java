package com.galriria.life.extra.otp;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galriria.life.R;

/**
 * A four-digit OTP entry on a light background: four one-digit boxes in a row. Typing a digit
 * moves to the next box, and Delete on an empty box goes back to the previous one. The boxes are
 * built in code, so the view needs no layout of its own.
 */
public class CustomFourOtpViewWhite extends LinearLayout {

    private static final int OTP_LENGTH = 4;

    private final EditText[] boxes = new EditText[OTP_LENGTH];

    public CustomFourOtpViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        int size = getResources().getDimensionPixelSize(R.dimen.otp_view_item_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.otp_view_item_spacing);

        for (int i = 0; i < OTP_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setMaxLines(1);
            box.setTextColor(ContextCompat.getColor(context, R.color.black));
            box.setBackgroundResource(R.drawable.otp_input_background_mpin);

            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.setMarginStart(spacing);
            }
            addView(box, params);
            boxes[i] = box;
        }

        for (int i = 0; i < OTP_LENGTH; i++) {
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
                    if (s.length() == 1 && index < OTP_LENGTH - 1) {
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
     * than four when the entry is incomplete.
     */
    public String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) {
            otp.append(box.getText().toString().trim());
        }
        return otp.toString();
    }
}

/*
 * Validates an EditText after each change, showing a message on the paired TextInputLayout and
 * clearing it when the input passes. The viewType string given at construction picks the rule: the
 * email pattern, a minimum length for mobile or Aadhaar input, or an integer amount range. On
 * failure the field requests focus and the window's soft input mode is set to always visible. A
 * viewType matching none of the branches does nothing.
 */
package com.galriria.life.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * @noinspection ALL
 */
public class ValidationTextWatcher implements TextWatcher {

    /**
     * Used only to reach the window whose soft input mode is changed.
     */
    private final Activity activity;
    private final EditText etView;
    private final TextInputLayout tilView;
    /**
     * Compared case-sensitively against Email, Mobile, Aadhaar, DMT_AMOUNT_2, DMT_AMOUNT_1 and
     * PAYOUT_AMOUNT.
     */
    private final String viewType;


    public ValidationTextWatcher(Activity activity, EditText etView, TextInputLayout tilView, String viewType) {
        this.activity = activity;
        this.etView = etView;
        this.tilView = tilView;
        this.viewType = viewType;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Runs on every edit, so errors appear while the user is still typing; the validators' return
     * values are not used here.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (Objects.equals(viewType, "Email")) {
            validateEmail();
        } else if (Objects.equals(viewType, "Mobile")) {
            validateMobileNumber();
        } else if (Objects.equals(viewType, "Aadhaar")) {
            validateAadhaarNumber();
        } else if (Objects.equals(viewType, "DMT_AMOUNT_2")) {
            validateDMT2Amount();
        } else if (Objects.equals(viewType, "DMT_AMOUNT_1") || Objects.equals(viewType, "PAYOUT_AMOUNT")) {
            // Payout amounts share the DMT_AMOUNT_1 range.
            validateDMT1Amount();
        }
    }


    private boolean validateEmail() {
        String email = etView.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tilView.setError("Invalid Email address, ex: abc@example.com");
            requestFocus(etView);
            return false;
        } else {
            // Turning the error off removes both the message and the space reserved for it.
            tilView.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateMobileNumber() {
        String mobile = etView.getText().toString().trim();

        // Counts trimmed characters, not digits, and has no upper bound: 9 characters show the
        // error, 10 or more clear it.
        if (mobile.length() < 10) {
            tilView.setError("Mobile number can't be less than 10 digits");
            requestFocus(etView);
            return false;
        } else {
            tilView.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateDMT2Amount() {
        String mobile = etView.getText().toString().trim();

        if (mobile.isEmpty()) {
            tilView.setError("Please enter an amount");
            requestFocus(etView);
            return false;
        }

        // Only plain digits within int range parse. Any other text shows an invalid amount error.
        int amountValue;
        try {
            amountValue = Integer.parseInt(mobile);
        } catch (NumberFormatException e) {
            tilView.setError("Please enter a valid amount");
            requestFocus(etView);
            return false;
        }

        // Valid range is 100 to 25000 inclusive: 99 and 25001 show errors, while 100 and 25000
        // clear them.
        if (amountValue < 100) {
            tilView.setError("Minimum transfer amount is ₹100");
            requestFocus(etView);
        } else if (amountValue > 25000) {
            tilView.setError("Maximum transfer amount is ₹25,000");
            requestFocus(etView);
        } else {
            tilView.setErrorEnabled(false); // Clear error if everything is valid
        }
        return true;
    }

    private void validateDMT1Amount() {
        // Throws if the EditText returns null text.
        String mobile = Objects.requireNonNull(etView.getText()).toString().trim();

        if (mobile.isEmpty()) {
            tilView.setError("Please enter an amount");
            requestFocus(etView);
        } else {
            int amountValue;
            try {
                amountValue = Integer.parseInt(mobile);
            } catch (NumberFormatException e) {
                tilView.setError("Please enter a valid amount");
                requestFocus(etView);
                return;
            }

            // Valid range is 1000 to 10000 inclusive: 999 shows the minimum error and 10000 clears
            // it.
            if (amountValue < 1000) {
                tilView.setError("Minimum transfer amount is ₹1000");
                requestFocus(etView);
            } else if (amountValue > 10000) {
                tilView.setError("Maximum transfer amount is ₹10,000");
                requestFocus(etView);
            } else {
                tilView.setErrorEnabled(false); // Clear error if everything is valid
            }
        }
    }

    private boolean validateAadhaarNumber() {
        String mobile = etView.getText().toString().trim();

        // Checks length only: any 12 or more trimmed characters clear the error, with no digit
        // test.
        if (mobile.length() < 12) {
            tilView.setError("Enter Valid Aadhaar Number");
            requestFocus(etView);
            return false;
        } else {
            tilView.setErrorEnabled(false);
        }

        return true;
    }

    private void requestFocus(View view) {
        // The soft input mode changes only when focus was actually taken, and nothing here resets
        // it afterwards.
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}

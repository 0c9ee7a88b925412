package com.galriria.life.extra.otp;

import android.content.Context;
import android.util.AttributeSet;

import com.galriria.life.R;

/**
 * The six-digit OTP entry on a light background, as used for the MPIN: the boxes of
 * R.layout.otp_view_white_mpin.
 */
public class CustomOtpViewWhite extends CustomOtpView {

    public CustomOtpViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.otp_view_white_mpin);
    }
}

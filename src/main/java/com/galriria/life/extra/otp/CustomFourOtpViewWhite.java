package com.galriria.life.extra.otp;

import android.content.Context;
import android.util.AttributeSet;

import com.galriria.life.R;

/**
 * A four-digit OTP entry on a light background: the boxes of R.layout.otp_view_four_white_mpin.
 */
public class CustomFourOtpViewWhite extends CustomOtpView {

    public CustomFourOtpViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.otp_view_four_white_mpin);
    }
}

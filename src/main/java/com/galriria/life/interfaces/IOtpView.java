/*
 * Extends IView with OTP, resend and forgot-password OTP callbacks taking BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;

public interface IOtpView extends IView{
    void onOtpSuccess(BaseResponse model);

    /**
     * Takes no argument, unlike the other three.
     */
    void onFailed();

    void onResendOtpSuccess(BaseResponse model);

    void onForgotPassOtpSuccess(BaseResponse model);
}

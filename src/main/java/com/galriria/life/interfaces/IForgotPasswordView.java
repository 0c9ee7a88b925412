/*
 * Extends IView with three callbacks, for OTP, password update and forget-password, each receiving
 * BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;

public interface IForgotPasswordView extends IView{
    void onOtpSuccess(BaseResponse model);

    void onUpdatePasswordSuccess(BaseResponse model);

    void onForgetPasswordSuccess(BaseResponse model);
}

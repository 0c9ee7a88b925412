/*
 * Declares the one callback a registration screen gets with the server's response.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;

public interface IRegisterView extends IView {
    void onRegisterSuccess(BaseResponse baseResponse);
}

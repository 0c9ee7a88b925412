/*
 * Extends IView with one callback receiving the login BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;

public interface ILoginView extends IView{
    void onLoginSuccess(BaseResponse model);
}

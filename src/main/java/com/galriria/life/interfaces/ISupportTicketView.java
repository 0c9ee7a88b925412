/*
 * Declares callbacks for a support-ticket screen: the user's profile, the ticket list model, and a
 * plain response after an action succeeds.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.SupportTicketsDataModel;

public interface ISupportTicketView extends IView{
    void onViewProfileSuccess(ProfileDataModel profileDataModel);
    void onServiceListSuccess(SupportTicketsDataModel supportTicketsDataModel);
    void onSuccess(BaseResponse baseResponse);
}

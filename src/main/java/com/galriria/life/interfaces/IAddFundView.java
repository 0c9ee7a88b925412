/*
 * Extends IView with five callbacks, each taking one model: profile, scanner image, add-fund
 * response, fund history and Razorpay fund history.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.FundHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayHistoryDataModel;
import com.galriria.life.models.ScannerImageResponseDataModel;

public interface IAddFundView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onScannerImageSuccess(ScannerImageResponseDataModel model);

    void onAddFundSuccess(BaseResponse model);

    /**
     * The two history callbacks take different model types, so each history result is handled in
     * its own method.
     */
    void onFundHistorySuccess(FundHistoryDataModel model);

    void onRazorpayFundHistorySuccess(RazorpayHistoryDataModel model);
}

/*
 * Extends IView with callbacks for profile, product list, and purchase success and failure.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IProductView extends IView{

    void onViewProfileSuccess(ProfileDataModel model);

    void onProductListSuccess(ProductListDataModel model);

    /**
     * Matches the onSuccess in BBPSServiceView and IBBPS2ServiceView, so one implementation
     * satisfies all three.
     */
    void onSuccess(ProductPurchaseDataModel model);

    void onTransactionFailed(ProductPurchaseDataModel model);
}

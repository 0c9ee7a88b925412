/*
 * Declares the one callback that delivers a parsed rewards list to a screen.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.RewardsListDataModel;

public interface IRewardView extends IView{
    void onSuccess(RewardsListDataModel rewardsListDataModel);
}

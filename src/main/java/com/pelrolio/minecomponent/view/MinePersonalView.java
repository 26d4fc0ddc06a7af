/*
 * View contract for the personal page; user info, score data, and level-and-gold data each arrive
 * through their own callback, so they can be delivered separately.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineScoreEntity;
import com.pelrolio.minecomponent.entity.MineUserLevelEntity;

public interface MinePersonalView extends BaseView {
    void getPersonal(UserInfoEntity entity);

    void getScore(MineScoreEntity entity);

    void getlevelAndGold(MineUserLevelEntity entity);
}

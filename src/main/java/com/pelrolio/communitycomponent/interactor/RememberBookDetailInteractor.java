/*
 * Declares a load driven by a RequestRememberDetailEntity and a remove keyed by id and
 * material_id, both void.
 */
package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestRememberDetailEntity;

public interface RememberBookDetailInteractor {

    void loadData(String url,RequestRememberDetailEntity para);

    /**
     * 删除
     * @param url
     * @param id
     * @param material_id
     */
    void remove(String url, String id, String material_id);
}

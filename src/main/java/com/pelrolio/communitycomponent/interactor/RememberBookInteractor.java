package com.pelrolio.communitycomponent.interactor;

import com.pelrolio.communitycomponent.entity.RequestOutRememberEntity;

/**
 * delete and loadPdfUrl share RequestOutRememberEntity, while loadData takes only a url.
 */
public interface RememberBookInteractor {

    /**
     * 获取数据
     * @param url
     */
    void loadData(String url);

    /**
     * 删除接口
     * @param url
     * @param param
     */
    void delete(String url, RequestOutRememberEntity param);

    /**
     * 获取pdf链接
     * @param url
     * @param param
     */
    void loadPdfUrl(String url, RequestOutRememberEntity param);
}

/*
 * Fetches product details for a class code and then navigates to them. For the JYB code with jump
 * type NBTZ, it opens an in-app rich-text page showing the remarks. Every other case records
 * interest in the goods and opens the returned shop URL. A failed call or a non-success code shows
 * a toast, while a null body does nothing.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.ProductDetailEntity;
import com.pelrolio.communitycomponent.entity.RequestProductDetailEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 跳转商品详情页
 */
public class ProductUtil {
    /**
     * Class codes; only JYB changes the routing in this class.
     */
    public final static String TYPE_JYB = "JYB";
    public final static String TYPE_MNAI = "MNAI";
    public final static String TYPE_ZTAI = "ZTAI";
    public final static String TYPE_ZXAI = "ZXAI";
    public final static String TYPE_MK = "MK";
    /**
     * Get details
     *
     * @param context    Context to provide
     * @param classCode  code
     * @param zkg        zkg
     * @param volumnType volumnType
     */
    public static void getProductDetail(final Context context, final String classCode, String zkg, String volumnType) {
        // The three values are bundled and sent as a single JSON string.
        RequestProductDetailEntity productDetailEntity = new RequestProductDetailEntity(classCode, zkg, volumnType);
        RetrofitService.getInstance(context).getProductDetail(GsonUtils.getJson(productDetailEntity)).enqueue(new Callback<TkBaseResultEntity<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ProductDetailEntity>> call, Response<TkBaseResultEntity<ProductDetailEntity>> response) {
                TkBaseResultEntity<ProductDetailEntity> body = response.body();
                // Retrofit gives a null body for non-2xx responses, and that case ends silently
                // with no toast.
                if (body != null) {
                    if (CommonUtils.isSuccess(body.getResultCode())) {
                            ProductDetailEntity detailEntity = body.getResultRntity();
                                if (TextUtils.equals(classCode, TYPE_JYB)) {
                                    // For NBTZ the remarks are shown in the app instead of opening
                                    // the shop URL.
                                    if (TextUtils.equals(detailEntity.getJumpType(), "NBTZ")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("content", detailEntity.getRemarks());
                                        // The rich-text page reads the remarks from the "content"
                                        // key.
                                        UIRouter.getInstance().openUri(context, "DDComp://app/currencyRichText", bundle);
                                    } else {
                                        // Interest is recorded before navigating, and both calls
                                        // use the same URL.
                                        RecommendAdUtil.postInterestedGoods(context, RecommendAdUtil.ATK_01, detailEntity.getYouzanUrl());
                                        AdvertIntentUtils.intent(context, AdvertIntentUtils.YZXQ, detailEntity.getYouzanUrl());
                                    }
                                } else {
                                    // Any code other than JYB always takes the shop-URL path.
                                    RecommendAdUtil.postInterestedGoods(context, RecommendAdUtil.ATK_01, detailEntity.getYouzanUrl());
                                    AdvertIntentUtils.intent(context, AdvertIntentUtils.YZXQ, detailEntity.getYouzanUrl());
                                }
                    } else {
                        ToastUtils.showShortToast(context, "获取商品异常");
                    }
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ProductDetailEntity>> call, Throwable t) {
                // A network or parsing failure shows the same toast as a non-success code.
                ToastUtils.showShortToast(context, "获取商品异常");
            }
        });
    }
}

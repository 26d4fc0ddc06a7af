/*
 * Works out postage for an order placed from the commodity list and returns it together with the
 * address list that was used. getOrderInfo picks an address id, either from addresses the caller
 * already holds or by first fetching the user's address list, and then calls loadPostage.
 * loadPostage sends the postage request with that id. Only loadPostage reports success, with event
 * tag 0. Each error path in either request ends in a single onError call on the shared listener.
 */
package com.pelrolio.storecomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StorePostageAndAddressesEntity;
import com.pelrolio.storecomponent.entity.StorePostageMoneyEntity;
import com.pelrolio.storecomponent.entity.StoreRequestGetPostageEntity;
import com.pelrolio.storecomponent.interactor.StoreCommodityListCouponInteractor;
import com.pelrolio.storecomponent.view.StoreCommodityOrderView;

import java.util.ArrayList;

/**
 * 获取商品页面的邮费优惠券信息
 */
public class StoreCommodityListCouponInteractorImpl implements StoreCommodityListCouponInteractor {
    private StoreCommodityOrderView orderView;
    private Context context;
    private BaseMultiLoadedListener<StorePostageAndAddressesEntity> loadedListener;

    public StoreCommodityListCouponInteractorImpl(Context context, StoreCommodityOrderView orderView, BaseMultiLoadedListener<StorePostageAndAddressesEntity> loadedListener) {
        this.context = context;
        this.orderView = orderView;
        this.loadedListener = loadedListener;
    }

    /**
     * A non-empty list is used as given. A null or empty list makes the method fetch the addresses
     * by getPostageEntity's user id before postage can be requested.
     */
    @Override
    public void getOrderInfo(final String request_tag, final StoreRequestGetPostageEntity getPostageEntity, ArrayList<AddressEntity> addresses) {
        //已经获取到了地址信息
        if (addresses != null && addresses.size() > 0) {
            // The id comes from the first entry whose isSelected is "1". If no entry is selected,
            // addressId stays null and postage is still requested without an address.
            String addressId = null;
            for (AddressEntity addressEntity : addresses) {
                if (TextUtils.equals(addressEntity.getIsSelected(), "1")) {
                    addressId = addressEntity.getId();
                    break;
                }
            }
            // The caller's own list is passed through, so the result carries those same addresses
            // back.
            loadPostage(request_tag, addresses, getPostageEntity, addressId);
        } else {
            //没有获取到地址信息
            new HttpClient.Builder()
                    .tag(request_tag)
                    .url("api/sp/product/spAddress/anon/getAddressList")
                    .params("userId", getPostageEntity.getUserId())
                    .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<AddressEntity>>>() {
                    }.getType())
                    .build()
                    .post(context, new OnResultListener<BaseResultEntity<ArrayList<AddressEntity>>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<ArrayList<AddressEntity>> result) {
                            if (result != null) {
                                // The fetched list is only used when data is present and
                                // CommonUtils.isSuccess accepts the code. Otherwise the friendly
                                // error is reported and no postage request is made.
                                if (result.getData() != null && CommonUtils.isSuccess(result.getCode())) {
                                    String addressId = null;
                                    ArrayList<AddressEntity> addresses = result.getData();
                                    // The first address is the fallback, and the first one with
                                    // isDefault "1" replaces it. For [A isDefault "0", B isDefault
                                    // "1"] the id is B's, and with no default it is A's. An empty
                                    // fetched list leaves the id null but still requests postage,
                                    // paired with the empty list. Fetched lists use isDefault,
                                    // while caller lists use isSelected.
                                    if (addresses != null && addresses.size() > 0) {
                                        addressId = addresses.get(0).getId();
                                        for (AddressEntity addressEntity : addresses) {
                                            if (TextUtils.equals(addressEntity.getIsDefault(), "1")) {
                                                addressId = addressEntity.getId();
                                                break;
                                            }
                                        }
                                    }
                                    loadPostage(request_tag, addresses, getPostageEntity, addressId);
                                } else {
                                    loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                                }
                            } else {
                                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                            }
                        }

                        @Override
                        public void onError(int responseCode, String msg) {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    });
        }
    }

    /**
     * Writes addressId into getPostageEntity, so the caller's request object is changed, then
     * sends the whole entity as JSON under the "data" parameter. The reply's postage money is
     * paired with addressEntities in a StorePostageAndAddressesEntity.
     */
    private void loadPostage(String request_tag, final ArrayList<AddressEntity> addressEntities, StoreRequestGetPostageEntity getPostageEntity, String addressId) {
        getPostageEntity.setAddressId(addressId);
        new HttpClient.Builder()
                .tag(request_tag)
                .url("api/sp/product/spProduct/anon/getPostage")
                .params("data", GsonUtils.getJson(getPostageEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<StorePostageMoneyEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<StorePostageMoneyEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<StorePostageMoneyEntity> result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                // Null data is checked before the code. A reply with null data
                                // therefore reports the friendly message even when its code is not
                                // "1". Only a non-"1" code that comes with data passes the
                                // server's message on.
                                if ("1".equals(result.getCode())) {
                                    StorePostageMoneyEntity postageMoneyEntity = result.getData();
                                    if (postageMoneyEntity != null) {
                                        StorePostageAndAddressesEntity andAddressesEntity = new StorePostageAndAddressesEntity(postageMoneyEntity.getPostageMoney(), addressEntities);
                                        loadedListener.onSuccess(0, andAddressesEntity);
                                    } else {
                                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                                    }

                                } else {
                                    loadedListener.onError(result.getMessage());
                                }
                            } else {
                                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Transport failures and HTTP errors both map to the friendly message, as
                        // in the address request.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int responseCode, String msg) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}

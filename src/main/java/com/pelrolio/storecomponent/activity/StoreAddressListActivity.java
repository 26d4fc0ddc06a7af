/*
 * Shows the address list handed in by the caller and lets the user set a default, delete or edit
 * an entry, add one, or pick one, then hands the list back. The adapter calls back into this
 * activity with a list position for default, delete and edit. Set-default and delete post to the
 * server and change the local list only when the result code is "1". Edits and additions return
 * through onActivityResult from the add-address screen, where the returned entry replaces the one
 * with the same id or is appended. The overridden finish returns the current list and user id with
 * RESULT_OK.
 */
package com.pelrolio.storecomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.adapter.StoreAddressListAdapter;
import com.pelrolio.storecomponent.listener.StoreAddressDefaultListener;
import com.pelrolio.storecomponent.listener.StoreAddressDeleteListener;
import com.pelrolio.storecomponent.listener.StoreAddressEditListener;

import java.util.ArrayList;

public class StoreAddressListActivity extends BaseActivity implements StoreAddressDefaultListener,
        StoreAddressDeleteListener, StoreAddressEditListener, AdapterView.OnItemClickListener, View.OnClickListener{

    /**
     * Used for both the edit and the add launches, so onActivityResult handles both results the
     * same way.
     */
    private static final int REQUEST_CODE = 0X111;
    /**
     * Key for the list the caller passes in; the list goes back under ADDRESS_LIST_NEW.
     */
    public static final String ADDRESS_LIST = "address_list";
    public static final String ADDRESS_LIST_NEW ="address_list_new";

    private StoreAddressListAdapter addressListAdapter;
    private String userId;
    /**
     * The list that every callback indexes by position. It is filled from the extras and then
     * changed in place by the default, delete and result handlers.
     */
    private ArrayList<AddressEntity> addressEntities = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The entries are copied into the existing field list rather than replacing it. A missing
        // extra leaves the list empty.
        ArrayList<AddressEntity> tempList = null;
        tempList = extras.getParcelableArrayList(ADDRESS_LIST);
        if (tempList!=null) {
            addressEntities.addAll(tempList);
        }
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_addresslist;
    }

    @Override
    protected void initViewsAndEvents() {
        // The application's user id is read only while userId is still empty. onActivityResult may
        // also fill it from a returned result.
        if(TextUtils.isEmpty(userId)){
            userId = AppApplication.getInstance().getUserId_2();
        }
        setTitle("收货地址");
        TextView tvAddAddress = (TextView) findViewById(R.id.tv_add_address);
        ListView listView = (ListView) findViewById(R.id.listview_address);
        // This activity is passed as the default, delete and edit listener, so the row actions
        // come back to the methods below.
        addressListAdapter = new StoreAddressListAdapter(addressEntities, mContext, this, this, this);
        listView.setAdapter(addressListAdapter);
        listView.setOnItemClickListener(this);
        tvAddAddress.setOnClickListener(this);
    }
    
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void addressDefault(int positon) {
        // The position from the adapter indexes addressEntities directly.
        AddressEntity  addressEntity =addressEntities.get(positon);
        setDefault(addressEntity.getId(),positon);
    }
    /**
     * Posts the id and userId. On code "1" it clears every entry's default flag and then sets the
     * flag on the entry at position, so exactly one entry is marked default. Any other code shows
     * the server message. A null result, an error or a failure shows the generic message and
     * leaves the flags unchanged.
     */
    private void setDefault(String id, final int position) {
        new HttpClient.Builder()
                .url("api/sp/product/spAddress/updateDefault")
                .params("id", id)
                .params("userId", userId)
                .bodyType(3, new TypeToken<BaseResultEntity>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity result) {
                        if (result != null) {
                            if ("1".equals(result.getCode())) {
                                for (AddressEntity addressEntity:addressEntities){
                                    addressEntity.setIsDefault("0");
                                }
                                AddressEntity  addressEntity =addressEntities.get(position);
                                addressEntity.setIsDefault("1");
                                addressListAdapter.notifyDataSetChanged();

                            } else {
                                showToast(result.getMessage());
                            }
                        } else {
                            showToast(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }


    @Override
    public void addressDelete(final int position) {
        // The delete request is sent only after the user confirms. Cancel does nothing.
        Dialog.showSelectDialog(mContext,"你确定要删除本地址吗", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                // The entry is looked up when the user confirms, and only its id is passed on for
                // the request.
                AddressEntity  addressEntity =addressEntities.get(position);
                delateAddress(addressEntity.getId(),position);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void editAddress(int positon) {
        AddressEntity addressEntity = addressEntities.get(positon);
        addressEntity.toString();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",addressEntity);
        // The edited entry comes back in onActivityResult under REQUEST_CODE.
        readyGoForResult(StoreAddAddressActivity.class,REQUEST_CODE,bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every selection flag is cleared so that only the tapped entry is marked "1" in the list
        // returned to the caller.
        for (AddressEntity addressEntity:addressEntities){
            addressEntity.setIsSelected("0");
        }
        AddressEntity addressEntity = addressEntities.get(position);
        addressEntity.setIsSelected("1");
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(ADDRESS_LIST_NEW,addressEntities);
        // The overridden finish sets the result again with the same list and also adds the user
        // id.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, even when nothing changed, so the caller always receives
        // the current list.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(ADDRESS_LIST_NEW,addressEntities);
        intent.putExtra("address_user_id",userId);
        setResult(RESULT_OK,intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_address) {
            Bundle bundle = new Bundle();
            // The "is_empty_list" extra is added only when no addresses exist yet. Otherwise the
            // bundle is empty.
            if(addressEntities.size() ==0){
                bundle.putString("is_empty_list",1+"");
            }
            readyGoForResult(StoreAddAddressActivity.class,REQUEST_CODE,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result is ignored unless the code matches, the status is RESULT_OK and the intent is
        // present.
        if (REQUEST_CODE ==requestCode && resultCode ==RESULT_OK&&intent!=null){
            // The whole returned entity is read under the key "addressId".
            AddressEntity addressEntity = intent.getParcelableExtra("addressId");
            addressEntity.toString();
            if (TextUtils.isEmpty(userId)){
                userId = intent.getStringExtra("address_user_id");
            }
            // Entries are matched by id, not by position. For example, with ids [a, b], a returned
            // b replaces index 1 and the list keeps 2 entries. A returned c is appended, giving 3
            // entries.
            boolean isHaveEdit  =false;
            if (addressEntities.size() != 0) {
                for (int i = 0; i < addressEntities.size(); i++) {
                    if (TextUtils.equals(addressEntities.get(i).getId(),addressEntity.getId())) {
                        isHaveEdit = true;
                        addressEntities.set(i,addressEntity);
                        break;
                    }
                }
                if(!isHaveEdit){
                    addressEntities.add(addressEntity);
                }
            } else {
                addressEntities.add(addressEntity);
            }
            // When only one address exists, it is marked default locally without a server call.
            if (addressEntities.size() ==1){
                addressEntities.get(0).setIsDefault("1");
            }
            addressListAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Posts the id and userId. The entry is removed locally only on code "1". Any other code shows
     * the server message, and a null result, an error or a failure shows the generic message. The
     * position parameter is not read; the id decides which entry goes.
     */
    private void delateAddress(final String id, final int positon) {
        new HttpClient.Builder()
                .url("api/sp/product/spAddress/delete")
                .params("id",id)
                .params("userId",userId)
                .bodyType(3, new TypeToken<BaseResultEntity>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity result) {
                        if (result != null) {
                            if ("1".equals(result.getCode())) {
                                // The list changes only after the server confirms. The entry is
                                // removed by its id, as earlier removals may have shifted positions.
                                for (int i = 0; i < addressEntities.size(); i++) {
                                    if (TextUtils.equals(addressEntities.get(i).getId(), id)) {
                                        addressEntities.remove(i);
                                        break;
                                    }
                                }
                                addressListAdapter.notifyDataSetChanged();
                            } else {
                                showToast(result.getMessage());
                            }
                        } else {
                            showToast(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }
                    // On a failure or an error, the entry stays in the list.
                    @Override
                    public void onFailure(String msg) {
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}

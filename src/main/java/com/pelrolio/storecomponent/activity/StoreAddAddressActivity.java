/*
 * Runs a screen for adding or editing a delivery address and saving it to the server. On start it
 * fetches a flat region list in which each entry has an id, a name, a parentId and a depth ("1"
 * province, "2" city, "3" county). If an existing AddressEntity arrived in the extras, it prefills
 * the form and resolves the region names from that list. Tapping the area field builds
 * index-aligned picker lists on a worker thread, and the main-thread handler then shows a
 * three-level picker whose choice sets the region ids. Saving validates the form, posts it, and on
 * success returns an AddressEntity through the result intent and finishes; the area tap needs
 * jsonData, which only a successful region load fills.
 */
package com.pelrolio.storecomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.entity.AddressEntity;
import com.pelrolio.app.entity.mineentity.AreaEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.storecomponent.R;
import com.pelrolio.storecomponent.entity.StoreAddAddressResultEntity;
import com.pelrolio.storecomponent.entity.StoreProvinceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

public class StoreAddAddressActivity extends BaseActivity implements View.OnClickListener {

    // 添加、修改地址携带的标记
    public static final String ADDRESS_USER_ID = "address_user_id";
    /**
     * Handler codes: MSG_LOAD_DATA starts the region parse on a new thread, and MSG_LOAD_SUCCESS
     * shows the picker once the lists are ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Despite its name, this key carries the whole saved AddressEntity in the result intent, not
     * just an id string.
     */
    public static final String ADDRESS_ID = "addressId";
    // 添加、修改地址携带的标记
    public static final String IS_EMPTY_LIST = "is_empty_list";
    private EditText nameEt, phoneEt, addressDetailEt;
    private LinearLayout llRoot;

    private AddressEntity addressEntity;
    /**
     * addressId stays "" for a new address and holds the existing id in edit mode; isEmptyList is
     * what gets sent as isDefault.
     */
    private String addressId = "", isEmptyList = "0";
    private String userName, userPhone, userArea, userAddressDetail;
    private Thread thread;
    /**
     * Set in onDestroy and checked before showing the picker, because the worker thread can still
     * post MSG_LOAD_SUCCESS after the handler's queue has been cleared.
     */
    private boolean destroyed;
    private TextView areaTv;

    // 省份id
    private String provinceId = "", cityId = "", countyId = "";
    // 省份名称
    private String provinceName = "", cityName = "", countyName = "";

    /**
     * Flat list holding all three region levels as returned by the server; it stays null until the
     * region request succeeds.
     */
    private ArrayList<StoreProvinceEntity> jsonData;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Falls back to "0" when the caller did not pass the flag.
        isEmptyList = extras.getString(IS_EMPTY_LIST, "0");
        // A non-null entity switches the screen into edit mode once the region list has loaded.
        addressEntity = (AddressEntity) extras.getParcelable("data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_add_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return llRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        nameEt = findViewById(R.id.et_name);
        phoneEt = findViewById(R.id.et_phone);
        areaTv = findViewById(R.id.tv_area);
        addressDetailEt = findViewById(R.id.et_address_detail);
        llRoot = findViewById(R.id.ll_root);

        areaTv.setOnClickListener(this);

        // rightText is the toolbar text button; onClick recognises it by the id ib_rightTxt.
        rightText.setText("保存");
        rightText.setTextColor(Color.parseColor("#217ff3")); // blue on the white toolbar
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);

    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llRoot != null) {
                // A zero delay still defers the loading view and request until the posted runnable
                // runs on the view's queue, after initViewsAndEvents has returned.
                llRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("", true);
                        getJsonData();
                    }
                }, 0);
            }
        } else {
            // The retry only reloads when a connection exists; otherwise the click does nothing
            // and the error view stays.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        showLoading("", true);
                        getJsonData();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("", true);
                getJsonData();
            }
        });
    }

    private HttpClient client;

    private void getJsonData() {
        // A stored "home_address_url" preference replaces the default relative path; when set,
        // baseUrl(null) makes the request use that URL as given.
        String url = SharePreferencesUtil.getPreferences("home_address_url", "", mContext);
        HttpClient areaClient;
        if (TextUtils.isEmpty(url)) {
            areaClient = new HttpClient.Builder()
                    .tag(TAG_LOG)
                    .url("api/common/dicArea/anon/currentDb")
                    .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreProvinceEntity>>>() {
                    }.getType())
                    .build();
        } else {
            areaClient = new HttpClient.Builder()
                    .tag(TAG_LOG)
                    .baseUrl(null)
                    .url(url)
                    .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreProvinceEntity>>>() {
                    }.getType())
                    .build();
        }
        // Kept so that onDestroy can cancel the pending request.
        client = areaClient;
        areaClient.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<StoreProvinceEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<StoreProvinceEntity>> result) {
                hideLoading();
                if (result != null && CommonUtils.isSuccess(result.getCode())) {

                    jsonData = result.getData();

                    if (addressEntity != null) {
                        setTitle("修改收货地址");

                        // 根据省、市、区id获取name
                        String province = "", cityIdStr = "", countIdStr = "";
                        // Single pass over every level; each entry is compared against the
                        // province, city and county ids in that order, so an entry fills at most
                        // one of the three names and an id with no match leaves its name empty.
                        for (int i = 0; i < jsonData.size(); i++) {
                            if (TextUtils.equals(jsonData.get(i).getId(), String.valueOf(addressEntity.getProvinceId()))) {
                                province = jsonData.get(i).getName();
                            } else if (TextUtils.equals(jsonData.get(i).getId(), String.valueOf(addressEntity.getCityId()))) {
                                cityIdStr = jsonData.get(i).getName();
                            } else if (TextUtils.equals(jsonData.get(i).getId(), String.valueOf(addressEntity.getCountyId()))) {
                                countIdStr = jsonData.get(i).getName();
                            }
                        }

                        addressId = addressEntity.getId();
                        userName = addressEntity.getName();
                        userPhone = addressEntity.getPhone();
                        provinceId = String.valueOf(addressEntity.getProvinceId());
                        cityId = String.valueOf(addressEntity.getCityId());
                        countyId = String.valueOf(addressEntity.getCountyId());
                        userAddressDetail = addressEntity.getAddress();
                        // In edit mode the entity's own default flag replaces the value from the
                        // extras, so a re-save keeps its default status.
                        isEmptyList = addressEntity.getIsDefault();

                        nameEt.setText(addressEntity.getName());
                        phoneEt.setText(addressEntity.getPhone());
                        // The names are joined with single spaces; this text later counts as the
                        // chosen area during save validation, so an untouched edit still passes.
                        areaTv.setText(province + " " + cityIdStr + " " + countIdStr);
                        addressDetailEt.setText(addressEntity.getAddress());
                    } else {
                        setTitle("添加新地址");
                    }

                } else {
                    // A response whose code is not a success shows the error view, whose retry
                    // repeats the region request.
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each tap starts a new parse thread, but after the first complete parse initJsonData
        // returns at once and only re-posts MSG_LOAD_SUCCESS.
        if (viewId == R.id.tv_area) {
            hideInputMethod();
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        } else if (viewId == R.id.ib_rightTxt) {

            hideInputMethod();


            // Name and detail are not trimmed, so whitespace-only input passes the emptiness
            // checks; only the phone is trimmed before validation.
            userName = nameEt.getText().toString();
            userPhone = phoneEt.getText().toString().trim();
            // The area comes from the text view, so it is empty only until a picker choice or an
            // edit-mode prefill has set it.
            userArea = areaTv.getText().toString();
            userAddressDetail = addressDetailEt.getText().toString();

            // 验证手机号码
            boolean isChinaPhoneLegal = PhoneRegular.isMobileExact(userPhone, mContext);

            if (TextUtils.isEmpty(userName)) {
                showToast("请填写收货人姓名");
            } else if (TextUtils.isEmpty(userPhone)) {
                showToast("请填写收货人电话");
            } else if (!isChinaPhoneLegal) {
                showToast("请输入正确的电话");
            } else if (TextUtils.isEmpty(userArea)) {
                showToast("请选择收货所在地区");
            } else if (TextUtils.isEmpty(userAddressDetail)) {
                showToast("请填写详细地址");
            } else {
                // 禁止右上角按钮连续点击
                rightText.setClickable(false);
                showLoading(mContext.getString(R.string.common_loading_message), false);
                AddAddress();
            }
        }

    }

    /**
     * Province names shown in the first wheel; options2Items and options3Items below are aligned
     * with it by index (province, then city).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * These id lists are filled only by initJsonData2; the picker resolves ids through idMaps
     * instead.
     */
    private ArrayList<ArrayList<String>> options2ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsId = new ArrayList<>();


    /**
     * Bound to the main looper so that messages posted from the worker thread show the picker on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 写子线程中的操作,解析省市区数据
                            initJsonData();
                        }
                    });
                    thread.start();
                    break;
                case MSG_LOAD_SUCCESS:
                    // Skips the picker if the activity was destroyed while the parse was running.
                    if (!destroyed) {
                        ShowPickerView();
                    }
                    break;
            }
        }
    };

    /**
     * 将解析的数据放到子线程中
     * 由于解析事件较长，放在子线程中，由handler进行通知
     */
    private synchronized void initJsonData() {//解析数据
        // Because the method is synchronized, a second tap's thread waits for the first and then
        // finds idMaps filled, so the lists are built only once.
        if (!idMaps.isEmpty()) {//已经有了
            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            return;
        }
        // Maps id to name, starting with provinces in server order; city ids are added later so
        // counties can find their parent.
        Map<String, String> id_names = new LinkedHashMap<>();//用于数据映射，且保证顺序
        for (StoreProvinceEntity vo : jsonData) {
            if ("1".equals(vo.getDepth())) {
                id_names.put(vo.getId(), vo.getName());
                // Provinces are keyed by name alone, while cities and counties are keyed by
                // "parentId@name", because only names come back from the picker.
                idMaps.put(vo.getName(), vo.getId());
            }
        }


        // Taken before cities are added to id_names, so it holds only depth-1 names in their
        // original order.
        ArrayList<String> provinces = new ArrayList<>(id_names.values());
        /**
         * 添加城市数据
         * 按省份名称保存市级Name
         */
        Map<String, ArrayList<String>> cityNames = new HashMap<>();

        for (StoreProvinceEntity vo : jsonData) {
            if ("2".equals(vo.getDepth())) {
                // Cities are grouped under their province's name; a city whose parent id is not a
                // known province is grouped under a null key and never shown.
                String parentName = id_names.get(vo.getParentId());
                String name = vo.getName();
                // For example, city "C" under province id "10" is stored as "10@C" mapped to its
                // own id.
                idMaps.put(vo.getParentId() + "@" + vo.getName(), vo.getId());
                id_names.put(vo.getId(), name);
                ArrayList<String> names = cityNames.get(parentName);
                if(names==null){
                    names = new ArrayList<>();
                }
                names.add(name);
                cityNames.put(parentName,names);
            }
        }

        // Counties are grouped by parent city id, not by name, since city names may repeat across
        // provinces.
        Map<String, ArrayList<String>> areahNames = new HashMap<>();
        for (StoreProvinceEntity vo : jsonData) {
            if ("3".equals(vo.getDepth())) {
                String parentName = id_names.get(vo.getParentId());
                String name = vo.getName();
                idMaps.put(vo.getParentId() + "@" + vo.getName(), vo.getId());
                ArrayList<String> names = areahNames.get(vo.getParentId());
                if(names==null){
                    names = new ArrayList<>();
                }
                names.add(name);
                areahNames.put(vo.getParentId(),names);
            }
        }


        //封装对应显示数据
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        ArrayList<String> shownProvinces = new ArrayList<>();
        // Provinces without any city are left out of shownProvinces, options2Items and
        // options3Items alike, so all three stay aligned by index.
        for(String province : provinces){
            ArrayList<String> sonCityNames = cityNames.get(province);
            if(sonCityNames!=null){
                shownProvinces.add(province);
                options2Items.add(sonCityNames);
                ArrayList<ArrayList<String>> sonAreahsNames = new ArrayList<>();
                for(String city : sonCityNames){
                    // Two lookups turn a city name into the key for its counties: with province
                    // "P" as id "10" and city "C", idMaps gives "10", then "10@C" gives the city
                    // id, which keys areahNames.
                    ArrayList<String> sonAreas = areahNames.get(idMaps.get(idMaps.get(province) + "@" + city));
                    // A city with no counties gets a single "" entry so that the third wheel still
                    // has something to select.
                    if(sonAreas==null){
                        sonAreas = new ArrayList<>();
                        sonAreas.add("");
                    }
                    sonAreahsNames.add(sonAreas);
                }
                options3Items.add(sonAreahsNames);
            }
        }

        // The fields are replaced only after the full build, so the picker never reads half-built
        // lists.
        options1Items = shownProvinces;
        this.options2Items = options2Items;
        this.options3Items = options3Items;

        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Name-based lookup table written by the parse thread and read by the picker callback to map
     * selections back to ids.
     */
    Map<String, String> idMaps = new HashMap<>();

    /**
     * Builds picker lists from the locally bundled area JSON instead of the server list, appending
     * name and id lists per province and city to the existing fields and then posting
     * MSG_LOAD_SUCCESS.
     */
    private void initJsonData2() {//解析数据

        ArrayList<AreaEntity> areaEntities = parseData(GsonUtils.getJsonArea(mContext));

        for (int i = 0; i < areaEntities.size(); i++) {
            //遍历省
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二极）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            ArrayList<String> cityListId = new ArrayList<>();//该省的城市列表（第二极）
            ArrayList<ArrayList<String>> province_AreaListId = new ArrayList<>();//该省的所有地区列表（第三极）

            ArrayList<String> cityNameIds;
            // A province with no cities gets one "" city, an empty county name list and an empty
            // county id list, keeping the levels aligned.
            if (areaEntities.get(i).getCities() == null || areaEntities.get(i).getCities().size() == 0) {
                //添加城市数据
                cityList.add("");
                //添加地区数据
                cityNameIds = new ArrayList<>();
                //市级Name
                province_AreaList.add(cityNameIds);
                //市级Id
                cityListId.add("");
                cityNameIds = new ArrayList<>();
                province_AreaListId.add(cityNameIds);
            } else {
                for (int c = 0; c < areaEntities.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                    String cityName = areaEntities.get(i).getCities().get(c).getAreaName();
                    String cityNameId = areaEntities.get(i).getCities().get(c).getAreaId();
                    cityList.add(cityName);//添加城市Name
                    cityListId.add(cityNameId);//添加城市Id

                    ArrayList<String> cityAreaName = new ArrayList<>();//该城市的所有地区列表
                    ArrayList<String> cityAreaNameId = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空 ""
                    if (areaEntities.get(i).getCities().get(c).getCounties() == null
                            || areaEntities.get(i).getCities().get(c).getCounties().size() == 0) {
                        //该地区Name
                        cityAreaName.add("");
                        //该地区Id
                        cityAreaNameId.add("");
                    } else {
                        //添加地区数据
                        for (int d = 0; d < areaEntities.get(i).getCities().get(c).getCounties().size(); d++) {//该城市对应地区所有数据
                            String AreaName = areaEntities.get(i).getCities().get(c).getCounties().get(d).getAreaName();
                            String AreaId = areaEntities.get(i).getCities().get(c).getCounties().get(d).getAreaId();
                            //该地区Name
                            cityAreaName.add(AreaName);
                            //该地区Id
                            cityAreaNameId.add(AreaId);
                        }
                    }
                    //市级Name
                    province_AreaList.add(cityAreaName);
                    //市级Id
                    province_AreaListId.add(cityAreaNameId);
                }
            }
            options2Items.add(cityList);
            options2ItemsId.add(cityListId);

            options3Items.add(province_AreaList);
            options3ItemsId.add(province_AreaListId);

        }

        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * The picker hands back three indices, which are turned into names through the option lists
     * and into ids through idMaps.
     */
    public void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String province_name = options1Items.get(options1);
                // Ids are chained level by level: the province id keys the city lookup, and the
                // city id keys the county lookup, matching how initJsonData stored them.
                String province_nameId = idMaps.get(province_name);
                String city_name = options2Items.get(options1).get(option2);
                String city_nameId = idMaps.get(province_nameId + "@" + city_name);
                String country_name = options3Items.get(options1).get(option2).get(options3);
                String country_NameId = idMaps.get(city_nameId + "@" + country_name);
                setArea(province_name, city_name, country_name, province_nameId, city_nameId, country_NameId);
            }
        }).build();

        // The three nested lists must be aligned by index, which initJsonData guarantees by
        // skipping provinces that have no cities.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 设置省市区的值
     *
     * @param province_name
     * @param city_name
     * @param country_name
     */
    private void setArea(String province_name, String city_name, String country_name
            , String province_id, String city_id, String country_NameId) {
        // These ids are what the save request sends; the names are only kept alongside them.
        provinceId = province_id;
        cityId = city_id;
        countyId = country_NameId;

        provinceName = province_name;
        cityName = city_name;
        countyName = country_name;

        // Debug line joining names and ids with a "*****" separator.
        String pickerViewText = province_name + "*****" + city_name + "*****" + country_name
                + "*****" + province_id + "*****" + city_id + "*****" + country_NameId;

        TLog.e("pickerViewText", pickerViewText);
        areaTv.setText(province_name + " " + city_name + " " + country_name);
    }

    private void AddAddress() {
        // Replaces the region client in the client field so onDestroy still finds a request under
        // TAG_LOG to cancel.
        client = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/sp/product/spAddress/anon/save")
                .params("id", "" + addressId)
                .params("userId", "" + AppApplication.getInstance().getUserId_2())
                .params("name", userName)
                .params("phone", userPhone)
                .params("fixPhone", "")
                .params("provinceId", provinceId)
                .params("cityId", cityId)
                .params("countryId", countyId)
                .params("address", userAddressDetail)
                .params("postcode", "")
                .params("isDefault", isEmptyList)
                .bodyType(3, new TypeToken<BaseResultEntity<StoreAddAddressResultEntity>>() {
                }.getType())
                .build();

        client.post(mContext, new OnResultListener<BaseResultEntity<StoreAddAddressResultEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<StoreAddAddressResultEntity> result) {
                hideLoading();
                if (result != null) {
                    // Success here means the literal code "1", unlike the region load, which goes
                    // through CommonUtils.isSuccess.
                    if ("1".equals(result.getCode())) {
                        StoreAddAddressResultEntity entity = result.getData();
                        // This local hides the addressId field; it is the id the server assigned
                        // or kept.
                        String addressId = entity.getAddressId();

                        AddressEntity addressEntity = new AddressEntity();
                        addressEntity.setIsDefault(isEmptyList);
                        addressEntity.setProvinceId(Integer.valueOf(provinceId));
                        addressEntity.setCityId(Integer.valueOf(cityId));
                        addressEntity.setCountyId(Integer.valueOf(countyId));
                        addressEntity.setAddress(userAddressDetail);
                        addressEntity.setName(userName);
                        addressEntity.setPhone(userPhone);
                        // The area text and the detail are concatenated with no separator in
                        // between.
                        addressEntity.setReceiverAddress(userArea + userAddressDetail);
                        addressEntity.setId(addressId);

                        Intent intent = new Intent();
                        // The caller gets the rebuilt entity under ADDRESS_ID and the server's
                        // user id under ADDRESS_USER_ID.
                        intent.putExtra(ADDRESS_ID, addressEntity);
                        intent.putExtra(ADDRESS_USER_ID, entity.getUserId());

                        setResult(Activity.RESULT_OK, intent);

                        finish();
                    } else {
                        // Any non-success response re-enables the save button that was disabled
                        // before the request, so the user can try again.
                        rightText.setClickable(true);
                        // Code "103" sends the user to login through VerificationUtil instead of
                        // showing a toast.
                        if ("103".equals(result.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneNum", userPhone);
                            VerificationUtil.login(mContext);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                } else {
                    rightText.setClickable(true);
                    showToast("保存失败，请稍后重试");
                }
            }

            @Override
            public void onError(int code, String message) {
                // Network errors restore the button and re-attach this activity as its listener
                // before telling the user the save failed.
                super.onError(code, message);
                hideLoading();
                rightText.setClickable(true);
                rightText.setOnClickListener(StoreAddAddressActivity.this);
                showToast("保存失败，请稍后重试");
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                hideLoading();
                rightText.setClickable(true);
                rightText.setOnClickListener(StoreAddAddressActivity.this);
                showToast("保存失败，请稍后重试");
            }
        });
    }

    /**
     * Parses each element of the JSON array into an AreaEntity with Gson; any exception is printed
     * and the entries parsed so far are returned, which may be an empty list.
     */
    public ArrayList<AreaEntity> parseData(String result) {
        ArrayList<AreaEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AreaEntity entity = gson.fromJson(data.optJSONObject(i).toString(), AreaEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not register for EventCenter events, so onEventComming stays empty.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before the default back handling finishes the screen.
        hideInputMethod();
        super.onBackPressed();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Turns off the base class's custom enter and exit transition, so the null mode below is
        // not used for a transition.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Both requests use TAG_LOG, so this cancel covers any request still pending under that
        // tag. It runs once either request has created client.
        destroyed = true;
        // Clears any pending picker or parse message so none is handled after destroy.
        handler.removeCallbacksAndMessages(null);
        if (client != null) {
            HttpClient.cancel(TAG_LOG);
        }
        super.onDestroy();
    }

}

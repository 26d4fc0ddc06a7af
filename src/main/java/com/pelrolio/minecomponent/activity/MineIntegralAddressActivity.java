/*
 * Collects shipping details for redeeming a prize and submits them through
 * MineConversionPresenter. Prize id, name, type and the optional sex, height and weight arrive as
 * intent extras; type 2 makes the sex, height and weight fields visible, prefills them and
 * requires them. Focus listeners set isChenge for some fields and clear it for others, and a
 * global layout listener reads that flag to scroll the form so the submit button sits above the
 * soft keyboard. On submit the fields are checked in a fixed order, stopping at the first failure
 * with a toast, and the request is sent only when the network is connected. The presenter's
 * success callback shows a toast and finishes.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.PhoneRegular;
import com.pelrolio.app.utils.StringUtils;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineLotteryExchageResuleEntity;
import com.pelrolio.minecomponent.entity.MinePrizeEntity;
import com.pelrolio.minecomponent.presenter.MineConversionPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineConversionPresenterImpl;
import com.pelrolio.minecomponent.view.MineConversionView;

/**兑换订单*/
public class MineIntegralAddressActivity extends BaseActivity implements MineConversionView {

    private EditText address;
    private View addressLine;
    private EditText porvice;
    private View porviceLine;
    private EditText city;
    private View cityLine;
    private EditText country;
    private View countryLine;
    private EditText height;
    private View heightLine;
    private EditText name;
    private View nameLine;
    private EditText phone;
    private View phoneLine;
    private EditText sex;
    private View sexLine;
    private EditText weight;
    private View weightLine;
    private Button commit;
    private MineConversionPresenter mineConversionPresenter;
    private String prizeId;
    private String prizeName;
    private int type;
    private String sexIntent;
    private String heightIntent;
    private String weightIntent;
    private LinearLayout linParent;
    /**改变*/
    private boolean isChenge = false;
    private String ifPrizeId;

    /**
     * Left empty; the extras are read from getIntent in getIntentData instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_integral_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return linParent;
    }

    /**
     * Order matters: initView must bind the views first, and getIntentData must set type and the
     * sex, height and weight values before setAddress reads them.
     */
    @Override
    protected void initViewsAndEvents() {
        setTitle("确认收货信息");
        initView();
        getIntentData();
        setAddress();
    }

    private void getIntentData() {
        // type defaults to 0 when absent. String extras are null when absent, and setText(null)
        // just leaves that field empty.
        type = getIntent().getIntExtra("type", 0);
        prizeId = getIntent().getStringExtra("prizeId");
        prizeName = getIntent().getStringExtra("prizeName");
        sexIntent = getIntent().getStringExtra("sex");
        heightIntent = getIntent().getStringExtra("height");
        weightIntent = getIntent().getStringExtra("weight");
        ifPrizeId = getIntent().getStringExtra("ifPrizeId");
        String log = "prizeName:" + prizeName + " prizeId" + ifPrizeId;
    }

    private void initView() {
        address = ((EditText) findViewById(R.id.mine_address_address));
        addressLine = findViewById(R.id.mine_address_address_line);
        porvice = ((EditText) findViewById(R.id.mine_address_provice));
        porviceLine = findViewById(R.id.mine_address_provice_line);
        city = ((EditText) findViewById(R.id.mine_address_city));
        cityLine = findViewById(R.id.mine_address_city_line);
        country = ((EditText) findViewById(R.id.mine_address_country));
        countryLine = findViewById(R.id.mine_address_country_line);
        height = ((EditText) findViewById(R.id.mine_address_height));
        heightLine = findViewById(R.id.mine_address_height_line);
        name = ((EditText) findViewById(R.id.mine_address_name));
        nameLine = findViewById(R.id.mine_address_name_line);
        phone = ((EditText) findViewById(R.id.mine_address_phone));
        phoneLine = findViewById(R.id.mine_address_phone_line);
        sex = ((EditText) findViewById(R.id.mine_address_sex));
        sexLine = findViewById(R.id.mine_address_sex_line);
        weight = ((EditText) findViewById(R.id.mine_address_weight));
        weightLine = findViewById(R.id.mine_address_weight_line);
        commit = ((Button) findViewById(R.id.mine_address_commit));
        linParent = ((LinearLayout) findViewById(R.id.mine_address_lin));
        // The presenter is created once, with this activity as its view and a fresh
        // MinePrizeEntity.
        if (mineConversionPresenter == null) {
            mineConversionPresenter = new MineConversionPresenterImpl(mContext, this, new MinePrizeEntity());
        }
        addLayoutListener(linParent, commit);
        // Weight, province, city, district and address set the flag when focused, while name,
        // phone, sex and height clear it. So only the first group scrolls the form when the
        // keyboard opens.
        weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = true;
                }
            }
        });
        porvice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = true;
                }
            }
        });

        city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = true;
                }
            }
        });

        country.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = true;
                }
            }
        });

        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = true;
                }
            }
        });

        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = false;
                }
            }
        });

        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = false;
                }
            }
        });

        sex.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = false;
                }
            }
        });

        height.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChenge = false;
                }
            }
        });


    }

    // 键盘弹出时滚动布局，让提交按钮露出来
    private void addLayoutListener(final LinearLayout linParent, final Button commit) {
        linParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // rect.bottom is the bottom of the visible window area, so the root height minus
                // it is the covered part, taken as the keyboard height.
                Rect rect = new Rect();
                linParent.getWindowVisibleDisplayFrame(rect);
                //键盘高度
                int keyHight = linParent.getRootView().getHeight() - rect.bottom;
                int h = linParent.getRootView().getHeight();
                // The covered part counts as a keyboard only above a quarter of the root height.
                // For example, a root of 2000 with a visible bottom of 1200 gives 800 > 500, so
                // the form scrolls, while a gap of 100 does not.
                if (isChenge && keyHight > (h / 4)) {
                    int[] location = new int[2];
                    commit.getLocationInWindow(location);
                    // The target puts the button's bottom at the visible bottom: its window top
                    // plus the current scroll gives its unscrolled top, then add its height and
                    // subtract rect.bottom. For example, top 1100, scroll 0, height 120 and bottom
                    // 1200 gives sy 20.
                    int sy = location[1] + linParent.getScrollY() + commit.getHeight() - rect.bottom;
                    linParent.scrollTo(0, sy);
                } else {
                    // Any other pass, such as the keyboard closing or a flag-clearing field
                    // gaining focus, resets the scroll to the top.
                    linParent.scrollTo(0, 0);
                }
            }
        });
    }

    private void setAddress() {
        // For other types, the sex, height and weight fields keep whatever visibility the layout
        // gives them and are not required.
        if (type == 2) {
            sex.setVisibility(View.VISIBLE);
            height.setVisibility(View.VISIBLE);
            weight.setVisibility(View.VISIBLE);
            sexLine.setVisibility(View.VISIBLE);
            heightLine.setVisibility(View.VISIBLE);
            weightLine.setVisibility(View.VISIBLE);
            sex.setText(sexIntent);
            height.setText(heightIntent);
            weight.setText(weightIntent);
        }
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone validity is computed up front but only consulted after the name and
                // empty-phone checks pass.
                boolean mobileExact = PhoneRegular.isMobileExact(phone.getText().toString().trim(), mContext);
                // Type 2 checks run first, in the order height, sex, weight, and each failure
                // returns before the common checks.
                if (type == 2) {
                    if (StringUtils.isEmpty(height.getText())) {
                        showToast("身高不能为空");
                        return;
                    } else if (StringUtils.isEmpty(sex.getText())) {
                        showToast("性别不能为空");
                        return;
                    } else if (StringUtils.isEmpty(weight.getText())) {
                        showToast("体重不能为空");
                        return;
                    }
                }
                // Common checks run in this order: name, phone present, phone format, province,
                // city, district, address. Only the first failure is reported.
                if (StringUtils.isEmpty(name.getText())) {
                    showToast("请输入收货人姓名");
                } else if (StringUtils.isEmpty(phone.getText())) {
                    showToast("请输入收货人电话");
                } else if (!mobileExact) {
                    showToast("请输入正确的电话号码");
                } else if (StringUtils.isEmpty(porvice.getText())) {
                    showToast("省不能为空");
                } else if (StringUtils.isEmpty(city.getText())) {
                    showToast("市不能为空");
                } else if (StringUtils.isEmpty(country.getText())) {
                    showToast("区不能为空");
                } else if (StringUtils.isEmpty(address.getText())) {
                    showToast("请输入详细地址");
                } else {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        // Every text field is sent, including sex, weight and height for other
                        // types. type goes as a string, and the last argument is passed as null.
                        mineConversionPresenter.conversionResult(TAG_LOG,
                                AppApplication.getInstance().getUserId_2(),
                                name.getText().toString(),
                                phone.getText().toString(),
                                sex.getText().toString(),
                                weight.getText().toString(),
                                height.getText().toString(),
                                porvice.getText().toString(),
                                city.getText().toString(),
                                country.getText().toString(),
                                address.getText().toString(),
                                prizeId, prizeName, type + "",
                                ifPrizeId,
                                null);
                    } else {
                        // Offline: only a toast is shown and nothing is sent, so the form stays
                        // filled for a retry.
                        ToastUtils.showShortToast(mContext, "请检查你的网络");
                    }
                }
            }
        });
    }

    @Override
    public void getMineConversion(MineLotteryExchageResuleEntity baseResultEntity, MinePrizeEntity prizeEntity) {
        showToast("提交成功！");
        finish();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(com.pelrolio.library.eventbus.EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

}

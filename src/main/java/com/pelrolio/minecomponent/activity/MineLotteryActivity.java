/*
 * Runs a points screen where the user spends points either on a prize wheel or on exchanging items
 * from a list, then routes each won or exchanged prize to a dialog, a coupon exchange or an
 * address form. On every resume the page reloads the balance, spin cost, exchange list and wheel
 * prizes through the draw presenter. getPrezeDrawResult fills the views, and initPrizeData builds
 * the wheel images on a background task. A spin goes rotateBefore, then confirm, then
 * getPrizeInfo, then getMinePrize, then goPosition, then rotateEnd. The fields score, integrals,
 * consumeInt, ifPrizeIdNew and minePrizeDrawItemEntities carry state between these callbacks, so
 * the callbacks must arrive in that order.
 */
package com.pelrolio.minecomponent.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MinePrizeAdapter;
import com.pelrolio.minecomponent.entity.MineLotteryEntity;
import com.pelrolio.minecomponent.entity.MineLotteryExchageResuleEntity;
import com.pelrolio.minecomponent.entity.MinePrizeDrawItemAsyEntity;
import com.pelrolio.minecomponent.entity.MinePrizeDrawItemEntity;
import com.pelrolio.minecomponent.entity.MinePrizeEntity;
import com.pelrolio.minecomponent.presenter.MineConversionPresenter;
import com.pelrolio.minecomponent.presenter.MineGetPrizePresenter;
import com.pelrolio.minecomponent.presenter.MinePrizeDrawPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineConversionPresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MineGetPrizePresenterImpl;
import com.pelrolio.minecomponent.presenter.impl.MinePrizeDrawPresenterImpl;
import com.pelrolio.minecomponent.utils.PrizeDialogUtils;
import com.pelrolio.minecomponent.view.MineConversionView;
import com.pelrolio.minecomponent.view.MineGetPrizeView;
import com.pelrolio.minecomponent.view.MinePrizeDrawView;
import com.pelrolio.minecomponent.widgets.wheelsurf.RotateListener;
import com.pelrolio.minecomponent.widgets.wheelsurf.WheelSurfPanView;
import com.pelrolio.minecomponent.widgets.wheelsurf.WheelSurfView;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;

/**
 * 积分兑换页面
 */
@RouteNode(path = "/mineLottery", desc = "积分兑换页面")

public class MineLotteryActivity extends BaseActivity implements View.OnClickListener, MinePrizeDrawView, MineGetPrizeView, Dialog.DialogCouponClickListener,
        MineConversionView {
    /**
     * Page names appended to Constants.BASE_URL_H5 when the rules and draw-explanation links are
     * opened in BaseWebActivity.
     */
    private String RULES_URL = "integration.html";
    private String LUCK_URL = "draw.html";
    private ScrollView scrollView;
    private TextView scoreTV;

    private TextView recordTv;
    private TextView howTv;
    private TextView explainTv;
    private TextView btnTv;
    private TextView announcementsTv;
    private ListView listview;
    private WheelSurfView wheelSurfView;
    private MinePrizeDrawPresenter minePrizeDrawPresenter;

    private MinePrizeAdapter prizeAdapter;
    /**
     * Balance text returned by the last draw; it is written to scoreTV only in rotateEnd, so the
     * displayed balance changes when the wheel stops.
     */
    private String integrals;
    /**
     * Current point balance used for every affordability check, both the spin cost and list
     * exchanges; clamped to zero on load.
     */
    private int score;
    /**
     * Wheel prizes in server order; slice positions reported by the wheel are mapped back to
     * indexes in this list.
     */
    private ArrayList<MinePrizeDrawItemEntity> minePrizeDrawItemEntities;
    /**
     * Prize record id from the latest draw, forwarded to the address screen when a drawn prize is
     * claimed.
     */
    private String ifPrizeIdNew = "";
    private LinearLayout mLinearDial;
    private MineConversionPresenter mineConversionPresenter;

    private MineGetPrizePresenter mineGetPrizePresenter;
    /**
     * Points one spin costs, shown on the button and compared against score before a draw.
     */
    private int consumeInt;

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_lottery;
    }

    private void findIds() {
        scrollView = (ScrollView) findViewById(R.id.sl_root);
        wheelSurfView = (WheelSurfView) findViewById(R.id.wheelSurfView);
        scoreTV = (TextView) findViewById(R.id.tv_score);
        howTv = (TextView) findViewById(R.id.tv_how);
        recordTv = (TextView) findViewById(R.id.tv_record);
        explainTv = (TextView) findViewById(R.id.tv_explain);
        btnTv = (TextView) findViewById(R.id.tv_btn);
        announcementsTv = (TextView) findViewById(R.id.tv_announcements);
        listview = (ListView) findViewById(R.id.listview);
        // Keeps the list from taking focus, so the list is less likely to pull the surrounding
        // ScrollView to itself.
        listview.setFocusable(false);
        mLinearDial = (LinearLayout) findViewById(R.id.dial);
        setTitle("积分兑换");
        // The activity is passed as click listener, so row buttons with id btn_commit are handled
        // in onClick and carry their row position as the view tag.
        prizeAdapter = new MinePrizeAdapter(this, this);
        listview.setAdapter(prizeAdapter);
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

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        findIds();
        setListener();
        // Created only once; initData and the error retry handlers call this presenter and depend
        // on it being set here.
        if (minePrizeDrawPresenter == null) {
            minePrizeDrawPresenter = new MinePrizeDrawPresenterImpl(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so balance and lists are refreshed after returning from the
        // record, web or address screens.
        initData();
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(this)) {
            if (scrollView != null) {
                // The request is posted 200 ms later on the scroll view and is skipped entirely
                // while scrollView is still null.
                scrollView.postDelayed(new Runnable() {
                    public void run() {
                        minePrizeDrawPresenter.getPrizeDraw(TAG_LOG, AppApplication.getInstance().getUserId_2());
                    }
                }, 200);
            }
        } else {
            // When offline, the retry button only requests again if the network has come back;
            // otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(MineLotteryActivity.this)) {
                        minePrizeDrawPresenter.getPrizeDraw(TAG_LOG, AppApplication.getInstance().getUserId_2());
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minePrizeDrawPresenter.getPrizeDraw(TAG_LOG, AppApplication.getInstance().getUserId_2());
            }

        });
    }

    /**
     * 执行接口,调用转盘
     */
    private void getPrizeInfo() {
        // Created lazily on the first confirmed spin and reused afterwards.
        if (mineGetPrizePresenter == null) {
            mineGetPrizePresenter = new MineGetPrizePresenterImpl(this, this);
        }
        mineGetPrizePresenter.getPrizeDraw(TAG_LOG, AppApplication.getInstance().getUserId_2());
    }

    @Override
    public void getPrezeDrawResult(MineLotteryEntity minePrizeDrawItemEntity) {
        String remarks = minePrizeDrawItemEntity.getRemarks();
        consumeInt = minePrizeDrawItemEntity.getConsumeInt();
        // Cost label, e.g. consumeInt 50 gives "50积分/次".
        btnTv.setText(consumeInt + "积分/次");
        // The announcement stays hidden unless remarks has text; it is only ever made visible
        // here, never hidden again.
        if (!TextUtils.isEmpty(remarks)) {
            announcementsTv.setVisibility(View.VISIBLE);
            announcementsTv.setText("(" + remarks + ")");
        }
        // Integer.parseInt throws NumberFormatException for non-numeric text; a negative balance
        // is shown and checked as 0.
        score = Integer.parseInt(StrUtil.isEmptyResult0(minePrizeDrawItemEntity.getIntegrals()));
        if (score < 0) {
            score = 0;
        }
        scoreTV.setText(String.valueOf(score));
        prizeAdapter.setIntegral((long) score);
        // The exchange list is replaced, not appended, so repeated resumes do not duplicate rows;
        // a null list leaves it empty.
        prizeAdapter.getMinePrizeEntities().clear();
        if (minePrizeDrawItemEntity.getIntegralList() != null) {
            prizeAdapter.getMinePrizeEntities().addAll(minePrizeDrawItemEntity.getIntegralList());
        }
        prizeAdapter.notifyDataSetChanged();
        minePrizeDrawItemEntities = minePrizeDrawItemEntity.getPrizeList();
        // The dial is shown or hidden based on the prize list. The wheel
        // images are built only when it is shown.
        if (null == minePrizeDrawItemEntities || minePrizeDrawItemEntities.size() == 0) {
            mLinearDial.setVisibility(View.GONE);
        } else {
            mLinearDial.setVisibility(View.VISIBLE);
            initPrizeData();
        }
    }

    @Override
    public void getMinePrize(MinePrizeDrawItemEntity minePrizeDrawItemEntity) {
        //抽奖信息回调
        integrals = String.valueOf(minePrizeDrawItemEntity.getIntegrals());
        // Balance is updated before the wheel spins, so a second spin is checked against the new
        // value.
        score = Integer.parseInt(integrals);
        prizeAdapter.setIntegral(minePrizeDrawItemEntity.getIntegrals());
        // Stored for confirmhHarvestAddress with from 1, which reads the field rather than a
        // parameter.
        ifPrizeIdNew = StrUtil.isEmptyResultString(minePrizeDrawItemEntity.getIfPrizeId());
        int id = minePrizeDrawItemEntity.getId();
        // Finds the drawn prize by id and starts the wheel at its 1-based slot; if no prize
        // matches, the wheel does not rotate and rotateEnd is not reached.
        for (int i = 0; i < minePrizeDrawItemEntities.size(); i++) {
            if (id == minePrizeDrawItemEntities.get(i).getId()) {
                goPosition(i + 1, minePrizeDrawItemEntities.size());
                return;
            }
        }
    }

    @Override
    public void getMineConversion(MineLotteryExchageResuleEntity baseResultEntity, MinePrizeEntity minePrizeEntity) {
        // Called with null from rotateEnd for coupon prizes, in which case the balance text is
        // left as is.
        if (baseResultEntity != null) {
            String integrals = StrUtil.isEmptyResult0(baseResultEntity.getIntegrals());
            scoreTV.setText(integrals);
        }
        /***调去确认兑换详情**/

        Dialog.showCouponDialog(this, minePrizeEntity.getImageUrl(), minePrizeEntity.getPrizeName(), this);
        // Reloads everything so the exchange list and wheel reflect the new balance.
        initData();
    }

    /***
     * 设置监听
     ***/
    private void setListener() {
        recordTv.setOnClickListener(this);
        howTv.setOnClickListener(this);
        explainTv.setOnClickListener(this);

        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
                // Only checks and asks; the spin itself starts later in getMinePrize after the
                // draw request returns. E.g. score 30 with consumeInt 50 shows the shortage dialog
                // and sends no request.
                if (score < consumeInt) {
                    Dialog.showSelectDialog(MineLotteryActivity.this, "你的积分数值不足" + consumeInt + "积分哦", new Dialog.DialogClickListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {

                        }
                    });
                } else {
                    Dialog.showSelectDialog(MineLotteryActivity.this, "确定要花费" + consumeInt + "积分抽奖？", new Dialog.DialogClickListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            getPrizeInfo();
                        }
                    });
                }
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            // position is the slot the wheel stopped on; typePosition maps it back to a list index
            // using the inverse of goPosition's mapping.
            @Override
            public void rotateEnd(final int position, final String des) {
                /**我的积分**/
                scoreTV.setText(integrals);
                /**该位置所对应的奖品**/
                int typePosition = 0;
                if (position == 1) {
                    typePosition = position - 1;
                } else {
                    // Inverse of goPosition: with 8 prizes, index 2 was started as 8+2-3=7, and
                    // 8+2-7-1 gives back 2; slot 1 maps to index 0.
                    typePosition = minePrizeDrawItemEntities.size() + 2 - position - 1;

                }
                final MinePrizeDrawItemEntity drawItemEntity = minePrizeDrawItemEntities.get(typePosition);
                final MinePrizeEntity prizeEntity = new MinePrizeEntity();
                prizeEntity.setId(String.valueOf(drawItemEntity.getId()));
                prizeEntity.setPrizeName(drawItemEntity.getPrizeName());
                prizeEntity.setImageUrl(drawItemEntity.getImageUrl());
                // Type decides the follow-up: 0 plain win, 1 coupon, 2 clothing needing size info,
                // 3 physical item needing an address, negative no win; other values show nothing.
                if (drawItemEntity.getType() == 0) {
                    PrizeDialogUtils.showPrizeDialog(MineLotteryActivity.this, drawItemEntity.getImageUrl(), "恭喜你获得", prizeEntity.getPrizeName(), "确定", new PrizeDialogUtils.OnPrizeClickListener() {
                        @Override
                        public void onPrizeEnd(android.app.Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else if (1 == drawItemEntity.getType()) {
                    //卡券兑换
                    getMineConversion(null, prizeEntity);

                } else if (2 == drawItemEntity.getType()) {
                    //衣服
                    PrizeDialogUtils.showPrizeDialog(MineLotteryActivity.this, drawItemEntity.getImageUrl(), "恭喜你获得", prizeEntity.getPrizeName(), "点我选择尺码", new PrizeDialogUtils.OnPrizeClickListener() {
                        @Override
                        public void onPrizeEnd(android.app.Dialog dialog) {
                            dialog.dismiss();
                            // "2" and an empty last argument are passed to the clothing dialog
                            // exactly as in the exchange path; its confirm hands size data to the
                            // address screen with from 1.
                            Dialog.showInfoDialog(MineLotteryActivity.this, "2", Integer.parseInt(prizeEntity.getId()), prizeEntity.getPrizeName(), "", new Dialog.DialogClothesClickListener() {
                                @Override
                                public void confirm(String type, String gender, String stature, String weight, int prizeId, String prizeName, String ifPrizeId) {
                                    confirmhHarvestAddress(1, Integer.parseInt(type), "" + prizeId, prizeName, stature, gender, weight, ifPrizeId);
                                }
                            });

                        }
                    });
                } else if (3 == drawItemEntity.getType()) {
                    //立即领取，去填写收货信息
                    PrizeDialogUtils.showPrizeDialog(MineLotteryActivity.this, drawItemEntity.getImageUrl(), "恭喜你获得", prizeEntity.getPrizeName(), "立即领取", new PrizeDialogUtils.OnPrizeClickListener() {
                        @Override
                        public void onPrizeEnd(android.app.Dialog dialog) {
                            dialog.dismiss();
                            // Size fields are null here because a non-clothing prize needs only a
                            // shipping address.
                            confirmhHarvestAddress(1, drawItemEntity.getType(), drawItemEntity.getId() + "", drawItemEntity.getPrizeName(), null, null, null, "");
                        }
                    });

                } else if (drawItemEntity.getType() < 0) {
                    //未中奖
                    PrizeDialogUtils.showPrizeDialog(MineLotteryActivity.this, drawItemEntity.getImageUrl(), "很遗憾", prizeEntity.getPrizeName(), "确定", new PrizeDialogUtils.OnPrizeClickListener() {
                        @Override
                        public void onPrizeEnd(android.app.Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 积分道具兑换
     */
    private void conversion(int position) {
        // position is the row index taken from the button tag in onClick.
        MinePrizeEntity minePrizeEntity = prizeAdapter.getMinePrizeEntities().get(position);
        if (minePrizeEntity.getType() == 0) {
            if (mineConversionPresenter == null) {
                // The conversion presenter is built once, with the entity of the first exchange,
                // and reused for all later exchanges.
                mineConversionPresenter = new MineConversionPresenterImpl(this, this, minePrizeEntity);
            }
            mineConversionPresenter.conversionResult(TAG_LOG, AppApplication.getInstance().getUserId_2(), null, null, null, null, null, null, null, null, null, minePrizeEntity.getId(), minePrizeEntity.getPrizeName(), minePrizeEntity.getType() + "", null, null);
        } else if (1 == minePrizeEntity.getType()) {
            //卡券兑换
            if (mineConversionPresenter == null) {
                mineConversionPresenter = new MineConversionPresenterImpl(this, this, minePrizeEntity);
            }
            // Same call as type 0 except the coupon id is passed as the last argument.
            mineConversionPresenter.conversionResult(TAG_LOG, AppApplication.getInstance().getUserId_2(), null, null, null, null, null, null, null, null, null, minePrizeEntity.getId(), minePrizeEntity.getPrizeName(), minePrizeEntity.getType() + "", null, minePrizeEntity.getCouponId());
        } else if (2 == minePrizeEntity.getType()) {
            //衣服
            Dialog.showInfoDialog(this, "2", Integer.parseInt(minePrizeEntity.getId()), minePrizeEntity.getPrizeName(), "", new Dialog.DialogClothesClickListener() {
                @Override
                public void confirm(String type, String gender, String stature, String weight, int prizeId, String prizeName, String ifPrizeId) {
                    confirmhHarvestAddress(2, Integer.parseInt(type), "" + prizeId, prizeName, stature, gender, weight, ifPrizeId);
                }
            });

        } else if (3 == minePrizeEntity.getType()) {
            //去填写收货信息
            confirmhHarvestAddress(2, minePrizeEntity.getType(), minePrizeEntity.getId(), minePrizeEntity.getPrizeName(), "", "", "", "");
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tv_record) {
            startActivity(new Intent(MineLotteryActivity.this, MineRecordActivity.class));
        } else if (id == R.id.tv_how) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", "打卡规则");
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
            bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + RULES_URL);
            readyGo(BaseWebActivity.class, bundle);
        } else if (id == R.id.tv_explain) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TITLE", "抽奖说明");
            bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
            bundle.putString("BUNDLE_KEY_URL", Constants.BASE_URL_H5 + LUCK_URL);
            readyGo(BaseWebActivity.class, bundle);
        } else if (id == R.id.btn_commit) {
            // Tag set by MinePrizeAdapter on the row button; the cast fails if a button has no
            // Integer tag.
            final int position = (Integer) v.getTag();
            MinePrizeEntity minePrizeEntity = prizeAdapter.getMinePrizeEntities().get(position);
            // Integer.valueOf parses the item's price; e.g. score 100 and price 120 shows the
            // shortage dialog instead of exchanging.
            if (score < Integer.valueOf(minePrizeEntity.getIntegrals())) {
                Dialog.showSelectDialog(MineLotteryActivity.this, "你的积分数值不足哦", new Dialog.DialogClickListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                    }
                });
            } else {
                Dialog.showSelectDialog(MineLotteryActivity.this, "确定要兑换此商品吗？",
                        new Dialog.DialogClickListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm() {
                                conversion(position);
                            }
                        });

            }
        }
    }

    /**
     * @param from      来源，1：抽奖，2：兑换
     * @param type      道具类型
     * @param prizeId   道具id
     * @param prizeName 道具名称
     * @param height    身高
     * @param sex       性别
     * @param weight    体重
     * @param ifPrizeId
     */
    private void confirmhHarvestAddress(int from, int type, String prizeId, String prizeName, String height, String sex, String weight, String ifPrizeId) {

        // Opens the address form; from 1 (draw) sends the stored draw record id, from 2 (exchange)
        // sends the item id, and other values send neither.
        Intent intent = new Intent(this, MineIntegralAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("prizeName",prizeName);
        intent.putExtra("sex", sex);
        intent.putExtra("height", height);
        intent.putExtra("weight", weight);
        if (from == 1) {
            intent.putExtra("ifPrizeId", ifPrizeIdNew);
        } else if (from == 2) {
            intent.putExtra("prizeId", prizeId);
        }

        String string = "height:" + height + " weight:" + weight + " sex:" + sex + "ifPrizeId" + ifPrizeId;
        startActivity(intent);
    }

    /**
     * 初始化转盘信息
     */
    private void initPrizeData() {
        final WheelSurfPanView panView = wheelSurfView.getmWheelSurfPanView();
        // Images are loaded with blocking Glide get() calls, which must run off the main thread;
        // the results are applied to the wheel on the main thread in onPostExecute.
        AsyncTask<ArrayList<MinePrizeDrawItemEntity>, Void, MinePrizeDrawItemAsyEntity> mAsyncTask = new AsyncTask<ArrayList<MinePrizeDrawItemEntity>, Void, MinePrizeDrawItemAsyEntity>() {
            @Override
            protected MinePrizeDrawItemAsyEntity doInBackground(ArrayList<MinePrizeDrawItemEntity>... lists) {
                MinePrizeDrawItemAsyEntity minePrizeDrawItemAsyEntity = new MinePrizeDrawItemAsyEntity();
                ArrayList<MinePrizeDrawItemEntity> list = lists[0];
                int num = list.size();
                ArrayList<Bitmap> listBitmapCache = new ArrayList<Bitmap>();
                String[] strings = new String[num];
                // Exactly one bitmap is added per prize, including on failure, so bitmap count,
                // slice count and name count stay equal.
                for (int i = 0; i < num; i++) {
                    strings[i] = list.get(i).getPrizeName();
                    try {
                        if (!TextUtils.isEmpty(list.get(i).getImageUrl())) {
                            Bitmap bitmap = Glide.with(MineLotteryActivity.this).asBitmap().load(list.get(i).getImageUrl()).apply(MineLotteryActivity.getRequestOptions()).into(500, 500).get();
                            if (null == bitmap) {
                                listBitmapCache.add(Glide.with(MineLotteryActivity.this).asBitmap().load(R.drawable.mine_bg_traslate).into(500, 500).get());
                            } else {
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                Matrix m = new Matrix();
                                m.postScale(1, 1);
                                // Each image is turned to face its slice, e.g. with 6 prizes index
                                // 2 is rotated 360/6*2 = 120 degrees; the scale of 1 leaves the
                                // size unchanged.
                                m.postRotate(360 * 1.0f / num * i);
                                listBitmapCache.add(Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true));
                            }
                        } else {
                            listBitmapCache.add(Glide.with(MineLotteryActivity.this).asBitmap().load(R.drawable.mine_bg_traslate).into(500, 500).get());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any load error leaves a blank 500x500 bitmap in that slot, so the slice
                        // still exists.
                        listBitmapCache.add(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888));
                    }
                }
                minePrizeDrawItemAsyEntity.setContents(strings);
                minePrizeDrawItemAsyEntity.setBitmaps(listBitmapCache);
                return minePrizeDrawItemAsyEntity;
            }

            @Override
            protected void onPostExecute(MinePrizeDrawItemAsyEntity minePrizeDrawItemAsyEntity) {
                panView.setmListBitmap(minePrizeDrawItemAsyEntity.getBitmaps());
                // Slice count comes from the bitmap list, which matches the name array built in
                // the same loop.
                panView.setmTypeNum(minePrizeDrawItemAsyEntity.getBitmaps().size());
                panView.setmDeses(minePrizeDrawItemAsyEntity.getContents());

                int size = minePrizeDrawItemAsyEntity.getContents().length;
                Integer[] colors = new Integer[size];
                String[] cs = new String[] {"#FDAE2B", "#FDCA4E", "#FDB738"};
                // Slices alternate the first two colours; with an odd count the last slice would
                // repeat the first slice's colour next to it, so it takes the third. E.g. 5 slices
                // give 0,1,0,1,2.
                for (int i = 0; i < size; i++) {
                    colors[i] = Color.parseColor(cs[i % 2]);
                }
                if (size % 2 != 0) {
                    colors[size - 1] = Color.parseColor(cs[2]);
                }
                panView.setmColors(colors);
                panView.invalidate();
            }
        };
        mAsyncTask.execute(minePrizeDrawItemEntities);
    }

    /**
     * 转盘旋转
     *
     * @param index
     */
    private void goPosition(int index, int size) {
        // Slot 1 is passed unchanged; other slots are mirrored as size+2-index, e.g. with 8 prizes
        // slot 3 becomes 7, and rotateEnd undoes this.
        if (index == 1) {
            wheelSurfView.startRotate(index);
        } else {
            wheelSurfView.startRotate(size + 2 - index);
        }
    }

    @Override
    public void confirm() {
        // Confirm of the coupon dialog opened in getMineConversion.
        startActivity(new Intent(MineLotteryActivity.this, MineRecordActivity.class));
    }

    /**
     * Same drawable for placeholder and error; used for the wheel image loads in initPrizeData.
     */
    public static RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.mine_bg_traslate).error(R.drawable.mine_bg_traslate);
        return options;
    }
}

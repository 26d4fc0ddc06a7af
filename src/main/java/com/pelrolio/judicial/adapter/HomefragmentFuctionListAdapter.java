/*
 * Feeds a home-screen list with four fixed sections, each bound from entries of a shared list that
 * addData replaces as a whole. Row 0 shows entry 0 as a four-column grid whose indicator bar
 * follows horizontal scrolling. Row 1 shows entries 1 and 2 behind two tabs, and the chosen tab
 * persists in shared preferences. Rows 2 and 3 show entries 3 and 4 as grids with a more link.
 * Item taps go through intentPage, which dispatches on the entry code and the item's own code.
 * Binding indexes entries 0 through 4, so addData must supply at least five before the list is
 * shown.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.JsWebViewActivity;
import com.pelrolio.judicial.entity.HomeFragmentFunctionEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;

public class HomefragmentFuctionListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Section entries in display order. Only addData replaces them, and the bind methods read
     * indices 0 to 4 directly rather than by row position.
     */
    ArrayList<HomeFragmentFunctionEntity> list = new ArrayList<>();
    /**
     * Each row position maps to the type with the same number, so these constants double as row
     * positions 0 to 3.
     */
    final int TYPE_TJ = 0;
    final int TYPE_MFTK = 1;
    final int TYPE_JPKC = 2;
    final int TYPE_GKZB = 3;


    public HomefragmentFuctionListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The row count is fixed at four whatever the list size, because the sections are
        // positional rather than one row per entry.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each of the four positions gets its own type; -1 is returned only for positions outside
        // 0 to 3.
        if (position == 0) {
            return TYPE_TJ;
        } else if (position == 1) {
            return TYPE_MFTK;
        } else if (position == 2) {
            return TYPE_JPKC;
        } else if (position == 3) {
            return TYPE_GKZB;
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct types above, so the list only hands back a
        // recycled view of the same type. That keeps the getTag casts in getView valid.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type decides both the layout that is inflated and which holder class is cached in
        // the view's tag.
        int type = getItemViewType(position);
        if (type == TYPE_TJ) {
            ViewHolder2 viewHolder2;
            // Inflation and findViewById run only for a new view; a recycled view reuses the
            // holder stored in its tag.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.home_fuction_item, null);
                viewHolder2 = new ViewHolder2();
                viewHolder2.recyclerView = convertView.findViewById(R.id.home_fuction_recyclerview);
                viewHolder2.relativeLayout = convertView.findViewById(R.id.parent_layout);
                viewHolder2.lineBar = convertView.findViewById(R.id.main_line);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            // The layout manager, adapter and click listener are rebuilt on every bind, so the row
            // reflects the current entry 0 even after addData.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            viewHolder2.recyclerView.setLayoutManager(manager);
            final HomeFragmentRecyclerAdapter adapter = new HomeFragmentRecyclerAdapter(mContext);
            viewHolder2.recyclerView.setAdapter(adapter);
            adapter.addData(list.get(0).getTwoMenuList());
            final HomeFragmentFunctionEntity homeFragmentFunctionEntity = list.get(0);
            adapter.setOnItemClinckListener(new HomeFragmentRecyclerAdapter.OnClickListenerr() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // The entry's code picks the branch in intentPage, and the tapped item
                    // supplies its own code and jump URL.
                    intentPage(homeFragmentFunctionEntity.getCode(), homeFragmentFunctionEntity.getTwoMenuList().get(position));
                }

                @Override
                public void onLongItemClickListener(View view, int position) {

                }
            });
            final ViewHolder2 finalViewHolder = viewHolder2;
            // Without this, a recycled row would keep the previous bind's listener, and several
            // listeners would stack up and all move the same bar.
            viewHolder2.recyclerView.clearOnScrollListeners();
            viewHolder2.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Largest horizontal scroll range seen so far. It only grows, and it starts again
                // at zero on each bind because the listener is recreated.
                public int range = 0;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //滑动的时候获取水平的滑动范围

                    int computeHorizontalScrollRange = recyclerView
                            .computeHorizontalScrollRange();
                    if (computeHorizontalScrollRange > range) {
                        range = computeHorizontalScrollRange;
                    }
                    //获取当前滑动偏移和一屏幕的距离
                    int position = recyclerView

                            .computeHorizontalScrollOffset();
                    int end = recyclerView.computeHorizontalScrollExtent();
                    double len = 1;
                    // Dividing the int offset by the double len forces floating-point division,
                    // giving a scroll fraction from 0 to 1. With range 1000, extent 400 and offset
                    // 300 the fraction is 300 / 600 = 0.5; when content fits (range <= extent) it
                    // is 0. The fraction is then scaled by parent width minus bar width: with a
                    // parent of 200 and a bar of 50, 0.5 moves the bar 75 px.
                    double s = range > end ? position / len / (range - end) : 0;
                    //处理系数
                    float f = (float) (s);
                    //与recyclerview的距离的关系

                    float k = f * (finalViewHolder.relativeLayout.getWidth() - finalViewHolder.lineBar.getWidth());
                    //移动显示的横线
                    finalViewHolder.lineBar.setTranslationX(k);
                }
            });

            return convertView;
        } else if (type == TYPE_MFTK
                || type == TYPE_JPKC
                || type == TYPE_GKZB) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                // The three grid sections share this layout and holder but have distinct view
                // types. Each init method sets its own visibility, spacing, background and
                // listeners.
                convertView = View.inflate(mContext, R.layout.fragment_home_funtion_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R.id.tv_small_title);
                viewHolder.textView2 = convertView.findViewById(R.id.tv_small_title2);
                viewHolder.gridView = convertView.findViewById(R.id.gv_list);
                viewHolder.linearLayout = convertView.findViewById(R.id.ll_parent);
                viewHolder.tvMore = convertView.findViewById(R.id.tv_more);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (type == TYPE_MFTK) {
                initMFKTData(viewHolder);
            } else if (type == TYPE_JPKC) {
                initJPKCData(viewHolder);

            } else {
                initGKZBDataNew(viewHolder);
            }
            return convertView;
        }
        return null;
    }


    /**
     * Two-tab section: the first tab shows entry 1 and the second shows entry 2. The choice is
     * stored under "home_media_type" so it survives rebinding. Both tabs feed one grid adapter
     * whose data is swapped when a tab is tapped.
     */
    private void initMFKTData(final ViewHolder viewHolder) {
        viewHolder.linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_six));
        viewHolder.tvMore.setVisibility(View.GONE);
        viewHolder.textView.setVisibility(View.VISIBLE);
        viewHolder.textView2.setVisibility(View.VISIBLE);
        viewHolder.gridView.setVerticalSpacing(0);
        viewHolder.gridView.setHorizontalSpacing(0);
        viewHolder.textView.setText("客观免费课堂");
        viewHolder.textView2.setText("主观免费课堂");
        HomeFragmentFunctionEntity entity = null;
        // Defaults to "1" when nothing is stored, so the first tab is shown before any tap.
        String showArr = SharePreferencesUtil.getPreferences("home_media_type", "1", mContext);
        if (TextUtils.equals(showArr, "1")) {
            entity = list.get(1);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.textView2.setTextColor(mContext.getResources().getColor(R.color.color_9e));
        } else if (TextUtils.equals(showArr, "2")) {
            entity = list.get(2);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.color_9e));
            viewHolder.textView2.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The column count comes from the chosen entry, so each tab can lay out its grid
        // differently.
        viewHolder.gridView.setNumColumns(entity.getShowNum());
        final HomeFragmentGradViewAdapter adapter = new HomeFragmentGradViewAdapter(mContext, 1);
        viewHolder.gridView.setAdapter(adapter);
        adapter.addData(entity.getTwoMenuList());
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is persisted before the grid refreshes, so the item-click handler
                // below, which rereads the preference, stays in step with the tab shown.
                SharePreferencesUtil.putPreferences("home_media_type", "1", mContext);
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
                viewHolder.textView2.setTextColor(mContext.getResources().getColor(R.color.color_9e));
                viewHolder.gridView.setNumColumns(list.get(1).getShowNum());
                adapter.addData(list.get(1).getTwoMenuList());
            }
        });
        viewHolder.textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferencesUtil.putPreferences("home_media_type", "2", mContext);
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.color_9e));
                viewHolder.textView2.setTextColor(mContext.getResources().getColor(R.color.black));
                viewHolder.gridView.setNumColumns(list.get(2).getShowNum());
                adapter.addData(list.get(2).getTwoMenuList());

            }
        });

        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preference is read at tap time rather than captured at bind time, because
                // the tab may have changed since the bind. Any value other than "1" routes to
                // entry 2.
                String showArr2 = SharePreferencesUtil.getPreferences("home_media_type", "1", mContext);
                if (TextUtils.equals(showArr2, "1")) {
                    intentPage(list.get(1).getCode(), list.get(1).getTwoMenuList().get(position));
                } else {
                    intentPage(list.get(2).getCode(), list.get(2).getTwoMenuList().get(position));
                }
            }
        });
    }

    /**
     * Single-title section bound from entry 3, with 30 px spacing on both axes, a transparent
     * background and a visible more link.
     */
    private void initJPKCData(ViewHolder viewHolder) {
        viewHolder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.translation));
        viewHolder.textView.setVisibility(View.VISIBLE);
        viewHolder.textView2.setVisibility(View.GONE);
        viewHolder.tvMore.setVisibility(View.VISIBLE);
        viewHolder.gridView.setVerticalSpacing(30);
        viewHolder.gridView.setHorizontalSpacing(30);
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more link opens a fixed page under the HTTP client's base URL rather than a
                // URL provided by the entry.
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, HttpClient.BASE_URL + "/site/hd/resources/app/app360New.html");
            }
        });
        final HomeFragmentFunctionEntity homeFragmentFunctionEntity = list.get(3);
        // showFlag "0" hides the title and "1" shows the entry name. Any other value leaves the
        // title visible with whatever text the view already had.
        if (TextUtils.equals(homeFragmentFunctionEntity.getShowFlag(), "0")) {
            viewHolder.textView.setVisibility(View.GONE);
        } else if (TextUtils.equals(homeFragmentFunctionEntity.getShowFlag(), "1")) {
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText(homeFragmentFunctionEntity.getName());
        }
        viewHolder.gridView.setNumColumns(homeFragmentFunctionEntity.getShowNum());
        HomeFragmentGradViewAdapter adapter = new HomeFragmentGradViewAdapter(mContext, 2);
        viewHolder.gridView.setAdapter(adapter);
        adapter.addData(homeFragmentFunctionEntity.getTwoMenuList());
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps use the code of entry 3 and the item at the tapped grid position.
                intentPage(homeFragmentFunctionEntity.getCode(), homeFragmentFunctionEntity.getTwoMenuList().get(position));
            }
        });
    }

    private void initGKZBData(ViewHolder3 viewHolder3) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder3.recyclerView.setLayoutManager(manager);
        HomeFragmentGKZBKAdapter adapter = new HomeFragmentGKZBKAdapter(mContext);
        viewHolder3.recyclerView.setAdapter(adapter);
        adapter.addData(list.get(4).getTwoMenuList());
        final HomeFragmentFunctionEntity homeFragmentFunctionEntity = list.get(4);
        viewHolder3.title.setText(homeFragmentFunctionEntity.getName());
        viewHolder3.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", homeFragmentFunctionEntity.getName());
                UIRouter.getInstance().openUri(mContext, "DDComp://app/openLiveClass", bundle);
            }
        });
        adapter.setOnItemClinckListener(new HomeFragmentGKZBKAdapter.OnClickListenerr() {
            @Override
            public void onItemClickListener(View view, int position) {
                intentPage(homeFragmentFunctionEntity.getCode(), homeFragmentFunctionEntity.getTwoMenuList().get(position));
            }

            @Override
            public void onLongItemClickListener(View view, int position) {
            }
        });
    }


    /**
     * Same pattern as initJPKCData but bound from entry 4. Its more link opens the live-class
     * route and passes the entry name as the title.
     */
    private void initGKZBDataNew(ViewHolder viewHolder) {
        viewHolder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.translation));
        viewHolder.textView.setVisibility(View.VISIBLE);
        viewHolder.textView2.setVisibility(View.GONE);
        viewHolder.tvMore.setVisibility(View.VISIBLE);
        viewHolder.gridView.setVerticalSpacing(30);
        viewHolder.gridView.setHorizontalSpacing(30);
        final HomeFragmentFunctionEntity homeFragmentFunctionEntity = list.get(4);
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", homeFragmentFunctionEntity.getName());
                UIRouter.getInstance().openUri(mContext, "DDComp://app/openLiveClass", bundle);
            }
        });
        if (TextUtils.equals(homeFragmentFunctionEntity.getShowFlag(), "0")) {
            viewHolder.textView.setVisibility(View.GONE);
        } else if (TextUtils.equals(homeFragmentFunctionEntity.getShowFlag(), "1")) {
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText(homeFragmentFunctionEntity.getName());
        }
        viewHolder.gridView.setNumColumns(homeFragmentFunctionEntity.getShowNum());
        HomeFragmentGradViewAdapter adapter = new HomeFragmentGradViewAdapter(mContext, 3);
        viewHolder.gridView.setAdapter(adapter);
        adapter.addData(homeFragmentFunctionEntity.getTwoMenuList());
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intentPage(homeFragmentFunctionEntity.getCode(), homeFragmentFunctionEntity.getTwoMenuList().get(position));
            }
        });
    }

    /**
     * Null or empty input is ignored and leaves the current entries shown. Otherwise the entries
     * are replaced wholesale and every row rebinds.
     */
    public void addData(ArrayList<HomeFragmentFunctionEntity> list2) {
        if (list2 != null && list2.size() > 0) {
            list.clear();
            list.addAll(list2);
            notifyDataSetChanged();
        }
    }

    /**
     * Views cached for row 0: the scrolling grid, its parent layout and the indicator bar that
     * moves inside that parent.
     */
    class ViewHolder2 {
        RecyclerView recyclerView;
        RelativeLayout relativeLayout;
        View lineBar;
    }

    /**
     * Views cached for rows 1 to 3, which share one layout.
     */
    class ViewHolder {
        TextView textView;
        WrapHeightGridView gridView;
        TextView textView2;
        LinearLayout linearLayout;
        TextView tvMore;
    }


    class ViewHolder3 {
        TextView title;
        TextView more;
        RecyclerView recyclerView;
    }

    //首页点击事件处理
    private void intentPage(String firstName, HomeFragmentFunctionEntity.TwoMenuListBean twoMenuListBean) {
        //跳转不同的应用或页面
        if (TextUtils.equals(firstName, "TJ")) {
            // Within the TJ section the item code decides the target. "tk" and "fs" launch a
            // separate app when its package is installed, and otherwise open the jump URL with the
            // in-app mode. "wx" opens the URL with the external mode, and any other code uses the
            // in-app mode.
            if (TextUtils.equals(twoMenuListBean.getCode(), "tk")) {
                //题库客户端
                Intent intent;
                // getLaunchIntentForPackage returns null for a package that is absent, so this
                // check guards the startActivity call.
                if (isAppInstalled(mContext, "com.pelrolio.judicature.exam")) {
                    intent = mContext.getPackageManager().getLaunchIntentForPackage("com.pelrolio.judicature.exam");
                    mContext.startActivity(intent);
                } else {
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, twoMenuListBean.getJumpUrl());
                }
            } else if (TextUtils.equals(twoMenuListBean.getCode(), "fs")) {
                // 法硕客户端
                Intent intent;
                if (isAppInstalled(mContext, "com.houdafs.app")) {
                    intent = mContext.getPackageManager().getLaunchIntentForPackage("com.houdafs.app");
                    mContext.startActivity(intent);
                } else {
                    AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, twoMenuListBean.getJumpUrl());
                }

            } else if (TextUtils.equals(twoMenuListBean.getCode(), "wx")) {
                //外部跳转
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.WBTZ, twoMenuListBean.getJumpUrl());
            } else {
                //内部跳转
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, twoMenuListBean.getJumpUrl());
            }
            //客观精选
        } else if (TextUtils.equals(firstName, "KGB")) {
            // The objective and subjective branches differ only in courseType ("1" or "2"). Both
            // pass the item's jump URL as the teacherId argument.
            Bundle bundle = new Bundle();
            bundle.putString("courseType", "1");
            bundle.putString("teacherId", twoMenuListBean.getJumpUrl());
            UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaObjectiveList", bundle);
            //主观精选
        } else if (TextUtils.equals(firstName, "ZGB")) {
            Bundle bundle = new Bundle();
            bundle.putString("courseType", "2");
            bundle.putString("teacherId", twoMenuListBean.getJumpUrl());
            UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaObjectiveList", bundle);

            //产品
        } else if (TextUtils.equals(firstName, "CP")) {
            // Jump URLs that contain either detail path open the store detail route, with the URL
            // as productUrl. Any other product URL goes through AdvertIntentUtils with the TMXQ
            // mode. getJumpUrl must be non-null here because contains is called on it.
            if (twoMenuListBean.getJumpUrl().contains("/site/hd/resources/app/detail360")
                    || twoMenuListBean.getJumpUrl().contains("/site/hd/resources/app/detailBook")) {
                Bundle bundle = new Bundle();
                bundle.putString("productUrl", twoMenuListBean.getJumpUrl());
                UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
            } else {
                AdvertIntentUtils.intent(mContext, AdvertIntentUtils.TMXQ, twoMenuListBean.getJumpUrl());
            }

            //网页跳转
        } else if (TextUtils.equals(firstName, "GKZB")) {
            // Opens the web view route with the item name as its title and the jump URL as its
            // address. A section code that matches none of these branches makes the tap do
            // nothing.
            Bundle bundle = new Bundle();
            bundle.putString(JsWebViewActivity.TITLE, twoMenuListBean.getName());
            bundle.putString(JsWebViewActivity.URL, twoMenuListBean.getJumpUrl());
            UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * mapped to false; a found package yields true.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Shows a bottom sheet where a region is picked level by level. A row of tabs holds the beans
 * chosen so far plus a trailing entry whose id is "-1", which marks the level still to pick. A
 * list below shows the candidates for the selected level. Child lists come from the static map,
 * keyed by parent id and filled by a single network call in getCityInfo. When a pick brings the
 * tab list to four entries, the three chosen names and ids are joined and sent to the callback,
 * and the sheet closes.
 */
package com.pelrolio.minecomponent.widgets;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bokecc.livemodule.base.BaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.RxUtils;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.R;
import com.pelrolio.minecomponent.entity.CityBean;
import com.pelrolio.minecomponent.service.MineApiService;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CitySelectDialogFragment extends BaseDialogFragment {
    private ImageView imgClose;
    private RecyclerView recycleTab;
    private RecyclerView recycleCity;
    private CitySelectedCallBack callBack;
    private CityTabAdapter cityTabAdapter;
    private CityListAdapter cityListAdapter;
    /**
     * Static, so the cached tree is shared by every instance and survives after the sheet is
     * dismissed; getCityInfo only calls the network when the requested id has no non-empty entry.
     */
    public static Map<String, List<CityBean>> map = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return com.pelrolio.minecomponent.R.layout.mine_dialog_city_pick;
    }

    @Override
    protected void bindView(View v) {
        imgClose = v.findViewById(com.pelrolio.minecomponent.R.id.img_close);
        recycleTab = v.findViewById(com.pelrolio.minecomponent.R.id.recycle_city_tab);
        recycleCity = v.findViewById(com.pelrolio.minecomponent.R.id.recycle_city_list);

        this.initListener();
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtil.getScreenWidth(getContext());
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogHeight() {
        // Takes 65% of the screen height, truncated; a 2000px screen gives 1300px.
        return (int) (ScreenUtil.getScreenHeight(getContext()) * 0.65);
    }

    @Override
    protected int getDialogAnimationRes() {
        return com.pelrolio.minecomponent.R.style.dialogAnim;
    }

    private List<CityBean> getDefaultTabData() {
        List<CityBean> list = new ArrayList<>();
        // The tabs start with only CityBean.root, and getCityInfo(CityBean.root) fills the list
        // with the top level.
        list.add(CityBean.root);
        return list;
    }

    public void initListener() {
        imgClose.setOnClickListener(view -> this.dismissAllowingStateLoss());
        cityTabAdapter = new CityTabAdapter(getDefaultTabData());
        recycleTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleTab.setAdapter(cityTabAdapter);
        cityListAdapter = new CityListAdapter(null);
        recycleCity.setAdapter(cityListAdapter);
        cityListAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            List<CityBean> data = cityTabAdapter.getData();
            List<CityBean> data1 = cityListAdapter.getData();
            String selectedTabId = cityTabAdapter.getSelectedTabId();
            // With the "-1" entry selected, the pick is inserted just before the last tab, so the
            // "-1" entry stays last; [root] becomes [A, root].
            if (Objects.equals(selectedTabId, "-1")) {
                data.add(data.size() - 1, data1.get(position));
            } else {
                // A specific tab is selected, so it is replaced in place; indexOf depends on
                // CityBean equality matching a bean built from just this id.
                CityBean cityBean = new CityBean(selectedTabId);
                int index = data.indexOf(cityBean);
                data.remove(index);
                data.add(index, data1.get(position));
            }
            // Four tabs means three picks plus the trailing entry; for example [A, B, C, root]
            // finishes the selection.
            if (data.size() == 4) {
                if (callBack != null) {
                    String[] strings = getSelectedAddress(data);
                    callBack.selectedResult(strings[0], strings[1]);
                }
                this.dismissAllowingStateLoss();
            } else {
                // Otherwise the "-1" entry becomes selected again, and the list shows the children
                // of the bean just picked, taken from the cache.
                cityTabAdapter.setSelectedTabId("-1");
                cityTabAdapter.notifyDataSetChanged();
                cityListAdapter.setSelectedId("-1");
                List<CityBean> list = map.get(data1.get(position).getId());
                cityListAdapter.setNewData(list);
            }
        });
        cityTabAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            List<CityBean> data = cityTabAdapter.getData();
            CityBean bean = data.get(position);
            if (!"-1".equals(bean.getId())) {
                List<CityBean> list;
                // A chosen tab shows its siblings again: the first tab shows the top level stored
                // under "-1", and a later tab shows the children of the tab before it.
                if (position == 0) {
                    list = map.get("-1");
                } else {
                    CityBean bean1 = data.get(position - 1);
                    list = map.get(bean1.getId());
                }
                cityListAdapter.setSelectedId(bean.getId());
                cityListAdapter.setNewData(list);
                // Only the tab directly after the clicked one is dropped, unless it is the "-1"
                // entry; with at most [A, B, "-1"] before completion, clicking A leaves [A, "-1"],
                // and the next pick then replaces A.
                if (!data.get(position + 1).getId().equals("-1"))
                    data.remove(data.get(position + 1));
            } else {
                // Clicking the "-1" entry at a later position reloads the children of the tab
                // before it; at position 0 the list is left as it is.
                if (position != 0) {
                    CityBean bean1 = data.get(position - 1);
                    cityListAdapter.setSelectedId("-1");
                    List<CityBean> list = map.get(bean1.getId());
                    cityListAdapter.setNewData(list);
                }
            }
            cityTabAdapter.setSelectedTabId(bean.getId());
            cityTabAdapter.notifyDataSetChanged();
        });
        getCityInfo(CityBean.root);
    }

    private String[] getSelectedAddress(List<CityBean> listTab) {
        String[] addrArr = new String[2];
        StringBuilder addrSb = new StringBuilder();
        StringBuilder addressCodeSb = new StringBuilder();
        // Skips the trailing entry and joins the rest with "-": tabs named A, B, C with ids 1, 2,
        // 3 give "A-B-C" and "1-2-3".
        for (int i = 0; i < listTab.size() - 1; i++) {
            addrSb.append(listTab.get(i).getName());
            addressCodeSb.append(listTab.get(i).getId());
            if (i != listTab.size() - 2) {
                addrSb.append("-");
                addressCodeSb.append("-");
            }
        }
        addrArr[0] = addrSb.toString();
        addrArr[1] = addressCodeSb.toString();
        return addrArr;
    }

    @SuppressLint("CheckResult")
    public void getCityInfo(CityBean cityBean) {
        List<CityBean> list = map.get(cityBean.getId());
        if (list != null && !list.isEmpty()) {
            cityListAdapter.setNewData(map.get(cityBean.getId()));
            return;
        }
        HttpClient.getIns().create(MineApiService.class).getCityInfo()
                .compose(RxUtils.schedulersTransformer()).compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(new Consumer<List<CityBean>>() {
                    @Override
                    public void accept(List<CityBean> cityBeans) throws Exception {
                        // The response is stored under the requested id, then indexed two levels
                        // deeper. Each top-level bean's items go under its id, and each
                        // second-level bean's items go under that id, so a later pick can read its
                        // child list from the map without another request.
                        map.put(cityBean.getId(), cityBeans);
                        if (cityBeans != null && !cityBeans.isEmpty()) {
                            for (CityBean bean : cityBeans) {
                                map.put(bean.getId(), bean.getItems());
                                List<CityBean> subItems = bean.getItems();
                                if (subItems != null && !subItems.isEmpty()) {
                                    for (CityBean subBean : subItems
                                    ) {
                                        map.put(subBean.getId(), subBean.getItems());
                                    }
                                }
                            }
                        }
                        cityListAdapter.setNewData(cityBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error message is shown as a toast and the list keeps its
                        // current data.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public interface CitySelectedCallBack {
        void selectedResult(String address, String code);
    }

    public void setCallBack(CitySelectedCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void show(FragmentManager manager) {
        try {
            // Removes this fragment in its own transaction first and then shows it under the base
            // class's tag; any exception is printed and the sheet is not shown.
            manager.beginTransaction().remove(this).commit();
            show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class CityTabAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
        /**
         * Starts on the "-1" entry, so the trailing tab is highlighted first.
         */
        private String selectedTabId = "-1";

        public CityTabAdapter(@Nullable List<CityBean> data) {
            super(com.pelrolio.minecomponent.R.layout.mine_dialog_city_pick_tab_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CityBean bean) {
            baseViewHolder.setText(com.pelrolio.minecomponent.R.id.title, bean.getName());
            // The "-1" entry shows the prompt text instead of its name.
            if (Objects.equals(bean.getId(), "-1")) {
                baseViewHolder.setText(com.pelrolio.minecomponent.R.id.title, "请选择");
            }
            // Only the tab whose id equals selectedTabId gets the highlight color and the visible
            // underline; every other tab is reset, because recycled views keep old state.
            if (Objects.equals(bean.getId(), selectedTabId)) {
                baseViewHolder.setTextColor(com.pelrolio.minecomponent.R.id.title, Color.parseColor("#217FF3"));
                baseViewHolder.setVisible(com.pelrolio.minecomponent.R.id.line, true);
            } else {
                baseViewHolder.setTextColor(com.pelrolio.minecomponent.R.id.title, Color.parseColor("#333333"));
                baseViewHolder.setVisible(com.pelrolio.minecomponent.R.id.line, false);
            }
        }

        public void setSelectedTabId(String selectedTabId) {
            this.selectedTabId = selectedTabId;
        }

        public String getSelectedTabId() {
            return selectedTabId;
        }
    }

    static class CityListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
        private String selectedId;

        public CityListAdapter(@Nullable List<CityBean> data) {
            super(com.pelrolio.minecomponent.R.layout.mine_dialog_city_pick_list_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CityBean cityBean) {
            baseViewHolder.setText(com.pelrolio.minecomponent.R.id.tv_name, cityBean.getName());
        }

        public void setSelectedId(String selectedId) {
            this.selectedId = selectedId;
        }
    }
}

/*
 * Wraps the mine_fragment_recyclerview layout, whose root is a SmartRefreshLayout holding a list,
 * two text views and a LinearLayout. Both inflate overloads inflate the layout and then delegate
 * to bind. bind looks up the four children in order and builds an instance only if all are
 * present, otherwise it throws naming the first missing id. The binding keeps no state beyond the
 * view references it is built with.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentRecyclerviewBinding implements ViewBinding {

    /**
     * Returned by getRoot as a SmartRefreshLayout, so callers can use the refresh layout's own API
     * without casting.
     */
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final TextView collectAllIn;
    @NonNull
    public final TextView collectExport; // 导出
    @NonNull
    public final RecyclerView fragmentRecyclerView; // 列表
    @NonNull
    public final LinearLayout llCheckout;

    private MineFragmentRecyclerviewBinding(@NonNull SmartRefreshLayout rootView,
                                            @NonNull TextView collectAllIn, @NonNull TextView collectExport,
                                            @NonNull RecyclerView fragmentRecyclerView,
                                            @NonNull LinearLayout llCheckout) {
        this.rootView = rootView;
        this.collectAllIn = collectAllIn;
        this.collectExport = collectExport;
        this.fragmentRecyclerView = fragmentRecyclerView;
        this.llCheckout = llCheckout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added by hand instead, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mine_fragment_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentRecyclerviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in this order, and the first null breaks out with id still holding that
        // view's id; later views are not searched once one is missing.
        missingId: {
            id = R.id.collect_allIn;
            TextView collectAllIn = rootView.findViewById(id);
            if (collectAllIn == null) {
                break missingId;
            }

            id = R.id.collect_export;
            TextView collectExport = rootView.findViewById(id);
            if (collectExport == null) {
                break missingId;
            }

            id = R.id.fragment_recyclerView;
            // The assignment casts the found view to RecyclerView, so a view with this id but
            // another class fails with a ClassCastException instead of the null check.
            RecyclerView fragmentRecyclerView = rootView.findViewById(id);
            if (fragmentRecyclerView == null) {
                break missingId;
            }

            id = R.id.ll_checkout;
            LinearLayout llCheckout = rootView.findViewById(id);
            if (llCheckout == null) {
                break missingId;
            }

            // Reached only with all four views found; the layout's root must be a
            // SmartRefreshLayout for this cast to succeed.
            return new MineFragmentRecyclerviewBinding((SmartRefreshLayout) rootView, collectAllIn,
                    collectExport, fragmentRecyclerView, llCheckout);
        }
        // Only reached through a break; getResourceName converts the failing id into a resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

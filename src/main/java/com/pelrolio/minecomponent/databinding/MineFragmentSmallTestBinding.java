/*
 * Wraps the mine_fragment_small_test layout, whose root is a SmartRefreshLayout around a
 * RecyclerView. Both inflate overloads inflate the layout and then delegate to bind. bind needs to
 * find only one child by id, because the refresh layout is the root itself. The binding holds the
 * two view references and the root.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragmentSmallTestBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final RecyclerView recyclerView; // 数据列表
    /**
     * Same object as rootView, since bind assigns the root to it instead of searching for it by
     * id.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh; // 刷新列表

    private MineFragmentSmallTestBinding(@NonNull SmartRefreshLayout rootView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentSmallTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentSmallTestBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the addView call below, so a true value needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.mine_fragment_small_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentSmallTestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The only id that is checked, so a missing recyclerView is the only case that reaches
            // the exception.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is done: the root itself serves as the refresh layout, so this field can
            // never be missing, and it fails only if the root is not a SmartRefreshLayout.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            return new MineFragmentSmallTestBinding((SmartRefreshLayout) rootView, recyclerView,
                    smartRefresh);
        }
        // Reached only when recyclerView is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

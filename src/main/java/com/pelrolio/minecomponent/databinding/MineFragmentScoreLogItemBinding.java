/*
 * Binds the mine_fragment_score_log_item layout: a BLConstraintLayout root with nine required
 * child views, including two BLTextView fields. Callers either inflate the layout through inflate,
 * which always ends in bind, or call bind on a root they already have. bind checks each child id
 * in a fixed order and returns an instance only when all nine are found. Otherwise it throws,
 * naming the first id that was missing. The binding holds view references and nothing else, so a
 * new instance is needed for each inflated copy of the layout.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class MineFragmentScoreLogItemBinding implements ViewBinding {

    /**
     * Returned by getRoot typed as BLConstraintLayout; it is the same view bind received.
     */
    @NonNull
    private final BLConstraintLayout rootView;
    @NonNull
    public final ImageView imgStatus; // 审核状态
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llReduce; // 条目模块1
    @NonNull
    public final BLTextView tvCertificate; // 积分记录凭证
    @NonNull
    public final TextView tvName; // 积分记录标题
    @NonNull
    public final TextView tvScore; // 积分增加/减少
    @NonNull
    public final BLTextView tvSign; // 积分记录签收
    @NonNull
    public final TextView tvStatus; // 审核状态
    @NonNull
    public final TextView tvTime; // 记录时间

    /**
     * Private, so the only way to get an instance is through bind, which has verified every
     * argument is non-null.
     */
    private MineFragmentScoreLogItemBinding(@NonNull BLConstraintLayout rootView,
                                            @NonNull ImageView imgStatus, @NonNull View line,
                                            @NonNull LinearLayout llReduce,
                                            @NonNull BLTextView tvCertificate,
                                            @NonNull TextView tvName, @NonNull TextView tvScore,
                                            @NonNull BLTextView tvSign, @NonNull TextView tvStatus,
                                            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.line = line;
        this.llReduce = llReduce;
        this.tvCertificate = tvCertificate;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvSign = tvSign;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentScoreLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentScoreLogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from the parent's
        // layout params while leaving attachment to the addView call below, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.mine_fragment_score_log_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentScoreLogItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup overwrites id first, so after a break id identifies the view that was
        // missing; with nine lookups, only the first missing one is reported.
        missingId: {
            id = R.id.img_status;
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            // The generic View type here means any view class with this id is accepted; only its
            // presence is checked.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_reduce;
            LinearLayout llReduce = rootView.findViewById(id);
            if (llReduce == null) {
                break missingId;
            }

            id = R.id.tv_certificate;
            // The found view is cast on assignment, so a view with this id that is not a
            // BLTextView throws a ClassCastException instead of reaching the null check.
            BLTextView tvCertificate = rootView.findViewById(id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            BLTextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast requires the layout's root to be a
            // BLConstraintLayout.
            return new MineFragmentScoreLogItemBinding((BLConstraintLayout) rootView, imgStatus,
                    line, llReduce, tvCertificate, tvName, tvScore, tvSign, tvStatus, tvTime);
        }
        // Only reached through a break; for example, if tv_sign is absent, the earlier six lookups
        // pass, id becomes R.id.tv_sign, and the message names tv_sign.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows the four choices A to D of the objective question at `index`, taking option texts, the
 * stored answer and the analysis flag from `ObjectiveQuestionViewModel`. On each bind, the shared
 * `isSelect` set is seeded from the stored answer string. A row whose option text is empty is
 * hidden, and the rest are painted by mode: in analysis mode correct options and wrongly chosen
 * ones are marked, otherwise chosen options are. A click outside analysis mode updates `isSelect`
 * and the view model together and then rebinds rows. Text sizes are the base sizes plus `gap`,
 * which comes from the text_size preference.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.viewmodel.ObjectiveQuestionViewModel;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.HashSet;
import java.util.Set;

public class ObjectiveOption2023Adapter extends RecyclerView.Adapter<ObjectiveOption2023Adapter.ViewHolder> {
    private ObjectiveQuestionViewModel viewModel;
    private Context context;
    /**
     * Position of the question inside the view model; every view model call in this adapter passes
     * it.
     */
    private int index;

    /**
     * This constructor does not call `initGap()`, so `gap` stays 0 (base sizes 18 and 16) until
     * `setGap()` is called.
     */
    public ObjectiveOption2023Adapter(ObjectiveQuestionViewModel viewModel, Context context, int index) {
        this.viewModel = viewModel;
        this.context = context;
        this.index = index;
    }

    public ObjectiveOption2023Adapter() {
        initGap();
    }

    /**
     * Re-reads the text_size preference and rebinds all four rows so the new sizes are applied.
     */
    public void setGap() {
        initGap();
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Offset in sp added to the base sizes in `onBindViewHolder`.
     */
    private int gap = 0;

    // text_size: 0 = small, 1 = normal, 2 = large
    private void initGap() {
        // Any stored value other than 0 or 2 falls to the else branch, so 1 or an unexpected value
        // gives a gap of 0.
        int em = (int) SharePreferencesUtil.getPreferences("text_size", 1, context);
        if (em == 0) {
            gap = -2;
        } else if (em == 2) {
            gap = 4;
        } else {
            gap = 0;
        }
    }

    /**
     * Positions 0 to 3 currently shown as chosen; shared by the bind code and the click listener.
     */
    private final Set<Integer> isSelect = new HashSet<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tk_item_objective_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The answer is tested with `contains` for each letter, so a stored "AC" marks positions 0
        // and 2.
        String userAnswer = viewModel.getUserAnswer(index);
        String optionXx = null;
        String optionContent = null;
        switch (position) {
            case 0:
                optionXx = "A";
                // Binding only adds to `isSelect`; removal happens in the click listener when a
                // multiple-choice option is toggled off.
                if (userAnswer.contains(optionXx))
                    isSelect.add(0);
                optionContent = viewModel.getQuestionEntity(index).getOptionA();
                break;
            case 1:
                optionXx = "B";
                if (userAnswer.contains(optionXx))
                    isSelect.add(1);
                optionContent = viewModel.getQuestionEntity(index).getOptionB();
                break;
            case 2:
                optionXx = "C";
                if (userAnswer.contains(optionXx))
                    isSelect.add(2);
                optionContent = viewModel.getQuestionEntity(index).getOptionC();
                break;
            case 3:
                optionXx = "D";
                if (userAnswer.contains(optionXx))
                    isSelect.add(3);
                optionContent = viewModel.getQuestionEntity(index).getOptionD();
                break;
        }
        // Rows with no option text are collapsed with `GONE`, so a question with only A and B
        // shows two rows although `getItemCount` is 4.
        if (TextUtils.isEmpty(optionXx) || TextUtils.isEmpty(optionContent)) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.iooOptionXx.setText(optionXx);
            holder.iooOptionContent.setText(optionContent);
        }

        int itemBg = R.drawable.tk_bg_option_null;
        int optionBg = R.drawable.transparent;
        int optionXxColor = R.attr.tk_text_option_un_select_xx;
        int optionContentColor = R.attr.tk_text_option_content_un_select_xx;

        // In analysis mode the correct options are marked as right whether or not they were
        // chosen. A chosen option that is not in the correct answer gets the error look, and every
        // other option keeps the plain defaults.
        if (isAnalysis()) {
            if (viewModel.getQuestionEntity(index).getCorrectAnswer().contains(optionXx)) {
                itemBg = R.drawable.tk_bg_f2f8ff_radio_10_theme;
                optionBg = R.drawable.tk_bg_option_right;
                optionXxColor = R.attr.tk_text_white;
                optionContentColor = R.attr.tk_text_option_content_select_xx;
            } else {
                if (isSelect.contains(position)) {
                    itemBg = R.drawable.tk_bg_fef4f4_radio_10_theme;
                    optionBg = R.drawable.tk_bg_option_error;
                    optionXxColor = R.attr.tk_text_white;
                    optionContentColor = R.attr.tk_text_option_content_error_xx;
                }
            }
        } else {
            if (isSelect.contains(position)) {
                itemBg = R.drawable.tk_bg_f2f8ff_radio_10_theme;
                optionBg = R.drawable.tk_bg_option_right;
                optionXxColor = R.attr.tk_text_white;
                optionContentColor = R.attr.tk_text_option_content_select_xx;
            }
        }
        holder.itemView.setBackground(getMyDrawable(itemBg));
        holder.iooOptionXx.setBackground(getMyDrawable(optionBg));
        holder.iooOptionXx.setTextColor(AttrUtils.getColor(context, optionXxColor));
        holder.iooOptionContent.setTextColor(AttrUtils.getColor(context, optionContentColor));
        // Sizes are converted to pixels first; with text_size 2, gap 4 gives 22 sp for the letter
        // and 20 sp for the text, and with text_size 0 it gives 16 and 14.
        holder.iooOptionXx.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(context, 18 + gap));
        holder.iooOptionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(context, 16 + gap));
    }

    private Drawable getMyDrawable(int id) {
        return ResourcesCompat.getDrawable(context.getResources(), id, context.getTheme());
    }

    private boolean isAnalysis() {
        return viewModel.fragmentIsAnalysis(index);
    }

    @Override
    public int getItemCount() {
        // Fixed at four rows, matching the four cases in `onBindViewHolder`.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView iooOptionXx;
        TextView iooOptionContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iooOptionXx = itemView.findViewById(R.id.ioo_option_xx);
            iooOptionContent = itemView.findViewById(R.id.ioo_option_content);
            // Clicks are ignored in analysis mode, so the shown answer cannot change there.
            itemView.setOnClickListener(v -> {
                if (isAnalysis())
                    return;
                int position = getLayoutPosition();
                // type "1": single choice, otherwise multiple choice
                if (TextUtils.equals(viewModel.getQuestionEntity(index).getType(), "1")) {
                    isSelect.clear();
                    isSelect.add(position);
                    viewModel.addAnswer(index, position);
                    notifyItemRangeChanged(0, getItemCount());
                } else {
                    // For multiple choice, the tapped option is toggled in both `isSelect` and the
                    // view model, and only that row is redrawn.
                    if (isSelect.contains(position)) {
                        isSelect.remove(position);
                        viewModel.removeAnswer(index, position);
                    } else {
                        isSelect.add(position);
                        viewModel.addAnswer(index, position);
                    }
                    notifyItemChanged(position);
                }
            });
        }
    }
}

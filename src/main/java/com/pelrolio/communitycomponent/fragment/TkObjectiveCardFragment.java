/*
 * Shows an answer card that sorts the question indices held in a shared ObjectiveQuestionViewModel
 * into three five-column grids: type "1", type "2", and every other type. initViewsAndEvents runs
 * a fixed order. It fetches the activity-scoped view model, reads the page type from the
 * arguments, finds the views, shows or hides the submit bar, then builds and fills the adapters,
 * and each step needs the ones before it. The host calls refreshData to regroup after the question
 * list changes, notifyData to redraw only, and setTheme to recolour everything. The submit click
 * casts the host to TkObjectiveQuestion2023Activity, so the fragment must be hosted by that
 * activity.
 */
package com.pelrolio.communitycomponent.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestion2023Activity;
import com.pelrolio.communitycomponent.adapter.ObjectCardAdapter;
import com.pelrolio.communitycomponent.util.AttrUtils;
import com.pelrolio.communitycomponent.viewmodel.ObjectiveQuestionViewModel;
import com.pelrolio.library.eventbus.EventCenter;

public class TkObjectiveCardFragment extends BaseFragment {

    public static final String TYPE_REPORT = "typeReport";
    public static final String TYPE_QUESTION = "typeQuestion";
    /**
     * Argument key that getInstance writes and initMsg reads; setPageModel accepts only
     * TYPE_QUESTION or TYPE_REPORT as its value.
     */
    public static final String TYPE = "pageType";
    private String pageType;

    private NestedScrollView foc_scroll;
    private LinearLayout focQuestionLayout;
    private LinearLayout focParent;
    private ConstraintLayout fovSingleLayout;
    private RecyclerView fovSingleRv;
    private LinearLayout fovMultipleLayout;
    private RecyclerView fovMultipleRv;
    private LinearLayout fovIndefiniteLayout;
    private RecyclerView fovIndefiniteRv;
    private View foc_lines_1;
    private LinearLayout focSubmitLayout;
    private TextView focSubmit;

    /**
     * Each adapter keeps the question indices of its section in its data list. They are non-null
     * only between initView and onDestroyView, and setTheme, notifyData and refreshData use them
     * unchecked, so call those only in that window.
     */
    private ObjectCardAdapter fovSingleRvAdapter;
    private ObjectCardAdapter fovMultipleRvAdapter;
    private ObjectCardAdapter fovIndefiniteRvAdapter;

    private TextView fov_single_text;
    private TextView fov_multiple_text;
    private TextView fov_indefinite_text;
    private TextView foc_has_answer_text;
    private TextView foc_no_answer_text;
    private View foc_has_answer_view;
    private View foc_no_answer_view;

    /**
     * Obtained from the activity's ViewModelProvider, so the host activity and any other fragment
     * asking for ObjectiveQuestionViewModel the same way share this instance.
     */
    private ObjectiveQuestionViewModel viewModel;


    @Override
    public void onDestroyView() {
        // Adapters are dropped together with the view; initViewsAndEvents builds new ones when the
        // view is created again.
        fovSingleRvAdapter = null;
        fovMultipleRvAdapter = null;
        fovIndefiniteRvAdapter = null;
        super.onDestroyView();
    }

    /**
     * Colours are resolved from theme attributes through AttrUtils, and drawables through
     * mContext's theme. Call this after a theme change, once initView has run.
     */
    public void setTheme() {
        view.setBackgroundColor(getAttrColor(R.attr.tk_color_f3f3f4_171A20_BAD9BF));
        foc_scroll.setBackgroundColor(getAttrColor(R.attr.tk_bg_question_root));
        fov_single_text.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        fov_multiple_text.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        fov_indefinite_text.setTextColor(getAttrColor(R.attr.tk_text_707D8C_4D5A6A));
        foc_has_answer_view.setBackground(getMyDrawable(R.drawable.tk_bg_question_has_answer));
        foc_has_answer_text.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        foc_no_answer_view.setBackground(getMyDrawable(R.drawable.tk_bg_question_no_answer));
        foc_no_answer_text.setTextColor(getAttrColor(R.attr.tk_text_333333_7D8998));
        focSubmitLayout.setBackgroundColor(getAttrColor(R.attr.tk_bg_question_root));
        foc_lines_1.setBackgroundColor(getAttrColor(R.attr.tk_bg_lines));
        focSubmit.setBackground(getMyDrawable(R.drawable.tk_bg_btn_analysis_all));
        focSubmit.setTextColor(getAttrColor(R.attr.tk_text_analysis_all));

        // Rebinds every grid cell so existing items are drawn again after the colour change.
        fovSingleRvAdapter.notifyDataSetChanged();
        fovMultipleRvAdapter.notifyDataSetChanged();
        fovIndefiniteRvAdapter.notifyDataSetChanged();


    }

    /**
     * type should be TYPE_QUESTION or TYPE_REPORT; any other value makes setPageModel show the
     * error view.
     */
    public static TkObjectiveCardFragment getInstance(String type) {
        TkObjectiveCardFragment fragment = new TkObjectiveCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Redraws the grids without regrouping, for when question state changes but the set of
     * questions and their types do not.
     */
    public void notifyData() {
        fovSingleRvAdapter.notifyDataSetChanged();
        fovMultipleRvAdapter.notifyDataSetChanged();
        fovIndefiniteRvAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views from the base fragment are placed over the scroll container.
        return view.findViewById(R.id.foc_scroll);
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: setPageModel and initView need viewModel, setPageModel needs pageType
        // from initMsg, and every later step needs the views from findViews.
        getViewModel();

        initMsg();

        findViews();

        setPageModel();

        initView();

        initModel();

        initClick();
    }

    private void initClick() {
        // Closes the card through changeQuestionCard(false) and then submits, both on the host
        // activity; a host of another class throws ClassCastException here.
        focSubmit.setOnClickListener(view -> {
            ((TkObjectiveQuestion2023Activity) mContext).changeQuestionCard(false);
            ((TkObjectiveQuestion2023Activity) mContext).submitQuestion();
        });
    }

    private void getViewModel() {
        viewModel = new ViewModelProvider(getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(((Activity) mContext).getApplication())).get(ObjectiveQuestionViewModel.class);
    }

    /**
     * Rebuilds the three index lists from scratch. With zero questions nothing changes and the old
     * lists stay. A section that has questions again is shown and given its grid if it has none.
     */
    public void refreshData() {
        if (viewModel.getQuestionCount() > 0) {
            fovSingleRvAdapter.data.clear();
            fovMultipleRvAdapter.data.clear();
            fovIndefiniteRvAdapter.data.clear();
            for (int i = 0; i < viewModel.getQuestionCount(); i++) {
                // Types are compared as strings. Example: types "1", "2", "3" at indices 0, 1, 2
                // give single [0], multiple [1], indefinite [2]; any value other than "1" or "2"
                // goes to the indefinite grid.
                switch (viewModel.getQuestionEntity(i).getType()) {
                    case "1":
                        fovSingleRvAdapter.data.add(i);
                        break;
                    case "2":
                        fovMultipleRvAdapter.data.add(i);
                        break;
                    default:
                        fovIndefiniteRvAdapter.data.add(i);
                        break;
                }
            }
            if (fovSingleRvAdapter.data.size() == 0) {
                fovSingleLayout.setVisibility(View.GONE);
            } else {
                fovSingleLayout.setVisibility(View.VISIBLE);
                // initView gives a grid only to sections that were non-empty at that time, so a
                // section that started empty gets its layout manager and adapter here, and only
                // once.
                if (fovSingleRv.getAdapter() == null) {
                    fovSingleRv.setLayoutManager(new GridLayoutManager(mContext, 5));
                    fovSingleRv.setAdapter(fovSingleRvAdapter);
                }
                fovSingleRvAdapter.notifyDataSetChanged();
            }
            if (fovMultipleRvAdapter.data.size() == 0) {
                fovMultipleLayout.setVisibility(View.GONE);
            } else {
                fovMultipleLayout.setVisibility(View.VISIBLE);
                if (fovMultipleRv.getAdapter() == null) {
                    fovMultipleRv.setLayoutManager(new GridLayoutManager(mContext, 5));
                    fovMultipleRv.setAdapter(fovMultipleRvAdapter);
                }
                fovMultipleRvAdapter.notifyDataSetChanged();
            }
            if (fovIndefiniteRvAdapter.data.size() == 0) {
                fovIndefiniteLayout.setVisibility(View.GONE);
            } else {
                fovIndefiniteLayout.setVisibility(View.VISIBLE);
                if (fovIndefiniteRv.getAdapter() == null) {
                    fovIndefiniteRv.setLayoutManager(new GridLayoutManager(mContext, 5));
                    fovIndefiniteRv.setAdapter(fovIndefiniteRvAdapter);
                }
                fovIndefiniteRvAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike refreshData, this never sets a section VISIBLE; it only hides the empty ones and
     * attaches grids to the rest.
     */
    public void initView() {
        fovSingleRvAdapter = new ObjectCardAdapter(viewModel);
        fovMultipleRvAdapter = new ObjectCardAdapter(viewModel);
        fovIndefiniteRvAdapter = new ObjectCardAdapter(viewModel);

        // With zero questions all three lists stay empty, so all three sections are hidden below.
        if (viewModel.getQuestionCount() > 0) {
            for (int i = 0; i < viewModel.getQuestionCount(); i++) {
                switch (viewModel.getQuestionEntity(i).getType()) {
                    case "1":
                        fovSingleRvAdapter.data.add(i);
                        break;
                    case "2":
                        fovMultipleRvAdapter.data.add(i);
                        break;
                    default:
                        fovIndefiniteRvAdapter.data.add(i);
                        break;
                }
            }
        }
        if (fovSingleRvAdapter.data.size() == 0) {
            fovSingleLayout.setVisibility(View.GONE);
        } else {
            // Five cells per row; the same span count is used in refreshData.
            fovSingleRv.setLayoutManager(new GridLayoutManager(mContext, 5));
            fovSingleRv.setAdapter(fovSingleRvAdapter);
        }
        if (fovMultipleRvAdapter.data.size() == 0) {
            fovMultipleLayout.setVisibility(View.GONE);
        } else {
            fovMultipleRv.setLayoutManager(new GridLayoutManager(mContext, 5));
            fovMultipleRv.setAdapter(fovMultipleRvAdapter);
        }
        if (fovIndefiniteRvAdapter.data.size() == 0) {
            fovIndefiniteLayout.setVisibility(View.GONE);
        } else {
            fovIndefiniteRv.setLayoutManager(new GridLayoutManager(mContext, 5));
            fovIndefiniteRv.setAdapter(fovIndefiniteRvAdapter);
        }
    }


    private void setPageModel() {
        // pageType must be non-null, because a switch on a null String throws
        // NullPointerException; it is null when the arguments lack the TYPE key.
        switch (pageType) {
            case TYPE_QUESTION:
                focSubmitLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_REPORT:

                focSubmitLayout.setVisibility(View.GONE);
                break;
            default:
                // An unknown type shows the base fragment's error view with the bad value and no
                // retry action.
                toggleShowError(true, "pageType error , pageType = " + pageType, null);
                break;
        }
        // Analysis mode hides the submit bar for every page type. It runs after the switch, so it
        // overrides TYPE_QUESTION.
        if (viewModel.isAnalysis()) {
            focSubmitLayout.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        foc_scroll = view.findViewById(R.id.foc_scroll);
        focParent = view.findViewById(R.id.foc_parent);
        fovSingleLayout = view.findViewById(R.id.fov_single_layout);
        focQuestionLayout = view.findViewById(R.id.foc_question_layout);
        fovSingleRv = view.findViewById(R.id.fov_single_rv);
        fovMultipleLayout = view.findViewById(R.id.fov_multiple_layout);
        fovMultipleRv = view.findViewById(R.id.fov_multiple_rv);
        fovIndefiniteLayout = view.findViewById(R.id.fov_indefinite_layout);
        fovIndefiniteRv = view.findViewById(R.id.fov_indefinite_rv);

        focSubmitLayout = view.findViewById(R.id.foc_submit_layout);
        foc_lines_1 = view.findViewById(R.id.foc_lines_1);
        focSubmit = view.findViewById(R.id.foc_submit);

        fov_single_text = view.findViewById(R.id.fov_single_text);
        fov_multiple_text = view.findViewById(R.id.fov_multiple_text);
        fov_indefinite_text = view.findViewById(R.id.fov_indefinite_text);
        foc_has_answer_view = view.findViewById(R.id.foc_has_answer_view);
        foc_has_answer_text = view.findViewById(R.id.foc_has_answer_text);
        foc_no_answer_view = view.findViewById(R.id.foc_no_answer_view);
        foc_no_answer_text = view.findViewById(R.id.foc_no_answer_text);
    }

    private void initMsg() {
        // Arguments exist only when the fragment was built through getInstance; otherwise
        // getArguments() returns null and this throws.
        pageType = getArguments().getString(TYPE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_objective_card;
    }


    private int getAttrColor(int id) {
        return AttrUtils.getColor(mContext, id);
    }

    private Drawable getAttrDrawable(int id) {
        return AttrUtils.getDrawable(mContext, id);
    }

    /**
     * Resolves a drawable resource with mContext's theme, so theme-dependent drawables follow the
     * current theme.
     */
    private Drawable getMyDrawable(int id) {
        return ResourcesCompat.getDrawable(getResources(), id, mContext.getTheme());
    }

    private void initModel() {

    }


    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps the fragment off the event bus, so onEventComming receives
        // nothing.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter event) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

}

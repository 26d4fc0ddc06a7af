/*
 * Runs one step of a five-step questionnaire shown as a page inside DiagnoseActivity. The step
 * number comes from the fragment arguments and selects the title and the option list. The chosen
 * answer is written into the activity's selection array at index step minus one. Step 5 instead
 * opens a date picker and stores the computed age. The next button advances or submits only once
 * the current slot holds a value.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.DiagnoseActivity;
import com.pelrolio.judicial.adapter.DiagnoseAdapter;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.Calendar;
import java.util.Date;

public class DiagnoseFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Argument key for the 1-based step number; 1 selects the first title and option list, and 5
     * selects the age step.
     */
    public static final String POSITION = "position_viewpager";
    public static final String[] time = {"11月中旬前", "11月中旬-5月底", "6月-6月底", "7月-8月中旬", "8月中旬后到考试前"};
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_next)
    TextView next;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_age)
    TextView age;
    /**
     * 1-based step number, which stays 1 when no arguments are given; it is used as step minus one
     * to index titles and the selection array.
     */
    private int position4Viewpager = 1;
    private DiagnoseAdapter diagnoseAdapter = null;
    /**
     * One title per step, in step order, so step 3 shows titles[2].
     */
    private String[] titles = {"您是法本还是非法本？", "您之前参加过法考吗？", "您现在是？", "您是什么时候开始复习的？", "您的年龄是？"};
    private String[] laws = {"法本", "非法本"};
    private String[] examine = {"考过", "没考过"};
    private String[] now = {"在校准备法考", "在职准备法考", "脱产准备法考", "其他"};
    private int[] nowIcon = {R.mipmap.xxzd_icon1_n, R.mipmap.xxzd_icon2_n, R.mipmap.xxzd_icon3_n, R.mipmap.xxzd_icon4_n};
    /**
     * The age step shows this single blank row; tapping it opens the date picker instead of
     * selecting a label.
     */
    private String[] empty = {" "};
    /**
     * Array taken from the hosting activity; this fragment reads and writes only slot step minus
     * one, and a null slot means no answer yet.
     */
    private String[] selectedPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_diagnose;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        // Setup waits for the first time the page is visible; the age step also reveals the age
        // label and relabels the button as the final action.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position4Viewpager = bundle.getInt(POSITION);
            if (position4Viewpager == 5) {
                age.setVisibility(View.VISIBLE);
                next.setText("完成");
            }
        }
        // The cast requires the host to be a DiagnoseActivity.
        selectedPosition = ((DiagnoseActivity) mContext).getSelectedPosition();
        next.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // A step outside 1 to 5 throws here on the titles lookup.
        title.setText(titles[position4Viewpager - 1]);
        if (position4Viewpager == 1) {
            diagnoseAdapter = new DiagnoseAdapter(mContext, null, laws);
        } else if (position4Viewpager == 2) {
            diagnoseAdapter = new DiagnoseAdapter(mContext, null, examine);
        } else if (position4Viewpager == 3) {
            diagnoseAdapter = new DiagnoseAdapter(mContext, nowIcon, now);
        } else if (position4Viewpager == 4) {
            diagnoseAdapter = new DiagnoseAdapter(mContext, null, time);
        } else if (position4Viewpager == 5) {
            diagnoseAdapter = new DiagnoseAdapter(mContext, null, empty);
        }
        // Without a matching step no adapter is created, so the list stays empty and has no click
        // handling.
        if (diagnoseAdapter != null) {
            listView.setAdapter(diagnoseAdapter);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Steps 1 to 4 store the tapped row's label text, not its index, then highlight that row.
        if (position4Viewpager != 5) {
            selectedPosition[position4Viewpager - 1] = (String) diagnoseAdapter.getItem(position);
            diagnoseAdapter.setClickPosition(position);
            diagnoseAdapter.notifyDataSetChanged();
        } else {
            // The age step asks for a birth date and derives whole years from it.
            TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    //再得到一个日历
                    Calendar calendarNow = Calendar.getInstance();

                    //年份差
                    int yearMinus = calendarNow.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
                    // Whole years: the year difference drops by one when this year's birthday is
                    // still ahead, e.g. a current month index of 2 against a birth month index of
                    // 5 gives a negative month difference.
                    int mouthMinus = calendarNow.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
                    int daysMinus = calendarNow.get(Calendar.DATE) - calendar.get(Calendar.DATE);

                    if (mouthMinus < 0 || (mouthMinus == 0 && daysMinus < 0)) {
                        yearMinus--;
                    }
                    // A future birth date gives a negative age; nothing is stored, the slot stays
                    // null, and the next button stays blocked.
                    if (yearMinus < 0) {
                        showToast("请正确选择您的出生日期");
                    } else {
                        diagnoseAdapter.setAge(String.valueOf(yearMinus));
                        selectedPosition[position4Viewpager - 1] = String.valueOf(yearMinus);
                    }

                }
            }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
            // The picker opens on today's date.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            // Blocks moving on until this step's slot has an answer.
            if (selectedPosition[position4Viewpager - 1] == null) {
                Toast.makeText(mContext, "请选择后继续", Toast.LENGTH_SHORT).show();
                return;
            }
            // The last step submits all answers; earlier steps move to the next page.
            if (position4Viewpager == 5) {
                ((DiagnoseActivity) mContext).submitInfo();
            } else {
                ((DiagnoseActivity) mContext).goNextPage();
            }
        }
    }
}

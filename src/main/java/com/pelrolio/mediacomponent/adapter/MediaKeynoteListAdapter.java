/*
 * Shows one of two keynote lists from a MediaNoteListEntity, the user dots or the system dots, as
 * rows with a time stamp, a foldable title and an optional checkbox. showList picks the list and
 * resets state, and setEdit toggles checkbox visibility. Tapping a title selects one row, and
 * ticking checkboxes marks rows for deleteChecked. Both changes go to OnCheckChanged: a selection
 * with the list type and position, a checkbox toggle with the count and a comma-separated list of
 * checked dot times. Selected and checked are separate flags on each bean, and both are cleared
 * whenever the list or edit mode changes.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.app.widgets.SpannableFoldTextView;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaNoteListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MediaKeynoteListAdapter extends BaseAdapter {

    public static String TYPE_USER = "type_user";
    public static String TYPE_SYS = "type_sys";

    private final LayoutInflater inflater;
    private Context mContext;
    private MediaNoteListEntity entity;
    private boolean isEdit;
    private String type;
    /**
     * Points at whichever entity list showList chose and stays null until showList runs;
     * clearCheckStatus, getItem and the click handlers all read it, so showList must come first.
     */
    List<MediaNoteListEntity.UserDotBean> dataList;

    /**
     * Only swaps the entity; the displayed list is not rebound until showList is called again.
     */
    public void setData(MediaNoteListEntity entity) {
        this.entity = entity;
    }

    public void showList(String type) {
        this.type = type;
        this.isEdit = false;
        // Any type other than TYPE_USER, including null, selects the system list.
        if (TextUtils.equals(type, TYPE_USER)) {
            dataList = entity.getUserDot();
        } else {
            dataList = entity.getSysDot();
        }
        clearCheckStatus();
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        clearCheckStatus();
        notifyDataSetChanged();
    }

    public List<MediaNoteListEntity.UserDotBean> getData() {
        // Reads the entity again using the stored type instead of returning dataList; before any
        // showList call, type is null and the system list is returned.
        return TextUtils.equals(type, TYPE_USER) ? entity.getUserDot() : entity.getSysDot();
    }


    public MediaKeynoteListAdapter(Context context, MediaNoteListEntity entity) {
        mContext = context;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row and ignores convertView, so rows are never recycled.
        View inflate = inflater.inflate(R.layout.media_item_media_keynote, null);
        LinearLayout llRoot = inflate.findViewById(R.id.ll_root);
        CheckBox checkBox = inflate.findViewById(R.id.check_box);
        TextView tvTime = inflate.findViewById(R.id.tv_time);
        SpannableFoldTextView tvText = inflate.findViewById(R.id.tv_text);

        MediaNoteListEntity.UserDotBean userDotBean = dataList.get(position);
        // Copies the new state into the bean, then itemChecked reports the new totals, so the host
        // sees every toggle.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setChecked(isChecked);
                userDotBean.setChecked(isChecked);
                itemChecked();
            }
        });
        checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        checkBox.setChecked(userDotBean.isChecked());

        // The selected row gets the translucent white background and a blue title; other rows are
        // transparent with white text.
        llRoot.setBackgroundResource(userDotBean.isSelect() ? R.color.alpha_05_white : R.color.transparent);
        tvTime.setText(getTextByTime(userDotBean.getDotTime()));
        tvText.setText(userDotBean.getDotTitle());
        tvText.setTextColor(mContext.getResources().getColor(userDotBean.isSelect() ? R.color.tv_default_blue : R.color.white));

        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemClick(position);
            }
        });


        return inflate;
    }


    /**
     * Splits seconds into minutes and seconds without padding, so 125 becomes "2:5" and 60 becomes
     * "1:0".
     */
    private String getTextByTime(int time) {
        int s = time / 60;
        int s1 = time % 60;
        return s + ":" + s1;
    }

    /**
     * Single selection: the tapped index is marked selected and every other row is cleared, then
     * onViewClicked receives the current type and position; the listener must already be set.
     */
    private void setItemClick(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(i == position);
        }

        notifyDataSetChanged();
        onCheckChanged.onViewClicked(type, position);
    }

    private void itemChecked() {

        // Counts checked beans and gathers their dot times in list order; for example, checked
        // dots at 30 and 95 give count 2 and "30,95", and no checked rows give 0 and an empty
        // string.
        int count = 0;
        List<String> time = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                count++;
                time.add(String.valueOf(dataList.get(i).getDotTime()));
            }
        }

        onCheckChanged.onCheckChange(count, String.join(",", time));
    }

    /**
     * Resets both the checked and the selected flag on every bean of the displayed list.
     */
    public void clearCheckStatus() {
        for (MediaNoteListEntity.UserDotBean userDotBean : dataList) {
            userDotBean.setChecked(false);
            userDotBean.setSelect(false);
        }
    }

    public void deleteChecked() {
        // Iterator.remove deletes while walking the list; removing through the list inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<MediaNoteListEntity.UserDotBean> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            MediaNoteListEntity.UserDotBean next = iterator.next();
            if (next.isChecked()) {
                iterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    private class ViewHolder {
        LinearLayout llRoot;
        CheckBox checkBox;
        TextView tvTime;
        SpannableFoldTextView tvText;
    }


    /**
     * Appends to the entity's user list and sorts it by dot time in ascending order; for example,
     * 10 and 90 plus a new 45 give 10, 45, 90. This method does not call notifyDataSetChanged
     * itself.
     */
    public void addNote(MediaNoteListEntity.UserDotBean bean) {
        List<MediaNoteListEntity.UserDotBean> userDot = entity.getUserDot();
        userDot.add(bean);
        Collections.sort(userDot, new Comparator<MediaNoteListEntity.UserDotBean>() {
            @Override
            public int compare(MediaNoteListEntity.UserDotBean o1, MediaNoteListEntity.UserDotBean o2) {
                return o1.getDotTime() - o2.getDotTime();
            }
        });
    }

    /**
     * Host callbacks: onCheckChange after each checkbox toggle, onViewClicked after each title
     * tap.
     */
    public interface OnCheckChanged {

        void onCheckChange(int count, String time);

        void onViewClicked(String type, int position);
    }

    private OnCheckChanged onCheckChanged;

    public void setOnCheckChangedListener(OnCheckChanged onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }
}

/*
 * Builds a concrete BaseRecycleViewAdapter over three law names and shows it in a real
 * RecyclerView. A click listener is registered per child view id, and a click on that view in a
 * bound row reports the view and the row's adapter position. The list is measured and laid out by
 * hand so that rows are bound before they are looked up.
 */
package com.pelrolio.library.adapter.recycleviewadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecycleViewAdapterTest {

    /** Rows of the library's one-text layout. */
    static class NamesAdapter extends BaseRecycleViewAdapter<String> {
        /**
         * The list is handed to the base adapter, which uses it for getItemCount and for binding.
         */
        NamesAdapter(List<String> dataList) {
            super(dataList);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.just_string;
        }

        @Override
        public void convert(BaseRVViewHolder holder, String data, int position) {
            // getView looks the child up by id inside the row's view.
            TextView tv = holder.getView(R.id.js_tv);
            tv.setText(data);
        }
    }

    @Test
    public void clickOnARegisteredViewReportsItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NamesAdapter adapter = new NamesAdapter(new ArrayList<>(Arrays.asList("民法", "刑法", "商经法")));
        final List<String> clicks = new ArrayList<>();
        // The listener is keyed by R.id.js_tv, so only clicks on that view in a row are reported,
        // as id@position.
        adapter.setOnItemClickListener(R.id.js_tv, (view, position) -> clicks.add(view.getId() + "@" + position));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without an explicit measure and layout no rows are bound, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Adapter position 1 is the second name, 刑法.
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.js_tv);
        assertEquals("刑法", second.getText().toString());
        assertTrue(second.performClick());
        assertEquals(Arrays.asList(R.id.js_tv + "@1"), clicks);
        assertEquals(3, adapter.getItemCount());
    }
}

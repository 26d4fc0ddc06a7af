/*
 * Builds an evaluation form as nested lists: each outer row shows a type name above an inner
 * RecyclerView of that type's items. Items whose input type is "slider" get a SeekBar set from the
 * item's min, max and default value, and moving it writes the score back into the item. Every
 * other item gets a text box whose commit button checks the text and passes it to the
 * CommitEvaluateListener given to the constructor. setContext has to be called before rows are
 * laid out, because the inner layout manager and the inflation both use that context.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineEvaluateEntity;

import java.util.List;

public class MineEvaluateAdapter extends BaseRecycleViewAdapter<MineEvaluateEntity.TypesBean> {

    /**
     * Set only through setContext and null until then.
     */
    private Context mContext;
    private CommitEvaluateListener listener;


    public MineEvaluateAdapter(List<MineEvaluateEntity.TypesBean> dataList, CommitEvaluateListener listener) {
        super(dataList);
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_evaluate_rv;
    }

    /**
     * Each bind creates a new layout manager and inner adapter, so inner view state resets on
     * rebind. Values stored in the item beans through setDefVal survive.
     */
    @Override
    public void convert(BaseRVViewHolder holder, MineEvaluateEntity.TypesBean data, int position) {
        TextView title = (TextView) holder.getView(R.id.mine_evaluate_item_type_tv);
        RecyclerView rd = (RecyclerView) holder.getView(R.id.mine_evaluate_item_rv);
        title.setText(data.getName());
        rd.setLayoutManager(new LinearLayoutManager(mContext));
        rd.setAdapter(new MineEvaluateItemRvAdapter(data.getItems()));

    }

    /**
     * Keeps the item list by reference, so slider changes land in the caller's beans.
     */
    public class MineEvaluateItemRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        public final static int TYPE_SLIDER = 0;
        public final static int TYPE_INPUT = 1;
        private List<MineEvaluateEntity.TypesBean.ItemsBean> data;


        public MineEvaluateItemRvAdapter(List<MineEvaluateEntity.TypesBean.ItemsBean> data) {
            this.data = data;
        }

        @Override
        public int getItemViewType(int position) {
            // The match is exact, so any other value, null included, gives TYPE_INPUT.
            return TextUtils.equals(data.get(position).getInputType(), "slider") ? TYPE_SLIDER : TYPE_INPUT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == TYPE_SLIDER) {
                View sliderRoot = LayoutInflater.from(mContext).inflate(R.layout.mine_item_evaluate_type_slider, viewGroup, false);
                viewHolder = new SliderViewHolder(sliderRoot);
            } else {
                View inputRoot = LayoutInflater.from(mContext).inflate(R.layout.mine_item_evaluate_type_input, viewGroup, false);
                viewHolder = new InputViewHolder(inputRoot);
            }


            return viewHolder;
        }

        /**
         * SeekBar.setMin needs API 26.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            // The old listener is detached before the range and progress are set, so a recycled
            // holder's listener cannot write this reset into a different item. The default value
            // must parse as an int, and null or non-numeric text throws NumberFormatException.
            if (viewHolder instanceof SliderViewHolder) {
                ((SliderViewHolder) viewHolder).sliderTv.setText(data.get(position).getTitle());
                ((SliderViewHolder) viewHolder).seekBar.setOnSeekBarChangeListener(null);
                ((SliderViewHolder) viewHolder).seekBar.setMin(data.get(position).getMinSize());
                ((SliderViewHolder) viewHolder).seekBar.setMax(data.get(position).getMaxSize());
                ((SliderViewHolder) viewHolder).seekBar.setProgress(Integer.parseInt(data.get(position).getDefVal()));
                ((SliderViewHolder) viewHolder).seekNum.setText(data.get(position).getDefVal()+"分");
                ((SliderViewHolder) viewHolder).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        ((SliderViewHolder)viewHolder).seekNum.setText(i+"分");
                        // The score is stored as text on the bean. Since this listener is attached
                        // after the initial setProgress, the default itself is not rewritten.
                        data.get(position).setDefVal(i+"");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

            } else if (viewHolder instanceof InputViewHolder) {

                // A recycled EditText may hold the previous item's text, so it is cleared
                // explicitly when there is no default, and the summary is shown as a hint.
                if(TextUtils.isEmpty(data.get(position).getDefVal())){
                    ((InputViewHolder) viewHolder).editText.setText("");
                    ((InputViewHolder) viewHolder).editText.setHint(data.get(position).getSummary());
                }else{
                    ((InputViewHolder) viewHolder).editText.setText(data.get(position).getDefVal());
                }

                // A LengthFilter caps typed or pasted text at the item's max size.
                InputFilter[] filters = {new InputFilter.LengthFilter(data.get(position).getMaxSize())};
                ((InputViewHolder) viewHolder).editText.setFilters(filters);

                ((InputViewHolder) viewHolder).commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whitespace-only text counts as empty.
                        if(((InputViewHolder) viewHolder).editText.getText().toString().trim().length() == 0){
                            // Required items, marked "1", show their summary as a warning.
                            // Optional ones commit an empty string.
                            if(TextUtils.equals(data.get(position).getRequired(), "1")){
                                Toast.makeText(mContext, data.get(position).getSummary(), Toast.LENGTH_SHORT).show();
                            }else{
                                listener.commit("");
                            }
                        }else if(((InputViewHolder) viewHolder).editText.getText().toString().trim().length() < data.get(position).getMinSize()){
                            // The trimmed length is compared with the minimum. For example, with a
                            // minimum of 10, "  abc  " trims to 3 and shows this toast.
                            Toast.makeText(mContext, "字数不能少于"+data.get(position).getMinSize(), Toast.LENGTH_SHORT).show();
                        }else{
                            // The untrimmed text is passed on.
                            listener.commit(((InputViewHolder) viewHolder).editText.getText().toString());

                        }
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class SliderViewHolder extends RecyclerView.ViewHolder {

            private TextView sliderTv;
            private SeekBar seekBar;
            private TextView seekNum;

            public SliderViewHolder(View itemView) {
                super(itemView);
                sliderTv = itemView.findViewById(R.id.mine_evaluate_slider_item_tv);
                seekBar = itemView.findViewById(R.id.mine_evaluate_slider_item_seekbar);
                seekNum = itemView.findViewById(R.id.mine_evaluate_slider_seekbar_num);
            }
        }

        class InputViewHolder extends RecyclerView.ViewHolder {
            private EditText editText;
            private TextView commit;

            public InputViewHolder(View itemView) {
                super(itemView);
                editText = itemView.findViewById(R.id.mine_evaluate_input_et);
                commit = itemView.findViewById(R.id.mine_evaluate_input_commit);
            }
        }
    }


    /**
     * Receives an input item's text on commit, or "" for an empty optional item.
     */
    public interface CommitEvaluateListener {
        void commit(String str);
    }
}

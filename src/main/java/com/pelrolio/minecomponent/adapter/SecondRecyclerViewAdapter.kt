/*
 * Builds a two-level collapsible list in which each outer row holds its own nested RecyclerView
 * listing the children of that row's group. Subclasses supply the counts, the binding of both row
 * kinds and the child click through the abstract methods, keyed by an outer index and, for
 * children, a child position. Data goes in through dataList, which refreshes the whole list, and
 * each outer bind then also refreshes that row's nested adapter. Tapping an outer row shows or
 * hides its nested list, and tapping a child hands its group index and position to
 * twoAdapterItemClick.
 */
package com.pelrolio.minecomponent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.library.utils.DensityUtils
import com.pelrolio.library.widgets.shadow.ShadowView
import com.pelrolio.minecomponent.R

abstract class SecondRecyclerViewAdapter<B> :
    RecyclerView.Adapter<SecondRecyclerViewAdapter<B>.OneViewHolder>() {

    /**
     * Created on the first outer onCreateViewHolder and also used by TwoAdapter, whose holders are
     * only made inside an existing outer row.
     */
    private var inflater: LayoutInflater? = null

    var dataList: ArrayList<B> = ArrayList()
        set(value) {
            // Copies the given items into the existing list instead of replacing it, then redraws
            // every row.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view = inflater!!.inflate(R.layout.mine_item_second_recyclerview, parent, false)
        return OneViewHolder(view)
    }

    override fun onBindViewHolder(holder: OneViewHolder, position: Int) {
        bindOneViewHolder(holder, position)
        // adapter stays null until the holder's posted setup runs, so a first bind refreshes
        // nothing here; the nested list reads its data once its adapter is set.
        holder.adapter?.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getOneItemCount()
    }

    // Each position gets its own view type, so a holder is only reused for the same position
    override fun getItemViewType(position: Int): Int {
        return position
    }

    abstract fun getOneItemCount(): Int

    abstract fun getTwoItemCount(index: Int): Int

    abstract fun bindOneViewHolder(holder: OneViewHolder, position: Int)

    abstract fun bindTwoViewHolder(holder: TwoAdapter.TwoViewHolder, oneIndex: Int, position: Int)

    abstract fun twoAdapterItemClick(holder: TwoAdapter.TwoViewHolder, oneIndex: Int, position: Int)

    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemChecked: CheckBox = itemView.findViewById(R.id.item_checked)
        var secondTitle: TextView = itemView.findViewById(R.id.second_title)
        var secondNum: TextView = itemView.findViewById(R.id.second_num)
        var secondNumIcon: ImageView = itemView.findViewById(R.id.second_num_icon)
        private val secondRecycler: RecyclerView = itemView.findViewById(R.id.second_recycler)
        private val itemErrorShadowView: ShadowView = itemView.findViewById(R.id.item_error_shadow_view)
        private val itemErrorBg: View = itemView.findViewById(R.id.item_error_bg)
        var adapter: TwoAdapter? = null

        init {
            initView()
            initClick()
        }

        private fun initClick() {
            // 4dp converted to pixels, used as the gap around an expanded card.
            val margin = DensityUtils.dip2px(itemView.context, 4f)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The nested list's visibility is the expanded state. If it is visible, the
                    // row collapses with zero margins and a down arrow. Otherwise it expands with
                    // margins on the background's sides and top and on all four shadow sides, and
                    // shows an up arrow.
                    if (secondRecycler.visibility == View.VISIBLE) {
                        val layoutParams = itemErrorBg.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, 0, 0, 0)
                        itemErrorShadowView.setShadowMargin(0, 0, 0, 0)
                        secondRecycler.visibility = View.GONE
                        secondNumIcon.setImageResource(R.mipmap.mine_icon_arrow_down)
                    } else {
                        val layoutParams = itemErrorBg.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(margin, margin, margin, 0)
                        itemErrorShadowView.setShadowMargin(margin, margin, margin, margin)
                        secondRecycler.visibility = View.VISIBLE
                        secondNumIcon.setImageResource(R.mipmap.mine_icon_arrow_top)
                    }
                }

            })
        }

        private fun initView() {
            // Deferred with post so that layoutPosition is read after the holder is attached. The
            // nested adapter keeps that position as its group index, which stays valid because the
            // view types pin each holder to one position.
            itemView.post(object : Runnable {
                override fun run() {
                    secondRecycler.layoutManager = LinearLayoutManager(itemView.context)
                    adapter = TwoAdapter(layoutPosition)
                    secondRecycler.adapter = adapter
                }
            })
        }
    }

    inner class TwoAdapter(val index: Int) :
        RecyclerView.Adapter<TwoAdapter.TwoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TwoViewHolder {
            // Relies on the outer adapter having already set inflater.
            val view = inflater!!.inflate(R.layout.mine_item_second_recyclerview_item, parent, false)
            return TwoViewHolder(view)
        }

        override fun onBindViewHolder(holder: TwoViewHolder, position: Int) {
            bindTwoViewHolder(holder, index, position)
        }

        override fun getItemCount(): Int {
            return getTwoItemCount(index)
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }

        inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var itemChecked: CheckBox = itemView.findViewById(R.id.item_checked)
            var secondTitle: TextView = itemView.findViewById(R.id.second_title)
            var secondNum: TextView = itemView.findViewById(R.id.second_num)

            init {
                initClick()
            }

            private fun initClick() {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // layoutPosition is read at tap time and gives the child's current
                        // position within this group.
                        twoAdapterItemClick(this@TwoViewHolder, index, layoutPosition)
                    }

                })
            }
        }
    }

}

/*
 * Shows one type of notes in a list, loaded through NotesFragmentViewModel and reloaded when a bus
 * event with code 1281 arrives. Setup waits until the fragment is first visible. The adapter's
 * isSelect flag holds the shared selection-mode state: the export button turns it on and shows the
 * select-all button, and onKeyDown turns it off. Both the list observer and the error observer
 * hide the loading dialog and end any refresh, whichever way the request ends.
 */
package com.pelrolio.communitycomponent.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelrolio.communitycomponent.adapter.NotesAdapter
import com.pelrolio.communitycomponent.base.BaseFragment_Ktl
import com.pelrolio.communitycomponent.databinding.TkFragmentNotesBinding
import com.pelrolio.communitycomponent.entity.ItemNotes
import com.pelrolio.communitycomponent.entity.ModelErrorBean
import com.pelrolio.communitycomponent.viewmodel.NotesFragmentViewModel
import com.pelrolio.library.eventbus.EventCenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@SuppressLint("ValidFragment")
class TkNotesFragment(val type: Int) : BaseFragment_Ktl<TkFragmentNotesBinding, NotesFragmentViewModel>() {
    private var adapter: NotesAdapter? = null

    override fun getContentViewLayoutID(
        inflater: LayoutInflater, container: ViewGroup?
    ): TkFragmentNotesBinding {
        return TkFragmentNotesBinding.inflate(inflater, container, false)
    }


    override fun getViewModel(): Class<NotesFragmentViewModel> {
        return NotesFragmentViewModel::class.java
    }

    override fun initViewsAndEvents() {
    }

    /**
     * The order matters: initView must create the adapter before initModel, or
     * adapter?.isAllselect is null and the select-all label observer is never attached.
     */
    override fun onFirstUserVisible() {
        initView()
        showDialogLoading()
        initData()
        initModel()
        initClick()
    }

    override fun getLoadingTargetView(): View? {
        return binding?.root
    }

    private fun initClick() {
        // The pull gesture is turned off, but any refresh that does start still reloads through
        // initData.
        binding!!.root.setEnableRefresh(false)
        binding!!.root.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }
        })
        binding!!.export.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Export takes two taps. The first turns on selection mode, and the next, with the
                // mode on, collects the selected items for this type.
                if (adapter != null && adapter!!.isSelect) {
                    // The button stays unclickable while the selection is handled, so repeat taps
                    // can't start it twice.
                    binding?.export?.setClickable(false)
                    showDialogLoading()
                    val selectItem = adapter!!.getSelectItem(type)
                    // Only a non-null selection with tNum above zero goes on; for example, tNum 0
                    // ends in the toast and the button becomes clickable again.
                    if (selectItem != null && selectItem.tNum > 0) {
                        // the export continues with the loading dialog shown
                        return
                    } else {
                        hideDialogLoading()
                        showToast("还未选择任何题目！")
                        binding?.export?.setClickable(true)
                        return
                    }
                } else if (binding?.allIn?.visibility  == View.GONE) {
                    binding?.allIn?.text  = "全选"
                    binding?.allIn?.visibility  = View.VISIBLE
                    adapter?.isSelect = true
                }
                adapter?.notifyDataSetChanged()
            }
        })
        binding?.allIn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                adapter?.setAllSelect()
            }
        })
    }

    private fun finishRefresh() {
        binding?.root?.finishRefresh()
    }

    private fun initModel() {
        model.error.observe(this, object : Observer<ModelErrorBean?> {
            override fun onChanged(modelErrorBean: ModelErrorBean?) {
                hideDialogLoading()
                finishRefresh()
                // A failed list load shows a toast only when nothing is listed yet, so a failed
                // reload leaves the current list on screen without a message.
                when (modelErrorBean?.type) {
                    "getNotesList" -> {
                        var allList = adapter?.dataList
                        if (allList == null || allList.size == 0) {
                            showToast(modelErrorBean?.message?:"")
                        }
                    }
                    else -> {
                        showToast(modelErrorBean?.message?:"")
                    }
                }
            }
        })
        model.notesList.observe(this, object : Observer<ArrayList<ItemNotes>?> {
            override fun onChanged(notesList: ArrayList<ItemNotes>?) {
                hideDialogLoading()
                finishRefresh()
                if (adapter != null) {
                    // A null result is shown as an empty list.
                    adapter?.dataList = notesList ?: arrayListOf()
                }
            }
        })
        adapter?.isAllselect?.observe(this, object : Observer<Boolean> {
            override fun onChanged(isALL: Boolean) {
                if (isALL) {
                    binding?.allIn?.text = "取消全选"
                } else {
                    binding?.allIn?.text = "全选"
                }
            }
        })
    }

    private fun initData() {
        // The body is built by hand. For example, type 2 gives {"tType":"2"}, with the number sent
        // as a quoted string.
        model.getNotesList("{\"tType\":\"" + type + "\"}")

    }

    private fun initView() {
        binding?.noteRecyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = NotesAdapter(requireContext(), type.toString())
        binding?.noteRecyclerView?.adapter = adapter
        (binding?.noteRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
    }

    /**
     * Returns true when the back press was used to leave selection mode, and false otherwise so
     * the caller handles it.
     */
    fun onKeyDown(): Boolean {
        if (adapter != null && adapter!!.isSelect) {
            binding?.allIn?.visibility  = View.GONE
            adapter!!.isSelect = false
        } else {
            return false
        }
        return true
    }

    override fun onUserInvisible() {
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {
        if (eventCenter != null && 1281 == eventCenter.eventCode) {
            initData()
        }
    }

    override fun onUserVisible() {

    }

    companion object {
        /**
         * NOTE_ZG, NOTE_KG and NOTE_FTSS are the values 1, 2 and 3 for type.
         */
        const val NOTE_ZG: Int = 1
        const val NOTE_KG: Int = 2
        const val NOTE_FTSS: Int = 3
    }
}

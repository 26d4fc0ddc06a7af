/*
 * Lets the user pick items from a list held by the host activity's MineCollectSubjectiveViewModel,
 * export them through a fragment-scoped ExportFragmentDialogViewModel, and copy the returned
 * string to the clipboard. onCreateView styles the dialog window, then onViewCreated binds views,
 * gets both view models, registers observers and sets click listeners, in that order, because each
 * step uses fields the previous one filled. onStart fills the grid from the list that matches the
 * shared model's exportType and hides the result panel. Tapping export sends the selected items to
 * the matching export call, and the two observers hide the loading dialog and show either the
 * result or an error.
 */
package com.pelrolio.minecomponent.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.library.utils.LoadingDialog
import com.pelrolio.library.utils.ToastUtils
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.ExportBean
import com.pelrolio.minecomponent.viewmodel.ExportFragmentDialogViewModel
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel

class ExportDialogFragment : DialogFragment() {

    /**
     * Shared with the host activity and read for exportType and the source lists, while
     * exportModel belongs to this fragment alone.
     */
    private var model: MineCollectSubjectiveViewModel? = null
    private var exportModel: ExportFragmentDialogViewModel? = null

    /**
     * Lazy, so requireContext is only called once the fragment is attached, on the first show or
     * hide.
     */
    private val loading by lazy {
        LoadingDialog(requireContext())
    }
    private var adapter = ExportAdapter()

    private var exportExit: ImageView? = null
    private var exportParent: LinearLayout? = null
    private var exportRecyclerview: RecyclerView? = null
    private var exportOut: TextView? = null

    private var successParent: LinearLayout? = null
    private var success_title: TextView? = null
    private var successUrl: TextView? = null
    private var successCopy: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initDialog()
        return inflater.inflate(R.layout.mine_fragment_dialog_export, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView()
        initView()
        initModel()
        initClick()
    }

    private fun initModel() {
        // A null or empty result shows a failure title and disables the export and copy buttons.
        // Otherwise the title is chosen by the fragment tag: "collect" or "error" each get their
        // own text, and any other tag keeps the title from the layout.
        exportModel?.exportString?.observe(this, Observer {
            loading.hideDialogLoading()
            successParent?.visibility = View.VISIBLE
            if (it == null || it.isEmpty()) {
                success_title?.text = "导出失败"
            } else {
                if (TextUtils.equals(tag, "collect")) {
                    success_title?.text = "收藏本导出成功"
                } else if (TextUtils.equals(tag, "error")) {
                    success_title?.text = "错题本导出成功"
                }
                successUrl?.text = it
            }
            if (it == null || it.isEmpty()) {
                exportOut?.isClickable = false
                successCopy?.isClickable = false
            }
        })

        // Falls back to a fixed failure text when the entity or its message is null, and always
        // disables both buttons.
        exportModel?.errorMsg?.observe(this, Observer<ModelErrorEntity> { entity ->
            loading.hideDialogLoading()
            successParent?.visibility = View.VISIBLE
            success_title?.let {
                val message = entity?.message ?: "导出失败"
                it.text = message
            }
            exportOut?.isClickable = false
            successCopy?.isClickable = false
        })
    }

    private fun initClick() {
        exportExit?.setOnClickListener {
            dismiss()
        }

        exportOut?.setOnClickListener {
            // Reading selectList also clears every chosen item's isSelect flag without redrawing
            // the rows. For example, with 3 items and 2 ticked, this returns 2 beans and all flags
            // are now false, so a second tap without reselecting gets an empty list and shows the
            // toast.
            val selectList = adapter.selectList
            if (selectList.isEmpty()) {
                ToastUtils.showShortToast(context, "请先选择要导出的法")
                return@setOnClickListener
            }
            loading.showDialogLoading()
            // A null or unhandled exportType hides the loading dialog that was just shown, so it
            // does not stay on screen.
            when (model?.exportType) {
                MineCollectSubjectiveViewModel.ExportType.SUBJECT -> {
                    exportModel?.exportCollectSubject(selectList)
                }
                MineCollectSubjectiveViewModel.ExportType.OBJECT -> {
                    exportModel?.exportCollectObject(selectList)
                }
                MineCollectSubjectiveViewModel.ExportType.CTB -> {
                    exportModel?.exportCtbObject(selectList)
                }
                MineCollectSubjectiveViewModel.ExportType.CTB_ST -> {
                    exportModel?.exportCtbSmallTest(selectList)
                }
                else -> {
                    loading.hideDialogLoading()
                }
            }
        }

        successCopy?.setOnClickListener {
            val url = successUrl?.text
            // The copy button does nothing until a non-empty result has been written into
            // successUrl.
            if(TextUtils.isEmpty(url)){
                return@setOnClickListener
            }
            val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText(null,url))
            ToastUtils.showShortToast(context,"复制成功")
            dismiss()
        }
    }

    private fun initView() {
        // Scoped to the activity so it is the same instance the host filled. This requires the
        // context to be a FragmentActivity.
        model = ViewModelProviders.of(
            context as FragmentActivity,
            null
        ).get(MineCollectSubjectiveViewModel::class.java)

        exportModel = ViewModelProviders.of(this, null).get(ExportFragmentDialogViewModel::class.java)

        // Two items per row.
        exportRecyclerview!!.layoutManager = GridLayoutManager(context, 2)
        exportRecyclerview!!.adapter = adapter
    }

    private fun findView() {
        exportExit = requireView().findViewById(R.id.export_exit)
        exportParent = requireView().findViewById(R.id.export_parent)
        exportRecyclerview = requireView().findViewById(R.id.export_recyclerView)
        exportOut = requireView().findViewById(R.id.export_out)

        successParent = requireView().findViewById(R.id.success_parent)
        success_title = requireView().findViewById(R.id.success_title)
        successUrl = requireView().findViewById(R.id.success_url)
        successCopy = requireView().findViewById(R.id.success_copy)
    }

    /**
     * Called from onCreateView, before inflation, and relies on the dialog already existing. It
     * removes the title, allows cancelling by an outside touch, and makes the window transparent,
     * undimmed and full-screen, so the layout draws its own backdrop.
     */
    private fun initDialog() {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        dialog!!.setCanceledOnTouchOutside(true)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        wlp.dimAmount = 0f //设置昏暗度为0
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = wlp
    }

    /**
     * Runs on every start, so the result panel is hidden again and the grid is reloaded from the
     * shared model each time the dialog comes back. CTB reuses objectList like OBJECT, CTB_ST uses
     * listLivedata, and a null LiveData or value gives an empty grid.
     */
    override fun onStart() {
        super.onStart()
        successParent?.visibility = View.GONE
        val model1 = model!!
        when (model1.exportType) {
            MineCollectSubjectiveViewModel.ExportType.SUBJECT -> {
                adapter.setData(model1.subjectList?.value ?: arrayListOf())
            }
            MineCollectSubjectiveViewModel.ExportType.OBJECT -> {
                adapter.setData(model1.objectList?.value ?: arrayListOf())
            }
            MineCollectSubjectiveViewModel.ExportType.CTB -> {
                adapter.setData(model1.objectList?.value ?: arrayListOf())
            }
            MineCollectSubjectiveViewModel.ExportType.CTB_ST -> {
                adapter.setData(model1.listLivedata?.value ?: arrayListOf())
            }
            else -> {
                adapter.setData(arrayListOf())
            }
        }
    }

    /**
     * Inner so it can use the fragment's layoutInflater and let its view holders reach dataList.
     */
    inner class ExportAdapter : RecyclerView.Adapter<ExportAdapter.ExportViewHolder>() {

        val dataList = arrayListOf<ExportBean>()

        /**
         * Copies the given items into its own list and redraws every row. The beans themselves are
         * shared, so their isSelect flags persist.
         */
        fun setData(data: List<ExportBean>) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Builds a new list on each read, in data order, and resets the flags of the beans it
         * returns.
         */
        val selectList: ArrayList<ExportBean>
            get() {
                val list = arrayListOf<ExportBean>()
                for (bean in dataList) {
                    if (bean.isSelect) {
                        list.add(bean)
                        bean.isSelect = false
                    }
                }
                return list
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportViewHolder {
            return ExportViewHolder(
                layoutInflater.inflate(R.layout.mine_item_export, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ExportViewHolder, position: Int) {
            val bean = dataList[position]
            val lawName = bean.lawName
            // Shows at most the first two characters of lawName. A four-character name shows its
            // first two, a name of two or fewer is shown whole, and null or empty shows nothing.
            val substring = if (lawName == null || lawName.isEmpty()) {
                ""
            } else if (lawName.length > 2) {
                lawName.substring(0, 2)
            } else {
                lawName
            }
            holder.itemExportLawname.text = substring
            // The point's background image reflects the bean's current isSelect flag.
            if (bean.isSelect) {
                holder.itemExportPoint.setBackgroundResource(R.mipmap.mine_export_select)
            } else {
                holder.itemExportPoint.setBackgroundResource(R.mipmap.mine_export_un_select)
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class ExportViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var itemExportPoint: TextView
            var itemExportLawname: TextView

            init {
                itemExportPoint = itemView.findViewById(R.id.item_export_point)
                itemExportLawname = itemView.findViewById(R.id.item_export_lawName)
                // Toggles the flag of the row at its current layout position and rebinds only that
                // row.
                itemView.setOnClickListener {
                    dataList[layoutPosition].isSelect = !dataList[layoutPosition].isSelect
                    notifyItemChanged(layoutPosition)
                }
            }
        }
    }
}

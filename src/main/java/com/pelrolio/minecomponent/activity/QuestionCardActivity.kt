/*
 * Shows a question card for a set of practice questions. The questions arrive as a JSON list in
 * the QUESTION_JSON extra. getBundleExtras parses that list before initViewsAndEvents runs. If the
 * list is null or empty, the activity logs and finishes; otherwise it binds the recycler view and
 * the submit view from its layout.
 */
package com.pelrolio.minecomponent.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrolio.app.base.BaseActivity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.library.base.BaseAppCompatActivity
import com.pelrolio.library.eventbus.EventCenter
import com.pelrolio.library.netstatus.NetUtils
import com.pelrolio.minecomponent.R
import com.pelrolio.minecomponent.entity.MineRequestPracticeSubmitEntity

class QuestionCardActivity : BaseActivity() {

    // 传过来的题目数据
    private var commitList: List<MineRequestPracticeSubmitEntity.QtListBean>? = null

    private var questionCardRecyclerview: RecyclerView? = null
    private var questionCardSubmit: TextView? = null

    override fun getBundleExtras(extras: Bundle) {
        // The extra is parsed with Gson into a list of QtListBean. A missing extra or unparseable
        // JSON leaves commitList unusable, and the check in initViewsAndEvents catches that if the
        // result is null.
        commitList = GsonUtils.getResultObject<List<MineRequestPracticeSubmitEntity.QtListBean>>(extras.getString(QUESTION_JSON),
                ArrayList<MineRequestPracticeSubmitEntity.QtListBean>().javaClass)
    }

    override fun initViewsAndEvents() {
        // Both a null and an empty list close the screen before any view lookup, so initView
        // always runs with at least one question.
        if (null == commitList || commitList!!.isEmpty()) {
            Exception("the questionList is null or empty!").printStackTrace()
            finish()
            return
        }
        initView()
    }

    inner class QuestionCardAdapter : RecyclerView.Adapter<QuestionCardAdapter.TextViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            return TextViewHolder(null)
        }

        override fun onBindViewHolder(holder: TextViewHolder, position: Int) {

        }

        override fun getItemCount(): Int {
            return 0
        }

        inner class TextViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        }
    }

    private fun initView() {
        // These ids must exist in mine_activity_question_card, which getContentViewLayoutID
        // supplies.
        questionCardRecyclerview = findViewById(R.id.question_card_recyclerView)
        questionCardSubmit = findViewById(R.id.question_card_submit)
    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {

    }

    override fun onNetworkDisConnected() {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.mine_activity_question_card
    }

    override fun onEventComming(eventCenter: EventCenter<*>?) {

    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    companion object {

        /**
         * Extra key under which callers pass the question list as a JSON string.
         */
        const val QUESTION_JSON = "questionJson"
    }
}

package com.pelrolio.minecomponent.activity

import android.view.View
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.Observer
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.library.utils.TimerUtils
import com.pelrolio.library.widgets.Dialog2023
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.viewmodel.MineObjectQuestionViewModel
import com.pelrolio.minecomponent.widgets.Question2023ToolBar

class MineObjectQuestion2023Activity : AbstractQuestion2023Activity() {

    inner class ToolBarClickListener : Question2023ToolBar.ClickListener {
        override fun onBack(view: View?): Boolean {
            // Back first closes an open question card.
            if (hideQuestionCard()) {
                return true
            }
            // Practice and redo sessions ask before leaving, and confirming finishes the activity.
            if ((pageType == QuestionPageType.PRACTICE || pageType == QuestionPageType.DO_AGAIN)) {
                Dialog2023.showCurrencyDialog(
                    this@MineObjectQuestion2023Activity,
                    "确定要退出练习？退出后未完\n成的练习会保存在练习历史中",
                    "取消",
                    "确认",
                    ConfirmDialogListener()
                )
                return true
            }
            return super.onBack(view)
        }

        override fun questionCard(view: View?) {
            showQuestionCard()
        }

        override fun collect(view: View?): Boolean? {
            // Collecting only happens with a loaded list. Otherwise null is returned.
            model?.questionList?.value?.takeIf { !it.isNullOrEmpty() }?.let {
                collectChange=true
                showDialogLoading()
               return  model?.setCollected(currentPosition)
            }
            return null
        }

        override fun changeTheme(type: String) {
            this@MineObjectQuestion2023Activity.changeTheme(type)
        }

        override fun changeTextSize(type: Int) {
            this@MineObjectQuestion2023Activity.changeTextSize(type)
        }

        internal inner class ConfirmDialogListener : Dialog2023.DialogClickListener {
            override  fun confirm() {
                finish()
            }

            override  fun cancel() {}
        }
    }

    inner class QuestionListObserver : Observer<ArrayList<ObjectQuestionBean?>?> {
        override  fun onChanged(list: ArrayList<ObjectQuestionBean?>?) {
            hideDialogLoading()
            //页数改变
            questionPosition?.text = "${currentPosition + 1}"
            questionSize?.text = "/${list?.size ?: 0}"
            if (list.isNullOrEmpty()) {
                showError("暂无数据。")
                return
            }
            //当前显示
            if (questionAdapter?.count ?: 0 > 0)
                return
            questionAdapter?.questions?.clear()
            questionAdapter?.questions?.addAll(list)
            model!!.let {
                if (it.pageType == QuestionPageType.PRACTICE || it.pageType == QuestionPageType.DO_AGAIN
                    ||  it.pageType == QuestionPageType.CTB||  it.pageType == QuestionPageType.CTB_XB
                ) {
                    questionSubmit?.text =
                        if (it.pageType != QuestionPageType.DO_AGAIN && !showAnswer) if (it.questionList.value?.size == 1) "提交" else "下一题" else "显示答案"
                    // The timer is created only once, so repeated emissions don't restart the
                    // clock.
                    if (timer == null) {
                        timer = TimerUtils().create(mainLooper)
                            .setOnUseTimerListener(useTimeListener)
                        timer!!.start()
                        // Shifting the start back by the saved useTime makes the elapsed time
                        // resume from the earlier value instead of zero. For example, a useTime of
                        // 60000 makes the first tick report about 60000.
                        timer!!.startTime = timer!!.startTime - it.useTime
                    }
                } else if (it.pageType == QuestionPageType.ANALYSIS) {
                    if (it.questionList.value?.size ?: 0 == 1) {
                        questionSubmit?.text = "最后一题"
                    }
                }
            }
            questionViewPager?.adapter?.notifyDataSetChanged()
            model!!.pageNum.let {
                var pageNum = it
                // A saved page past the end is clamped to the last index. For example, pageNum 10
                // with 8 questions becomes 7, and is written back to the model.
                if (pageNum >= questionAdapter!!.count) {
                    pageNum = (model?.questionList?.value?.size ?: 1) - 1
                    model!!.pageNum = pageNum
                }
                questionViewPager?.setCurrentItem(pageNum, false)
            }
            questionType?.text =
                when (model?.questionList?.value?.get(model!!.pageNum)?.qtType) {
                    "1" -> "单选题"
                    "2" -> "多选题"
                    "3" -> "不定项"
                    "4" -> "判断题"
                    else -> ""
                }
            // Posted so the mark is set on a later message-loop pass, after the page change and
            // adapter refresh.
            questionViewPager?.post(MarkRunnable())
        }

        inner class MarkRunnable : Runnable {
            override fun run() {
                setMark()
            }
        }
    }

    inner class UseTimeListener : TimerUtils.OnUseTimeListener {
        override fun useTime(time: Long) {
            try {
                model?.useTime = time
                //计算时间
                if (countDown > 0L) {
                    nowTime = countDown - time
                    // Integer division means this fires while the whole seconds remaining equal
                    // 300.
                    if (nowTime / 1000 == 300L) {
                        Dialog2023.showCurrencyDialogSingle(
                            this@MineObjectQuestion2023Activity,
                            "距离考试结束还有5分钟，请合理安排您的考试时间",
                            "确定",
                            null
                        )
                    }
                    // When the countdown runs out, the clock stops, the display is pinned at 0 and
                    // the paper is force-submitted.
                    if (nowTime < 0) {
                        timer?.stop()
                        nowTime = 0
                        submit(true)
                    }
                } else {
                    // Without a countdown, the elapsed time is shown instead.
                    nowTime = time
                }
                //显示时间
                if (questionCard == null || questionCard?.visibility != View.VISIBLE) {
                    questionBar
                        ?.setTimeText(formatter!!.format(nowTime))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal class MarksTypeToken : TypeToken<HashSet<String>?>() {}
    inner class ModelErrorObserver : Observer<ModelErrorEntity?> {
        override fun onChanged(entity: ModelErrorEntity?) {
            hideDialogLoading()
            // The error type decides which reload action the error view offers.
            when (entity?.type) {
                "smallTest" -> toggleShowError(true, entity.message, ReloadClick())
                "stageTest" -> toggleShowError(true, entity.message, RetryClick())
                "delete" -> showToast("操作失败")
                "collect" -> showToast("操作失败")
                "ids_" -> toggleShowError(true, entity.message, RestoreClick())
                else -> {
                    showToast(entity?.message ?: "")
                }
            }
        }

        inner class RetryClick : View.OnClickListener {
            override fun onClick(v: View) {
                toggleRestore()
            }
        }

        inner class RestoreClick : View.OnClickListener {
            override fun onClick(v: View) {
                model!!.getQuestionList_2()
                toggleRestore()
            }
        }

        inner class ReloadClick : View.OnClickListener {
            override fun onClick(v: View) {
                if (isFromSmallTestCTB) {
                    model!!.getSmallTestCTBQuestions(courseId!!)
                } else {
                    model!!.getSmallTestQuestions(courseId!!)
                }
                toggleRestore()
            }
        }
    }
}

/*
 * Form data for submitting a question: ids, a source code, text, picture, voice and video fields,
 * and a service type that never holds an empty string.
 */
package com.pelrolio.minecomponent.entity

import com.google.gson.annotations.Expose

import java.util.concurrent.ConcurrentHashMap

class MineAskSubmitEntity {
    @Expose
    val successList = ConcurrentHashMap<String, String>()

    var questionId: String? = null //试题ID
    var voice: String? = null //语音回答
    var videoTime: Int? = null //视频时长(毫秒)
    var askSource: String? = null //4收藏试题提问 2 做题错误提问  3专业提问
    var ifAppend: String? = null //是否是追问
    var askEntityId: String? = null //追问时需要此参数，askSource值前两者时为试题id，其余为大纲id
    var title: String? = null//重新提交时的标题
    var content: String? = null//重新提交时的文字
    var userId: String? = null //用户id
    var classId: String? = null //专业大类id
    var lawId: String? = null //课程id

    var serviceType: String = "3"
        get() = field
        set(value) {
            // An empty value falls back to the default, so setting "" leaves "3" while setting "1"
            // stores "1".
            field = if (value.isEmpty()) "3" else value
        }
    var pic: String = ""
    var pic2: String = ""
    var pic3: String = ""
    var video: String = ""
    /**
     * Resets only the media fields, to empty strings rather than null; ids, text and source stay
     * as they were.
     */
    fun clean() {
        pic = ""
        pic2 = ""
        pic3 = ""
        voice = ""
        video = ""
    }

}

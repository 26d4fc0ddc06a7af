package com.pelrolio.minecomponent.entity

/**
 * 我的收藏实体
 *
 */
class MyCollectNewsBean {
    var id = ""//直播id
    var liveState = ""//直播状态
    var title = ""//直播名称
    var liveLink = ""//直播链接
    var backLink = ""//回放链接
    var showImgApp = ""//图片地址
    /**
     * Unlike the text fields these are numbers, both starting at 0L.
     */
    var startDate: Long = 0L//直播开始时间
    var endDate: Long = 0L //直播结束时间

    /**
     * 本地字段，无需与服务器交互时使用
     */
    var isCol = true//是否被收藏
}

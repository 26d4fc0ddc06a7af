package com.pelrolio.minecomponent.entity

/**
 * 我的收藏实体
 *
 */
class MyCollectClassBean {
    /**
     * All text fields default to empty strings, never null.
     */
    var productId = ""//商品id
    var productName = ""//商品名称
    var pic = ""//图片地址
    var price = ""//售价
    var lb = ""//商品类别
    var zxzt = ""//在线状态
    var type = ""//0网课 2题库服务
    /**
     * 本地字段，无需与服务器交互时使用
     */
    var isCol = true//是否被收藏
}

package com.pelrolio.communitycomponent.entity

/**
 *  错误信息的实体
 */
data class ModelErrorBean(

    val type: String? = "",
    val code: Int? = -1,
    val message: String? = ""
)

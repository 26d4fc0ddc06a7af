package com.pelrolio.communitycomponent.model

/**
 * How a model hands a request's outcome back to its view model; tag names the request.
 */
interface ModelCallBack {
    fun success(tag: String, data: Any?)

    fun failed(tag: String, code: Int?, msg: String?)
}

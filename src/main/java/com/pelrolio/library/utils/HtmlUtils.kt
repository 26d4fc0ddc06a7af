package com.pelrolio.library.utils

/**
 * Prepares server HTML for a WebView: images and tables no wider than the screen, and a page
 * frame with a mobile viewport around a fragment.
 */
object HtmlUtils {

    private const val HEAD = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
            "user-scalable=no\"><style>img{max-width:100% !important;height:auto !important;}" +
            "table{max-width:100% !important;}body{word-wrap:break-word;}</style></head>"

    /** Wraps a fragment in a page with the mobile viewport and the size rules above. */
    @JvmStatic
    fun getHtmlData(bodyHTML: String?): String {
        return "<html>$HEAD<body>${bodyHTML ?: ""}</body></html>"
    }

    /** Same as getHtmlData unless the text is already a whole page. */
    fun setHtmlBody(html: String): String {
        return if (html.contains("<html", ignoreCase = true)) html else getHtmlData(html)
    }

    /** Drops fixed width/height attributes of img tags and caps their width at the screen. */
    fun setImgSizeAuto(html: String?): String? {
        if (html == null) return null
        return html.replace(Regex("<img[^>]*>", RegexOption.IGNORE_CASE)) { tag ->
            tag.value.replace(Regex("\\s(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", RegexOption.IGNORE_CASE), "")
        }
            .replace(Regex("<img", RegexOption.IGNORE_CASE), "<img style=\"max-width:100%;height:auto\"")
    }

    /** Drops fixed pixel widths from inline styles so blocks wrap to the screen. */
    fun setSizeAuto(html: String): String {
        return html.replace(Regex("(?<![\\w-])width\\s*:\\s*\\d+(\\.\\d+)?px;?", RegexOption.IGNORE_CASE), "")
    }
}

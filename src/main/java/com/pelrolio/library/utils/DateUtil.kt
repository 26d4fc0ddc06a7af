/*
 * Date helpers built on SimpleDateFormat: calendar-day comparisons of epoch millis or yyyy-MM-dd
 * strings, a check of the local clock against a server's Date header, a minutes/seconds duration
 * label and pattern formatting of epoch millis. Each method builds its own formatter, so no state
 * is shared.
 */
package com.pelrolio.library.utils

import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {

    const val FORMAT = "yyyy-MM-dd"
    const val YYYYMMDDHHMM = "yyyy-MM-dd HH:mm"
    const val YYYYMMDDHHMM_2 = "yyyy.MM.dd HH:mm"
    const val YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss"

    /**
     * 传入日期后
     */
    fun theDateLatterThanNow(targetDate: Long, currentDate: Long): Boolean {
        // Formatting to yyyy-MM-dd and parsing back truncates both instants to local midnight, so
        // only the day counts: target 23:59 and current 00:01 of the same day give true. A parse
        // failure gives false.
        val sdf: SimpleDateFormat
        var dt1: Date? = null
        var dt2: Date? = null
        sdf = SimpleDateFormat(FORMAT)
        try {
            dt2 = sdf.parse(sdf.format(currentDate))
            dt1 = sdf.parse(sdf.format(targetDate))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (dt2 != null && dt1 != null) {
            if (dt2.time >= dt1.time) {//当前日期不早于传入日期
                return true
            } else if (dt2.time < dt1.time) {
                return false
            }
        } else {
            return false
        }
        return false
    }

    /**
     * 比较两个日期的先后顺序。格式yyyy-MM-dd
     * @return oneDate早于twoDate为true，晚于为false，相同为null
     */
    fun theOneEarlyTwoData(oneDate: String, twoDate: String): Boolean? {
        val sdf = SimpleDateFormat(FORMAT)
        var dt1: Date? = null
        var dt2: Date? = null
        try {
            dt1 = sdf.parse(oneDate)
            dt2 = sdf.parse(twoDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (dt1 != null && dt2 != null) {
            if (dt1.time > dt2.time) {
                return false
            } else if (dt1.time < dt2.time) {
                return true
            } else {
                return null
            }
        }
        // Reached only when a string failed to parse.
        throw TypeCastException("the date type is error.")
    }

    /**
     * Blocking network call, so on Android it must run off the main thread. date is 0 when the
     * header is missing, which gives null; otherwise the result is true when the local clock is
     * under 5000 ms ahead, including any amount behind.
     */
    fun checkDate(): Boolean? {
        val url = URL("http://www.baidu.com")//取得资源对象
        val uc = url.openConnection()//生成连接对象
        uc.connect()//发出连接
        val webTime = uc //读取网站日期时间
                .date
        (uc as? HttpURLConnection)?.disconnect()
        println("asdasdasd --> checkDate thread netTime = $webTime")
        println("asdasdasd --> checkDate thread nowTime = " + System.currentTimeMillis())
        return if (webTime == 0L) {
            null
        } else System.currentTimeMillis() - webTime < 5000
    }

    /**
     * 125000 ms gives mi=2, s=5 and 2'5"; 45000 ms gives 45" with no minutes part.
     */
    fun toSimpleString(time_msec: Long): String {
        val m = time_msec / 1000
        val mi = m / 60
        val s = m % 60

        return if (mi != 0L) {
            "$mi'$s\""
        } else {
            "$s\""
        }
    }

    /**
     * dateString holds epoch millis as digits; toLong throws NumberFormatException otherwise.
     */
    fun getStringToDate(dateString: String?, pattern: String?): String {
        if (dateString.isNullOrEmpty() || pattern.isNullOrEmpty()) {
            return ""
        }
        val df = SimpleDateFormat(pattern)
        return df.format(dateString.toLong())
    }

    fun getStringToDate(dateString: Long?, pattern: String?): String {
        if (dateString == null || pattern.isNullOrEmpty()) {
            return ""
        }
        val df = SimpleDateFormat(pattern)
        return df.format(dateString)
    }
}

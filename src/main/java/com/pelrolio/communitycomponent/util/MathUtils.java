package com.pelrolio.communitycomponent.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值计算工具类
 */
public class MathUtils {

    /**
     * 获取百分数（取整）
     *
     * @param molecular    被除数
     * @param denominator  除数
     * @return int类型百分数
     */
    public static int getRate(long molecular,long denominator){
        // A zero numerator or denominator returns 0 without dividing.
        if ((denominator==0)||(molecular==0)) return 0;
        // Multiplying by 100 first lets one rounding step give the percentage. For example, 1 of 3
        // gives 33.33, which rounds to 33, and 2 of 3 gives 67.
        BigDecimal bigMolecular = new BigDecimal(molecular*100);
        BigDecimal bigDenominator = new BigDecimal(denominator);
        return bigMolecular.divide(bigDenominator,0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * 获取百分数（保留指定位小数）
     *
     * @param molecular    被除数
     * @param denominator  除数
     * @param num          小数位数
     * @return double类型百分数
     */
    public static double getRate(long molecular,long denominator,int num){
        if ((denominator==0)||(molecular==0)) return 0;
        BigDecimal bigMolecular = new BigDecimal(molecular*100);
        BigDecimal bigDenominator = new BigDecimal(denominator);
        // num is the number of decimal places kept, so 1, 3, 2 gives 33.33.
        return bigMolecular.divide(bigDenominator, num, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 百分比
     * 用于进度条等的百分比显示
     * @param molecular  denominator > 0时，返回 molecular/denominator*100 取整 ;其它情况：返回0
     * @param denominator
     * @return 整型 百分比数值
     */
    public static int getPercentage(double molecular,double denominator){
        // The cast truncates rather than rounds, so 2 of 3 gives 66.
        return (denominator <=0) ? 0 : (int) ((molecular/denominator)*100);
    }

}

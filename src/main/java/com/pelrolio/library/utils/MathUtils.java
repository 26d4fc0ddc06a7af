package com.pelrolio.library.utils;

import java.math.BigDecimal;

/**
 * 计算工具类
 */
public class MathUtils {

	/**
	 * 求一个数占另一个数的百分数是多少
	 * @param fz  分子  （被除数）
	 * @param fm  分母  （除数）
	 * @return   100*fz/fm   （四舍五入取整）
	 */
	public static int getRate(long fz,long fm){
		int result=0;
		if (fm==0||fz==0){
			return 0;
		}
		// Rounds half up to a whole percent: getRate(1, 3) gives 33, getRate(2, 3) gives 67. A
		// zero numerator or denominator returns 0.
		BigDecimal b1=new BigDecimal(fz*100);
		BigDecimal b2=new BigDecimal(fm);
		result=b1.divide(b2,0,BigDecimal.ROUND_HALF_UP).intValue();
		return result;
	}

	/**
	 * 功能：求一个数占另一个数的百分数是多少
	 * @param fz  分子  （被除数）
	 * @param fm  分母  （除数）
	 * @param precision 精度
	 * @return   100*fz/fm
	 */
	public static double getRate(long fz,long fm,int precision){
		double result=0;
		if (fm==0||fz==0){
			return 0;
		}
		BigDecimal b1=new BigDecimal(fz*100);
		BigDecimal b2=new BigDecimal(fm);
		// Same rule kept to precision decimals: getRate(1, 3, 2) gives 33.33.
		result=b1.divide(b2,precision,BigDecimal.ROUND_HALF_UP).doubleValue();
		return result;
	}

	public static int getPercentage(double numerator, double denominator) {
		if (denominator <= 0) {
			return 0;
		}
		// Truncates instead of rounding: (2, 3) gives 66. A zero or negative denominator returns
		// 0.
		return (int) (numerator / denominator * 100);
	}

}

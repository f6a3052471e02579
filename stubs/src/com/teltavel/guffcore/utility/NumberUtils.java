package com.teltavel.guffcore.utility;

import java.math.BigDecimal;
import java.util.Random;

/**
 * Replacement for the core library's number helpers.
 */
public class NumberUtils
{
	private static final String ROMAN = "IVXLCDM";
	private static final int[] VALUES = { 1, 5, 10, 50, 100, 500, 1000 };

	/**
	 * A numeral smaller than the one after it is subtracted: "MMMCMXCIX" is 3999.
	 */
	public static int romanToInt(String roman)
	{
		int ret = 0;
		for(int i = 0; i < roman.length(); i++)
		{
			int value = VALUES[ROMAN.indexOf(Character.toUpperCase(roman.charAt(i)))];
			boolean smaller = i + 1 < roman.length() && value < VALUES[ROMAN.indexOf(Character.toUpperCase(roman.charAt(i + 1)))];
			ret += smaller ? -value : value;
		}
		return ret;
	}

	/**
	 * -1 or 1, evenly.
	 */
	public static int randomNextSign(Random rand)
	{
		return rand.nextBoolean() ? 1 : -1;
	}

	/**
	 * The multiple of step nearest to value, in decimal: 0.4567 to 0.01 is 0.46.
	 */
	public static double roundToNearest(double value, double step)
	{
		return BigDecimal.valueOf(Math.round(value / step)).multiply(BigDecimal.valueOf(step)).doubleValue();
	}
}

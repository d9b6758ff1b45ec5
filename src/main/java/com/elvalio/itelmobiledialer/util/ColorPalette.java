/*
 * Wraps a list of packed color ints. The static block builds three palettes but keeps only the
 * last one, as DEFAULT_PALETTE.
 */
package com.elvalio.itelmobiledialer.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class ColorPalette {

	/**
	 * Comes from Arrays.asList, so entries can be replaced, but adding or removing throws
	 * UnsupportedOperationException.
	 */
	public final List colors;
	
	public ColorPalette(List colors) {
		this.colors = colors;
		new Random(System.currentTimeMillis());
	}
	
	public static final ColorPalette DEFAULT_PALETTE;

	static {
		new ColorPalette(Arrays.asList(new Integer[] {
				-957596, -686759, -416706, -1784274, -9977996, -10902850, -14642227,
				-5414233, -8366207 }));
		new ColorPalette(Arrays.asList(new Integer[] {
				-16752759, -3878086, -16733770, -15510428 }));
		DEFAULT_PALETTE = new ColorPalette(Arrays.asList(new Integer[] {
				-769226, -1499549, -6543440, -10011977, -12627531, -14575885,
				-16537100, -16728876, -16738680, -11751600, -3285959, -7617718, -5317, -16121, -26624, -43230, -6381922,
				-10453621, -4776932, -7860657, -11922292, -2818048, -3862174, -5635841, -13558894, -15064194, -15906911,
				-16689253, -16752540, -16757440, -14983648, -13407970, -8227049, -688361, -37120, -1683200, -4246004 }));
	}

}

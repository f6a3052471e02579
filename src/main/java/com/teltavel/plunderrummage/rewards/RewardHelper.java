package com.teltavel.plunderrummage.rewards;

import net.minecraft.item.ItemStack;

/**
 * Weight and luck of a reward whose table asks for them to be computed from the stack.
 */
public class RewardHelper {
	/**
	 * The item's max stack size, so stackable items are picked more often.
	 */
	public static float calculateWeight(ItemStack stack){
		return stack.getMaxStackSize();
	}
	/**
	 * One over the max stack size, so a rare, unstackable item gives the most luck.
	 */
	public static float calculateLuck(ItemStack stack){
		return 1f / stack.getMaxStackSize();
	}
}

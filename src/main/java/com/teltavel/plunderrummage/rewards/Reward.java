/*
 * Holds one reward table entry: a template stack, an inclusive stack-size range
 * minChance..maxChance, a draw weight, the luck added to the player when the reward is placed, and
 * a name.
 */
package com.teltavel.plunderrummage.rewards;

import net.minecraft.item.ItemStack;

public class Reward {
    public ItemStack treasure;
    public int minChance;
    public int maxChance;
    public float weight;
    public float luck;
    public String name;
    public Reward(ItemStack stack, int minChance, int maxChance, float luck, float weight, String name){
        this.treasure = stack;
        this.minChance = minChance;
        this.maxChance = maxChance;
        this.luck = luck;
        this.weight = weight;
        this.name = name;
    }
	/**
	 * Copies the stack as well, so the two Rewards never share one.
	 */
	public Reward copy(){
		return new Reward(treasure.copy(), minChance, maxChance, luck, weight, name);
	}
}

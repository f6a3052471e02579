package com.teltavel.guffcore.utility;

import java.util.List;
import java.util.Random;

/**
 * Replacement for the core library's weighted pick with float weights.
 */
public class WeightedRandomFloat
{
	public static class Item
	{
		public float itemWeight;

		public Item(float weight)
		{
			this.itemWeight = weight;
		}
	}

	/**
	 * Each item is chosen with a probability proportional to its weight; null for an empty list.
	 */
	public static Item getRandomItem(Random rand, List<? extends Item> items)
	{
		float total = 0;
		for(Item item : items) total += item.itemWeight;
		float pick = rand.nextFloat() * total;
		for(Item item : items)
		{
			pick -= item.itemWeight;
			if(pick < 0) return item;
		}
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}
}

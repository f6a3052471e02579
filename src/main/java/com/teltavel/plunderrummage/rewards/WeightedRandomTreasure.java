package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.WeightedRandomFloat;

/**
 * A weighted entry of a reward list; theObject is the Reward.
 */
public class WeightedRandomTreasure extends WeightedRandomFloat.Item {
	public Object theObject;
	public WeightedRandomTreasure(float weight, Object object){
		super(weight);
		this.theObject = object;
	}
}

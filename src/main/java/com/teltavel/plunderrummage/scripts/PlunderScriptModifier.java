package com.teltavel.plunderrummage.scripts;

import net.minecraft.item.ItemStack;

/**
 * A reward modifier: global, or for the rewards of one item.
 */
public class PlunderScriptModifier extends PlunderScript
{
	public PlunderScriptModifier(String filepath)
	{
		super(filepath);
	}
	
	public boolean getIsGlobal()
	{
		return (Boolean) call("getIsGlobal");
	}
	
	public String getItemId()
	{
		return (String) call("getItemId");
	}
	
	public ItemStack modifyReward(ItemStack stack, String difficulty)
	{
		return (ItemStack) call("modifyReward", stack, difficulty);
	}
}

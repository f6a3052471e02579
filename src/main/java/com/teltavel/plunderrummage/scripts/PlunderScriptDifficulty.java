/*
 * Wraps one difficulty script. Each method forwards its arguments to the script function of the
 * same name through PlunderScript.call and converts the result. The six bound getters go through
 * callInt, so a missing function's null makes intValue throw, and the script must define them. The
 * void hooks do nothing when left out, and getTipStrings then returns null.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.rewards.Reward;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * A difficulty: stage, distance and range bounds of its maps, and the rewards of its chests.
 */
public class PlunderScriptDifficulty extends PlunderScript
{
	public PlunderScriptDifficulty(String filepath)
	{
		super(filepath);
	}
	
	public int getMinStages(ItemStack map)
	{
		return callInt("getMinStages", map);
	}
	
	public int getMaxStages(ItemStack map)
	{
		return callInt("getMaxStages", map);
	}
	
	public int getMinDistance(ItemStack map)
	{
		return callInt("getMinDistance", map);
	}
	
	public int getMaxDistance(ItemStack map)
	{
		return callInt("getMaxDistance", map);
	}
	
	public int getMinRange(ItemStack map)
	{
		return callInt("getMinRange", map);
	}
	
	public int getMaxRange(ItemStack map)
	{
		return callInt("getMaxRange", map);
	}
	
	/**
	 * Passes the chest and player so the script can fill the chest itself; any value the script
	 * returns is ignored.
	 */
	public void generateReward(ItemStack map, TileEntityTreasureChest chest, EntityPlayer player)
	{
		call("generateReward", map, chest, player);
	}
	
	public void onDifficultySelected(ItemStack map)
	{
		call("onDifficultySelected", map);
	}
	
	/**
	 * The new map comes first and the map it is copied from second, in the same order as the
	 * script function's arguments.
	 */
	public void copyToMap(ItemStack newMap, ItemStack oldMap)
	{
		call("copyToMap", newMap, oldMap);
	}
	
	public void loadReward(Reward reward)
	{
		call("loadReward", reward);
	}
	
	public List<String> getTipStrings(ItemStack map)
	{
		return callStrings("getTipStrings", map);
	}
}

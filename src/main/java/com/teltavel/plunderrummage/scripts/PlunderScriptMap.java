/*
 * Wraps one map-type script and forwards each method to the script function of the same name.
 */
package com.teltavel.plunderrummage.scripts;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A map type: whether a map hides a chest, and what using it does and says.
 */
public class PlunderScriptMap extends PlunderScript
{
	public PlunderScriptMap(String filepath)
	{
		super(filepath);
	}
	
	public boolean shouldGenerateChest(ItemStack map, World world, EntityPlayer player)
	{
		// The result is cast to Boolean and unboxed, so a script without shouldGenerateChest gives
		// null and this throws; the function must return a boolean.
		return (Boolean) call("shouldGenerateChest", map, world, player);
	}
	
	public String playerActivateString(ItemStack map, World world, EntityPlayer player)
	{
		// String.valueOf turns a missing function's null into the text "null" instead of failing.
		return String.valueOf(call("playerActivateString", map, world, player));
	}
	
	public void onTypeSelected(ItemStack map)
	{
		call("onTypeSelected", map);
	}
	
	public void onMapActivate(ItemStack map, World world, EntityPlayer player)
	{
		call("onMapActivate", map, world, player);
	}
	
	public List<String> getTipStrings(ItemStack map)
	{
		return callStrings("getTipStrings", map);
	}
	
	/**
	 * Left out, every difficulty is accepted.
	 */
	public boolean canUseDifficulty(String difficulty)
	{
		return !Boolean.FALSE.equals(call("canUseDifficulty", difficulty));
	}
}

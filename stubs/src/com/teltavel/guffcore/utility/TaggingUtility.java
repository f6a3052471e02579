package com.teltavel.guffcore.utility;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Replacement for the core library's stack tagging: values under a named compound of the
 * stack's tag, created when a value is set; missing ones read as "", 0 and false.
 */
public class TaggingUtility
{
	private static NBTTagCompound read(ItemStack stack, String compound)
	{
		NBTTagCompound tag = stack.getTagCompound();
		return tag == null ? new NBTTagCompound() : tag.getCompoundTag(compound);
	}

	private static NBTTagCompound write(ItemStack stack, String compound)
	{
		if(stack.getTagCompound() == null) stack.setTagCompound(new NBTTagCompound());
		if(!stack.getTagCompound().hasKey(compound)) stack.getTagCompound().setTag(compound, new NBTTagCompound());
		return stack.getTagCompound().getCompoundTag(compound);
	}

	public static String getString(ItemStack stack, String compound, String key)
	{
		return read(stack, compound).getString(key);
	}

	public static int getInt(ItemStack stack, String compound, String key)
	{
		return read(stack, compound).getInteger(key);
	}

	public static boolean getBoolean(ItemStack stack, String compound, String key)
	{
		return read(stack, compound).getBoolean(key);
	}

	public static void setString(ItemStack stack, String compound, String key, String value)
	{
		write(stack, compound).setString(key, value);
	}

	public static void setInt(ItemStack stack, String compound, String key, int value)
	{
		write(stack, compound).setInteger(key, value);
	}

	public static void setBoolean(ItemStack stack, String compound, String key, boolean value)
	{
		write(stack, compound).setBoolean(key, value);
	}
}

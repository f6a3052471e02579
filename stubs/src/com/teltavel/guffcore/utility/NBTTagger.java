package com.teltavel.guffcore.utility;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Replacement for the core library's NBT converter: a type to and from a compound.
 */
public interface NBTTagger<T>
{
	T fromNBT(NBTTagCompound nbt);

	NBTTagCompound toNBT(T obj);
}

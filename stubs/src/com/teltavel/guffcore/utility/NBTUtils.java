package com.teltavel.guffcore.utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagList;

/**
 * Replacement for the core library's NBT helpers: lists of things to and from lists of compounds.
 */
public class NBTUtils
{
	public static <T> List<T> fromTagList(NBTTagList list, NBTTagger<T> tagger)
	{
		List<T> ret = new ArrayList<T>();
		for(int i = 0; i < list.tagCount(); i++) ret.add(tagger.fromNBT(list.getCompoundTagAt(i)));
		return ret;
	}

	public static <T> NBTTagList toTagList(List<T> things, NBTTagger<T> tagger)
	{
		NBTTagList ret = new NBTTagList();
		for(T thing : things) ret.appendTag(tagger.toNBT(thing));
		return ret;
	}
}

package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's list tag (type 9): tags of one type, in order.
 */
public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	public void appendTag(NBTBase tag)
	{
		// Adds a tag of any type, where the game drops one whose type differs from the list's.
		tags.add(tag);
	}

	public int tagCount()
	{
		return tags.size();
	}

	public NBTBase get(int i)
	{
		return tags.get(i);
	}

	/**
	 * The type id of the elements, 0 while empty.
	 */
	public int getTagType()
	{
		return tags.isEmpty() ? 0 : tags.get(0).getId();
	}

	public String getStringTagAt(int i)
	{
		return i < tags.size() && tags.get(i) instanceof NBTTagString ? ((NBTTagString) tags.get(i)).getString() : "";
	}

	public NBTTagCompound getCompoundTagAt(int i)
	{
		return i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
	}

	@Override
	public byte getId()
	{
		return 9;
	}

	@Override
	public NBTBase copy()
	{
		NBTTagList ret = new NBTTagList();
		for(NBTBase tag : tags) ret.appendTag(tag.copy());
		return ret;
	}

	@Override
	public String toString()
	{
		return tags.toString();
	}
}

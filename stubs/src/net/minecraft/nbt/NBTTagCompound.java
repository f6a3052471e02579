package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game's compound tag (type 10): named tags, with the game's defaults for
 * missing keys.
 */
public class NBTTagCompound extends NBTBase
{
	/**
	 * Keeps tags in insertion order, unlike the game's compound, whose hash map keeps none.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	public Set<String> getKeySet()
	{
		return tags.keySet();
	}

	public void setTag(String key, NBTBase tag)
	{
		tags.put(key, tag);
	}

	public NBTBase getTag(String key)
	{
		return tags.get(key);
	}

	public boolean hasKey(String key)
	{
		return tags.containsKey(key);
	}

	public void setString(String key, String value)
	{
		setTag(key, new NBTTagString(value));
	}

	public void setBoolean(String key, boolean value)
	{
		setTag(key, new NBTPrimitive(1, (byte) (value ? 1 : 0)));
	}

	public void setInteger(String key, int value)
	{
		setTag(key, new NBTPrimitive(3, value));
	}

	public void setFloat(String key, float value)
	{
		setTag(key, new NBTPrimitive(5, value));
	}

	public void setIntArray(String key, int[] value)
	{
		setTag(key, new NBTPrimitive(11, value));
	}

	public String getString(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).getString() : "";
	}

	private Number getNumber(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive && ((NBTPrimitive) tag).value instanceof Number ? (Number) ((NBTPrimitive) tag).value : 0;
	}

	public boolean getBoolean(String key)
	{
		return getNumber(key).byteValue() != 0;
	}

	public int getInteger(String key)
	{
		return getNumber(key).intValue();
	}

	public float getFloat(String key)
	{
		return getNumber(key).floatValue();
	}

	public int[] getIntArray(String key)
	{
		NBTBase tag = tags.get(key);
		return tag != null && tag.getId() == 11 ? (int[]) ((NBTPrimitive) tag).value : new int[0];
	}

	public NBTTagCompound getCompoundTag(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/**
	 * The list under key when its elements have the given type (or it is empty), else a new
	 * empty list.
	 */
	public NBTTagList getTagList(String key, int type)
	{
		NBTBase tag = tags.get(key);
		if(tag instanceof NBTTagList && (((NBTTagList) tag).tagCount() == 0 || ((NBTTagList) tag).getTagType() == type))
		{
			return (NBTTagList) tag;
		}
		return new NBTTagList();
	}

	@Override
	public byte getId()
	{
		return 10;
	}

	@Override
	public NBTBase copy()
	{
		NBTTagCompound ret = new NBTTagCompound();
		for(Map.Entry<String, NBTBase> entry : tags.entrySet()) ret.setTag(entry.getKey(), entry.getValue().copy());
		return ret;
	}

	@Override
	public String toString()
	{
		return tags.toString();
	}
}

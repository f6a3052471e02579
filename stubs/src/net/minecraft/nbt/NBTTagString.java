package net.minecraft.nbt;

/**
 * Stand-in for the game's string tag (type 8).
 */
public class NBTTagString extends NBTBase
{
	private final String data;

	public NBTTagString(String data)
	{
		this.data = data;
	}

	public String getString()
	{
		return data;
	}

	@Override
	public byte getId()
	{
		return 8;
	}

	@Override
	public NBTBase copy()
	{
		// Returns itself; the game returns a new tag.
		return this;
	}

	@Override
	public String toString()
	{
		return '"' + data + '"';
	}
}

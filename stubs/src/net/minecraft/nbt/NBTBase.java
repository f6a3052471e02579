package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Stand-in for the game's NBT tag base: a tag knows its type id and copies deep.
 */
public abstract class NBTBase
{
	public abstract byte getId();

	public abstract NBTBase copy();

	/**
	 * Stand-in for the game's value tags: byte (1), int (3), float (5) and int array (11).
	 */
	public static class NBTPrimitive extends NBTBase
	{
		private final byte id;
		public final Object value;

		public NBTPrimitive(int id, Object value)
		{
			this.id = (byte) id;
			this.value = value;
		}

		@Override
		public byte getId()
		{
			return id;
		}

		@Override
		public NBTBase copy()
		{
			return new NBTPrimitive(id, value instanceof int[] ? ((int[]) value).clone() : value);
		}

		@Override
		public String toString()
		{
			return value instanceof int[] ? Arrays.toString((int[]) value) : String.valueOf(value);
		}
	}
}

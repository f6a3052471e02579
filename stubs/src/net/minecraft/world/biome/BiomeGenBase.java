package net.minecraft.world.biome;

/**
 * Stand-in for the game's biomes: a few vanilla ones in the array of biome ids.
 */
public class BiomeGenBase
{
	private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];
	public static final BiomeGenBase ocean = new BiomeGenBase(0, "Ocean");
	public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");
	public static final BiomeGenBase desert = new BiomeGenBase(2, "Desert");
	public static final BiomeGenBase forest = new BiomeGenBase(4, "Forest");
	public final int biomeID;
	public final String biomeName;

	public BiomeGenBase(int id, String name)
	{
		this.biomeID = id;
		this.biomeName = name;
		biomeList[id] = this;
	}

	public static BiomeGenBase[] getBiomeGenArray()
	{
		return biomeList;
	}
}

package net.minecraft.world;

import cpw.mods.fml.common.registry.GameData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Stand-in for the game's world: flat (grass at y 63 over dirt, air above) except where a block
 * was set, one biome everywhere, tile entities created, replaced and ticked, and the items
 * dropped into it kept in a list.
 */
public class World implements IBlockAccess
{
	public final Random rand = new Random();
	public boolean isRemote;
	private final BiomeGenBase biome;
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();
	public final List<ItemStack> droppedItems = new ArrayList<ItemStack>();

	public World(BiomeGenBase biome, boolean isRemote)
	{
		this.biome = biome;
		this.isRemote = isRemote;
	}

	private static List<Integer> key(int x, int y, int z)
	{
		return Arrays.asList(x, y, z);
	}

	public Block getBlock(int x, int y, int z)
	{
		Block block = blocks.get(key(x, y, z));
		if(block != null) return block;
		return (Block) GameData.getBlockRegistry().getObject(y > 63 ? "air" : y == 63 ? "grass" : "dirt");
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		Integer meta = metadata.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	public boolean setBlock(int x, int y, int z, Block block)
	{
		return setBlock(x, y, z, block, 0, 3);
	}

	public boolean setBlockToAir(int x, int y, int z)
	{
		return setBlock(x, y, z, (Block) GameData.getBlockRegistry().getObject("air"));
	}

	/**
	 * Nothing happens when the block and metadata are already there. Otherwise the old block's
	 * breakBlock runs when it holds a tile entity, and the new block gets its own.
	 */
	public boolean setBlock(int x, int y, int z, Block block, int meta, int flag)
	{
		Block old = getBlock(x, y, z);
		int oldMeta = getBlockMetadata(x, y, z);
		if(old == block && oldMeta == meta) return false;
		blocks.put(key(x, y, z), block);
		metadata.put(key(x, y, z), meta);
		if(getTileEntity(x, y, z) != null) old.breakBlock(this, x, y, z, old, oldMeta);
		TileEntity tile = block.createNewTileEntity(this, meta);
		if(tile != null) setTileEntity(x, y, z, tile);
		return true;
	}

	public TileEntity getTileEntity(int x, int y, int z)
	{
		return tileEntities.get(key(x, y, z));
	}

	public void setTileEntity(int x, int y, int z, TileEntity tile)
	{
		tile.setWorldObj(this);
		tile.xCoord = x;
		tile.yCoord = y;
		tile.zCoord = z;
		tile.validate();
		TileEntity old = tileEntities.put(key(x, y, z), tile);
		if(old != null && old != tile) old.invalidate();
	}

	public void removeTileEntity(int x, int y, int z)
	{
		TileEntity old = tileEntities.remove(key(x, y, z));
		if(old != null) old.invalidate();
	}

	/**
	 * The first free y above the ground of the column.
	 */
	public int getTopSolidOrLiquidBlock(int x, int z)
	{
		Block air = (Block) GameData.getBlockRegistry().getObject("air");
		int y = 255;
		while(y > 0 && getBlock(x, y - 1, z) == air) y--;
		return y;
	}

	public BiomeGenBase getBiomeGenForCoords(int x, int z)
	{
		return biome;
	}

	/**
	 * One game tick: every tile entity that is not invalid updates.
	 */
	public void tick()
	{
		for(TileEntity tile : new ArrayList<TileEntity>(tileEntities.values()))
		{
			if(!tile.isInvalid()) tile.updateEntity();
		}
	}
}

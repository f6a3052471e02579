/*
 * Holds the state of a treasure chest: a random volatile flag, an opened flag, a despawn timer and
 * a map of the blocks it overwrote, keyed by position. setBlockData records a position's original
 * block, and replaceBlocks writes every recorded block back, either when the timer expires after
 * opening or when the block is broken. All of this state, including the displaced blocks and the
 * teleport point, is written to and read from NBT, so a chest keeps it across saves.
 */
package com.teltavel.plunderrummage.block;

import com.google.common.collect.Lists;
import com.teltavel.guffcore.utility.NBTUtils;
import com.teltavel.plunderrummage.main.PlunderRummage;

import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TileEntityTreasureChest extends TileEntityChest
{
	private int color;
	/**
	 * Value key for replacedBlocks: equal coordinates give equal hashes, so repeated captures of
	 * the same spot find the existing entry.
	 */
	private static class Coordinate
	{
		public final int x, y, z;
		
		public Coordinate(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
		}
		
		@Override
		public boolean equals(Object o)
		{
			if(o == null) return false;
			if(o instanceof Coordinate)
			{
				Coordinate other = (Coordinate) o;
				return this.x == other.x && this.y == other.y && this.z == other.z;
			}
			return false;
		}
		
		@Override
		public int hashCode()
		{
			return new HashCodeBuilder(37, 73).append(x).append(y).append(z).toHashCode();
		}
		
		@Override
		public String toString()
		{
			return String.format("(%d, %d, %d)", x, y, z);
		}
	}
	
	private boolean isVolatile = false;
	private boolean opened = false;
	private int timer;
	/**
	 * Read once when the class is initialised, so later changes to plunderDespawn do not reach any
	 * chest.
	 */
	private static final int maxTime = PlunderRummage.plunderDespawn;
	private boolean worldGen = false;
	/**
	 * Position the breaking player is moved to when the chest is not world-generated.
	 */
	public int teleportX, teleportY, teleportZ;
	private HashMap<Coordinate, BlockData> replacedBlocks = new HashMap<Coordinate, BlockData>();
	
	public TileEntityTreasureChest()
	{
		this.color = 0xffffff;
		this.isVolatile = false;
		this.opened = false;
		this.worldGen = false;
	}
	
	/**
	 * Requires a non-null world, because the volatile flag is drawn from its random source, making
	 * about half of these chests volatile. The timer starts full but counts down only once the
	 * chest is opened.
	 */
	public static TileEntityTreasureChest getNewTreasureChest(int x, int y, int z, int color, World world)
	{
		TileEntityTreasureChest ret = new TileEntityTreasureChest();
		ret.color = color;
		ret.setWorldObj(world);
		ret.teleportX = x;
		ret.teleportY = y;
		ret.teleportZ = z;
		ret.isVolatile = ret.worldObj.rand.nextBoolean();
		ret.timer = maxTime;
		ret.worldGen = true;
		return ret;
	}
	
	public boolean isWorldGen()
	{
		return worldGen;
	}
	
	/**
	 * Copies this chest's slots into other, one copied stack per slot; an empty slot sets the
	 * matching slot of other to null.
	 */
	public void copyInventory(TileEntityTreasureChest other)
	{
		for(int i = 0; i < this.getSizeInventory(); i++)
		{
			other.setInventorySlotContents(i, ItemStack.copyItemStack(this.getStackInSlot(i)));
		}
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		super.readFromNBT(nbt);
		this.color = nbt.getInteger("color");
		this.opened = nbt.getBoolean("opened");
		this.isVolatile = nbt.getBoolean("isVolatile");
		this.timer = nbt.getInteger("timer");
		this.worldGen = nbt.getBoolean("worldGen");
		this.deleteInventory = nbt.getBoolean("deleteInventory");
		// Type 10 selects the compound entries of the list. Entries are added to the existing map,
		// keyed by their position.
		List<BlockData> list = NBTUtils.fromTagList(nbt.getTagList("replacedBlocks", 10), NBTTaggerBlockData.getInstance());
		for(BlockData data : list)
		{
			Coordinate c = new Coordinate(data.getCoordX(), data.getCoordY(), data.getCoordZ());
			this.replacedBlocks.put(c, data);
		}
		// The teleport array is read whenever present, so chests saved before it was always written
		// still load.
		if(nbt.hasKey("teleport"))
		{
			int[] ints = nbt.getIntArray("teleport");
			this.teleportX = ints[0];
			this.teleportY = ints[1];
			this.teleportZ = ints[2];
		}
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		super.writeToNBT(nbt);
		nbt.setInteger("color", color);
		nbt.setBoolean("opened", opened);
		nbt.setBoolean("isVolatile", isVolatile);
		nbt.setInteger("timer", timer);
		nbt.setBoolean("worldGen", worldGen);
		nbt.setBoolean("deleteInventory", deleteInventory);
		List<BlockData> list = Lists.newArrayList(this.replacedBlocks.values());
		nbt.setTag("replacedBlocks", NBTUtils.toTagList(list, NBTTaggerBlockData.getInstance()));
		nbt.setIntArray("teleport", new int[] {this.teleportX, this.teleportY, this.teleportZ});
	}
	
	public void setBlockData(int x, int y, int z)
	{
		if(!worldObj.isRemote)
		{
			Coordinate c = new Coordinate(x, y, z);
			// Only the first capture for a position is kept, so later calls for the same spot
			// cannot overwrite the original record.
			if(this.replacedBlocks.get(c) == null)
			{
				Block block = this.worldObj.getBlock(x, y, z);
				int meta = this.worldObj.getBlockMetadata(x, y, z);
				TileEntity tile = this.worldObj.getTileEntity(x, y, z);
				BlockData data = new BlockData(x, y, z, block, meta);
				if(tile != null)
				{
					data.setTileEntity(tile);
				}
				this.replacedBlocks.put(c, data);
			}
		}
	}
	
	@Override
	public void updateEntity()
	{
		if(!worldObj.isRemote && isWorldGen() && opened)
		{
			// The timer drops by one each tick, so with a timer of 100 the chest expires on the
			// 101st tick after opening.
			if(timer > 0) timer--;
			else
			{
				// deleteInventory is set before the blocks are restored so that breakBlock, if it
				// runs for this chest, skips spilling the contents.
				this.deleteInventory = true;
				this.replaceBlocks();
				this.invalidate();
			}
		}
		super.updateEntity();
	}
	
	public void setOpened()
	{
		this.opened = true;
	}
	
	public boolean deleteInventory = false;
	
	public void replaceBlocks()
	{
		System.out.println("Replacing");
		for(BlockData data : this.replacedBlocks.values())
		{
			int x = data.getCoordX(), y = data.getCoordY(), z = data.getCoordZ();
			Block block = data.getTheBlock();
			int meta = data.getMetadata();
			// Flag 2 sends the change to clients without notifying neighbouring blocks.
			worldObj.setBlock(x, y, z, block, meta, 2);
			if(data.getTileEntity() != null)
			{
				worldObj.setTileEntity(x, y, z, data.getTileEntity());
			}
		}
	}
	
	public boolean getIsVolatile()
	{
		return isVolatile;
	}
}

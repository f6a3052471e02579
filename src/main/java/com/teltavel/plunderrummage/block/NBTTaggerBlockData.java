/*
 * Converts BlockData to and from compound tags, storing the coordinates, the block's registry
 * name, the metadata and, when present, the tile entity's own saved tag under "tileEntity". One
 * shared instance is handed to the NBT list helpers.
 */
package com.teltavel.plunderrummage.block;

import com.teltavel.guffcore.utility.NBTTagger;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class NBTTaggerBlockData implements NBTTagger<BlockData>
{
	private static NBTTaggerBlockData instance = new NBTTaggerBlockData();
	
	public static NBTTaggerBlockData getInstance()
	{
		return instance;
	}
	
	@Override
	public BlockData fromNBT(NBTTagCompound nbt)
	{
		int x = nbt.getInteger("xCoord");
		int y = nbt.getInteger("yCoord");
		int z = nbt.getInteger("zCoord");
		String id = nbt.getString("blockID");
		int meta = nbt.getInteger("meta");
		Block block = (Block) GameData.getBlockRegistry().getObject(id);
		// An unknown registry name is restored as air, as toNBT does for a null block.
		if(block == null)
		{
			System.err.println(String.format("%s is not a valid block name! Using air as safety. . .", id));
			block = (Block) GameData.getBlockRegistry().getObject("minecraft:air");
		}
		BlockData data = new BlockData(x, y, z, block, meta);
		if(nbt.hasKey("tileEntity"))
		{
			NBTTagCompound tile = nbt.getCompoundTag("tileEntity");
			// The tile entity is rebuilt from its own saved tag, which carries its type and
			// position as written by writeToNBT.
			TileEntity entity = TileEntity.createAndLoadEntity(tile);
			data.setTileEntity(entity);
		}
		return data;
	}
	
	@Override
	public NBTTagCompound toNBT(BlockData obj)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.setInteger("xCoord", obj.getCoordX());
		nbt.setInteger("yCoord", obj.getCoordY());
		nbt.setInteger("zCoord", obj.getCoordZ());
		Block block = obj.getTheBlock();
		// Air is the default name, so a BlockData with no block is written as air and reads back
		// as air.
		String id = "minecraft:air";
		if(block != null)
		{
			id = GameData.getBlockRegistry().getNameForObject(block);
		}
		else
		{
			System.err.println(String.format("Block does not exist! Using air as safety. . ."));
		}
		nbt.setString("blockID", id);
		nbt.setInteger("meta", obj.getMetadata());
		if(obj.getTileEntity() != null)
		{
			NBTTagCompound tile = new NBTTagCompound();
			obj.getTileEntity().writeToNBT(tile);
			nbt.setTag("tileEntity", tile);
		}
		return nbt;
	}
}

package com.teltavel.plunderrummage.block;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

/**
 * A block as it stood at a position: the block, its metadata and its tile entity, if any.
 */
public class BlockData
{
	private final int coordX, coordY, coordZ;
	private final Block theBlock;
	private final int metadata;
	private TileEntity tileEntity;
	
	public BlockData(int x, int y, int z, Block block, int meta)
	{
		this.coordX = x;
		this.coordY = y;
		this.coordZ = z;
		this.theBlock = block;
		this.metadata = meta;
	}
	
	public int getCoordX()
	{
		return coordX;
	}
	
	public int getCoordY()
	{
		return coordY;
	}
	
	public int getCoordZ()
	{
		return coordZ;
	}
	
	public Block getTheBlock()
	{
		return theBlock;
	}
	
	public int getMetadata()
	{
		return metadata;
	}
	
	public TileEntity getTileEntity()
	{
		return tileEntity;
	}
	
	public void setTileEntity(TileEntity tileEntity)
	{
		this.tileEntity = tileEntity;
	}
}

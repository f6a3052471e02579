/*
 * Defines the treasure chest block, a chest whose behaviour depends on state held in its
 * TileEntityTreasureChest. Opening a world-generated chest marks it opened so its despawn timer
 * starts. Breaking a world-generated chest restores the blocks it displaced, and spills its
 * contents only when it is volatile and not already being deleted. Breaking any other chest moves
 * the player to the chest's stored teleport point, and non-volatile chests drop themselves with
 * their saved state.
 */
package com.teltavel.plunderrummage.block;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTreasureChest extends BlockChest
{
	
	public BlockTreasureChest()
	{
		super(0);
		this.setCreativeTab(CreativeTabs.tabDecorations);
		this.setBlockName("blockTreasureChest");
		this.setBlockTextureName("planks_oak");
		// A very high resistance keeps explosions from removing the chest, while hardness 2.5
		// still lets a player mine it.
		this.setResistance(10000.0F);
		this.setHardness(2.5F);
		this.setStepSound(Block.soundTypeWood);
	}
	
	/**
	 * Volatile chests drop nothing. Otherwise the drop is one chest item whose "inventory" tag
	 * holds the whole tile-entity state, with worldGen forced to false so the saved state no
	 * longer marks a world-generated chest.
	 */
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
		TileEntityTreasureChest chest = (TileEntityTreasureChest) world.getTileEntity(x, y, z);
		if(chest != null && !chest.getIsVolatile())
		{
			ItemStack stack = new ItemStack(this);
			NBTTagCompound nbt = new NBTTagCompound();
			chest.writeToNBT(nbt);
			nbt.setBoolean("worldGen", false);
			NBTTagCompound tag = stack.getTagCompound();
			if(tag == null) tag = new NBTTagCompound();
			tag.setTag("inventory", nbt);
			stack.setTagCompound(tag);
			ret.add(stack);
		}
		return ret;
	}
	
	public void onBlockHarvested(World world, int x, int y, int z, int meta, EntityPlayer player)
	{
		TileEntityTreasureChest chest = (TileEntityTreasureChest) world.getTileEntity(x, y, z);
		if(chest != null && !chest.isWorldGen())
		{
			player.setLocationAndAngles(chest.teleportX, chest.teleportY, chest.teleportZ, player.rotationYaw, player.rotationPitch);
		}
	}
	
	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		TileEntityTreasureChest chest = (TileEntityTreasureChest) world.getTileEntity(x, y, z);
		if(chest != null && !chest.isWorldGen())
		{
			player.setLocationAndAngles(chest.teleportX, chest.teleportY, chest.teleportZ, player.rotationYaw, player.rotationPitch);
		}
		return super.removedByPlayer(world, player, x, y, z, willHarvest);
	}
	
	@Override
	public void breakBlock(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntityTreasureChest chest = (TileEntityTreasureChest) world.getTileEntity(x, y, z);
		if(chest != null && chest.isWorldGen())
		{
			// The parent's breakBlock, which for a chest spills its items, runs only for volatile
			// chests that the timer is not deleting; in every other case the contents vanish with
			// the block.
			if(chest.getIsVolatile() && !chest.deleteInventory)
			{
				super.breakBlock(world, x, y, z, block, meta);
			}
			chest.replaceBlocks();
		}
	}
	
	@Override
	public int colorMultiplier(IBlockAccess blockAccess, int x, int y, int z)
	{
		return 0;
	}
	
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntityTreasureChest chest = (TileEntityTreasureChest) world.getTileEntity(x, y, z);
		// Marking the chest opened starts the countdown in updateEntity; the chest GUI still opens
		// through the parent.
		if(chest != null && chest.isWorldGen()) chest.setOpened();
		return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
	}
	
	@Override
	public TileEntity createNewTileEntity(World world, int meta)
	{
		return new TileEntityTreasureChest();
	}
}

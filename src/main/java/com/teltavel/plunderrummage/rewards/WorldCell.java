/*
 * Gives structure scripts a local coordinate frame anchored at one world position. The constructor
 * picks a random quarter-turn rotation and a sign factor for each axis. Every read and write maps
 * local (x, z) through getTransformed, while y is simply added to coordY, and every block written
 * is also reported to the chest through setBlockData. The chest itself is placed by placeTreasure,
 * and only on its first call.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.scripting.WorldWrapper;
import com.teltavel.guffcore.utility.NumberUtils;
import com.teltavel.guffcore.utility.WorldGenHelper;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderBlocks;

import cpw.mods.fml.common.registry.GameData;

import java.awt.Point;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldCell {
	private World theWorld;
	private int coordX;
	private int coordY;
	private int coordZ;
	private WorldWrapper worldWrapper;
	private int phi;
	private int reflectX;
	private int reflectZ;
	public boolean treasurePlaced = false;
	private TileEntityTreasureChest theReward;
	private WorldGenHelper helper;
	public WorldCell(World world, int x, int y, int z, TileEntityTreasureChest chest){
		this.theWorld = world;
		this.coordX = x;
		this.coordY = y;
		this.coordZ = z;
		this.worldWrapper = new WorldWrapper(world);
		// phi is 0, 90, 180 or 270 degrees.
		phi = world.rand.nextInt(4)*90;
		reflectX = NumberUtils.randomNextSign(world.rand);
		reflectZ = NumberUtils.randomNextSign(world.rand);
		this.theReward = chest;
		helper = new WorldGenHelperPlunder(world, x, y, z, phi, reflectX, reflectZ, chest);
		System.out.println(String.format("%d, %d, %d", phi, reflectX, reflectZ));
	}
	/**
	 * Rotates the local offset by phi through polar coordinates, rounds each axis, then applies
	 * that axis's sign factor. For (1, 0) with phi 90, the angle becomes 90 degrees, which gives
	 * (0, 1) before reflectZ is applied.
	 */
	private Point getTransformed(int x, int z){
		double rad = Math.sqrt(Math.pow(x, 2) + Math.pow(z, 2));
		double theta = Math.toDegrees(Math.atan2(z, x));
		double radians = Math.toRadians(theta+phi);
		int offsetX = (int) Math.round(rad*Math.cos(radians))*reflectX;
		int offsetZ = (int) Math.round(rad*Math.sin(radians))*reflectZ;
		return new Point(offsetX, offsetZ);
	}
	public WorldGenHelper getHelper(){
		return helper;
	}
	public String getBlockId(int x, int y, int z){
		Point point = getTransformed(x, z);
		Block block = theWorld.getBlock(coordX + point.x, coordY + y, coordZ + point.y);
		return GameData.getBlockRegistry().getNameForObject(block);
	}
	public int getBlockMetadata(int x, int y, int z){
		Point point = getTransformed(x, z);
		return theWorld.getBlockMetadata(coordX + point.x, coordY + y, coordZ + point.y);
	}
	public int getTopBlock(int x, int z){
		Point point = getTransformed(x, z);
		// Returned relative to coordY, so scripts can compare it with their local y.
		return theWorld.getTopSolidOrLiquidBlock(coordX + point.x, coordZ + point.y) - coordY;
	}
	public void setBlock(int x, int y, int z, String id, int meta){
		Point point = getTransformed(x, z);
		theReward.setBlockData(coordX + point.x, coordY + y, coordZ + point.y);
		Block block = (Block) GameData.getBlockRegistry().getObject(id);
		// Flag 2 sends the change to clients without notifying neighbouring blocks.
		theWorld.setBlock(coordX + point.x, coordY + y, coordZ + point.y, block, meta, 2);
	}
	public WorldWrapper getWorldWrapper(){
		return worldWrapper;
	}
	/**
	 * Writes only when both the registry name and the metadata match.
	 */
	public void replace(int x, int y, int z, String old, int oldMeta, String id, int meta){
		if(getBlockId(x, y, z).equals(old) && getBlockMetadata(x, y, z) == oldMeta){
			setBlock(x, y, z, id, meta);
		}
	}
	public void setBlock(int x, int y, int z, String id){
		setBlock(x, y, z, id, 0);
	}
	/**
	 * Only the first call places anything. The tile entity is set after the block, so the chest
	 * block ends up holding this reward.
	 */
	public void placeTreasure(int x, int y, int z){
		if(!treasurePlaced) {
			Point point = getTransformed(x, z);
			theReward.setBlockData(coordX + point.x, coordY + y, coordZ + point.y);
			theWorld.setBlock(coordX + point.x, coordY + y, coordZ + point.y, PlunderBlocks.blockTreasureChest);
			theWorld.setTileEntity(coordX + point.x, coordY + y, coordZ + point.y, theReward);
			treasurePlaced = true;
		}
	}
	public int getX(){
		return coordX;
	}
	public int getY(){
		return coordY;
	}
	public int getZ(){
		return coordZ;
	}
}

package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Stand-in for the game's living entity: world, dimension, position, rotation and the custom
 * data compound mods keep on it.
 */
public class EntityLivingBase
{
	public World worldObj;
	public int dimension;
	public double posX, posY, posZ;
	public float rotationYaw, rotationPitch;
	private final NBTTagCompound customEntityData = new NBTTagCompound();

	public EntityLivingBase(World world)
	{
		this.worldObj = world;
	}

	public NBTTagCompound getEntityData()
	{
		return customEntityData;
	}

	public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
	{
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.rotationYaw = yaw;
		this.rotationPitch = pitch;
	}
}

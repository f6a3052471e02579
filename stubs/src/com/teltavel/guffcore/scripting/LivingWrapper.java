package com.teltavel.guffcore.scripting;

import net.minecraft.entity.EntityLivingBase;

/**
 * Replacement for the core library's script view of a living entity.
 */
public class LivingWrapper
{
	public final EntityLivingBase theEntity;

	public LivingWrapper(EntityLivingBase entity)
	{
		this.theEntity = entity;
	}

	public double getX()
	{
		return theEntity.posX;
	}

	public double getY()
	{
		return theEntity.posY;
	}

	public double getZ()
	{
		return theEntity.posZ;
	}
}

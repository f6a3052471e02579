package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Stand-in for the server's connection to one player.
 */
public class NetHandlerPlayServer
{
	public final EntityPlayer playerEntity;

	public NetHandlerPlayServer(EntityPlayer player)
	{
		this.playerEntity = player;
	}
}

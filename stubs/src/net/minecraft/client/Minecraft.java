package net.minecraft.client;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Stand-in for the game client: its data folder and the local player.
 */
public class Minecraft
{
	private static final Minecraft theMinecraft = new Minecraft();
	public File mcDataDir = new File(".");
	public EntityPlayer thePlayer;

	public static Minecraft getMinecraft()
	{
		return theMinecraft;
	}
}

package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Stand-in for the game's player: chat lines sent to the player are printed and kept.
 */
public class EntityPlayer extends EntityLivingBase
{
	public final List<String> chatLines = new ArrayList<String>();

	public EntityPlayer(World world)
	{
		super(world);
	}

	public void addChatMessage(ChatComponentText message)
	{
		chatLines.add(message.getUnformattedText());
		System.out.println("[Chat] " + message.getUnformattedText());
	}
}

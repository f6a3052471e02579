package net.minecraft.util;

/**
 * Stand-in for the game's plain chat line.
 */
public class ChatComponentText
{
	private final String text;

	public ChatComponentText(String text)
	{
		this.text = text;
	}

	public String getUnformattedText()
	{
		return text;
	}
}

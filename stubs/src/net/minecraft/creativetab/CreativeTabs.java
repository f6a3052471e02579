package net.minecraft.creativetab;

/**
 * Stand-in for the game's creative inventory tabs.
 */
public class CreativeTabs
{
	public static final CreativeTabs tabMaterials = new CreativeTabs();
	public static final CreativeTabs tabDecorations = new CreativeTabs();
}

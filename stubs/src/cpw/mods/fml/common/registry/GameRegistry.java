package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * Stand-in for the loader's registration calls: a mod's blocks and items are named
 * "&lt;mod id&gt;:&lt;name&gt;", the mod id being the one the loader is loading.
 */
public class GameRegistry
{
	public static String activeModId = "minecraft";

	/**
	 * Registers the block and its item under the same name and id.
	 */
	public static Block registerBlock(Block block, String name)
	{
		GameData.register(GameData.getBlockRegistry().nextId(), activeModId + ":" + name, block);
		return block;
	}

	public static Item registerItem(Item item, String name)
	{
		GameData.register(item, activeModId + ":" + name);
		return item;
	}
}

package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.item.Item;

/**
 * Stand-in for the loader's block and item registries, holding a few vanilla entries under their
 * names and ids. A block's item has the block's name and id.
 */
public class GameData
{
	private static final FMLControlledNamespacedRegistry<Block> blocks = new FMLControlledNamespacedRegistry<Block>();
	private static final FMLControlledNamespacedRegistry<Item> items = new FMLControlledNamespacedRegistry<Item>();

	static
	{
		Object[] vanillaBlocks = { 0, "air", 1, "stone", 2, "grass", 3, "dirt", 5, "planks", 54, "chest" };
		for(int i = 0; i < vanillaBlocks.length; i += 2)
		{
			String name = (String) vanillaBlocks[i + 1];
			register((Integer) vanillaBlocks[i], "minecraft:" + name, name.equals("chest") ? new BlockChest(0) : new Block());
		}
		Object[] vanillaItems = { 260, "apple", 64, 264, "diamond", 64, 265, "iron_ingot", 64, 266, "gold_ingot", 64, 276, "diamond_sword", 1, 297, "bread", 64, 387, "written_book", 1 };
		for(int i = 0; i < vanillaItems.length; i += 3)
		{
			items.add((Integer) vanillaItems[i], "minecraft:" + vanillaItems[i + 1], new Item().setMaxStackSize((Integer) vanillaItems[i + 2]));
		}
	}

	static void register(int id, String name, Block block)
	{
		blocks.add(id, name, block);
		// The block's item is a plain Item with no link to the block, unlike FML, where a
		// registered block gets an ItemBlock.
		items.add(id, name, new Item());
	}

	static void register(Item item, String name)
	{
		items.add(items.nextId(), name, item);
	}

	public static FMLControlledNamespacedRegistry<Block> getBlockRegistry()
	{
		return blocks;
	}

	public static FMLControlledNamespacedRegistry<Item> getItemRegistry()
	{
		return items;
	}
}

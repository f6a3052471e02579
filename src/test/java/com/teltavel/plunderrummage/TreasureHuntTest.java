/*
 * Runs the treasure hunt end to end in the game loaded by TestGame. It covers startup dumps and
 * config, reward tables and their JSON form, creating, describing and using maps, and filling
 * chests with luck and modifiers. It also covers spawner structures with their despawn timer, and
 * breaking, saving and loading chests. The helpers build an Easy map of a chosen stage count and
 * Plain type at the origin, read integers from a map's mapInfo tag, and look items up by registry
 * name. Every test shares the loaded mod and its static state.
 */
package com.teltavel.plunderrummage;

import static org.junit.Assert.*;

import com.google.common.collect.Sets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltavel.guffcore.scripting.LivingWrapper;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderBlocks;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.rewards.JsonHandlerReward;
import com.teltavel.plunderrummage.rewards.Reward;
import com.teltavel.plunderrummage.rewards.RewardManager;
import com.teltavel.plunderrummage.rewards.WeightedRandomTreasure;
import com.teltavel.plunderrummage.rewards.WorldCell;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

public class TreasureHuntTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		TestGame.load();
	}

	private static String read(String path) throws Exception
	{
		return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8);
	}

	private static ItemStack easyMap(int stages)
	{
		ItemStack map = new ItemStack(PlunderItems.itemTreasureMap);
		// The arguments are origin x, y, z, the difficulty name, the stage count and the map type,
		// as the tooltip test's expected lines show.
		ItemTreasureMap.setAttributes(map, 0, 64, 0, "Easy", stages, "Plain");
		return map;
	}

	private static int mapInt(ItemStack map, String key)
	{
		// Reads an integer from the map's mapInfo compound; the keys used below cover the origin,
		// search point, actual chest position and stage count.
		return TaggingUtility.getInt(map, "mapInfo", key);
	}

	/**
	 * Looks an item up in the game's item registry by its name; every use here passes a bare name
	 * without a mod prefix.
	 */
	private static Item item(String name)
	{
		return (Item) GameData.getItemRegistry().getObject(name);
	}

	@Test
	public void startLoadsFoldersConfigDumpsTablesAndScripts() throws Exception
	{
		// Startup is expected to write name dumps of items, blocks and biomes and a JSON table per
		// difficulty; each check looks only for one known entry.
		assertTrue(read("Plunder Rummage/ItemNameDump.txt").contains("PlunderRummage:itemTreasureMap"));
		assertTrue(read("Plunder Rummage/BlockNameDump.txt").contains("PlunderRummage:blockTreasureChest"));
		assertTrue(read("Plunder Rummage/BiomeNameDump.txt").contains("Desert"));
		assertTrue(new File("Plunder Rummage/Table/Easy.json").exists());
		Set<String> names = new HashSet<String>();
		for(WeightedRandomTreasure t : ChestLogic.getRewardList("Easy")) names.add(((Reward) t.theObject).name);
		assertEquals(Sets.newHashSet("Diamonds", "Gold", "Iron", "Bread", "Old Blade"), names);
		// Chest Timer 5 is clamped to its minimum and written back.
		assertEquals(100, PlunderRummage.plunderDespawn);
		assertTrue(read("config/PlunderRummage.cfg").contains("Chest Timer=100"));
		assertTrue(PlunderRummage.plunderLuck);
		// Broken.js fails to load and is skipped.
		assertEquals(Arrays.asList("Easy", "Hard"), new ArrayList<String>(MasterManagerPlunderRummage.instance.managerDifficulty.scripts.keySet()));
	}

	@Test
	public void legacyTableIsConvertedAndBadLinesSkipped() throws Exception
	{
		// The second line, with id x and no max, is expected to be dropped while the first loads.
		TestGame.write("Plunder Rummage/Table/Old.Legacy.txt", "Gems,id:264&0,min:1,max:3,weight:5,luck:0.5\nBad,id:x,min:1\n");
		// Reloading converts the text table it finds: here Old.Legacy.txt gives the list Legacy,
		// and the old file is renamed to .deprecated beside a new .json file.
		RewardManager.getInstance().load();
		assertEquals(1, ChestLogic.getRewardList("Legacy").size());
		assertFalse(new File("Plunder Rummage/Table/Old.Legacy.txt").exists());
		assertTrue(new File("Plunder Rummage/Table/Old.Legacy.deprecated").exists());
		String json = read("Plunder Rummage/Table/Old.Legacy.json");
		JsonObject gems = JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject();
		// The legacy numeric id is expected to be written out as a registry name.
		assertEquals("minecraft:diamond", gems.get("id").getAsString());
		assertEquals(0.5, gems.get("luck").getAsDouble(), 0);
	}

	@Test
	public void rewardWithTagSurvivesJson()
	{
		JsonObject json = JsonParser.parseString("{\"name\":\"Blade\",\"id\":\"minecraft:diamond_sword\",\"min\":1,\"max\":2,\"weight\":1.5,\"luck\":0.5,"
				+ "\"tag\":{\"display\":{\"Name\":\"Old Blade\"},\"ench\":[{\"id\":16,\"lvl\":3}]}}").getAsJsonObject();
		JsonHandlerReward handler = new JsonHandlerReward();
		// Turning the JSON into a reward and back must give an equal object, tag included.
		assertEquals(json, handler.toJson(handler.fromJson(json)));
		// Negative luck must round-trip unchanged as well.
		json.addProperty("luck", -0.5);
		assertEquals(json, handler.toJson(handler.fromJson(json)));
		// Given the word stack instead of a number, luck is expected to be 1 for the unstackable
		// sword, the value RewardHelper.calculateLuck gives for a max stack size of 1.
		json.addProperty("luck", "stack");
		assertEquals(1f, handler.fromJson(json).luck, 0);
	}

	@Test
	public void creativeListHoldsOneMapPerDifficultyAndTypeWithinStageRange()
	{
		Set<Integer> easyStages = new HashSet<Integer>();
		// Repeating the creative list lets the random stage counts cover Easy's script bounds of 2
		// to 4, while Hard's bounds are both 1.
		for(int i = 0; i < 60; i++)
		{
			List<ItemStack> list = new ArrayList<ItemStack>();
			PlunderItems.itemTreasureMap.getSubItems(PlunderItems.itemTreasureMap, null, list);
			// Two loaded difficulties times two map types gives four maps, because the Broken
			// difficulty never loaded.
			assertEquals(4, list.size());
			for(ItemStack map : list)
			{
				String difficulty = TaggingUtility.getString(map, "mapInfo", "difficulty");
				if(difficulty.equals("Easy")) easyStages.add(mapInt(map, "stages"));
				else assertEquals(1, mapInt(map, "stages"));
			}
		}
		assertEquals(Sets.newHashSet(2, 3, 4), easyStages);
	}

	@Test
	public void tooltipShowsDifficultyStagesOriginAndTips()
	{
		List<String> lines = new ArrayList<String>();
		PlunderItems.itemTreasureMap.addInformation(easyMap(3), null, lines, false);
		// The expected order is difficulty, stages and origin, then the difficulty script's tips
		// before the map type's tips.
		assertEquals(Arrays.asList("Difficulty: Easy", "Stages: 3", "Origin: (0, 64, 0)", "Easy tip", "Plain tip"), lines);
	}

	@Test
	public void usingMapHidesChestThenShowsLineOnClientAndNothingElsewhere()
	{
		World world = new World(BiomeGenBase.ocean, false);
		EntityPlayer player = new EntityPlayer(world);
		ItemStack map = easyMap(2);
		// plunderCheat is switched on only around this call and switched off in finally, so other
		// tests see it off.
		PlunderRummage.plunderCheat = true;
		try
		{
			PlunderItems.itemTreasureMap.onItemRightClick(map, world, player);
		}
		finally
		{
			PlunderRummage.plunderCheat = false;
		}
		int x = mapInt(map, "xActual"), y = mapInt(map, "yActual"), z = mapInt(map, "zActual");
		// This is the search point's distance from the map origin at (0, 64, 0); the check allows
		// 8 to 20 around Easy's script bounds of 10 to 20.
		double search = Math.hypot(mapInt(map, "xSearch"), mapInt(map, "zSearch"));
		assertTrue(search + " from the origin", search >= 8 && search <= 20);
		// Range 1..3; truncating the position to whole blocks may add up to one block on each axis.
		assertTrue(Math.hypot(x - mapInt(map, "xSearch"), z - mapInt(map, "zSearch")) < 4.5);
		// The chest is expected at height 64, the height of the map's origin.
		assertEquals(64, y);
		assertSame(PlunderBlocks.blockTreasureChest, world.getBlock(x, y, z));
		assertTrue(world.getTileEntity(x, y, z) instanceof TileEntityTreasureChest);
		// On the server, the player is told the exact position and the biome name.
		assertEquals(String.format("More accurately, the chest is located at (%d, %d, %d) in what looks to be an Ocean", x, y, z), player.chatLines.get(0));

		// A client world is expected to give the map type's activate line instead of a new chest,
		// and dimension -1 a fixed refusal line; neither call moves the chest already recorded on
		// the map.
		World client = new World(BiomeGenBase.ocean, true);
		EntityPlayer clientPlayer = new EntityPlayer(client);
		PlunderItems.itemTreasureMap.onItemRightClick(map, client, clientPlayer);
		clientPlayer.dimension = -1;
		PlunderItems.itemTreasureMap.onItemRightClick(map, client, clientPlayer);
		assertEquals(Arrays.asList("Plain line", "Why would anyone hide treasure here...?"), clientPlayer.chatLines);
		assertEquals(x, mapInt(map, "xActual"));
	}

	@Test
	public void chestHoldsNextMapAndModifiedTableRewards()
	{
		EntityPlayer player = new EntityPlayer(new World(BiomeGenBase.plains, false));
		// getReward fills a chest for the used map, and the position passed in becomes the next
		// map's origin.
		TileEntityTreasureChest chest = ChestLogic.getReward(easyMap(3), 5, 64, 7, player);
		ItemStack next = chest.getStackInSlot(0);
		// Slot 0 holds the next map, with one stage fewer than the map that was used, so 3 becomes
		// 2.
		assertEquals(2, mapInt(next, "stages"));
		assertEquals(Arrays.asList(5, 64, 7), Arrays.asList(mapInt(next, "xCoord"), mapInt(next, "yCoord"), mapInt(next, "zCoord")));
		int rewards = 0;
		for(int i = 1; i < chest.getSizeInventory(); i++)
		{
			ItemStack stack = chest.getStackInSlot(i);
			if(stack == null) continue;
			rewards++;
			Reward reward = null;
			// Finds the stack's table reward by item so its min and max can bound the stack size.
			for(WeightedRandomTreasure t : ChestLogic.getRewardList("Easy"))
			{
				if(((Reward) t.theObject).treasure.getItem() == stack.getItem()) reward = (Reward) t.theObject;
			}
			// The diamond modifier sets 7, then the global one adds 1 to every reward.
			if(stack.getItem() == item("diamond")) assertEquals(8, stack.stackSize);
			else assertTrue(stack + " within " + reward.minChance + ".." + reward.maxChance, stack.stackSize > reward.minChance && stack.stackSize <= reward.maxChance + 1);
		}
		// Five rewards is the count that Easy.js passes to generateChestContents.
		assertEquals(5, rewards);
		// A one-stage map is the last one, so its chest must not hold another treasure map.
		TileEntityTreasureChest last = ChestLogic.getReward(easyMap(1), 0, 64, 0, player);
		for(int i = 0; i < last.getSizeInventory(); i++) assertNotSame(PlunderItems.itemTreasureMap, last.getStackInSlot(i) == null ? null : last.getStackInSlot(i).getItem());
	}

	@Test
	public void luckRaisesWeightsAccruesForPlacedRewardsAndStaysAtLeastZero()
	{
		EntityPlayer player = new EntityPlayer(new World(BiomeGenBase.plains, false));
		// PlunderLuck lives in the player's entity data; a value of 10 is expected to add 10 to
		// every weight in the player's list.
		player.getEntityData().setFloat("PlunderLuck", 10);
		List<WeightedRandomTreasure> stored = ChestLogic.getRewardList("Easy");
		List<WeightedRandomTreasure> boosted = ChestLogic.getRewardList("Easy", player);
		// The lists are compared by index, so the boosted list keeps the stored order, and the
		// stored weights stay unboosted.
		for(int i = 0; i < stored.size(); i++) assertEquals(stored.get(i).itemWeight + 10, boosted.get(i).itemWeight, 0.001);

		player.getEntityData().setFloat("PlunderLuck", 0.5f);
		TileEntityTreasureChest chest = new TileEntityTreasureChest();
		// The apple's WeightedRandomTreasure weight is 0 and the bread's is 1.
		List<WeightedRandomTreasure> list = Arrays.asList(
				new WeightedRandomTreasure(0, new Reward(new ItemStack(item("apple")), 1, 1, 5, 0, "Never")),
				new WeightedRandomTreasure(1, new Reward(new ItemStack(item("bread")), 1, 1, -2, 1, "Stale")));
		ChestLogic.generateChestContents(new Random(), chest, list, 3, "Easy", player);
		int placed = 0;
		for(int i = 0; i < chest.getSizeInventory(); i++)
		{
			if(chest.getStackInSlot(i) == null) continue;
			assertSame("a weight 0 reward is never picked", item("bread"), chest.getStackInSlot(i).getItem());
			placed++;
		}
		// Asking for 3 placed three stacks, all from the only entry with a weight above zero.
		assertEquals(3, placed);
		// PlunderLuck started at 0.5 and is expected to end at exactly 0 after the breads are
		// placed, not below.
		assertEquals(0, player.getEntityData().getFloat("PlunderLuck"), 0);

		// A full chest takes nothing, and no luck accrues.
		for(int i = 0; i < chest.getSizeInventory(); i++) chest.setInventorySlotContents(i, new ItemStack(item("apple")));
		List<WeightedRandomTreasure> lucky = Arrays.asList(new WeightedRandomTreasure(1, new Reward(new ItemStack(item("diamond")), 1, 1, 3, 1, "Gem")));
		ChestLogic.generateChestContents(new Random(), chest, lucky, 2, "Easy", player);
		for(int i = 0; i < chest.getSizeInventory(); i++) assertSame(item("apple"), chest.getStackInSlot(i).getItem());
		assertEquals(0, player.getEntityData().getFloat("PlunderLuck"), 0);
	}

	@Test
	public void spawnerBuildsRotatedRuinThatDespawnsAfterTimer()
	{
		World world = new World(BiomeGenBase.desert, false);
		// flat is an untouched world of the same biome, used as the reference for ground that
		// nothing built on.
		World flat = new World(BiomeGenBase.desert, false);
		EntityPlayer player = new EntityPlayer(world);
		ItemStack map = easyMap(1);
		// Ruin is the only spawner and accepts only the Desert biome, so using the map here builds
		// the ruin around the chest.
		PlunderItems.itemTreasureMap.onItemRightClick(map, world, player);
		int x = mapInt(map, "xActual"), y = mapInt(map, "yActual"), z = mapInt(map, "zActual");
		// The map's actual position is the cell origin, where Ruin set stone; its placeTreasure
		// put the chest on the top block above it.
		assertEquals("minecraft:stone", GameData.getBlockRegistry().getNameForObject(world.getBlock(x, y, z)));
		assertSame(PlunderBlocks.blockTreasureChest, world.getBlock(x, y + 1, z));
		// The structure's rotation is not known in advance, so each of the four horizontal
		// directions is tried.
		int[][] sides = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		int[] planks = null, stone = null;
		for(int[] d : sides)
		{
			// Ruin set planks one block out along its x axis, at the origin's level.
			if(world.getBlock(x + d[0], y, z + d[1]) == GameData.getBlockRegistry().getObject("planks")) planks = d;
			// Stone is looked for two blocks out, one level down, where Ruin replaced grass; the
			// replace three blocks out looks for dirt, and the next check expects it to change
			// nothing.
			if(world.getBlock(x + 2 * d[0], y - 1, z + 2 * d[1]) == GameData.getBlockRegistry().getObject("stone")) stone = d;
			assertSame(flat.getBlock(0, 63, 0), world.getBlock(x + 3 * d[0], y - 1, z + 3 * d[1]));
			// The second placeTreasure, at (3, 0, 3), is ignored.
			assertNotSame(PlunderBlocks.blockTreasureChest, world.getBlock(x + 3 * (d[0] + d[1]), y, z + 3 * (d[0] == 0 ? 1 : -1)));
		}
		// Planks lie along Ruin's x axis and stone along its z axis, so after any rotation their
		// direction vectors must have a zero dot product.
		assertEquals("planks and stone on perpendicular axes", 0, planks[0] * stone[0] + planks[1] * stone[1]);

		Block chest = world.getBlock(x, y + 1, z);
		// After activation the chest must survive 100 ticks, the clamped Chest Timer, and on the
		// next tick the whole ruin is removed.
		assertTrue(chest.onBlockActivated(world, x, y + 1, z, player, 0, 0, 0, 0));
		for(int i = 0; i < 100; i++) world.tick();
		assertSame(chest, world.getBlock(x, y + 1, z));
		world.tick();
		// Every block in a 5 by 3 by 5 box around the origin must again match the flat world, so
		// the replaced blocks were restored and not just the chest removed.
		for(int dy = -1; dy <= 1; dy++)
		{
			for(int dx = -2; dx <= 2; dx++)
			{
				for(int dz = -2; dz <= 2; dz++) assertSame(flat.getBlock(x + dx, y + dy, z + dz), world.getBlock(x + dx, y + dy, z + dz));
			}
		}
	}

	/**
	 * Builds a chest of the wanted volatility at (0, 64, 0) with one replaced block beside it and
	 * an apple in slot 3, for the breaking and saving tests.
	 */
	private static TileEntityTreasureChest placeChest(World world, boolean isVolatile)
	{
		TileEntityTreasureChest chest;
		// A new chest's volatility is random, so chests are made until one matches; the first
		// three arguments become the teleport spot, as the save test checks.
		do chest = TileEntityTreasureChest.getNewTreasureChest(7, 70, 7, 0xFFFFFF, world);
		while(chest.getIsVolatile() != isVolatile);
		// The cell records what it replaces: stone at (1, 64, 0) and the chest at the origin, both
		// over air in this test world.
		WorldCell cell = new WorldCell(world, 0, 64, 0, chest);
		cell.setBlock(1, 0, 0, "minecraft:stone");
		cell.placeTreasure(0, 0, 0);
		chest.setInventorySlotContents(3, new ItemStack(item("apple")));
		return chest;
	}

	/**
	 * What the game does when a player harvests a block.
	 */
	private static List<ItemStack> breakAsPlayer(World world, EntityPlayer player, int x, int y, int z)
	{
		Block block = world.getBlock(x, y, z);
		// The harvest hook runs while the block and its tile entity are still in place, removal
		// follows, and drops are asked for last.
		block.onBlockHarvested(world, x, y, z, 0, player);
		block.removedByPlayer(world, player, x, y, z, true);
		return block.getDrops(world, x, y, z, 0, 0);
	}

	@Test
	public void breakingRestoresBlocksAndDropsByVolatility()
	{
		World world = new World(BiomeGenBase.plains, false);
		EntityPlayer player = new EntityPlayer(world);
		placeChest(world, true);
		// A volatile chest gives no block drop, exactly one item lands in the world, the 3 by 3
		// layer is restored to air, and the player stays put.
		assertTrue(breakAsPlayer(world, player, 0, 64, 0).isEmpty());
		assertEquals(1, world.droppedItems.size());
		for(int x = -1; x <= 1; x++) for(int z = -1; z <= 1; z++) assertSame(GameData.getBlockRegistry().getObject("air"), world.getBlock(x, 64, z));
		assertEquals(0, player.posX, 0);

		world = new World(BiomeGenBase.plains, false);
		placeChest(world, false);
		// A non-volatile chest drops itself as an item whose tag carries its saved inventory, with
		// worldGen false, and nothing lands in the world.
		List<ItemStack> drops = breakAsPlayer(world, player, 0, 64, 0);
		assertTrue(world.droppedItems.isEmpty());
		NBTTagCompound inventory = drops.get(0).getTagCompound().getCompoundTag("inventory");
		assertFalse(inventory.getBoolean("worldGen"));
		assertEquals("minecraft:apple", inventory.getTagList("Items", 10).getCompoundTagAt(0).getString("id"));

		// A chest that is not world-generated sends the breaking player to its teleport spot.
		TileEntityTreasureChest placed = new TileEntityTreasureChest();
		placed.teleportX = 30;
		world.setBlock(0, 70, 0, PlunderBlocks.blockTreasureChest);
		world.setTileEntity(0, 70, 0, placed);
		breakAsPlayer(world, player, 0, 70, 0);
		assertEquals(30, player.posX, 0);
		// So does one loaded from a dropped chest's inventory.
		world.setBlock(0, 70, 0, PlunderBlocks.blockTreasureChest);
		world.setTileEntity(0, 70, 0, TileEntity.createAndLoadEntity(inventory));
		breakAsPlayer(world, player, 0, 70, 0);
		// The chest loaded from the dropped inventory kept the teleport x of 7 that placeChest
		// gave it.
		assertEquals(7, player.posX, 0);
	}

	@Test
	public void chestSavedAndLoadedKeepsReplacedBlocksAndInventory()
	{
		World world = new World(BiomeGenBase.plains, false);
		TileEntityTreasureChest chest = placeChest(world, true);
		NBTTagCompound nbt = new NBTTagCompound();
		chest.writeToNBT(nbt);
		// A replaced block whose name no longer resolves is restored as air.
		nbt.getTagList("replacedBlocks", 10).getCompoundTagAt(0).setString("blockID", "gone:block");
		// createAndLoadEntity picks the class from the saved data, so the cast also checks that
		// the chest type survives the round trip.
		TileEntityTreasureChest loaded = (TileEntityTreasureChest) TileEntity.createAndLoadEntity(nbt);
		assertSame(item("apple"), loaded.getStackInSlot(3).getItem());
		assertEquals(Arrays.asList(7, 70, 7), Arrays.asList(loaded.teleportX, loaded.teleportY, loaded.teleportZ));
		world.setTileEntity(0, 64, 0, loaded);
		// Restoring from the loaded chest must leave the whole 3 by 3 layer as air, the original
		// ground of this world.
		loaded.replaceBlocks();
		for(int x = -1; x <= 1; x++) for(int z = -1; z <= 1; z++) assertSame(GameData.getBlockRegistry().getObject("air"), world.getBlock(x, 64, z));
	}

	@Test
	public void randomMapStartsAtEntityWithUsableType()
	{
		World world = new World(BiomeGenBase.plains, false);
		EntityPlayer player = new EntityPlayer(world);
		// The stored origin is expected to be 10, 70, -5, so an x of 10.5 becomes 10.
		player.setLocationAndAngles(10.5, 70, -5, 0, 0);
		// Twenty draws give both difficulties a chance; an Easy map may only be Plain, because
		// Cave accepts only Hard.
		for(int i = 0; i < 20; i++)
		{
			ItemStack map = ItemTreasureMap.generateRandomMap(new LivingWrapper(player));
			assertEquals(Arrays.asList(10, 70, -5), Arrays.asList(mapInt(map, "xCoord"), mapInt(map, "yCoord"), mapInt(map, "zCoord")));
			if(TaggingUtility.getString(map, "mapInfo", "difficulty").equals("Easy")) assertEquals("Plain", TaggingUtility.getString(map, "mapInfo", "mapType"));
		}
	}
}

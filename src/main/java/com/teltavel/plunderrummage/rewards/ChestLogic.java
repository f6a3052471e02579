/*
 * Builds and places treasure chests for treasure maps, and keeps the reward tables the chests draw
 * from, one per difficulty. generateSearchRegion runs once per map stack: it stores a search point
 * on the stack's "mapInfo" tag and then calls generateChest. generateChest scatters the real chest
 * position around that point, fills a chest through getReward and hands it to spawnChest. Reward
 * tables live in the static rewardLists map, which addReward fills and getRewardList reads. A
 * player's stored "PlunderLuck" value raises every weight in a player-specific view of a table,
 * and it changes as rewards are placed.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.NumberUtils;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptModifier;
import com.teltavel.plunderrummage.scripts.PlunderScriptSpawner;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class ChestLogic {
	/**
	 * Returns the live map, not a copy, so callers see every table and can change it.
	 */
	public static HashMap<String, List<WeightedRandomTreasure>> getAll(){
		return rewardLists;
	}
	private static HashMap<String, List<WeightedRandomTreasure>> rewardLists = new HashMap<String, List<WeightedRandomTreasure>>();
	/**
	 * Creates and registers an empty list the first time a difficulty is asked for, so the result
	 * is never null and addReward can append to it directly.
	 */
	public static List<WeightedRandomTreasure> getRewardList(String difficulty){
		List<WeightedRandomTreasure> rewards = rewardLists.get(difficulty);
		if(rewards == null){
			rewards = new ArrayList<WeightedRandomTreasure>();
			rewardLists.put(difficulty, rewards);
		}
		return rewards;
	}
	/**
	 * Returns the shared table itself when plunderLuck is off. Otherwise it builds new entries
	 * whose weight is the base weight plus the player's luck, e.g. weight 5 with luck 2.5 gives
	 * 7.5. Adding the same amount to every weight moves the odds toward the lighter entries.
	 */
	public static List<WeightedRandomTreasure> getRewardList(String difficulty, EntityPlayer player){
		List<WeightedRandomTreasure> rewards = getRewardList(difficulty);
		if(!PlunderRummage.plunderLuck) return rewards;
		float luck = player.getEntityData().getFloat("PlunderLuck");
		List<WeightedRandomTreasure> ret = new ArrayList<WeightedRandomTreasure>();
		for(WeightedRandomTreasure entry : rewards){
			Reward old = (Reward) entry.theObject;
			// Only the weight changes; the new Reward refers to the same treasure stack as the
			// table entry.
			Reward newReward = new Reward(old.treasure, old.minChance, old.maxChance, old.luck, old.weight+luck, old.name);
			WeightedRandomTreasure treasure = new WeightedRandomTreasure(newReward.weight, newReward);
			ret.add(treasure);
		}
		return ret;
	}
	public static void addReward(Reward reward, String difficulty){
		getRewardList(difficulty).add(new WeightedRandomTreasure(reward.weight, reward));
	}
	public static TileEntityTreasureChest getReward(ItemStack stack, int x, int y, int z, EntityPlayer player){
		TileEntityTreasureChest reward = TileEntityTreasureChest.getNewTreasureChest(x, y, z, 0xFFFFFF, player.worldObj);
		String difficulty = TaggingUtility.getString(stack, "mapInfo", "difficulty");
		PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficulty);
		int stages = TaggingUtility.getInt(stack, "mapInfo", "stages");
		// A map with more than one stage leaves a follow-up map in slot 0, starting from this
		// chest's position with one stage fewer. Slot 0 is filled before generateReward runs; at
		// one stage or fewer, no map is added.
		if(stages > 1){
			ItemStack map = new ItemStack(PlunderItems.itemTreasureMap);
			String type = MasterManagerPlunderRummage.instance.managerMap.getRandom(new Random(), difficulty).getScriptName();
			ItemTreasureMap.setAttributes(map, x, y, z, difficulty, stages-1, type);
			diff.copyToMap(map, stack);
			reward.setInventorySlotContents(0, map);
		}
		diff.generateReward(stack, reward, player);
		return reward;
	}
    /**
     * Returns true in every case; a null chest or player skips generation.
     */
    public static boolean generateChestContents(Random random, TileEntityTreasureChest chest, List<WeightedRandomTreasure> contents, int count, String difficulty, EntityPlayer player){
        if(chest != null && player != null){
			generateChestContents(random, contents, chest, count, difficulty, player);
        }
        return true;
    }		
    /**
     * Probes from a random start slot and walks forward with wrap-around, giving up after one full
     * lap. With 27 slots, a start of 25 and slots 25 and 26 full, it wraps and returns 0 if that
     * slot is empty. With all 27 full, tries reaches 27 and it returns -1.
     */
    private static int getFreeSlot(IInventory inv){
		int tries = 0;
		Random r = new Random();
    	int slot = r.nextInt(inv.getSizeInventory());
    	while(inv.getStackInSlot(slot) != null && tries < inv.getSizeInventory()){
    		slot++;
    		if(slot == inv.getSizeInventory()) slot = 0;
    		tries++;
    	}
    	if(tries == inv.getSizeInventory()){
    		return -1;
    	} else {
    		return slot;
    	}
    }
	/**
	 * Makes count independent draws, so the same reward can appear more than once. A draw that
	 * finds no free slot is dropped but still counts toward count.
	 */
	private static void generateChestContents(Random random, List<WeightedRandomTreasure> treasures, IInventory inventory, int count, String difficulty, EntityPlayer player){
	    for (int i = 0; i < count; ++i)	{
	        WeightedRandomTreasure treasure = (WeightedRandomTreasure)WeightedRandomFloat.getRandomItem(random, treasures);
	        Reward reward = (Reward) treasure.theObject;
	        // The stack size is uniform over minChance..maxChance inclusive: min 1 and max 3 gives
	        // 1 + nextInt(3), so 1 to 3. nextInt throws if maxChance is below minChance.
	        int amount = reward.minChance + random.nextInt(reward.maxChance - reward.minChance + 1);
	        // Copying keeps the stack size and the modifiers off the table's template stack.
	        ItemStack item = reward.treasure.copy();
	        int slot = getFreeSlot(inventory);
	        if(item != null && slot > -1){
	        	item.stackSize = amount;
		        // Item-specific modifiers run first, then every global one, each receiving the
		        // previous result.
		        if(MasterManagerPlunderRummage.instance.managerModifier.specificModifiers.get(item.getItem()) != null){
		        	List<PlunderScriptModifier> specific = MasterManagerPlunderRummage.instance.managerModifier.specificModifiers.get(item.getItem());
		        	for(PlunderScriptModifier mod : specific){
		        		item = mod.modifyReward(item, difficulty);
		        	}
		        }
		        for(PlunderScriptModifier mod : MasterManagerPlunderRummage.instance.managerModifier.globalModifiers){
		        	item = mod.modifyReward(item, difficulty);
		        }
	        	inventory.setInventorySlotContents(slot, item);
	        	// Luck changes only for rewards actually placed, and the stored value is clamped
	        	// at 0: 0.5 plus a luck of -2 is stored as 0.
	        	if(PlunderRummage.plunderLuck){
	        		float luck = reward.luck;
	        		float newLuck = player.getEntityData().getFloat("PlunderLuck")+luck;
	        		newLuck = (newLuck < 0)?0:newLuck;
	        		player.getEntityData().setFloat("PlunderLuck", newLuck);
	        	}
	        }
        }
    }
	/**
	 * Runs only on the server side. It reads xSearch and zSearch, which generateSearchRegion
	 * writes before calling it.
	 */
	public static void generateChest(ItemStack stack, World world, EntityPlayer player){
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER){
			String difficulty = TaggingUtility.getString(stack, "mapInfo", "difficulty");
			PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficulty);
	    	int min = diff.getMinRange(stack);
	    	int max = diff.getMaxRange(stack);
	    	// One angle in whole degrees sets the direction, but x and z each draw their own
	    	// distance in min..max. With angle 0, min 10 and max 20, sin is 0 and cos is 1, so x
	    	// stays at xSearch and z moves by 10 to 20.
	    	int angle = world.rand.nextInt(360);
	    	int x = (int) (TaggingUtility.getInt(stack, "mapInfo", "xSearch") + (min + world.rand.nextInt(max - min + 1))*Math.sin((Math.PI)*angle/180));
	    	int z = (int) (TaggingUtility.getInt(stack, "mapInfo", "zSearch") + (min + world.rand.nextInt(max - min + 1))*Math.cos((Math.PI)*angle/180));
	    	int y = world.getTopSolidOrLiquidBlock(x,z);
	    	// The actual coordinates are stored on the stack before the chest is spawned.
	    	TaggingUtility.setInt(stack, "mapInfo", "xActual", x);
	    	TaggingUtility.setInt(stack, "mapInfo", "yActual", y);
	    	TaggingUtility.setInt(stack, "mapInfo", "zActual", z);
	    	BiomeGenBase biome = world.getBiomeGenForCoords(x, z);
	    	TileEntityTreasureChest reward = getReward(stack, x, y, z, player);
	    	spawnChest(world, biome, x, y, z, reward, difficulty);
	        if(PlunderRummage.plunderCheat){
	        	String article = startsWithVowel(biome.biomeName)?"an":"a";
	            player.addChatMessage(new ChatComponentText(
	                            String.format("More accurately, the chest is located at (%d, %d, %d) in what looks to be %s %s", x, y, z, article, biome.biomeName)
	                            ));
	            System.out.println(String.format("Actually spawned chest at %d, %d, %d in %s %s biome", x, y, z, article, biome.biomeName));
	            if(PlunderRummage.plunderLuck){
	                player.addChatMessage(new ChatComponentText("Your current luck is " + NumberUtils.roundToNearest(player.getEntityData().getFloat("PlunderLuck"), 0.01)));
	            }
	        }
		}
	}
	/**
	 * Chooses "a" or "an" for the chat message, ignoring case. Only a, e, i, o and u count, so
	 * "Ocean" gives true and an empty name gives false.
	 */
	public static boolean startsWithVowel(String s){
		String lower = s.toLowerCase();
		return lower.startsWith("a") || lower.startsWith("e") || lower.startsWith("i") || lower.startsWith("o") || lower.startsWith("u");
	}
	public static void generateSearchRegion(ItemStack stack, World world, EntityPlayer player){
		// The generateCoords flag limits this to one run per map stack. It is set before
		// generateChest is called, so any later call skips the whole block.
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER && !TaggingUtility.getBoolean(stack, "mapInfo", "generateCoords")){
			String difficulty = TaggingUtility.getString(stack, "mapInfo", "difficulty");
			PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficulty);
	    	// Uses the difficulty's distance bounds around the map's origin, not the range bounds
	    	// that generateChest uses around the search point.
	    	int min = diff.getMinDistance(stack);
	    	int max = diff.getMaxDistance(stack);
	    	int angle = world.rand.nextInt(360);
	    	int x = (int) (TaggingUtility.getInt(stack, "mapInfo", "xCoord") + (min + world.rand.nextInt(max - min + 1))*Math.sin((Math.PI)*angle/180));
	    	int z = (int) (TaggingUtility.getInt(stack, "mapInfo", "zCoord") + (min + world.rand.nextInt(max - min + 1))*Math.cos((Math.PI)*angle/180));
	    	int y = world.getTopSolidOrLiquidBlock(x,z);
	    	TaggingUtility.setBoolean(stack, "mapInfo", "generateCoords", true);
	    	TaggingUtility.setInt(stack, "mapInfo", "xSearch", x);
	    	TaggingUtility.setInt(stack, "mapInfo", "ySearch", y);
	    	TaggingUtility.setInt(stack, "mapInfo", "zSearch", z);
	        generateChest(stack, world, player);
		}
	}
	/**
	 * Picks a spawner for the biome name and difficulty. When none is found, only the chest is
	 * placed, at the cell origin, which is exactly x, y, z because the cell maps (0, 0) to (0, 0).
	 */
	public static boolean spawnChest(World world, BiomeGenBase biome, int x, int y, int z, TileEntityTreasureChest reward, String difficulty){
    	WorldCell cell = new WorldCell(world, x, y, z, reward);
        PlunderScriptSpawner spawner = MasterManagerPlunderRummage.instance.managerSpawner.getRandom(cell, biome.biomeName, new Random(), difficulty);
        if(spawner != null){
        	spawner.generate(cell, difficulty);
        	return true;
        } else {
        	cell.placeTreasure(0, 0, 0);
        	return true;
        }
	}
}

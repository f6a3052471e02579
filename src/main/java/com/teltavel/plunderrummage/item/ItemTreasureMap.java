/*
 * A treasure map item whose settings live in the "mapInfo" compound of its stack tag: origin
 * coordinates, a difficulty script name, a stage count and a map-type script name. Tooltips and
 * right-click behaviour look the scripts up by those names and skip any name with no matching
 * script. Maps are made either at random from a living entity or, for the creative tab, one per
 * pair of difficulty and map type. In both paths the difficulty's selection hook runs before its
 * stage bounds are read.
 */
package com.teltavel.plunderrummage.item;

import com.teltavel.guffcore.scripting.LivingWrapper;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptMap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ItemTreasureMap extends Item
{
	public ItemTreasureMap()
	{
		this.setMaxStackSize(1);
		this.setTextureName("plunderrummage:treasureMap");
		this.setCreativeTab(CreativeTabs.tabMaterials);
		this.setUnlocalizedName("itemTreasureMap");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		// Difficulty lines appear only when the stored name matches a difficulty script; map-type
		// tips are added afterwards on their own.
		String difficultyName = TaggingUtility.getString(stack, "mapInfo", "difficulty");
		PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficultyName);
		if(difficulty != null)
		{
			int originX = TaggingUtility.getInt(stack, "mapInfo", "xCoord");
			int originY = TaggingUtility.getInt(stack, "mapInfo", "yCoord");
			int originZ = TaggingUtility.getInt(stack, "mapInfo", "zCoord");
			int stages = TaggingUtility.getInt(stack, "mapInfo", "stages");
			list.add("Difficulty: " + difficulty.getScriptName());
			list.add("Stages: " + stages);
			list.add(String.format("Origin: (%d, %d, %d)", originX, originY, originZ));
			List<String> tipStrings = difficulty.getTipStrings(stack);
			if(tipStrings != null && !tipStrings.isEmpty())
			{
				list.addAll(tipStrings);
			}
		}
		String mapTypeName = TaggingUtility.getString(stack, "mapInfo", "mapType");
		PlunderScriptMap map = MasterManagerPlunderRummage.instance.managerMap.getScript(mapTypeName);
		if(map != null)
		{
			List<String> tipStrings = map.getTipStrings(stack);
			if(tipStrings != null && !tipStrings.isEmpty()) list.addAll(tipStrings);
		}
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
	{
		// Dimension 0 is the overworld; in any other dimension the client alone prints a refusal
		// and nothing else happens.
		if(player.dimension == 0)
		{
			String mapTypeName = TaggingUtility.getString(stack, "mapInfo", "mapType");
			PlunderScriptMap type = MasterManagerPlunderRummage.instance.managerMap.getScript(mapTypeName);
			if(type != null)
			{
				// A search region is generated only when the map type asks for one and the
				// generateCoords flag is unset. Every other case runs the map type's activation
				// hook and shows its chat message on the client.
				if(type.shouldGenerateChest(stack, world, player) && !TaggingUtility.getBoolean(stack, "mapInfo", "generateCoords"))
				{
					ChestLogic.generateSearchRegion(stack, world, player);
				}
				else
				{
					type.onMapActivate(stack, world, player);
					if(world.isRemote)
					{
						player.addChatMessage(new ChatComponentText(type.playerActivateString(stack, world, player)));
					}
				}
			}
		}
		else
		{
			if(world.isRemote) player.addChatMessage(new ChatComponentText("Why would anyone hide treasure here...?"));
		}
		return stack;
	}
	
	@Override
	public void getSubItems(Item item, CreativeTabs tab, List list)
	{
		for(PlunderScriptDifficulty difficulty : MasterManagerPlunderRummage.instance.managerDifficulty.scripts.values())
		{
			for(PlunderScriptMap map : MasterManagerPlunderRummage.instance.managerMap.scripts.values())
			{
				ItemStack stack = new ItemStack(this);
				Random rand = new Random();
				difficulty.onDifficultySelected(stack);
				int max = difficulty.getMaxStages(stack);
				int min = difficulty.getMinStages(stack);
				// nextInt(max - min + 1) + min gives an inclusive range: min 2 and max 5 give
				// nextInt(4) + 2, so 2 to 5. A max below min makes nextInt throw.
				int stages = rand.nextInt(max - min + 1) + min;
				// Every creative-tab map has the origin (0, 64, 0).
				setAttributes(stack, 0, 64, 0, difficulty.getScriptName(), stages, map.getScriptName());
				list.add(stack);
			}
		}
	}
	
	/**
	 * Writes the six entries that the tooltip and right-click code read into the "mapInfo"
	 * compound.
	 */
	public static void setAttributes(ItemStack stack, int x, int y, int z, String difficulty, int stages, String mapType)
	{
		TaggingUtility.setInt(stack, "mapInfo", "xCoord", x);
		TaggingUtility.setInt(stack, "mapInfo", "yCoord", y);
		TaggingUtility.setInt(stack, "mapInfo", "zCoord", z);
		TaggingUtility.setString(stack, "mapInfo", "difficulty", difficulty);
		TaggingUtility.setInt(stack, "mapInfo", "stages", stages);
		TaggingUtility.setString(stack, "mapInfo", "mapType", mapType);
	}
	
	public static ItemStack generateRandomMap(LivingWrapper entity)
	{
		ItemStack ret = new ItemStack(PlunderItems.itemTreasureMap);
		Random r = entity.theEntity.worldObj.rand;
		//Difficulty is picked first
		//Map type is generated with difficulty as a condition
		//Then assign stages, coordinates, etc. from there.
		PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getRandom(r);
		diff.onDifficultySelected(ret);
		
		//Now the map
		PlunderScriptMap type = MasterManagerPlunderRummage.instance.managerMap.getRandom(r, diff.getScriptName());
		type.onTypeSelected(ret);

		//Coordinates are set to the entity's position
		int x = (int) entity.getX();
		int y = (int) entity.getY();
		int z = (int) entity.getZ();
		// Uses the same inclusive stage range as getSubItems, drawn from the world's random source
		// after onDifficultySelected has run.
		int stages = r.nextInt(diff.getMaxStages(ret) - diff.getMinStages(ret) + 1) + diff.getMinStages(ret);
		setAttributes(ret, x, y, z, diff.getScriptName(), stages, type.getScriptName());
		
		return ret;
	}
}

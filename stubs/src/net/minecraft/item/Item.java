package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Stand-in for the game's item: stack size, names, creative tab and the hooks the game calls.
 */
public class Item
{
	private int maxStackSize = 64;
	protected String iconString;
	private String unlocalizedName;
	private CreativeTabs tabToDisplayOn;

	/**
	 * A block's item is registered under the block's name.
	 */
	public static Item getItemFromBlock(Block block)
	{
		return (Item) GameData.getItemRegistry().getObject(GameData.getBlockRegistry().getNameForObject(block));
	}

	public Item setMaxStackSize(int size)
	{
		this.maxStackSize = size;
		return this;
	}

	public int getItemStackLimit()
	{
		return maxStackSize;
	}

	public Item setTextureName(String name)
	{
		this.iconString = name;
		return this;
	}

	public Item setCreativeTab(CreativeTabs tab)
	{
		this.tabToDisplayOn = tab;
		return this;
	}

	public Item setUnlocalizedName(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public void getSubItems(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item));
	}
}

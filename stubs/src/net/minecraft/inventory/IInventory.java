package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for the game's inventory: numbered slots holding stacks or null.
 */
public interface IInventory
{
	int getSizeInventory();

	ItemStack getStackInSlot(int slot);

	void setInventorySlotContents(int slot, ItemStack stack);
}

package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Stand-in for the game's chest tile entity: 27 slots, saved under "Items" with each stack's
 * "Slot".
 */
public class TileEntityChest extends TileEntity implements IInventory
{
	private final ItemStack[] chestContents = new ItemStack[27];

	@Override
	public int getSizeInventory()
	{
		return chestContents.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return chestContents[slot];
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		chestContents[slot] = stack;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		super.readFromNBT(nbt);
		NBTTagList items = nbt.getTagList("Items", 10);
		for(int i = 0; i < items.tagCount(); i++)
		{
			NBTTagCompound item = items.getCompoundTagAt(i);
			// Slot is read as an unchecked int here; the game saves a byte Slot and skips slots
			// outside the chest.
			chestContents[item.getInteger("Slot")] = ItemStack.loadItemStackFromNBT(item);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		super.writeToNBT(nbt);
		NBTTagList items = new NBTTagList();
		for(int i = 0; i < chestContents.length; i++)
		{
			if(chestContents[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setInteger("Slot", i);
				items.appendTag(chestContents[i].writeToNBT(item));
			}
		}
		nbt.setTag("Items", items);
	}
}

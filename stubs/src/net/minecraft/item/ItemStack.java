package net.minecraft.item;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Stand-in for the game's item stack: item, size, damage and tag, copied deep and saved to NBT.
 */
public class ItemStack
{
	private final Item item;
	public int stackSize;
	private int itemDamage;
	public NBTTagCompound stackTagCompound;

	public ItemStack(Item item)
	{
		this(item, 1, 0);
	}

	public ItemStack(Block block)
	{
		this(Item.getItemFromBlock(block));
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.stackSize = size;
		this.itemDamage = damage;
	}

	public Item getItem()
	{
		return item;
	}

	public int getItemDamage()
	{
		return itemDamage;
	}

	public int getMaxStackSize()
	{
		return item.getItemStackLimit();
	}

	public NBTTagCompound getTagCompound()
	{
		return stackTagCompound;
	}

	public void setTagCompound(NBTTagCompound nbt)
	{
		this.stackTagCompound = nbt;
	}

	public void setTagInfo(String key, NBTBase tag)
	{
		if(stackTagCompound == null) stackTagCompound = new NBTTagCompound();
		stackTagCompound.setTag(key, tag);
	}

	public ItemStack copy()
	{
		ItemStack ret = new ItemStack(item, stackSize, itemDamage);
		if(stackTagCompound != null) ret.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
		return ret;
	}

	public static ItemStack copyItemStack(ItemStack stack)
	{
		return stack == null ? null : stack.copy();
	}

	/**
	 * Writes a string registry name as "id" and int Count and Damage, where the game writes a
	 * short numeric id, a byte Count and a short Damage; loadItemStackFromNBT reads only this
	 * form.
	 */
	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.setString("id", GameData.getItemRegistry().getNameForObject(item));
		nbt.setInteger("Count", stackSize);
		nbt.setInteger("Damage", itemDamage);
		if(stackTagCompound != null) nbt.setTag("tag", stackTagCompound.copy());
		return nbt;
	}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound nbt)
	{
		Item item = (Item) GameData.getItemRegistry().getObject(nbt.getString("id"));
		if(item == null) return null;
		ItemStack ret = new ItemStack(item, nbt.getInteger("Count"), nbt.getInteger("Damage"));
		if(nbt.hasKey("tag")) ret.stackTagCompound = (NBTTagCompound) nbt.getCompoundTag("tag").copy();
		return ret;
	}

	@Override
	public String toString()
	{
		return stackSize + " x " + GameData.getItemRegistry().getNameForObject(item) + (itemDamage > 0 ? "@" + itemDamage : "") + (stackTagCompound != null ? " " + stackTagCompound : "");
	}
}

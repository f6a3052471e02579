package net.minecraft.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/**
 * Stand-in for the game's chest block: a 27-slot chest that drops its contents when broken.
 */
public class BlockChest extends Block
{
	public final int chestType;

	public BlockChest(int type)
	{
		this.chestType = type;
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity tile = world.getTileEntity(x, y, z);
		if(tile instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest) tile;
			for(int i = 0; i < chest.getSizeInventory(); i++)
			{
				ItemStack stack = chest.getStackInSlot(i);
				if(stack != null) world.droppedItems.add(stack);
			}
		}
		super.breakBlock(world, x, y, z, block, meta);
	}

	/**
	 * The game would open the chest's window here.
	 */
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World world, int meta)
	{
		return new TileEntityChest();
	}
}

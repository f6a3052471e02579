package net.minecraft.block;

import java.util.ArrayList;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Stand-in for the game's block: its settings and the hooks the game calls when a block is
 * placed, used, harvested and broken.
 */
public class Block
{
	public static final SoundType soundTypeWood = new SoundType();
	protected String unlocalizedName, textureName;
	protected float blockHardness, blockResistance;
	protected SoundType stepSound;
	protected CreativeTabs displayOnCreativeTab;

	public static class SoundType
	{
	}

	public Block setBlockName(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public Block setBlockTextureName(String name)
	{
		this.textureName = name;
		return this;
	}

	public Block setResistance(float resistance)
	{
		this.blockResistance = resistance;
		return this;
	}

	public Block setHardness(float hardness)
	{
		this.blockHardness = hardness;
		return this;
	}

	public Block setStepSound(SoundType sound)
	{
		this.stepSound = sound;
		return this;
	}

	public Block setCreativeTab(CreativeTabs tab)
	{
		this.displayOnCreativeTab = tab;
		return this;
	}

	/**
	 * The tile entity a newly placed block gets; none by default.
	 */
	public TileEntity createNewTileEntity(World world, int meta)
	{
		return null;
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
		ret.add(new ItemStack(this));
		return ret;
	}

	public void onBlockHarvested(World world, int x, int y, int z, int meta, EntityPlayer player)
	{
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		return world.setBlockToAir(x, y, z);
	}

	/**
	 * Called when the block is replaced while it holds a tile entity; removes that tile entity.
	 */
	public void breakBlock(World world, int x, int y, int z, Block block, int meta)
	{
		world.removeTileEntity(x, y, z);
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public int colorMultiplier(IBlockAccess blockAccess, int x, int y, int z)
	{
		return 0xFFFFFF;
	}
}

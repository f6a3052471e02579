package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Stand-in for the game's tile entity: position, world, invalidation, ticking, and saving and
 * loading under the "id" its class is mapped to.
 */
public class TileEntity
{
	private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<Class<? extends TileEntity>, String>();
	public World worldObj;
	public int xCoord, yCoord, zCoord;
	protected boolean tileEntityInvalid;

	static
	{
		addMapping(TileEntityChest.class, "Chest");
	}

	public static void addMapping(Class<? extends TileEntity> c, String id)
	{
		nameToClass.put(id, c);
		classToName.put(c, id);
	}

	/**
	 * Creates the tile entity of the saved "id" and loads it; null when the id is unknown.
	 */
	public static TileEntity createAndLoadEntity(NBTTagCompound nbt)
	{
		Class<? extends TileEntity> c = nameToClass.get(nbt.getString("id"));
		if(c == null) return null;
		try
		{
			TileEntity ret = c.getDeclaredConstructor().newInstance();
			ret.readFromNBT(nbt);
			return ret;
		}
		catch(ReflectiveOperationException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		this.xCoord = nbt.getInteger("x");
		this.yCoord = nbt.getInteger("y");
		this.zCoord = nbt.getInteger("z");
	}

	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.setString("id", classToName.get(getClass()));
		nbt.setInteger("x", xCoord);
		nbt.setInteger("y", yCoord);
		nbt.setInteger("z", zCoord);
	}

	public void updateEntity()
	{
	}

	public World getWorldObj()
	{
		return worldObj;
	}

	public void setWorldObj(World world)
	{
		this.worldObj = world;
	}

	public boolean isInvalid()
	{
		return tileEntityInvalid;
	}

	public void invalidate()
	{
		this.tileEntityInvalid = true;
	}

	public void validate()
	{
		this.tileEntityInvalid = false;
	}
}

package host;

import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.main.PlunderItems;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Stand-in for the game and its mod loader: loads the mod as the loader would, then one player
 * uses a treasure map as the game would.
 */
public class GameHost
{
	/**
	 * The loader's part, read from the mod's annotations: the instance, the proxy of the side,
	 * then pre-init and post-init, in the working directory.
	 */
	public static void loadMod(Side side) throws Exception
	{
		// Only this one named class is loaded, unlike FML, which finds each mod's main class by
		// scanning for the Mod annotation.
		Class<?> c = Class.forName("com.teltavel.plunderrummage.main.PlunderRummage");
		Mod mod = c.getAnnotation(Mod.class);
		FMLCommonHandler.instance().setEffectiveSide(side);
		GameRegistry.activeModId = mod.modid();
		Object instance = c.getDeclaredConstructor().newInstance();
		for(Field field : c.getFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if(field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
			if(proxy != null) field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
		}
		// Only pre-init and post-init are fired, unlike FML, which also fires an initialization
		// event between them, so a handler for that event never runs here.
		Object[] events = { new FMLPreInitializationEvent(new File("config/" + mod.modid() + ".cfg")), new FMLPostInitializationEvent() };
		for(Object event : events)
		{
			for(Method method : c.getMethods())
			{
				if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(instance, event);
			}
		}
		GameRegistry.activeModId = "minecraft";
	}

	public static void main(String[] args) throws Exception
	{
		loadMod(Side.SERVER);
		World world = new World(BiomeGenBase.plains, false);
		EntityPlayer player = new EntityPlayer(world);
		player.setLocationAndAngles(0, 64, 0, 0, 0);
		List<ItemStack> maps = new ArrayList<ItemStack>();
		PlunderItems.itemTreasureMap.getSubItems(PlunderItems.itemTreasureMap, null, maps);
		ItemStack map = maps.get(0);
		System.out.println("Using the treasure map " + map);
		map.getItem().onItemRightClick(map, world, player);
		int x = TaggingUtility.getInt(map, "mapInfo", "xActual"), y = TaggingUtility.getInt(map, "mapInfo", "yActual"), z = TaggingUtility.getInt(map, "mapInfo", "zActual");
		System.out.println(String.format("Treasure chest hidden at (%d, %d, %d), search centre (%d, %d)", x, y, z, TaggingUtility.getInt(map, "mapInfo", "xSearch"), TaggingUtility.getInt(map, "mapInfo", "zSearch")));
		IInventory chest = (IInventory) world.getTileEntity(x, y, z);
		for(int i = 0; chest != null && i < chest.getSizeInventory(); i++)
		{
			if(chest.getStackInSlot(i) != null) System.out.println("  slot " + i + ": " + chest.getStackInSlot(i));
		}
	}
}

/*
 * Forge mod entry point. In preInit it creates the data folder through the proxy, registers items,
 * blocks, the script handler and the treasure chest tile entity, and reads three options into
 * public static fields. In postInit it writes block, biome and item name dumps to the proxy's root
 * folder. It then sets up the reward manager, downloads the reward table only when the manager
 * asks for it, and loads it.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.guffcore.api.scripts.MasterHandler;
import com.teltavel.guffcore.utility.Downloader;
import com.teltavel.guffcore.utility.NumberUtils;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.rewards.RewardManager;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.io.PrintWriter;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = PlunderRummage.MOD_ID, name = PlunderRummage.MOD_NAME, version = PlunderRummage.MOD_VERSION, useMetadata = true, dependencies = "after:GuffCore")
public class PlunderRummage {

	public static final String MOD_ID = "PlunderRummage";
	public static final String MOD_NAME = "Plunder Rummage";
	public static final String MOD_VERSION = "0.6.0";
	public static final String ROOT_PACKAGE = "com.teltavel.plunderrummage.main.";
	/**
	 * These strings must match the proxy class names exactly, since Forge loads the classes by
	 * name.
	 */
	public static final String PROXY_CLIENT = ROOT_PACKAGE + MOD_ID + "ProxyClient";
	public static final String PROXY_COMMON = ROOT_PACKAGE + MOD_ID + "Proxy";

	@Mod.Instance(PlunderRummage.MOD_ID)
	public static PlunderRummage instance;

	/**
	 * Forge fills this with the client subclass on the client and the base proxy on a dedicated
	 * server, so getRootDir differs by side.
	 */
	@SidedProxy(clientSide = PlunderRummage.PROXY_CLIENT, serverSide = PlunderRummage.PROXY_COMMON)
	public static PlunderRummageProxy proxy;

	private static final String OPTIONS = "Options";

	public static boolean plunderLuck;
	public static boolean plunderCheat;
	public static int plunderDespawn;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		instance = this;
		// Runs first so the root folder exists before anything later writes into it.
		proxy.makeDirectories();
		PlunderItems.load();
		PlunderBlocks.load();
		MasterHandler.register(MasterManagerPlunderRummage.instance);
		TileEntity.addMapping(TileEntityTreasureChest.class, "Plunder Rummage Treasure Chest");
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		plunderLuck = config.getBoolean("Luck", OPTIONS, true, "Luck helps you get better rewards. Dying will reset this!");
		plunderCheat = config.getBoolean("Cheat Mode", OPTIONS, false, "Chest Mode will tell you the actual location of a chest. This is server-side only!");
		// Read in ticks, default 2400, and held by the config call to the range 100 through
		// 1728000.
		plunderDespawn = config.getInt("Chest Timer", OPTIONS, 2400, 100, 1728000, "Amount of time before a chest despawns (100 ticks to 1728000 ticks)");
		// Saving writes back any defaults and comments that were missing from the file.
		config.save();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		try {
			// Each dump lists one registry name per line. A failure on any file skips the
			// remaining dumps but not the reward setup below.
			File file = new File(proxy.getRootDir() + "/BlockNameDump.txt");
			file.createNewFile();
			PrintWriter pw = new PrintWriter(file);
			for ( Block b : GameData.getBlockRegistry().typeSafeIterable() ) {
				pw.println(GameData.getBlockRegistry().getNameForObject(b));
			}
			pw.close();
			file = new File(proxy.getRootDir() + "/BiomeNameDump.txt");
			file.createNewFile();
			pw = new PrintWriter(file);
			for ( BiomeGenBase b : BiomeGenBase.getBiomeGenArray() ) {
				// The biome array has empty slots for unused ids, so null entries are skipped.
				if ( b != null ) {
					pw.println(b.biomeName);
				}
			}
			pw.close();
			file = new File(proxy.getRootDir() + "/ItemNameDump.txt");
			file.createNewFile();
			pw = new PrintWriter(file);
			for ( Item i : GameData.getItemRegistry().typeSafeIterable() ) {
				pw.println(GameData.getItemRegistry().getNameForObject(i));
			}
			pw.close();
		} catch ( Exception e) {
			e.printStackTrace();
		}
		RewardManager.init();
		Downloader downloader = new Downloader("Plunder Rummage", "Table");
		// The download runs before load, so load sees the fresh table whenever one was needed.
		if ( RewardManager.getInstance().needsDownloaded() ) {
			downloader.download();
		}
		RewardManager.getInstance().load();
		System.out.println(NumberUtils.romanToInt("MMMCMXCIX"));
	}

}

/*
 * Sets up a fresh game folder and loads the mod once per test run. load wipes the mod and config
 * folders and writes a config plus script files for each script kind. It then starts the mod
 * through GameHost. The loaded flag and the synchronized method make later calls return at once,
 * so every test class can call it from its own setup.
 */
package com.teltavel.plunderrummage;

import cpw.mods.fml.relauncher.Side;

import host.GameHost;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * Loads the mod once, as the loader does, in the test folder under target/, with the tests' own
 * scripts and a config whose Chest Timer is below its minimum.
 */
public class TestGame
{
	private static boolean loaded;

	static void write(String path, String text) throws Exception
	{
		FileUtils.writeStringToFile(new File(path), text, StandardCharsets.UTF_8);
	}

	public static synchronized void load() throws Exception
	{
		if(loaded) return;
		// Deleting first clears files that earlier runs left behind, such as written books or
		// dumps, so results depend only on what is written below.
		FileUtils.deleteDirectory(new File("Plunder Rummage"));
		FileUtils.deleteDirectory(new File("config"));
		String s = "Plunder Rummage/Scripts/";
		write("config/PlunderRummage.cfg", "Options.Chest Timer=5\n");
		write(s + "Difficulty/Easy.js", "var C = Java.type('com.teltavel.plunderrummage.rewards.ChestLogic');\n"
				+ "function getMinStages(m) { return 2; }\nfunction getMaxStages(m) { return 4; }\n"
				+ "function getMinDistance(m) { return 10; }\nfunction getMaxDistance(m) { return 20; }\n"
				+ "function getMinRange(m) { return 1; }\nfunction getMaxRange(m) { return 3; }\n"
				+ "function generateReward(m, c, p) { C.generateChestContents(new java.util.Random(), c, C.getRewardList('Easy', p), 5, 'Easy', p); }\n"
				+ "function getTipStrings(m) { return ['Easy tip']; }\n");
		// Hard defines only its stage bounds, so it loads but leaves every other function out.
		write(s + "Difficulty/Hard.js", "function getMinStages(m) { return 1; }\nfunction getMaxStages(m) { return 1; }\n");
		// This text is not valid JavaScript, so evaluating it fails and the manager skips the
		// file.
		write(s + "Difficulty/Broken.js", "function (\n");
		write(s + "Map/Plain.js", "function shouldGenerateChest(m, w, p) { return true; }\n"
				+ "function playerActivateString(m, w, p) { return 'Plain line'; }\nfunction getTipStrings(m) { return ['Plain tip']; }\n");
		// Cave accepts only Hard, which limits which map types can be chosen for an Easy map.
		write(s + "Map/Cave.js", "function canUseDifficulty(d) { return d == 'Hard'; }\n");
		write(s + "Modifier/Seven.js", "function getIsGlobal() { return false; }\nfunction getItemId() { return 'minecraft:diamond'; }\n"
				+ "function modifyReward(s, d) { s.stackSize = 7; return s; }\n");
		write(s + "Modifier/PlusOne.js", "function getIsGlobal() { return true; }\nfunction modifyReward(s, d) { s.stackSize++; return s; }\n");
		write(s + "Spawner/Ruin.js", "function canSpawn(c, b, d) { return b == 'Desert'; }\n"
				+ "function generate(c, d) {\n c.setBlock(1, 0, 0, 'minecraft:planks');\n"
				+ " c.replace(0, -1, 2, 'minecraft:grass', 0, 'minecraft:stone', 0);\n c.replace(0, -1, 3, 'minecraft:dirt', 0, 'minecraft:stone', 0);\n"
				+ " c.setBlock(0, 0, 0, 'minecraft:stone');\n c.placeTreasure(0, c.getTopBlock(0, 0), 0);\n c.placeTreasure(3, 0, 3);\n}\n");
		GameHost.loadMod(Side.SERVER);
		loaded = true;
	}
}

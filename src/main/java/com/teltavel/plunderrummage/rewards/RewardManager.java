/*
 * Loads reward tables from a "Table" folder under the proxy's root directory into ChestLogic and
 * into each matching difficulty script. The constructor creates the folder and sets needsDownload
 * when the folder was missing or empty. load reads every ".json" table and converts older ".txt"
 * tables. Each good ".txt" line is loaded, then the file is renamed to ".deprecated" and a ".json"
 * holding the converted entries is written beside it.
 */
package com.teltavel.plunderrummage.rewards;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.teltavel.guffcore.utility.CSVParser;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;

import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.io.FileUtils;

public class RewardManager {
    private boolean needsDownload = false;
    /**
     * Created when the class loads; init replaces it with a fresh instance, which checks the
     * folder again.
     */
    private static RewardManager instance = new RewardManager();
	private File dir;
    private RewardManager(){
		dir = new File(PlunderRummage.proxy.getRootDir() + "/Table");
    	makeDirectory();
    }
    public static RewardManager getInstance(){
    	return instance;
    }
	private void makeDirectory() {
		if(!dir.exists())
        {
			needsDownload = true;
            dir.mkdirs();
        }
		else {
			if (dir.list().length == 0) {
				needsDownload = true;
			}
		}
	}
	public static void init(){
		instance = new RewardManager();
    }
	public File getDir(){
		return dir;
	}
    public boolean needsDownloaded(){
    	return needsDownload;
    }
	/**
	 * The file list is taken once, so a ".json" written while converting a ".txt" is not read in
	 * the same pass. An error in one file is printed and the next file is still read. Entries are
	 * only appended, so calling load twice doubles every table.
	 */
	public void load(){
        File[] tables = dir.listFiles();
        Gson gson = new Gson();
        for(File table : tables){
        	try {
                if(table.getName().endsWith(".json")){
                	String fileName = table.getName().replace(".json", "");
                	// The difficulty is the text after the first dot of the name once the
                	// extension is removed. "rewards.easy.json" gives "easy"; "hard.json" has no
                	// dot, indexOf returns -1, and the result is "hard".
                	String diff = fileName.substring(fileName.indexOf(".")+1,fileName.length());
                	JsonArray jsonArray = gson.fromJson(FileUtils.readFileToString(table), JsonArray.class);
                	JsonHandlerReward parser = new JsonHandlerReward();
                    for(JsonElement json : jsonArray){
                    	Reward reward = parser.fromJson(json.getAsJsonObject());
                        ChestLogic.addReward(reward, diff);
                        PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(diff);
                        // The reward stays in ChestLogic's table even when no difficulty script
                        // has that name.
                        if(difficulty != null) difficulty.loadReward(reward);
                    }
        		} else if(table.getName().endsWith(".txt")){
                	String fileName = table.getName().replace(".txt", "");
                	String diff = fileName.substring(fileName.indexOf(".")+1,fileName.length());
        			FileReader fStreamIn = new FileReader(table);
        			Scanner sc = new Scanner(fStreamIn);
        			JsonArray converted = new JsonArray();
        			while (sc.hasNext()) {
        				String current = sc.nextLine();
        				try {
        					// The first comma-separated field is the name, and CSVParser reads the
        					// rest by key with ":" as separator. id may carry a meta value after
        					// "&". A line that throws is printed and skipped, and an id with no
        					// registered item is dropped without a message.
        					String[] information = current.split(",");
        					CSVParser csv = new CSVParser(":", information);
        					String name = information[0];
        					int[] idmeta = csv.parseIntArray("id", "&");
        					int id = idmeta[0];
        					int meta = (idmeta.length == 2)?idmeta[1]:0;
        					int min = csv.parseInt("min");
        					int max = csv.parseInt("max");
        					float weight = csv.parseFloat("weight");
        					float luck = csv.parseFloat("luck");
        					Item base = (Item)GameData.getItemRegistry().getObjectById(id);
        					if(base != null){
								ItemStack rewardStack = new ItemStack(base, 1, meta);
								Reward reward = new Reward(rewardStack, min, max, luck, weight, name);
								ChestLogic.addReward(reward, diff);
								PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(diff);
								if(difficulty != null) difficulty.loadReward(reward);
        						converted.add(new JsonHandlerReward().toJson(reward));
        					}
        				} catch(Exception e){
        					System.err.println("Check this line in file " + table.getName() + ":");
        					System.err.println(current);
        				}
        			}
        			sc.close();
        			fStreamIn.close();
                	// If renaming fails, a message is printed and the ".json" is still written.
                	File dep = new File(table.getPath().replace(".txt", ".deprecated"));
                	if(!table.renameTo(dep)){
                		System.out.println("File was not renamed!");
                	}
                	File output = new File(table.getPath().replace(".txt", ".json"));
                	PrintWriter writer = new PrintWriter(output);
                	// Writes the JSON array by hand, one entry per line, with a trailing comma on
                	// every entry but the last; an empty conversion gives "[]".
                	writer.print("[");
                	for(int i = 0; i < converted.size() - 1; i++){
                		writer.println(converted.get(i).toString() + ",");
                	}
                	if(converted.size() > 0){
                		writer.println(converted.get(converted.size() - 1) + "]");
                	} else {
                		writer.println("]");
                	}
                	writer.close();
        		}
        	} catch(Exception e){
                e.printStackTrace();
        	}
        }
        // The total counts every list in ChestLogic, including entries that were there before this
        // load.
        int total = 0;
        for(List<WeightedRandomTreasure> list : ChestLogic.getAll().values()){
        	total += list.size();
        }
        System.out.println("Total rewards loaded: " + total);
    }
}

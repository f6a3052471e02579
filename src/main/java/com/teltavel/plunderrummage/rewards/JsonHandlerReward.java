/*
 * Converts a Reward to and from the JSON object used in reward table files. The item is named by
 * its registry name, and any NBT tag is nested under "tag". On write, meta and luck are left out
 * when they are 0, which is the value fromJson assumes when they are missing.
 */
package com.teltavel.plunderrummage.rewards;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltavel.guffcore.api.JsonHandler;
import com.teltavel.guffcore.api.JsonHandlerNBT;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class JsonHandlerReward implements JsonHandler<Reward> {

	@Override
	public JsonObject toJson(Reward obj) {
		JsonObject json = new JsonObject();
		String name = obj.name;
		String id = GameData.getItemRegistry().getNameForObject(obj.treasure.getItem());
		int meta = obj.treasure.getItemDamage();
		int min = obj.minChance;
		int max = obj.maxChance;
		float weight = obj.weight;
		float luck = obj.luck;
		json.add("name", new JsonPrimitive(name));
		json.add("id", new JsonPrimitive(id));
		// Meta 0 is left out; fromJson reads a missing meta as 0.
		if(meta > 0){
			json.add("meta", new JsonPrimitive(meta));
		}
		json.add("min", new JsonPrimitive(min));
		json.add("max", new JsonPrimitive(max));
		json.add("weight", new JsonPrimitive(weight));
		// luck is written only when not 0, and fromJson reads a missing luck as 0.
		if(luck != 0)
			json.add("luck", new JsonPrimitive(luck));
		if(obj.treasure.getTagCompound() != null) {
			JsonObject tagJson = new JsonHandlerNBT().toJson(obj.treasure.getTagCompound());
            json.add("tag", tagJson);
		}
		return json;
	}

	@Override
	public Reward fromJson(JsonObject json) {
		// "name", "id", "min" and "max" are required; if one is missing, get returns null and the
		// chained call throws.
		String name = json.get("name").getAsString();
		Item base = (Item) GameData.getItemRegistry().getObject(json.get("id").getAsString());
		ItemStack stack = new ItemStack(base);
		int meta = 0;
		if(json.has("meta")){
			meta = json.get("meta").getAsInt();
			stack = new ItemStack(base, 1, meta);
		}
		// The tag is set before weight and luck are worked out, so any value computed from the
		// stack includes its tag.
		if(json.has("tag")) {
			NBTTagCompound nbt = new JsonHandlerNBT().fromJson(json.getAsJsonObject("tag"));
			stack.setTagCompound(nbt);
		}
		int min = json.get("min").getAsInt();
		int max = json.get("max").getAsInt();
		float weight = 0f;
		if(json.has("weight")){
			// A string weight, whatever its text, makes RewardHelper compute the weight from the
			// stack, and a missing weight gives 0. Luck follows the same rule, and toJson always
			// writes weight back as a number.
			if(json.get("weight").getAsJsonPrimitive().isString()){
				weight = RewardHelper.calculateWeight(stack);
			} else {
				weight = json.get("weight").getAsFloat();
			}
		}
		float luck = 0f;
		if(json.has("luck")){
			if(json.get("luck").getAsJsonPrimitive().isString()){
				luck = RewardHelper.calculateLuck(stack);
			} else {
				luck = json.get("luck").getAsFloat();
			}
		}
		return new Reward(stack, min, max, luck, weight, name);
	}

}

/*
 * Indexes each modifier script as it is created, putting global ones in a set and others in a
 * per-item list keyed by the registry item their id resolves to; resetScripts clears both indexes
 * after the base reset.
 */
package com.teltavel.plunderrummage.scripts;

import cpw.mods.fml.common.registry.GameData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;

public class ScriptManagerModifier extends PlunderScriptManager<PlunderScriptModifier>
{
	/**
	 * Each list holds the non-global modifiers for one item in creation order and is never empty.
	 */
	public HashMap<Item, List<PlunderScriptModifier>> specificModifiers = new HashMap<Item, List<PlunderScriptModifier>>();
	public Set<PlunderScriptModifier> globalModifiers = new HashSet<PlunderScriptModifier>();
	
	public String getTypeName() { return "Modifier"; }
	
	@Override
	public void resetScripts()
	{
		super.resetScripts();
		
		specificModifiers.clear();
		globalModifiers.clear();
	}
	
	@Override
	public PlunderScriptModifier newScript(String filepath)
	{
		PlunderScriptModifier result = new PlunderScriptModifier(filepath);

		if(result.getIsGlobal())
		{
			globalModifiers.add(result);
		}
		else
		{
			Item item = (Item)GameData.getItemRegistry().getObject(result.getItemId());
			// An unknown item id aborts creation before the script reaches either index.
			if(item == null) throw new IllegalArgumentException("A modifier script has tried to retrieve the item " + result.getItemId() + ", but it doesn't exist!");
			
			List<PlunderScriptModifier> list = specificModifiers.get(item);
			// The first script for an item creates and stores its list.
			if(list == null)
			{
				list = new ArrayList<PlunderScriptModifier>();
				specificModifiers.put(item, list);
			}
			
			list.add(result);
		}
		
		return result;
	}
}

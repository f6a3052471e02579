/*
 * Client proxy: keeps data in the game's data directory and answers client-side messages with the
 * local player.
 */
package com.teltavel.plunderrummage.main;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PlunderRummageProxyClient extends PlunderRummageProxy {

	@Override
	public String getRootDir() {
		return Minecraft.getMinecraft().mcDataDir.getPath() + "/Plunder Rummage";
	}
	
	@Override
	public EntityPlayer getPlayerEntity(MessageContext ctx) {
		// Messages handled on the client use the local player; server-side messages fall back to
		// the base lookup through the server handler.
		return (ctx.side.isClient() ? Minecraft.getMinecraft().thePlayer : super.getPlayerEntity(ctx));
	}

}

package com.teltavel.plunderrummage.main;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Server-side proxy: keeps data under "Plunder Rummage" relative to the working directory and
 * takes message senders from the server handler.
 */
public class PlunderRummageProxy {

	public String getRootDir() {
		return "./Plunder Rummage";
	}
	
	public void makeDirectories() {
		File mainDir = new File(getRootDir());
		if ( !mainDir.exists() ) {
			// mkdirs also creates missing parents. The message prints only when creation succeeds.
			if ( mainDir.mkdirs() ) {
				System.out.println(mainDir + " was created!");
			}
		}
	}

	public EntityPlayer getPlayerEntity(MessageContext ctx) {
		return ctx.getServerHandler().playerEntity;
	}

}

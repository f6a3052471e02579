/*
 * Tests the book helpers and the client proxy inside the test game. Before the class, the mod is
 * loaded once and a system property points the book source at a local folder given as a file URI.
 * Before each test, that folder is refilled from the stub books, so a test that deletes the list
 * file does not affect the next one.
 */
package com.teltavel.plunderrummage;

import static org.junit.Assert.*;

import com.teltavel.plunderrummage.main.BookUtils;
import com.teltavel.plunderrummage.main.PlunderRummageProxyClient;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetHandlerPlayServer;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BooksAndClientTest
{
	private static final File host = new File("books-host");

	@BeforeClass
	public static void load() throws Exception
	{
		TestGame.load();
		host.mkdirs();
		System.setProperty("plunderrummage.books", host.toURI().toString());
	}

	@Before
	public void copyBooksHost() throws Exception
	{
		FileUtils.copyDirectory(new File(System.getProperty("basedir"), "stubs/files/Plunder Rummage/Books"), host);
	}

	@Test
	public void randomBookComesFromHostOrRecommendsInternet()
	{
		ItemStack book = BookUtils.randomBook();
		String title = book.getTagCompound().getString("title");
		NBTTagList pages = book.getTagCompound().getTagList("pages", 8);
		// Either stub book may be picked, so each branch checks the book that was actually chosen.
		if(title.equals("The Sunken Cove"))
		{
			assertEquals("Marlow", book.getTagCompound().getString("author"));
			assertEquals(2, pages.tagCount());
			assertEquals("We left the boat at the cove\nand walked inland.", pages.getStringTagAt(0));
		}
		else
		{
			assertEquals("Fifty Paces North", title);
			assertEquals("Fifty paces north of the old oak,\ndig.", pages.getStringTagAt(0));
		}
		// With the list file gone, the host offers no books, and randomBook is expected to fall
		// back to the recommendation book.
		new File(host, "WrittenBooksList.txt").delete();
		assertEquals("A Recommendation", BookUtils.randomBook().getTagCompound().getString("title"));
	}

	@Test
	public void bookIsWrittenToBooksFolderOnly() throws Exception
	{
		ItemStack book = new ItemStack(Items.written_book);
		BookUtils.setTitle(book, "Log");
		BookUtils.setAuthor(book, "Me");
		BookUtils.setPages(book, new String[] { "a\nb", "c" });
		BookUtils.writeBookToFile(book);
		// Carriage returns are stripped before comparing, so the check does not depend on the
		// platform's line ending.
		assertEquals("%na%rb\n%nc\n", FileUtils.readFileToString(new File("Plunder Rummage/Books/Log - Me.txt"), StandardCharsets.UTF_8).replace("\r", ""));
		// A title with a parent-directory step must not produce a file outside the Books folder.
		BookUtils.setTitle(book, "../Escape");
		BookUtils.writeBookToFile(book);
		assertFalse(new File("Plunder Rummage/Escape - Me.txt").exists());
	}

	@Test
	public void clientProxyUsesDataFolderAndLocalPlayer()
	{
		PlunderRummageProxyClient proxy = new PlunderRummageProxyClient();
		// getRootDir is expected to append the mod's folder name to the game's data directory.
		Minecraft.getMinecraft().mcDataDir = new File("/games/.minecraft");
		assertEquals("/games/.minecraft/Plunder Rummage", proxy.getRootDir());
		EntityPlayer local = new EntityPlayer(null), sender = new EntityPlayer(null);
		Minecraft.getMinecraft().thePlayer = local;
		// On the client side the proxy gives the local player; on the server side it gives the
		// player held by the message's net handler.
		assertSame(local, proxy.getPlayerEntity(new MessageContext(null, Side.CLIENT)));
		assertSame(sender, proxy.getPlayerEntity(new MessageContext(new NetHandlerPlayServer(sender), Side.SERVER)));
	}
}

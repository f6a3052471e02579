package com.teltavel.guffcore.utility;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Replacement for the core library's downloader: copies every file named in
 * "&lt;folder&gt;List.txt" (one a line) from &lt;base&gt;&lt;modName&gt;/&lt;folder&gt;/ into
 * ./&lt;modName&gt;/&lt;folder&gt;/. The base URL is the system property guffcore.downloads.
 */
public class Downloader
{
	private final String modName;
	private final String folder;

	public Downloader(String modName, String folder)
	{
		this.modName = modName;
		this.folder = folder;
	}

	/**
	 * A failure is printed, not thrown.
	 */
	public void download()
	{
		String root = System.getProperty("guffcore.downloads", "https://files.example/Mods/") + (modName + "/" + folder + "/").replace(" ", "%20");
		try
		{
			for(String line : IOUtils.toString(new URL(root + folder + "List.txt"), StandardCharsets.UTF_8).split("\\R"))
			{
				String name = line.trim();
				if(name.isEmpty()) continue;
				FileUtils.copyURLToFile(new URL(root + name.replace(" ", "%20")), new File("./" + modName + "/" + folder, name));
				System.out.println("Downloaded " + modName + "/" + folder + "/" + name);
			}
		}
		catch(Exception e)
		{
			System.err.println("Could not download " + root + ": " + e);
		}
	}
}

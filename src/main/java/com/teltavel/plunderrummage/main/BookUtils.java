/*
 * Builds written-book item stacks from story text fetched over HTTP, and writes books back out as
 * text files in a local Books folder. randomBook gets a book name from getRandomSubmission,
 * percent-encodes it into a URL, reads the text, and splits it into pages on "%n" markers. It then
 * stores title, author and pages as NBT through the three setter helpers. writeBookToFile goes the
 * other way and emits each page with the same "%n" and "%r" markers. If the remote list cannot be
 * read, a fixed two-page notice book is returned instead.
 */
package com.teltavel.plunderrummage.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class BookUtils {
	
	// Percent-encodings applied to a book name when building its download URL
	private static HashMap<Character, String> encodedChars = new HashMap<Character, String>();
	/**
	 * Base URL, which the "plunderrummage.books" system property can override. Both the list file
	 * and each book file are appended to it directly, so it needs a trailing slash.
	 */
	private static final String dropboxRoot = System.getProperty("plunderrummage.books", "https://files.example/Mods/Plunder%20Rummage/Books/");
	
	static {
		encodedChars.put(' ', "%20");
		encodedChars.put('$', "%24");
		encodedChars.put('&', "%26");
		encodedChars.put('+', "%2B");
		encodedChars.put(',', "%2C");
		encodedChars.put('/', "%2F");
		encodedChars.put(':', "%3A");
		encodedChars.put(';', "%3B");
		encodedChars.put('=', "%3D");
		encodedChars.put('?', "%3F");
		encodedChars.put('@', "%40");
		encodedChars.put('"', "%22");
		encodedChars.put('<', "%3C");
		encodedChars.put('>', "%3E");
		encodedChars.put('#', "%23");
		encodedChars.put('{', "%7B");
		encodedChars.put('}', "%7D");
		encodedChars.put('|', "%7C");
		encodedChars.put('^', "%5E");
		encodedChars.put('~', "%7E");
		encodedChars.put('[', "%5B");
		encodedChars.put(']', "%5D");
		encodedChars.put('`', "%60");
	}
	
	
	/**
	 * A null stack is ignored and a null title falls back to a default, so callers can pass
	 * unchecked values.
	 */
	public static void setTitle(ItemStack book, String title) {
		if ( book != null ) {
			if ( title == null ) {
				title = "Unknown Title";
			}
			book.setTagInfo("title", new NBTTagString(title));
		}
	}
	
	public static void setAuthor(ItemStack book, String author) {
		if ( book != null ) {
			if ( author == null ) {
				author = "Unknown Author";
			}
			book.setTagInfo("author", new NBTTagString(author));
		}
	}
	
	/**
	 * Unlike the other setters, the stack must not be null here. Any existing pages list is
	 * replaced, not extended; type 8 is the NBT string tag type.
	 */
	public static void setPages(ItemStack book, String[] pages) {
		if ( book.getTagCompound() == null ) {
			book.setTagCompound(new NBTTagCompound());
		}
		book.getTagCompound().setTag("pages", new NBTTagList());
		NBTTagList pagesTag = book.getTagCompound().getTagList("pages", 8);
		for ( String page : pages ) {
			pagesTag.appendTag(new NBTTagString(page));
		}
	}
	
	public static ItemStack randomBook() {
		String book = getRandomSubmission();
		ItemStack stack = new ItemStack(Items.written_book);
		if (book == null) {
			String[] pages = new String[] { "This is Marlow. I highly recommend that you have internet access if you intend to search for user-submitted stories!", "This feature is only available if you are currently accessing the internet, so if you found this book, be sure to connect to the internet!              -Marlow" };
			setPages(stack, pages);
			setTitle(stack, "A Recommendation");
			setAuthor(stack, "Marlow");
			return stack;
		}
		// '%' is escaped before the table runs so that the '%' in escapes added later is not
		// escaped again: "A%B - X" becomes "A%25B%20-%20X".
		String s = book.replace("%", "%25");
		for ( char c : encodedChars.keySet() ) {
			s = s.replace(c + "", encodedChars.get(c));
		}
		String link = dropboxRoot + s + ".txt";
		// The name must contain " - ": "Sea Tale - Someone" gives title "Sea Tale" and author
		// "Someone". A name without it throws ArrayIndexOutOfBoundsException, which is not caught
		// here.
		setAuthor(stack, book.split(" - ")[1]);
		setTitle(stack, book.split(" - ")[0]);
		List<String> pages = new ArrayList<String>();
		try ( BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(link).openStream())) ) {
			String currentLine = "";
			String str;
			// "%n" starts a new page, "%r" marks a line break within a page
			while ( (str = reader.readLine()) != null ) {
				if (str.isEmpty()) {
					continue;
				}
				// For example, the lines "%nHello%rthere" and " world" become one page
				// "Hello\nthere world". Text before the first "%n" line joins the first page, and
				// an empty page is not stored when a new one starts.
				if ( str.startsWith("%n") ) {
					if ( !currentLine.equals("") ) {
						pages.add(currentLine);
					}
					currentLine = str.replace("%n", "").replace("%r", "\n");
				} else {
					currentLine += str.replace("%n", "").replace("%r", "\n");
				}
			}
			// Only reached after a full read, and the last page is added even if empty. If the
			// read fails, the pages collected so far are kept, so the book can be partial or have
			// no pages.
			pages.add(currentLine);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		String[] newPages = new String[pages.size()];
		for ( int i = 0; i < pages.size(); i++ ) {
			newPages[i] = pages.get(i);
		}
		setPages(stack, newPages);
		return stack;
	}
	
	/**
	 * The file name comes from the title and author tags. Missing tags read as empty strings,
	 * which gives " - .txt".
	 */
	public static void writeBookToFile(ItemStack stack) {
		NBTTagCompound nbt = stack.getTagCompound();
		if ( nbt == null ) {
			nbt = new NBTTagCompound();
			stack.setTagCompound(nbt);
		}
		String title = nbt.getString("title");
		String author = nbt.getString("author");
		NBTTagList pages = nbt.getTagList("pages", 8);
		File booksFolder = new File(PlunderRummage.proxy.getRootDir() + "/Books");
		if ( !booksFolder.exists() ) {
			booksFolder.mkdir();
		}
		File out = new File(PlunderRummage.proxy.getRootDir() + "/Books/" + title + " - " + author + ".txt");
		try {
			// Returns without writing unless the resolved file sits directly inside Books. A title
			// or author containing path separators would otherwise place it elsewhere.
			if ( !booksFolder.getCanonicalFile().equals(out.getCanonicalFile().getParentFile()) ) {
				return;
			}
			if ( !out.exists() ) {
				out.createNewFile();
			}
			// false truncates an existing file, so each call rewrites the whole book.
			PrintStream pw = new PrintStream(new FileOutputStream(out, false));
			for ( int i = 0; i < pages.tagCount(); i++ ) {
				String page = pages.getStringTagAt(i);
				char[] chars = page.toCharArray();
				// Each page becomes one line starting with "%n", with its newlines written as
				// "%r". These are the markers randomBook parses.
				String line = "%n";
				for ( char c : chars ) {
					if ( c == '\n' ) {
						line += "%r";
					} else {
						line += c;
					}
				}
				pw.println(line);
			}
			pw.close();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each line of the remote list is one candidate name. Any read failure returns null, which
	 * randomBook turns into the notice book. An empty list makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public static String getRandomSubmission() {
		List<String> books = new ArrayList<String>();
		try ( BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(dropboxRoot + "WrittenBooksList.txt").openStream())) ) {
			String s;
			while ( (s = reader.readLine()) != null ) {
				books.add(s);
			}
		} catch ( Exception ex ) {
			System.err.println("Could not load books");
			return null;
		}
		return books.get(new Random().nextInt(books.size()));
	}
	
	
	
	
}

/*
 * Checks how stored selections map to sources: the list preferences hold a true flag for each
 * ticked key, and the selection comes back in catalogue order.
 */
package com.va.nz.newspapers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.va.nz.model.NamedEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NewspapersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Stores each given key as true and returns the keys of the selected sources, so each test
	 * states its input and expected output in one line.
	 */
	private List<String> selectedKeys(String... stored) {
		android.content.SharedPreferences.Editor editor = context.getSharedPreferences("list", 0).edit();
		for (String key : stored)
			editor.putBoolean(key, true);
		editor.commit();
		List<String> keys = new ArrayList<String>();
		for (NamedEntry entry : Newspapers.getSelectedSources(context))
			keys.add(entry.getKey());
		return keys;
	}

	@Test
	public void selectionFollowsCatalogueOrderAndMatchesLowercasedKeysOnly() {
		// The capitalised key matches nothing, and the other two come back in catalogue order
		// rather than the order they were stored in.
		assertEquals("[Dina Thanthi, Webdunia Telugu]",
				selectedKeys("webdunia telugu", "Dinakaran", "dina thanthi").toString());
	}

	@Test
	public void nothingMatchingSelectsAllSources() {
		// With no stored key, or only unknown ones, the whole catalogue of 99 sources is returned.
		assertEquals(99, selectedKeys().size());
		assertEquals(99, selectedKeys("no such paper").size());
	}

	@Test
	public void everySourceHasItsOwnKey() {
		Set<String> keys = new HashSet<String>();
		for (NamedEntry entry : Newspapers.getAllSources())
			keys.add(entry.getKey().toLowerCase());
		assertEquals(99, keys.size());
	}
}

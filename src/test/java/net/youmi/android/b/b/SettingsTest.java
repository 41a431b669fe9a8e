/*
 * Runs the static methods of class a in this package against Robolectric's application context.
 * Before each test, two of its static fields are reset by reflection. The tests then compare what
 * its getters return after given setter calls, and what they return for the version.
 */
package net.youmi.android.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void forgetCachedValues() throws Exception {
		// Robolectric keeps static fields from test to test
		for (String name : new String[] {"appId", "appSecret"}) {
			// The fields are looked up by name, and setAccessible(true) lets the write through
			// whatever their access modifier is.
			Field field = a.class.getDeclaredField(name);
			field.setAccessible(true);
			// The target is null because the fields are static; setting them to null clears any
			// value an earlier test left behind.
			field.set(null, null);
		}
	}

	@Test
	public void storedValuesReadBackAndAreSetOnlyWhenBothAreThere() {
		assertFalse(a.c(context));
		a.a(context, "  ");
		a.b(context, "");
		assertFalse("blank values are not stored", a.c(context));

		a.a(context, " app ");
		a.b(context, "secret");

		assertEquals("app", a.a(context));
		assertEquals("secret", a.b(context));
		assertTrue(a.c(context));
	}

	@Test
	public void versionComesFromTheManifest() {
		assertEquals("1.0", a.d(context));
		assertEquals(1, a.e(context));
	}
}

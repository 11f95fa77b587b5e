/*
 * Checks ShareActionProvider against a text share intent that the shadow package manager resolves
 * to two fake targets, Mail and Chat. setUp registers both targets before the provider is built
 * and given the intent, then makes an empty submenu for each test. The first test shows the
 * submenu stays empty until readinessCheck returns true, then lists the targets in registration
 * order. The second test clicks a listed target and checks that the started intent is the share
 * intent aimed at that target.
 */
package com.mivorio.dev319867.app320820;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
	private Activity activity;
	private ShareActionProvider provider;
	private SubMenu subMenu;

	/**
	 * Registers one resolvable activity for the intent in the shadow package manager;
	 * nonLocalizedLabel is the text the menu titles are later checked against.
	 */
	private void addTarget(Intent intent, String name, String label) {
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "org.example.share";
		target.activityInfo.name = name;
		target.nonLocalizedLabel = label;
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, target);
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The same intent object is registered for both targets and handed to the provider, so the
		// provider's query for it returns exactly Mail then Chat.
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
		addTarget(share, "org.example.share.Mail", "Mail");
		addTarget(share, "org.example.share.Chat", "Chat");
		provider = new ShareActionProvider(activity);
		provider.setShareIntent(share);
		subMenu = new MenuBuilder(activity).addSubMenu("Share");
	}

	@Test
	public void submenuListsTheTargetsOnlyWhenReady() {
		// Called once with readinessCheck as the constructor left it, and again with it returning
		// false; both times no items may be added.
		provider.onPrepareSubMenu(subMenu);
		assertEquals(0, subMenu.size());
		provider.readinessCheck = () -> false;
		provider.onPrepareSubMenu(subMenu);
		assertEquals(0, subMenu.size());

		provider.readinessCheck = () -> true;
		provider.onPrepareSubMenu(subMenu);
		assertEquals(2, subMenu.size());
		assertEquals("Mail", subMenu.getItem(0).getTitle().toString());
		assertEquals("Chat", subMenu.getItem(1).getTitle().toString());
	}

	@Test
	public void clickingATargetStartsTheShareIntentAimedAtIt() {
		provider.readinessCheck = () -> true;
		provider.onPrepareSubMenu(subMenu);
		((MenuItemImpl) subMenu.getItem(1)).invoke();
		// getNextStartedActivity takes the oldest intent the activity started, which is the one
		// from clicking item 1, Chat.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, started.getAction());
		assertEquals("hello", started.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("org.example.share.Chat", started.getComponent().getClassName());

		// An item with id 5 that the provider never listed reaches the listener directly; no
		// activity may be started, so the next started intent is null.
		new ShareItemClickListener(provider).onMenuItemClick(subMenu.add(0, 5, 5, "None"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}

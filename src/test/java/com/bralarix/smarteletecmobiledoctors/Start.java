package com.bralarix.smarteletecmobiledoctors;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, run by ./start (not one of the tests): launches MainActivity, or MainActivityar after
 * "ar", with the Cerner stand-in running, plays the steps in target/start-steps, then prints the
 * action bar title and the shown texts and draws the screen into target/start.png. The app's files
 * are kept in target/start-data from one start to the next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	static final String APP = "com.bralarix.smarteletecmobiledoctors";

	@Test
	public void start() throws Exception {
		List<String> steps = Files.readAllLines(Paths.get("target/start-steps"), StandardCharsets.UTF_8);
		steps.removeIf(String::isEmpty);
		// the app's files (preferences, database) carry over from the last start
		Path data = RuntimeEnvironment.getApplication().getDataDir().toPath();
		Path saved = Paths.get("target/start-data");
		copy(saved, data);
		boolean arabic = !steps.isEmpty() && steps.get(0).equals("ar");
		Driver d = new Driver().launch(arabic ? MainActivityar.class : MainActivity.class);
		for (String step : arabic ? steps.subList(1, steps.size()) : steps) {
			String[] verb = step.split(":", 2);
			String rest = verb.length > 1 ? verb[1] : "";
			switch (verb[0]) {
			case "tap": d.tap(rest); break;
			case "type": d.type(rest.substring(0, rest.indexOf('=')), rest.substring(rest.indexOf('=') + 1)); break;
			case "menu": d.menu(rest); break;
			case "home": d.home(); break;
			case "back": d.back(); break;
			case "offline": d.network(false); break;
			case "online": d.network(true); break;
			case "open": {
				String[] words = rest.split(" ", 2);
				Fragment fragment = (Fragment) Class.forName(APP + "." + words[0]).getDeclaredConstructor().newInstance();
				d.open(fragment, arguments(words));
				break;
			}
			case "start": {
				String[] words = rest.split(" ", 2);
				d.start(new Intent().setClassName(APP, APP + "." + words[0]).putExtras(arguments(words)));
				break;
			}
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
		}
		System.out.println("Title: " + d.title());
		for (String text : d.texts()) {
			System.out.println("  " + text);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (Intent intent : d.outside) {
			System.out.println("Started outside the app: " + intent.getAction() + " " + intent.getData());
		}
		copy(data, saved);
		d.png("target/start.png");
		System.out.println("Picture: target/start.png");
	}

	private static void copy(Path from, Path to) throws IOException {
		if (!Files.isDirectory(from)) {
			return;
		}
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	// "key=value key2=value with spaces" after the class name
	private static Bundle arguments(String[] words) {
		Bundle bundle = new Bundle();
		if (words.length > 1) {
			for (String pair : words[1].split(" (?=[^ =]+=)")) {
				bundle.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
			}
		}
		return bundle;
	}
}

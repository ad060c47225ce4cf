package sf.sweetjewels.crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsSplashThenMenu() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Scene splash = menu.getEngine().getScene();
		assertEquals("gfx/splash.png", Play.label(splash.getChildByIndex(0)));
		Play.idle(1.1f);
		Scene scene = menu.getEngine().getScene();
		assertTrue(scene != splash);
		for (int i = 0; i < scene.getChildCount(); i++) System.out.println(Play.label(scene.getChildByIndex(i)));
	}
}

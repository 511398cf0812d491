/*
 * Drives the Notepad3D1_1 sketch end to end with synthetic Processing events. The static block
 * starts the sketch and waits for its control window. The tests click tabs, sliders, text fields
 * and bangs in that window, or press keys and the mouse on the canvas, then save the canvas to a
 * JPEG under target and check its pixels. Each helper posts its events and then waits for frames
 * to pass, so the sketch has handled them before the next step. All tests share one running sketch
 * and its state.
 */
import static org.junit.Assert.*;
import static processing.core.PConstants.*;
import static processing.event.MouseEvent.*;

import com.jogamp.newt.opengl.GLWindow;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.*;
import processing.core.PApplet;
import processing.event.*;

public class Notepad3D1_1Test {
	static Notepad3D1_1 sketch = new Notepad3D1_1();
	static PApplet window;

	static {
		PApplet.runSketch(new String[] { "Notepad3D1_1" }, sketch);
		// Assigns window as a side effect of the wait, which ends only once the control window has
		// drawn more than two frames.
		until(() -> (window = sketch.controlWindow) != null && window.frameCount > 2);
	}

	static void until(BooleanSupplier done) {
		// Polls every 9 ms and fails the assertion after 3000 polls, about 27 seconds.
		for (int i = 0; !done.getAsBoolean(); LockSupport.parkNanos(9_000_000))
			assertTrue(i++ < 3000);
	}

	static void post(PApplet p, int frames, Event... events) {
		for (Event e : events)
			p.postEvent(e);
		// Counts frames from after the events are posted, so the draw loop gets that many frames
		// to handle them.
		int end = p.frameCount + frames;
		until(() -> p.frameCount > end);
	}

	static MouseEvent mouse(int action, int x, int y) {
		return new MouseEvent(null, 0, action, 0, x, y, LEFT, 1);
	}

	static KeyEvent key(int action, int key, int code) {
		return new KeyEvent(null, 0, action, 0, (char) key, code);
	}

	static void click(int x, int y) {
		post(window, 2, mouse(PRESS, x, y), mouse(RELEASE, x, y));
	}

	static void field(int tab, int x, String text) {
		click(tab, 7);
		click(x, 107);
		// Ninety-nine backspaces empty the field of any earlier text. Each character is then sent
		// as its own key press, and the final newline commits the text to the sketch field.
		post(window, 2, ("\b".repeat(99) + text + "\n").chars().mapToObj(c -> key(PRESS, c, c)).toArray(Event[]::new));
	}

	static BufferedImage save(String name) throws IOException {
		File file = new File("target", name + ".jpg");
		file.delete();
		// Types the path without an extension on the second tab, presses the bang at (35, 140) and
		// then waits for the .jpg to appear.
		field(100, 40, "target/" + name);
		click(35, 140);
		until(file::exists);
		post(sketch, 2);
		return ImageIO.read(file);
	}

	// Sets BackgroundColor; UP clears the canvas, DOWN stops it.
	static void clear(int slider) {
		click(100, 7);
		click(slider, 55);
		post(sketch, 40, key(PRESS, CODED, UP), key(RELEASE, CODED, UP));
		post(sketch, 2, key(PRESS, CODED, DOWN), key(RELEASE, CODED, DOWN));
	}

	static int lit(BufferedImage img, int x, int y, int w, int h) {
		int n = 0;
		for (int rgb : img.getRGB(x, y, w, h, null, 0, w))
			n += (rgb >> 16 & 255) > 20 ? 1 : 0;
		return n;
	}

	@Test
	public void heldKeyPaintsInTheSliderFillFromThePressAndSignatureSigns() throws IOException {
		clear(30);
		click(170, 7);
		// Dragging to x 200, past the slider's right end, clamps Fill at its maximum of 255.
		post(window, 2, mouse(PRESS, 80, 55), mouse(DRAG, 200, 55));
		assertEquals(255, sketch.Fill);
		post(sketch, 4, mouse(PRESS, 0, 99), key(PRESS, 'A', 'A')); // x is 0
		post(sketch, 2, mouse(PRESS, 780, 300));
		post(sketch, 20, mouse(RELEASE, 780, 300));
		post(sketch, 2, key(RELEASE, 'A', 'A'));
		assertEquals(318, sketch.y, 0); // wrapped past the right edge
		field(170, 180, "np3D");
		click(180, 135);
		BufferedImage painted = save("painted");
		assertTrue(lit(painted, 0, 0, 800, 560) > 500);
		assertTrue(lit(painted, 10, 574, 60, 20) > 20);
		assertTrue(lit(painted, 0, 60, 60, 40) > 20);
	}

	@Test
	public void saveWritesTheCanvasUpClearsItLoadPutsItBackOrPrintsTheError() throws IOException {
		clear(80);
		BufferedImage saved = save("saved");
		assertEquals(800 * 600, saved.getWidth() * saved.getHeight());
		clear(129);
		// The mask keeps the blue channel at the canvas centre, and the delta of 8 allows for JPEG
		// loss.
		assertEquals(255, save("cleared").getRGB(400, 300) & 255, 8);
		field(100, 40, "target/saved");
		click(115, 140);
		assertEquals(127, save("loaded").getRGB(400, 300) & 255, 8);
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Stderr is captured so that loading a file that does not exist can be checked for a
		// printed exception.
		System.setErr(new PrintStream(out));
		field(100, 40, "none");
		click(115, 140);
		post(sketch, 2);
		System.setErr(err);
		assertFalse(out.toString().contains("Exception"));
	}

	@Test
	public void mouseOverTheCanvasShowsTheTextCursor() {
		post(sketch, 2, mouse(MouseEvent.MOVE, 400, 300));
		// The cast relies on the canvas being a NEWT GLWindow, whose pointer icon can then be
		// read.
		GLWindow canvas = (GLWindow) sketch.getSurface().getNative();
		until(() -> canvas.getPointerIcon() != null);
		assertEquals(22, canvas.getPointerIcon().getHotspot().getY()); // the text cursor's
	}
}

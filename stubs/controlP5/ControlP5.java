// Stand-in for controlP5, a GUI library that no registry serves.
package controlP5;

import java.util.*;
import java.util.concurrent.*;
import processing.core.PApplet;

public class ControlP5 {
	final PApplet app;
	final List<Controller> controllers = new CopyOnWriteArrayList<>();
	final Set<String> tabs = new CopyOnWriteArraySet<>(List.of("default"));
	final Queue<String> calls = new ConcurrentLinkedQueue<>();

	public ControlP5(PApplet app) {
		this.app = app;
	}

	public ControlWindow addControlWindow(String name, int x, int y, int w, int h) {
		ControlWindow window = new ControlWindow();
		window.cp5 = this;
		window.w = w;
		window.h = h;
		PApplet.runSketch(new String[] { "--location=" + x + "," + y, name }, window);
		window.getSurface().setTitle(name);
		return window;
	}

	public Slider addSlider(String name, float min, float max, int x, int y, int w, int h) {
		Slider s = add(new Slider(), name, x, y, w, h);
		s.min = min;
		s.max = max;
		return s;
	}

	public Textfield addTextfield(String name, int x, int y, int w, int h) {
		return add(new Textfield(), name, x, y, w, h);
	}

	public Bang addBang(String name, int x, int y, int w, int h) {
		return add(new Bang(), name, x, y, w, h);
	}

	<T extends Controller> T add(T c, String name, int x, int y, int w, int h) {
		c.cp5 = this;
		c.name = name;
		c.bounds = new java.awt.Rectangle(x, y, w, h);
		controllers.add(c);
		return c;
	}

	public Controller controller(String name) {
		return controllers.stream().filter(c -> c.name.equals(name)).findFirst().get();
	}

	// Reads or sets the sketch's field of this name.
	Object link(String name, Object value) {
		try {
			java.lang.reflect.Field field = app.getClass().getField(name);
			if (value != null)
				field.set(app, value);
			return field.get(app);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	// Bangs call the sketch's method of their name here, on its own thread.
	public void draw() {
		// Unlike controlP5, whose draw renders the controllers, this stub draws nothing; it only
		// invokes the queued sketch methods by name and prints any failure.
		for (String call; (call = calls.poll()) != null;)
			try {
				app.getClass().getMethod(call).invoke(app);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}

// Stand-in for controlP5, a GUI library that no registry serves.
package controlP5;

import java.awt.Rectangle;
import processing.core.PApplet;

public class ControlWindow extends PApplet {
	ControlP5 cp5;
	int w, h, background;
	String tab = "default";
	Controller focus;

	public void settings() {
		size(w, h);
	}

	public void setBackground(int color) {
		background = color;
	}

	boolean shown(Controller c) {
		return c.window == this && c.tab.equals(tab);
	}

	public void draw() {
		background(background);
		textSize(10);
		int i = 0;
		for (String t : cp5.tabs) {
			fill(t.equals(tab) ? 100 : 50);
			rect(i, 0, 78, 14);
			fill(255);
			text(t, i + 4, 11);
			i += 80;
		}
		for (Controller c : cp5.controllers)
			if (shown(c)) {
				Rectangle b = c.bounds;
				fill(60);
				rect(b.x, b.y, b.width, b.height);
				fill(255);
				text(c.name, b.x, b.y + b.height + 10);
				if (c instanceof Textfield t)
					text(t.text, b.x + 2, b.y + 12);
				if (c instanceof Slider s)
					rect(b.x, b.y, ((Integer) cp5.link(s.name, null) - s.min) / (s.max - s.min) * b.width, b.height);
			}
	}

	public void mousePressed() {
		if (mouseY < 14 && mouseX / 80 < cp5.tabs.size())
			tab = cp5.tabs.toArray(new String[0])[mouseX / 80];
		focus = null;
		for (Controller c : cp5.controllers)
			if (shown(c) && c.bounds.contains(mouseX, mouseY))
				focus = c;
		if (focus instanceof Bang)
			cp5.calls.add(focus.name);
		mouseDragged();
	}

	public void mouseDragged() {
		// This stub truncates slider values to int and writes them as Integer, so it only drives
		// int fields, while controlP5 sliders carry float values.
		if (focus instanceof Slider s)
			cp5.link(s.name, (int) constrain(map(mouseX, s.bounds.x, s.bounds.x + s.bounds.width, s.min, s.max), s.min, s.max));
	}

	public void keyPressed() {
		if (focus instanceof Textfield t)
			if (key == '\n')
				cp5.link(t.name, t.text);
			else if (key == '\b')
				t.text = t.text.substring(0, max(0, t.text.length() - 1));
			else if (key >= ' ' && key < CODED)
				t.text += key;
	}
}

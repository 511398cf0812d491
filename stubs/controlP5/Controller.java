// Stand-in for controlP5, a GUI library that no registry serves.
package controlP5;

public class Controller {
	ControlP5 cp5;
	ControlWindow window;
	String name, tab = "default";
	java.awt.Rectangle bounds;

	public void setWindow(ControlWindow window) {
		this.window = window;
	}

	public void setTab(String tab) {
		this.tab = tab;
		cp5.tabs.add(tab);
	}
}

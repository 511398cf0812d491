// Stand-in for controlP5, a GUI library that no registry serves.
package controlP5;

public class Slider extends Controller {
	float min, max;
}

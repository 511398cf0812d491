/*
 * A Processing sketch that paints held keys as text on an 800x600 P3D canvas that is not cleared
 * between frames, so the characters build up into a picture. setup opens a separate ControlP5
 * window whose sliders, text fields and bangs are linked by name to the public fields and methods
 * of the same names. Each draw frame takes the pen position from the mouse, rotates by mouse
 * button and elapsed time, and prints the held key. Save and Load write and read a JPG named by
 * the filename field.
 */
import controlP5.Bang;
import controlP5.ControlP5;
import controlP5.ControlWindow;
import controlP5.Slider;
import controlP5.Textfield;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class Notepad3D1_1 extends PApplet {
	ControlP5 controlP5;
	int myColorBackground = color(0, 0, 0);
	ControlWindow controlWindow;
	public int BackgroundColor = 40;
	public int Fill = 40;
	public int FontSize=40;
	public int Description;
	public int Transparency=255;
	
	public String Text ="'np3D'is-a-ASCII-painting-environment-which-bring-you-a";                                                  
	public String Text1 ="simply-3D-effect-to-your-ascii-paintings.";
	public String Text2 ="To-load+save-type-in-the-letters-&-press-enter+load-or-save";
	public String Text3 ="mousebuttons:left=y-axis,center=z-axis,right=x-axis";
	public String Text4 ="Press'UP'to-get-the-Backgroundsettings-work.";
	public String Text6 ="please-take-notice-of-the'read-me'file!!!!!!!!!!!!!!";
	public String filename = "";
	public String yourname = "";
	PFont f;
	String leer = "";
	boolean sa;
	public void settings() {
		size(800, 600,P3D);
	}
	public void setup() {
		controlP5 = new ControlP5(this);
		controlWindow = controlP5.addControlWindow("np3D-Controller", 11, 20, 300, 200);
		controlWindow.setBackground(color(10));
		Slider s1 = controlP5.addSlider("Transparency", 0, 255, 30, 100, 100, 20);
		s1.setWindow(controlWindow);
		// The help sentences are the names of tiny 10x10 text fields, so they appear only as field
		// labels.
		Textfield t = controlP5.addTextfield(""+Text, 5, 18, 10, 10);
		t.setWindow(controlWindow);
		Textfield t2 = controlP5.addTextfield(""+Text1, 5, 40, 10, 10);
		t2.setWindow(controlWindow);
		Textfield t3 = controlP5.addTextfield(""+Text2, 5, 67, 10, 10);
		t3.setWindow(controlWindow);
		Textfield t4 = controlP5.addTextfield(""+Text3, 5, 91, 10, 10);
		t4.setWindow(controlWindow);
		Textfield t5 = controlP5.addTextfield(""+Text4, 5, 113, 10, 10);
		t5.setWindow(controlWindow);
		Textfield t6 = controlP5.addTextfield(""+Text6, 5, 150, 10, 10);
		t6.setWindow(controlWindow);
		Textfield s3= controlP5.addTextfield("filename", 30, 100, 100, 15);
		s3.setWindow(controlWindow);
		Textfield s5= controlP5.addTextfield("yourname", 170, 100, 100, 15);
		s5.setWindow(controlWindow);
		Bang s4=controlP5.addBang("Save", 30, 135, 20, 10);
		s4.setWindow(controlWindow);
		Bang s6=controlP5.addBang("Load", 110, 135, 20, 10);
		s6.setWindow(controlWindow);
		Bang s7=controlP5.addBang("signature", 170, 130, 30, 10);
		s7.setWindow(controlWindow);
		Slider s2 = controlP5.addSlider("BackgroundColor", 0, 255, 30, 45, 100, 20);
		s2.setWindow(controlWindow);
		Slider s8 = controlP5.addSlider("Fill", 0, 255, 30, 45, 100, 20);
		s8.setWindow(controlWindow);
		Slider s9 = controlP5.addSlider("FontSize", 0, 600, 170, 45, 100, 20);
		s9.setWindow(controlWindow);
          // Controllers given no tab stay on the default tab.
          controlP5.controller("BackgroundColor").setTab("Background");
		controlP5.controller("filename").setTab("Background");
        controlP5.controller("Save").setTab("Background");
		controlP5.controller("Fill").setTab("FontSettings");
		controlP5.controller("FontSize").setTab("FontSettings");
	    controlP5.controller("Load").setTab("Background");
		controlP5.controller("Transparency").setTab("FontSettings");
		controlP5.controller("yourname").setTab("FontSettings");
		controlP5.controller("signature").setTab("FontSettings");
}
float x, y; 
PImage img;
	public void draw() {
		// signature also draws with f, so it depends on this load having run in an earlier frame.
		f = loadFont("Univers45.vlw");		
  	    if (mousePressed) { 
		    x=mouseX; 
			y=mouseY; 
		}
	    if(mousePressed && (mouseButton == CENTER)) { 
		    // The x==0 check avoids taking a modulo by zero. For example, with x=100 and
		    // millis()=1250, 1250%100=50, and 50/TWO_PI is about 7.96 radians.
		    rotateZ(x==0?0:(millis()%x)/TWO_PI); 
		}
        else if(mousePressed && (mouseButton == RIGHT)) {   
	      rotateX(x==0?0:(millis()%x)/TWO_PI);	}
		if(keyPressed) {
	       textFont(f, FontSize);
	       fill(Fill, Transparency);
	       rotateY(x==0?0:(millis()%x)/TWO_PI);
		   // While a key is held, x moves 8 pixels each frame, so the same key repeats along the
		   // line.
		   x=x+8;
	       text(key, x, y);	   
			}
        // keyCode keeps the last key pressed, so after UP the background is repainted every frame
        // until another key is pressed.
        if(keyCode == UP) {
	        background(BackgroundColor,80);
		   }
         // Lines always step down 18 pixels, whatever FontSize is.
         if(x > width) {
	         x = 0;
	         y = y+18; //line-break
		}
         controlP5.draw();
  }//end void draw
public void mouseMoved() {
	 cursor(TEXT);
}
public void Save() {
  saveFrame(""+filename+".jpg");
}
public void Load() {
	img = loadImage(""+filename+".jpg");
	// Processing's background(img) needs the image to match the window size.
	if(img!=null)background(img);
	}
public void signature(){
	fill(color(Fill,Fill,26));
	textFont(f, 15);
	// This draws the name 10 pixels in from the left edge and 10 pixels above the bottom edge.
	text(yourname, (width-790), (height-10));}

	public static void main(String args[]) {
		PApplet.main(new String[] { "Notepad3D1_1" });
	}

}

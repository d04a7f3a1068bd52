/*
 * Applet entry point that places one GalleryPanel in a 400×300 area. openReader returns null on
 * any failure, which the loaders then hit as an exception.
 */
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.JApplet;

public class Viewer extends JApplet{

	@Override
	public void init(){
		setSize(new Dimension(400,300));
		setPreferredSize(new Dimension(400,300));
		setLayout(null);
		add(new GalleryPanel(this));
		
	}
	static BufferedReader openReader(URL url){
		try{
			return new BufferedReader(new InputStreamReader(url.openStream()));
		}
		catch(Exception ex){
			return null;
		}
	}
}

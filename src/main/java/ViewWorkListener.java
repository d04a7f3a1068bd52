/*
 * Opens the selected work's download page in a new browser window, then blocks repeat clicks for
 * one second through CooldownTimer.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

final class ViewWorkListener implements ActionListener{
	////////////////////////////////////////
	private GalleryPanel lh;
	ViewWorkListener(GalleryPanel lh){
		this.lh=lh;
	}
	////////////////////////////////////////
	@Override
	public final void actionPerformed(ActionEvent ae){
		if(lh.selectedIndex==-1||lh.loading||lh.cooling){return;}
		// Maps the absolute index back to the file number, so totalCount 12 and index 3 give 9.
		int number=lh.totalCount-lh.selectedIndex;
		lh.cooling=true;
		try{
			lh.viewer.getAppletContext().showDocument(new URL("http://games.example/game/physics/download.html?"+number),"_blank");
		}
		catch(Exception e){
			e.printStackTrace();
		}
		Thread t=new Thread(new CooldownTimer(lh));
		t.start();
	}
}

import java.io.BufferedReader;
import java.net.URL;

import javax.swing.SwingUtilities;

final class TotalCountLoader implements Runnable{
	private GalleryPanel lh;
	//////////////////////////////
	TotalCountLoader(GalleryPanel lh){
		this.lh=lh;
	}
	//////////////////////////////
	public final void run(){
		try{
			BufferedReader br=Viewer.openReader(new URL(lh.viewer.getCodeBase(),"data/n.dat"));
			lh.totalCount=Integer.parseInt(br.readLine());
			br.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Runs even if reading the count fails, so page one still loads with totalCount left at 0.
		// reload() changes the status label, so it runs on the event thread.
		lh.loading=false;
		SwingUtilities.invokeLater(lh::reload);
	}
}

import java.io.BufferedReader;
import java.net.URL;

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
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Runs even if reading the count fails, so page one still loads with totalCount left at 0.
		lh.loading=false;
		lh.reload();
	}
}
